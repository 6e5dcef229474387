/*
 * Builds a typed holder for the timed-task add/edit layout, giving direct fields for its text
 * views, two WheelView widgets, and groups of CheckBox and RelativeLayout children. Callers either
 * use inflate, which inflates the layout resource and passes the new root to bind, or call bind
 * directly on a view tree they already have. bind looks up every required child by id in a fixed
 * order and fails with a NullPointerException naming the first absent id, so a constructed
 * instance never holds a null view. The root is a LinearLayout and is stored twice, as rootView
 * and as layout_2.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.view.WheelView;

/**
 * Instances cannot change once built: every field is final and is assigned once by the private
 * constructor, which only bind calls.
 */
public final class ActivityTimedTaskAddEditT2NewBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as layout_2, because bind passes the cast root
   * view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself to LinearLayout and passes it here, so this
   * field and rootView refer to one view.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView taskAddEditModeTv2;

  @NonNull
  public final TextView timedTaskAddEditNewConfirmTv;

  /**
   * First of two WheelView children; both are required, so bind fails if either id is absent from
   * the inflated tree.
   */
  @NonNull
  public final WheelView timedTaskAddEditNewTime1Wv;

  @NonNull
  public final WheelView timedTaskAddEditNewTime2Wv;

  /**
   * Each CheckBox in the Everyday, One and Controls groups has a matching RelativeLayout field
   * declared right after it, and bind looks up the CheckBox id before its layout.
   */
  @NonNull
  public final CheckBox timedTaskAddEditNewTimeEverydayCb;

  @NonNull
  public final RelativeLayout timedTaskAddEditNewTimeEverydayLayout;

  @NonNull
  public final CheckBox timedTaskAddEditNewTimeOneCb;

  @NonNull
  public final RelativeLayout timedTaskAddEditNewTimeOneLayout;

  /**
   * Weeks1Cb through Weeks7Cb are seven separate required CheckBox children, bound in ascending
   * order of their numeric suffix.
   */
  @NonNull
  public final CheckBox timedTaskAddEditNewWeeks1Cb;

  @NonNull
  public final CheckBox timedTaskAddEditNewWeeks2Cb;

  @NonNull
  public final CheckBox timedTaskAddEditNewWeeks3Cb;

  @NonNull
  public final CheckBox timedTaskAddEditNewWeeks4Cb;

  @NonNull
  public final CheckBox timedTaskAddEditNewWeeks5Cb;

  @NonNull
  public final CheckBox timedTaskAddEditNewWeeks6Cb;

  @NonNull
  public final CheckBox timedTaskAddEditNewWeeks7Cb;

  @NonNull
  public final CheckBox timedTaskEditNewControlsAutoCb;

  @NonNull
  public final RelativeLayout timedTaskEditNewControlsAutoLayout;

  @NonNull
  public final CheckBox timedTaskEditNewControlsMaxCb;

  @NonNull
  public final RelativeLayout timedTaskEditNewControlsMaxLayout;

  @NonNull
  public final CheckBox timedTaskEditNewControlsPowerOnCb;

  @NonNull
  public final RelativeLayout timedTaskEditNewControlsPowerOnLayout;

  @NonNull
  public final CheckBox timedTaskEditNewControlsShutdownCb;

  @NonNull
  public final RelativeLayout timedTaskEditNewControlsShutdownLayout;

  @NonNull
  public final CheckBox timedTaskEditNewControlsSleepCb;

  @NonNull
  public final RelativeLayout timedTaskEditNewControlsSleepLayout;

  private ActivityTimedTaskAddEditT2NewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout2, @NonNull TextView taskAddEditModeTv2,
      @NonNull TextView timedTaskAddEditNewConfirmTv, @NonNull WheelView timedTaskAddEditNewTime1Wv,
      @NonNull WheelView timedTaskAddEditNewTime2Wv,
      @NonNull CheckBox timedTaskAddEditNewTimeEverydayCb,
      @NonNull RelativeLayout timedTaskAddEditNewTimeEverydayLayout,
      @NonNull CheckBox timedTaskAddEditNewTimeOneCb,
      @NonNull RelativeLayout timedTaskAddEditNewTimeOneLayout,
      @NonNull CheckBox timedTaskAddEditNewWeeks1Cb, @NonNull CheckBox timedTaskAddEditNewWeeks2Cb,
      @NonNull CheckBox timedTaskAddEditNewWeeks3Cb, @NonNull CheckBox timedTaskAddEditNewWeeks4Cb,
      @NonNull CheckBox timedTaskAddEditNewWeeks5Cb, @NonNull CheckBox timedTaskAddEditNewWeeks6Cb,
      @NonNull CheckBox timedTaskAddEditNewWeeks7Cb,
      @NonNull CheckBox timedTaskEditNewControlsAutoCb,
      @NonNull RelativeLayout timedTaskEditNewControlsAutoLayout,
      @NonNull CheckBox timedTaskEditNewControlsMaxCb,
      @NonNull RelativeLayout timedTaskEditNewControlsMaxLayout,
      @NonNull CheckBox timedTaskEditNewControlsPowerOnCb,
      @NonNull RelativeLayout timedTaskEditNewControlsPowerOnLayout,
      @NonNull CheckBox timedTaskEditNewControlsShutdownCb,
      @NonNull RelativeLayout timedTaskEditNewControlsShutdownLayout,
      @NonNull CheckBox timedTaskEditNewControlsSleepCb,
      @NonNull RelativeLayout timedTaskEditNewControlsSleepLayout) {
    this.rootView = rootView;
    // The parameter is named layout2 while the field keeps the underscore, so renaming one does
    // not rename the other.
    this.layout_2 = layout2;
    this.taskAddEditModeTv2 = taskAddEditModeTv2;
    this.timedTaskAddEditNewConfirmTv = timedTaskAddEditNewConfirmTv;
    this.timedTaskAddEditNewTime1Wv = timedTaskAddEditNewTime1Wv;
    this.timedTaskAddEditNewTime2Wv = timedTaskAddEditNewTime2Wv;
    this.timedTaskAddEditNewTimeEverydayCb = timedTaskAddEditNewTimeEverydayCb;
    this.timedTaskAddEditNewTimeEverydayLayout = timedTaskAddEditNewTimeEverydayLayout;
    this.timedTaskAddEditNewTimeOneCb = timedTaskAddEditNewTimeOneCb;
    this.timedTaskAddEditNewTimeOneLayout = timedTaskAddEditNewTimeOneLayout;
    this.timedTaskAddEditNewWeeks1Cb = timedTaskAddEditNewWeeks1Cb;
    this.timedTaskAddEditNewWeeks2Cb = timedTaskAddEditNewWeeks2Cb;
    this.timedTaskAddEditNewWeeks3Cb = timedTaskAddEditNewWeeks3Cb;
    this.timedTaskAddEditNewWeeks4Cb = timedTaskAddEditNewWeeks4Cb;
    this.timedTaskAddEditNewWeeks5Cb = timedTaskAddEditNewWeeks5Cb;
    this.timedTaskAddEditNewWeeks6Cb = timedTaskAddEditNewWeeks6Cb;
    this.timedTaskAddEditNewWeeks7Cb = timedTaskAddEditNewWeeks7Cb;
    this.timedTaskEditNewControlsAutoCb = timedTaskEditNewControlsAutoCb;
    this.timedTaskEditNewControlsAutoLayout = timedTaskEditNewControlsAutoLayout;
    this.timedTaskEditNewControlsMaxCb = timedTaskEditNewControlsMaxCb;
    this.timedTaskEditNewControlsMaxLayout = timedTaskEditNewControlsMaxLayout;
    this.timedTaskEditNewControlsPowerOnCb = timedTaskEditNewControlsPowerOnCb;
    this.timedTaskEditNewControlsPowerOnLayout = timedTaskEditNewControlsPowerOnLayout;
    this.timedTaskEditNewControlsShutdownCb = timedTaskEditNewControlsShutdownCb;
    this.timedTaskEditNewControlsShutdownLayout = timedTaskEditNewControlsShutdownLayout;
    this.timedTaskEditNewControlsSleepCb = timedTaskEditNewControlsSleepCb;
    this.timedTaskEditNewControlsSleepLayout = timedTaskEditNewControlsSleepLayout;
  }

  /**
   * Meets the ViewBinding contract by returning the LinearLayout root, typed more narrowly than
   * View so callers can use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimedTaskAddEditT2NewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the root gets no parent-based layout
    // params, the addView branch never runs on this path, and the caller must place the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimedTaskAddEditT2NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; passing parent
    // still lets the root's layout params be created for that parent type, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_timed_task_add_edit_t2_new, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a layout lacking any required
    // id fails here with the exception thrown by bind.
    return bind(root);
  }

  /**
   * Accepts a view tree inflated elsewhere; rootView must be a LinearLayout, or the cast at the
   * start of the block throws ClassCastException before any id is checked.
   */
  @NonNull
  public static ActivityTimedTaskAddEditT2NewBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id and throws below.
    int id;
    // The labeled block lets every failed lookup jump to the shared throw after it; the only
    // normal exit is the return inside, so code after the block runs only on a miss.
    missingId: {
      LinearLayout layout2 = (LinearLayout) rootView;

      // id is reassigned before each lookup so that on a break it still holds the id that was not
      // found; for example, if the Time2 wheel is absent, the message names that id rather than
      // Time1's.
      id = R.id.taskAddEditModeTv2;
      // findChildViewById searches the views under rootView; the result type comes from the
      // assignment target, so a view of another class under this id fails with ClassCastException
      // instead of returning null.
      TextView taskAddEditModeTv2 = ViewBindings.findChildViewById(rootView, id);
      if (taskAddEditModeTv2 == null) {
        break missingId;
      }

      id = R.id.timedTaskAddEditNewConfirmTv;
      TextView timedTaskAddEditNewConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskAddEditNewConfirmTv == null) {
        break missingId;
      }

      id = R.id.timedTaskAddEditNewTime1Wv;
      WheelView timedTaskAddEditNewTime1Wv = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskAddEditNewTime1Wv == null) {
        break missingId;
      }

      id = R.id.timedTaskAddEditNewTime2Wv;
      WheelView timedTaskAddEditNewTime2Wv = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskAddEditNewTime2Wv == null) {
        break missingId;
      }

      id = R.id.timedTaskAddEditNewTimeEverydayCb;
      CheckBox timedTaskAddEditNewTimeEverydayCb = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskAddEditNewTimeEverydayCb == null) {
        break missingId;
      }

      id = R.id.timedTaskAddEditNewTimeEverydayLayout;
      RelativeLayout timedTaskAddEditNewTimeEverydayLayout = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskAddEditNewTimeEverydayLayout == null) {
        break missingId;
      }

      id = R.id.timedTaskAddEditNewTimeOneCb;
      CheckBox timedTaskAddEditNewTimeOneCb = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskAddEditNewTimeOneCb == null) {
        break missingId;
      }

      id = R.id.timedTaskAddEditNewTimeOneLayout;
      RelativeLayout timedTaskAddEditNewTimeOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskAddEditNewTimeOneLayout == null) {
        break missingId;
      }

      // The seven week CheckBoxes are looked up one by one with no loop, so adding or removing one
      // means changing this lookup, its field, the constructor parameter and the constructor call
      // together.
      id = R.id.timedTaskAddEditNewWeeks1Cb;
      CheckBox timedTaskAddEditNewWeeks1Cb = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskAddEditNewWeeks1Cb == null) {
        break missingId;
      }

      id = R.id.timedTaskAddEditNewWeeks2Cb;
      CheckBox timedTaskAddEditNewWeeks2Cb = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskAddEditNewWeeks2Cb == null) {
        break missingId;
      }

      id = R.id.timedTaskAddEditNewWeeks3Cb;
      CheckBox timedTaskAddEditNewWeeks3Cb = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskAddEditNewWeeks3Cb == null) {
        break missingId;
      }

      id = R.id.timedTaskAddEditNewWeeks4Cb;
      CheckBox timedTaskAddEditNewWeeks4Cb = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskAddEditNewWeeks4Cb == null) {
        break missingId;
      }

      id = R.id.timedTaskAddEditNewWeeks5Cb;
      CheckBox timedTaskAddEditNewWeeks5Cb = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskAddEditNewWeeks5Cb == null) {
        break missingId;
      }

      id = R.id.timedTaskAddEditNewWeeks6Cb;
      CheckBox timedTaskAddEditNewWeeks6Cb = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskAddEditNewWeeks6Cb == null) {
        break missingId;
      }

      id = R.id.timedTaskAddEditNewWeeks7Cb;
      CheckBox timedTaskAddEditNewWeeks7Cb = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskAddEditNewWeeks7Cb == null) {
        break missingId;
      }

      id = R.id.timedTaskEditNewControlsAutoCb;
      CheckBox timedTaskEditNewControlsAutoCb = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsAutoCb == null) {
        break missingId;
      }

      id = R.id.timedTaskEditNewControlsAutoLayout;
      RelativeLayout timedTaskEditNewControlsAutoLayout = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsAutoLayout == null) {
        break missingId;
      }

      id = R.id.timedTaskEditNewControlsMaxCb;
      CheckBox timedTaskEditNewControlsMaxCb = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsMaxCb == null) {
        break missingId;
      }

      id = R.id.timedTaskEditNewControlsMaxLayout;
      RelativeLayout timedTaskEditNewControlsMaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsMaxLayout == null) {
        break missingId;
      }

      id = R.id.timedTaskEditNewControlsPowerOnCb;
      CheckBox timedTaskEditNewControlsPowerOnCb = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsPowerOnCb == null) {
        break missingId;
      }

      id = R.id.timedTaskEditNewControlsPowerOnLayout;
      RelativeLayout timedTaskEditNewControlsPowerOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsPowerOnLayout == null) {
        break missingId;
      }

      id = R.id.timedTaskEditNewControlsShutdownCb;
      CheckBox timedTaskEditNewControlsShutdownCb = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsShutdownCb == null) {
        break missingId;
      }

      id = R.id.timedTaskEditNewControlsShutdownLayout;
      RelativeLayout timedTaskEditNewControlsShutdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsShutdownLayout == null) {
        break missingId;
      }

      id = R.id.timedTaskEditNewControlsSleepCb;
      CheckBox timedTaskEditNewControlsSleepCb = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsSleepCb == null) {
        break missingId;
      }

      // Last required lookup; getting past it means all 25 child lookups succeeded and the binding
      // can be built.
      id = R.id.timedTaskEditNewControlsSleepLayout;
      RelativeLayout timedTaskEditNewControlsSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsSleepLayout == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, so swapping two CheckBox or two
      // RelativeLayout arguments would still compile yet bind fields to the wrong views; keep this
      // order matched to the constructor's parameter list.
      return new ActivityTimedTaskAddEditT2NewBinding((LinearLayout) rootView, layout2,
          taskAddEditModeTv2, timedTaskAddEditNewConfirmTv, timedTaskAddEditNewTime1Wv,
          timedTaskAddEditNewTime2Wv, timedTaskAddEditNewTimeEverydayCb,
          timedTaskAddEditNewTimeEverydayLayout, timedTaskAddEditNewTimeOneCb,
          timedTaskAddEditNewTimeOneLayout, timedTaskAddEditNewWeeks1Cb,
          timedTaskAddEditNewWeeks2Cb, timedTaskAddEditNewWeeks3Cb,
          timedTaskAddEditNewWeeks4Cb, timedTaskAddEditNewWeeks5Cb,
          timedTaskAddEditNewWeeks6Cb, timedTaskAddEditNewWeeks7Cb,
          timedTaskEditNewControlsAutoCb, timedTaskEditNewControlsAutoLayout,
          timedTaskEditNewControlsMaxCb, timedTaskEditNewControlsMaxLayout,
          timedTaskEditNewControlsPowerOnCb, timedTaskEditNewControlsPowerOnLayout,
          timedTaskEditNewControlsShutdownCb, timedTaskEditNewControlsShutdownLayout,
          timedTaskEditNewControlsSleepCb, timedTaskEditNewControlsSleepLayout);
    }
    // getResourceName turns the numeric id into its full resource name in the package:type/entry
    // form, so the message shows a readable id; this runs only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and both inflate methods get
    // either a complete binding or an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
