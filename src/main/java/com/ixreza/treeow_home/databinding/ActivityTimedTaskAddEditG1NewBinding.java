/*
 * Holds typed references to the views of the activity_timed_task_add_edit_g1_new layout, so
 * callers can use them without their own lookups. An instance comes from inflate, which inflates
 * the layout and passes its root to bind, or from calling bind directly on a root that already
 * exists. bind checks each required child in a fixed order and only then calls the private
 * constructor. So an instance either has every view reference set or is never created. The only
 * state is the final view fields, which are never reassigned after construction. A layout that
 * lacks any required ID fails at once with a NullPointerException that names that ID.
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

public final class ActivityTimedTaskAddEditG1NewBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout, returned by getRoot. bind passes the same cast root for
   * this field and for layout_2.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so layout_2 and getRoot() are the
   * same object for every instance, and anything set on one is seen through the other.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView taskAddEditModeTv2;

  @NonNull
  public final TextView timedTaskAddEditNewConfirmTv;

  /**
   * bind requires the view under this ID to be a WheelView; if it has another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WheelView timedTaskAddEditNewTime1Wv;

  @NonNull
  public final WheelView timedTaskAddEditNewTime2Wv;

  /**
   * Each of the "Everyday" and "One" checkboxes has a RelativeLayout field with a matching name.
   * Nothing in this code ties a checkbox to its layout beyond the naming, so any link between them
   * lives in the calling code.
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
   * Seven separate fields numbered 1 to 7 rather than an array, so code that walks all seven must
   * name each field itself.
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
   * From here on, the controls come in pairs: a CheckBox and a RelativeLayout for each of Auto,
   * Drying, Manual1 to Manual5, PowerOn, Shutdown and Sleep, which makes ten pairs and twenty
   * fields.
   */
  @NonNull
  public final CheckBox timedTaskEditNewControlsAutoCb;

  @NonNull
  public final RelativeLayout timedTaskEditNewControlsAutoLayout;

  @NonNull
  public final CheckBox timedTaskEditNewControlsDryingCb;

  @NonNull
  public final RelativeLayout timedTaskEditNewControlsDryingLayout;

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
   * Private, so bind is the only way to build an instance. By the time this runs, bind has found
   * all 35 looked-up views and cast the root, so the constructor only stores its 37 arguments and
   * does no checking of its own.
   */
  private ActivityTimedTaskAddEditG1NewBinding(@NonNull LinearLayout rootView,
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
      @NonNull CheckBox timedTaskEditNewControlsDryingCb,
      @NonNull RelativeLayout timedTaskEditNewControlsDryingLayout,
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
      @NonNull CheckBox timedTaskEditNewControlsPowerOnCb,
      @NonNull RelativeLayout timedTaskEditNewControlsPowerOnLayout,
      @NonNull CheckBox timedTaskEditNewControlsShutdownCb,
      @NonNull RelativeLayout timedTaskEditNewControlsShutdownLayout,
      @NonNull CheckBox timedTaskEditNewControlsSleepCb,
      @NonNull RelativeLayout timedTaskEditNewControlsSleepLayout) {
    this.rootView = rootView;
    // The parameter is named layout2 but the field is layout_2; keep the two names matched up when
    // adding or renaming views.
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
    this.timedTaskEditNewControlsDryingCb = timedTaskEditNewControlsDryingCb;
    this.timedTaskEditNewControlsDryingLayout = timedTaskEditNewControlsDryingLayout;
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
    this.timedTaskEditNewControlsPowerOnCb = timedTaskEditNewControlsPowerOnCb;
    this.timedTaskEditNewControlsPowerOnLayout = timedTaskEditNewControlsPowerOnLayout;
    this.timedTaskEditNewControlsShutdownCb = timedTaskEditNewControlsShutdownCb;
    this.timedTaskEditNewControlsShutdownLayout = timedTaskEditNewControlsShutdownLayout;
    this.timedTaskEditNewControlsSleepCb = timedTaskEditNewControlsSleepCb;
    this.timedTaskEditNewControlsSleepLayout = timedTaskEditNewControlsSleepLayout;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the root's real
   * type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root therefore gets no layout parameters derived
   * from a parent, which fits a root handed to setContentView.
   */
  @NonNull
  public static ActivityTimedTaskAddEditG1NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout parameters for the root, unless attachToParent is
   * true. A caller that passes true must also pass a non-null parent, because the code calls
   * addView on it directly.
   */
  @NonNull
  public static ActivityTimedTaskAddEditG1NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is wanted. The view is attached by
    // hand below, so the inflater returns the inflated root itself rather than the parent, and
    // bind receives the right view.
    View root = inflater.inflate(R.layout.activity_timed_task_add_edit_g1_new, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs. If bind then throws because a view is missing, the
      // root has already been added to the parent.
      parent.addView(root);
    }
    // Both inflate overloads end here, so every instance, however it is obtained, goes through the
    // same checks.
    return bind(root);
  }

  /**
   * Accepts a root that is already inflated, for example one from an inflater call that was made
   * elsewhere. The root must be a LinearLayout and must contain all 35 required IDs with the
   * expected view classes; otherwise this throws instead of returning null.
   */
  @NonNull
  public static ActivityTimedTaskAddEditG1NewBinding bind(@NonNull View rootView) {
    // Looks up every required child view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets every failed lookup leave through one break, with id still holding
    // the failing ID. The block label and the String declared after the block are both called
    // missingId, which Java allows because labels and variables have separate namespaces.
    missingId: {
      // Runs before any lookup. A root of another class therefore fails with ClassCastException,
      // not with the missing-view message.
      LinearLayout layout2 = (LinearLayout) rootView;

      // id is set before each lookup, never after, so that on a break it names the view that was
      // just found absent. Swapping the two lines would make the error report the previous view
      // instead.
      id = R.id.taskAddEditModeTv2;
      // findChildViewById searches beneath rootView and is generic, so the result is cast to the
      // declared type when it is assigned. A view with the right ID but the wrong class throws
      // ClassCastException here instead of reaching the null check.
      TextView taskAddEditModeTv2 = ViewBindings.findChildViewById(rootView, id);
      // Only null counts as missing. An existing view that is hidden or empty still passes.
      if (taskAddEditModeTv2 == null) {
        break missingId;
      }

      id = R.id.timedTaskAddEditNewConfirmTv;
      TextView timedTaskAddEditNewConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskAddEditNewConfirmTv == null) {
        break missingId;
      }

      // The checks run in declaration order, so the first absent ID in this sequence is the one
      // reported, even if several are missing.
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

      // Example of the pattern: if the Everyday checkbox were absent, the lookup returns null and
      // the break skips every later lookup. The thrown message then ends with this view's resource
      // name, even if the Everyday layout and everything after it are present.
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

      // The weekday checkboxes are checked one by one from 1 to 7. If Weeks4 is absent while
      // Weeks5 to 7 exist, Weeks4 is the only one named.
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

      // Each control pair checks the checkbox before its layout, so if both are missing, the
      // checkbox ID is reported.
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

      id = R.id.timedTaskEditNewControlsDryingCb;
      CheckBox timedTaskEditNewControlsDryingCb = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsDryingCb == null) {
        break missingId;
      }

      id = R.id.timedTaskEditNewControlsDryingLayout;
      RelativeLayout timedTaskEditNewControlsDryingLayout = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsDryingLayout == null) {
        break missingId;
      }

      // When adding a view to the layout, add its lookup here in the same form: set id, look up,
      // break on null. Also add a matching constructor argument and field, or the binding will not
      // expose it.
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

      // Views that appear only in other layout variants would have to be nullable and skip the
      // break. Every view in this class is required, so a missing one always throws.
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

      // This is the last required lookup. Passing it means all 35 child views were found with
      // their declared classes.
      id = R.id.timedTaskEditNewControlsSleepLayout;
      RelativeLayout timedTaskEditNewControlsSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsSleepLayout == null) {
        break missingId;
      }

      // Reached only when no break fired. The root is cast again here; this cast cannot fail,
      // because the same cast already succeeded at the top of the block.
      return new ActivityTimedTaskAddEditG1NewBinding((LinearLayout) rootView, layout2,
          taskAddEditModeTv2, timedTaskAddEditNewConfirmTv, timedTaskAddEditNewTime1Wv,
          timedTaskAddEditNewTime2Wv, timedTaskAddEditNewTimeEverydayCb,
          timedTaskAddEditNewTimeEverydayLayout, timedTaskAddEditNewTimeOneCb,
          timedTaskAddEditNewTimeOneLayout, timedTaskAddEditNewWeeks1Cb,
          timedTaskAddEditNewWeeks2Cb, timedTaskAddEditNewWeeks3Cb, timedTaskAddEditNewWeeks4Cb,
          timedTaskAddEditNewWeeks5Cb, timedTaskAddEditNewWeeks6Cb, timedTaskAddEditNewWeeks7Cb,
          timedTaskEditNewControlsAutoCb, timedTaskEditNewControlsAutoLayout,
          timedTaskEditNewControlsDryingCb, timedTaskEditNewControlsDryingLayout,
          timedTaskEditNewControlsManual1Cb, timedTaskEditNewControlsManual1Layout,
          timedTaskEditNewControlsManual2Cb, timedTaskEditNewControlsManual2Layout,
          timedTaskEditNewControlsManual3Cb, timedTaskEditNewControlsManual3Layout,
          timedTaskEditNewControlsManual4Cb, timedTaskEditNewControlsManual4Layout,
          timedTaskEditNewControlsManual5Cb, timedTaskEditNewControlsManual5Layout,
          timedTaskEditNewControlsPowerOnCb, timedTaskEditNewControlsPowerOnLayout,
          timedTaskEditNewControlsShutdownCb, timedTaskEditNewControlsShutdownLayout,
          timedTaskEditNewControlsSleepCb, timedTaskEditNewControlsSleepLayout);
    }
    // Runs only after a break. getResourceName turns the numeric id into a readable name of the
    // form package:type/entry. For example, a missing Drying layout yields a name ending in
    // id/timedTaskEditNewControlsDryingLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with a message is thrown rather than returning null, so callers never
    // receive a partly built binding, and the failure shows up at binding time rather than on the
    // first use of the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
