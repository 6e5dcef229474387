/*
 * Inflates the activity_timed_task_add_edit_t3_new layout and holds typed references to its time
 * wheels, check boxes, row layouts and text views, so callers need no per-view ID lookups. Both
 * inflate overloads end in bind, which checks that every required child ID is present under the
 * root and then hands all the views to the private constructor in one call. A missing child stops
 * bind with an exception naming that view's resource ID, so no half-filled binding is ever
 * returned. Once built, the object only exposes final references and keeps no other state.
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
 * Instances come only from bind, directly or through inflate, so every public field holds a view
 * that was found in the inflated tree.
 */
public final class ActivityTimedTaskAddEditT3NewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the root view to LinearLayout, so a
   * layout whose root is another type cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the same cast root view as rootView, so layout_2 and getRoot() return one and the
   * same object.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView taskAddEditModeTv2;

  @NonNull
  public final TextView timedTaskAddEditNewConfirmTv;

  /**
   * First of the two WheelView children; it is found by its ID like the other views, and nothing
   * here reads or sets its value.
   */
  @NonNull
  public final WheelView timedTaskAddEditNewTime1Wv;

  @NonNull
  public final WheelView timedTaskAddEditNewTime2Wv;

  @NonNull
  public final CheckBox timedTaskAddEditNewTimeEverydayCb;

  @NonNull
  public final RelativeLayout timedTaskAddEditNewTimeEverydayLayout;

  @NonNull
  public final CheckBox timedTaskAddEditNewTimeOneCb;

  @NonNull
  public final RelativeLayout timedTaskAddEditNewTimeOneLayout;

  /**
   * First of seven check boxes numbered 1 to 7 that share one naming pattern; each is looked up on
   * its own, and any one missing makes bind fail.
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

  /**
   * The five Controls check boxes (Auto, Max, PowerOn, Shutdown, Sleep) each pair with a
   * RelativeLayout field of the same stem, and both members of every pair are required.
   */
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

  /**
   * Private and unchecked: it only stores the references it is given, and relies on bind having
   * rejected any null view first.
   */
  private ActivityTimedTaskAddEditT3NewBinding(@NonNull LinearLayout rootView,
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
    // The parameter arrives as the cast root view, so this is a second reference to the object
    // stored in rootView.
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the object held in rootView and layout_2; callers typically pass it to
    // setContentView or add it to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityTimedTaskAddEditT3NewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is inflated without parent layout
    // parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimedTaskAddEditT3NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only supplies layout parameters for the
    // root, and attaching is done by the step below.
    View root = inflater.inflate(R.layout.activity_timed_task_add_edit_t3_new, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a required child is missing the exception is
    // thrown while the root is already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTimedTaskAddEditT3NewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception below.
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.taskAddEditModeTv2;
      // findChildViewById searches the views below rootView and returns a generic type, so a view
      // found under this ID but of another class fails with ClassCastException at this assignment.
      TextView taskAddEditModeTv2 = ViewBindings.findChildViewById(rootView, id);
      // Each break leaves the labeled block with id still set to the ID that failed, and the code
      // after the block uses that ID for its message.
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

      // The seven numbered check boxes are checked in order 1 to 7, so if several are missing only
      // the lowest-numbered one is reported.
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

      // From here the Controls views are checked check box first, then its RelativeLayout, so if
      // both of a pair are missing the check box ID is the one reported.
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

      // This is the last lookup; getting past it means all twenty-five child views were found.
      id = R.id.timedTaskEditNewControlsSleepLayout;
      RelativeLayout timedTaskEditNewControlsSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsSleepLayout == null) {
        break missingId;
      }

      // Only reached when no break ran; the root is cast a second time and passed alongside
      // layout2, which is the same object.
      return new ActivityTimedTaskAddEditT3NewBinding((LinearLayout) rootView, layout2,
          taskAddEditModeTv2, timedTaskAddEditNewConfirmTv, timedTaskAddEditNewTime1Wv,
          timedTaskAddEditNewTime2Wv, timedTaskAddEditNewTimeEverydayCb,
          timedTaskAddEditNewTimeEverydayLayout, timedTaskAddEditNewTimeOneCb,
          timedTaskAddEditNewTimeOneLayout, timedTaskAddEditNewWeeks1Cb,
          timedTaskAddEditNewWeeks2Cb, timedTaskAddEditNewWeeks3Cb, timedTaskAddEditNewWeeks4Cb,
          timedTaskAddEditNewWeeks5Cb, timedTaskAddEditNewWeeks6Cb, timedTaskAddEditNewWeeks7Cb,
          timedTaskEditNewControlsAutoCb, timedTaskEditNewControlsAutoLayout,
          timedTaskEditNewControlsMaxCb, timedTaskEditNewControlsMaxLayout,
          timedTaskEditNewControlsPowerOnCb, timedTaskEditNewControlsPowerOnLayout,
          timedTaskEditNewControlsShutdownCb, timedTaskEditNewControlsShutdownLayout,
          timedTaskEditNewControlsSleepCb, timedTaskEditNewControlsSleepLayout);
    }
    // Reached only through a break, so id always holds a real ID that failed the lookup;
    // getResourceName turns it into the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if timedTaskAddEditNewWeeks3Cb is absent, the earlier lookups succeed, id holds
    // R.id.timedTaskAddEditNewWeeks3Cb, and the message ends with id/timedTaskAddEditNewWeeks3Cb
    // after the package name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
