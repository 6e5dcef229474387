/*
 * Inflates one activity layout and holds references to its required child views, typed as a
 * LinearLayout root, two text views, two WheelView pickers, and a set of CheckBoxes with their
 * RelativeLayout rows. Both inflate overloads end in bind, which looks up every child by resource
 * id in a fixed order. Only if all are found does bind call the private constructor, which just
 * stores the references in final fields. If any id is missing, bind stops at the first gap and
 * throws a NullPointerException naming that id, so a caller never gets a partly filled binding.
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

public final class ActivityTimedTaskAddEditT3ProNewBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it, and it is the view a caller
   * adds to a window or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView: bind casts the root once and passes that one view for
   * both constructor slots, so changes made through either field affect the same view.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView taskAddEditModeTv2;

  @NonNull
  public final TextView timedTaskAddEditNewConfirmTv;

  /**
   * First of two WheelView pickers from the app's own view package; both are looked up the same
   * way as the standard widgets, and bind requires each one.
   */
  @NonNull
  public final WheelView timedTaskAddEditNewTime1Wv;

  @NonNull
  public final WheelView timedTaskAddEditNewTime2Wv;

  /**
   * Each CheckBox ending in Cb is paired with a RelativeLayout field of the same stem ending in
   * Layout, except the seven weekday boxes, which have no row layout.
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
   * Seven weekday checkboxes numbered 1 to 7, each a separate required field; none is optional in
   * bind.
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
   * Start of the controls group: nine checkbox-and-row pairs (Auto, Manual1 to Manual5, Max,
   * PowerOn, Shutdown, Sleep), each bound in checkbox-then-layout order.
   */
  @NonNull
  public final CheckBox timedTaskEditNewControlsAutoCb;

  @NonNull
  public final RelativeLayout timedTaskEditNewControlsAutoLayout;

  @NonNull
  public final CheckBox timedTaskEditNewControlsManual1Cb;

  @NonNull
  public final RelativeLayout timedTaskEditNewControlsManual1Layout;

  @NonNull
  public final CheckBox timedTaskEditNewControlsManual2Cb;

  @NonNull
  public final RelativeLayout timedTaskEditNewControlsManual2Layout;

  @NonNull
  public final CheckBox timedTaskEditNewControlsManual3Cb;

  @NonNull
  public final RelativeLayout timedTaskEditNewControlsManual3Layout;

  @NonNull
  public final CheckBox timedTaskEditNewControlsManual4Cb;

  @NonNull
  public final RelativeLayout timedTaskEditNewControlsManual4Layout;

  @NonNull
  public final CheckBox timedTaskEditNewControlsManual5Cb;

  @NonNull
  public final RelativeLayout timedTaskEditNewControlsManual5Layout;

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
   * Called only from bind after every lookup has returned non-null, so it stores the references
   * without checks. Its parameter order must match the argument order in bind exactly. Many
   * parameters share a type, so swapping two CheckBox arguments would still compile but bind the
   * wrong views.
   */
  private ActivityTimedTaskAddEditT3ProNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout_2, @NonNull TextView taskAddEditModeTv2,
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
      @NonNull CheckBox timedTaskEditNewControlsManual1Cb,
      @NonNull RelativeLayout timedTaskEditNewControlsManual1Layout,
      @NonNull CheckBox timedTaskEditNewControlsManual2Cb,
      @NonNull RelativeLayout timedTaskEditNewControlsManual2Layout,
      @NonNull CheckBox timedTaskEditNewControlsManual3Cb,
      @NonNull RelativeLayout timedTaskEditNewControlsManual3Layout,
      @NonNull CheckBox timedTaskEditNewControlsManual4Cb,
      @NonNull RelativeLayout timedTaskEditNewControlsManual4Layout,
      @NonNull CheckBox timedTaskEditNewControlsManual5Cb,
      @NonNull RelativeLayout timedTaskEditNewControlsManual5Layout,
      @NonNull CheckBox timedTaskEditNewControlsMaxCb,
      @NonNull RelativeLayout timedTaskEditNewControlsMaxLayout,
      @NonNull CheckBox timedTaskEditNewControlsPowerOnCb,
      @NonNull RelativeLayout timedTaskEditNewControlsPowerOnLayout,
      @NonNull CheckBox timedTaskEditNewControlsShutdownCb,
      @NonNull RelativeLayout timedTaskEditNewControlsShutdownLayout,
      @NonNull CheckBox timedTaskEditNewControlsSleepCb,
      @NonNull RelativeLayout timedTaskEditNewControlsSleepLayout) {
    // The constructor only assigns fields; it does not attach listeners or change any view state.
    this.rootView = rootView;
    this.layout_2 = layout_2;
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
    this.timedTaskEditNewControlsManual1Cb = timedTaskEditNewControlsManual1Cb;
    this.timedTaskEditNewControlsManual1Layout = timedTaskEditNewControlsManual1Layout;
    this.timedTaskEditNewControlsManual2Cb = timedTaskEditNewControlsManual2Cb;
    this.timedTaskEditNewControlsManual2Layout = timedTaskEditNewControlsManual2Layout;
    this.timedTaskEditNewControlsManual3Cb = timedTaskEditNewControlsManual3Cb;
    this.timedTaskEditNewControlsManual3Layout = timedTaskEditNewControlsManual3Layout;
    this.timedTaskEditNewControlsManual4Cb = timedTaskEditNewControlsManual4Cb;
    this.timedTaskEditNewControlsManual4Layout = timedTaskEditNewControlsManual4Layout;
    this.timedTaskEditNewControlsManual5Cb = timedTaskEditNewControlsManual5Cb;
    this.timedTaskEditNewControlsManual5Layout = timedTaskEditNewControlsManual5Layout;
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
   * Satisfies the ViewBinding contract by returning the root stored at construction; the same
   * object is also exposed as layout_2.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. With a null parent, LayoutInflater
   * ignores the root element's layout_ attributes, so the caller must supply layout params or use
   * setContentView.
   */
  @NonNull
  public static ActivityTimedTaskAddEditT3ProNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot set to false and attaches manually afterwards. The result is
   * therefore the inflated root itself, not the parent, which is what bind needs to cast to
   * LinearLayout. If attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityTimedTaskAddEditT3ProNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets the inflater build layout params for the root
    // that suit that parent's type.
    View root = inflater.inflate(R.layout.activity_timed_task_add_edit_t3_pro_new, parent, false);
    // Attaching happens before bind. Lookups search below the root only, so whether the root is
    // attached does not change what bind finds.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes bind throw here, after the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Binds an already inflated view tree, for example one created by the framework. rootView must
   * be a LinearLayout that contains every required id. The labeled block lets each failed lookup
   * jump to the shared error code with id still holding the id that failed.
   */
  @NonNull
  public static ActivityTimedTaskAddEditT3ProNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before any id lookup, so a root of another type throws ClassCastException
      // rather than the missing-view NullPointerException, and no id is reported.
      LinearLayout layout2 = (LinearLayout) rootView;

      // Each step sets id before searching, so a break reports the id being searched. For example,
      // if this text view is absent, id equals R.id.taskAddEditModeTv2 at the break, and the
      // exception message names that resource.
      id = R.id.taskAddEditModeTv2;
      // findChildViewById searches the views below rootView, not rootView itself. Its result is
      // cast to the declared type, so a view with this id but a different class throws
      // ClassCastException here instead of returning null.
      TextView taskAddEditModeTv2 = ViewBindings.findChildViewById(rootView, id);
      if (taskAddEditModeTv2 == null) {
        break missingId;
      }

      id = R.id.timedTaskAddEditNewConfirmTv;
      TextView timedTaskAddEditNewConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskAddEditNewConfirmTv == null) {
        break missingId;
      }

      // The two pickers are checked in order 1 then 2; if both are absent, only Time1Wv is named
      // in the error.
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

      // Each schedule option is checked checkbox first, then its row layout; this order decides
      // which id the error reports when both are absent.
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

      // Weekday boxes are checked in order 1 to 7. Because bind stops at the first null, missing
      // boxes 3 and 5 together produce a message naming only Weeks3Cb; fixing that one reveals the
      // next.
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

      // The controls pairs follow in field order; each adds two required lookups, so this group
      // alone needs eighteen ids to resolve.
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

      id = R.id.timedTaskEditNewControlsManual1Cb;
      CheckBox timedTaskEditNewControlsManual1Cb = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsManual1Cb == null) {
        break missingId;
      }

      id = R.id.timedTaskEditNewControlsManual1Layout;
      RelativeLayout timedTaskEditNewControlsManual1Layout = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsManual1Layout == null) {
        break missingId;
      }

      id = R.id.timedTaskEditNewControlsManual2Cb;
      CheckBox timedTaskEditNewControlsManual2Cb = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsManual2Cb == null) {
        break missingId;
      }

      id = R.id.timedTaskEditNewControlsManual2Layout;
      RelativeLayout timedTaskEditNewControlsManual2Layout = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsManual2Layout == null) {
        break missingId;
      }

      id = R.id.timedTaskEditNewControlsManual3Cb;
      CheckBox timedTaskEditNewControlsManual3Cb = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsManual3Cb == null) {
        break missingId;
      }

      id = R.id.timedTaskEditNewControlsManual3Layout;
      RelativeLayout timedTaskEditNewControlsManual3Layout = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsManual3Layout == null) {
        break missingId;
      }

      id = R.id.timedTaskEditNewControlsManual4Cb;
      CheckBox timedTaskEditNewControlsManual4Cb = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsManual4Cb == null) {
        break missingId;
      }

      id = R.id.timedTaskEditNewControlsManual4Layout;
      RelativeLayout timedTaskEditNewControlsManual4Layout = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsManual4Layout == null) {
        break missingId;
      }

      id = R.id.timedTaskEditNewControlsManual5Cb;
      CheckBox timedTaskEditNewControlsManual5Cb = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsManual5Cb == null) {
        break missingId;
      }

      id = R.id.timedTaskEditNewControlsManual5Layout;
      RelativeLayout timedTaskEditNewControlsManual5Layout = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsManual5Layout == null) {
        break missingId;
      }

      // Max, PowerOn, Shutdown and Sleep follow the same checkbox-then-layout pattern as the Auto
      // and Manual pairs above.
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

      // Last required lookup; only when this succeeds does control reach the constructor below.
      id = R.id.timedTaskEditNewControlsSleepLayout;
      RelativeLayout timedTaskEditNewControlsSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsSleepLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView and layout2 are the same
      // object, cast twice, and fill both the root field and layout_2.
      return new ActivityTimedTaskAddEditT3ProNewBinding((LinearLayout) rootView, layout2,
          taskAddEditModeTv2, timedTaskAddEditNewConfirmTv, timedTaskAddEditNewTime1Wv,
          timedTaskAddEditNewTime2Wv, timedTaskAddEditNewTimeEverydayCb,
          timedTaskAddEditNewTimeEverydayLayout, timedTaskAddEditNewTimeOneCb,
          timedTaskAddEditNewTimeOneLayout, timedTaskAddEditNewWeeks1Cb, timedTaskAddEditNewWeeks2Cb,
          timedTaskAddEditNewWeeks3Cb, timedTaskAddEditNewWeeks4Cb, timedTaskAddEditNewWeeks5Cb,
          timedTaskAddEditNewWeeks6Cb, timedTaskAddEditNewWeeks7Cb, timedTaskEditNewControlsAutoCb,
          timedTaskEditNewControlsAutoLayout, timedTaskEditNewControlsManual1Cb,
          timedTaskEditNewControlsManual1Layout, timedTaskEditNewControlsManual2Cb,
          timedTaskEditNewControlsManual2Layout, timedTaskEditNewControlsManual3Cb,
          timedTaskEditNewControlsManual3Layout, timedTaskEditNewControlsManual4Cb,
          timedTaskEditNewControlsManual4Layout, timedTaskEditNewControlsManual5Cb,
          timedTaskEditNewControlsManual5Layout, timedTaskEditNewControlsMaxCb,
          timedTaskEditNewControlsMaxLayout, timedTaskEditNewControlsPowerOnCb,
          timedTaskEditNewControlsPowerOnLayout, timedTaskEditNewControlsShutdownCb,
          timedTaskEditNewControlsShutdownLayout, timedTaskEditNewControlsSleepCb,
          timedTaskEditNewControlsSleepLayout);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null.
    // getResourceName turns it into its full package:type/entry name for the message; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a checked exception, is thrown, so callers of bind and inflate
    // are not forced to handle it; the message carries the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
