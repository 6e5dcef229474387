/*
 * Gives typed access to the views of the activity_timed_task_add_edit_g2_new layout, as a view
 * binding. Callers get an instance from either inflate overload or from bind on a view they
 * already inflated, and every route ends in bind. bind looks up each required child by resource
 * id, in a fixed order, and stops at the first one that is absent by throwing an exception that
 * names its id. When every lookup succeeds, the private constructor stores all the views in final
 * fields, so an instance never holds a null view.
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

public final class ActivityTimedTaskAddEditG2NewBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it receives to LinearLayout, so a
   * root of any other type fails with a ClassCastException before any child lookup runs.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the same cast root view as rootView, so layout_2 and getRoot() refer to one object;
   * changes made through either reference affect the same root.
   */
  @NonNull
  public final LinearLayout layout_2;

  /**
   * Filled by the first lookup in bind. A missing view here is the earliest id that can appear in
   * the missing-view message.
   */
  @NonNull
  public final TextView taskAddEditModeTv2;

  @NonNull
  public final TextView timedTaskAddEditNewConfirmTv;

  /**
   * Two WheelView fields, each with its own id; bind looks up Time1 before Time2, so if both are
   * missing only Time1 is reported.
   */
  @NonNull
  public final WheelView timedTaskAddEditNewTime1Wv;

  @NonNull
  public final WheelView timedTaskAddEditNewTime2Wv;

  /**
   * For each CheckBox ending in Cb, the binding also holds a RelativeLayout field ending in
   * Layout. The two are found by separate ids and kept as separate references, so a caller that
   * changes one does not touch the other through this class.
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
   * Seven CheckBox fields numbered 1 to 7, looked up in ascending order. Code that goes through
   * them by number must use the field names, because the binding has no array or list of them.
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
   * The control fields run Auto, Drying, Manual1 to Manual5, PowerOn, Shutdown and Sleep, each as
   * a CheckBox and RelativeLayout pair, and bind checks them in that same order.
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
   * Private, so bind is the only place in this class that builds an instance, and it does so only
   * after every lookup has returned a non-null view. Arguments are positional and many share a
   * type, so the call in bind must keep exactly the order of these parameters; swapping two
   * CheckBox arguments would compile and bind the wrong views.
   */
  private ActivityTimedTaskAddEditG2NewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout2, @NonNull TextView taskAddEditModeTv2,
      @NonNull TextView timedTaskAddEditNewConfirmTv,
      @NonNull WheelView timedTaskAddEditNewTime1Wv, @NonNull WheelView timedTaskAddEditNewTime2Wv,
      @NonNull CheckBox timedTaskAddEditNewTimeEverydayCb,
      @NonNull RelativeLayout timedTaskAddEditNewTimeEverydayLayout,
      @NonNull CheckBox timedTaskAddEditNewTimeOneCb,
      @NonNull RelativeLayout timedTaskAddEditNewTimeOneLayout,
      @NonNull CheckBox timedTaskAddEditNewWeeks1Cb, @NonNull CheckBox timedTaskAddEditNewWeeks2Cb,
      @NonNull CheckBox timedTaskAddEditNewWeeks3Cb, @NonNull CheckBox timedTaskAddEditNewWeeks4Cb,
      @NonNull CheckBox timedTaskAddEditNewWeeks5Cb, @NonNull CheckBox timedTaskAddEditNewWeeks6Cb,
      @NonNull CheckBox timedTaskAddEditNewWeeks7Cb, @NonNull CheckBox timedTaskEditNewControlsAutoCb,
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
    // Plain assignment of each argument to its final field; nothing is copied or checked here,
    // because bind has already done the null checks.
    this.rootView = rootView;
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
   * Returns the stored root, which is the view inflate produced or the view passed to bind, not a
   * wrapper around it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Because no parent is given, the layout_ attributes
   * on the XML root are not turned into layout params, so the caller sets them when adding the
   * view.
   */
  @NonNull
  public static ActivityTimedTaskAddEditG2NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is only safe with a non-null parent, since the view is then added to it; with
   * parent null and attachToParent true, parent.addView is called on null and throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityTimedTaskAddEditG2NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachment is requested. With true,
    // LayoutInflater would return the parent instead of the new view, and bind must receive the
    // layout's own root. Passing parent still lets the inflater build the root's layout params for
    // that parent type.
    View root = inflater.inflate(R.layout.activity_timed_task_add_edit_g2_new, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation, which gives the same result as inflating with attachment
      // but keeps the new root as the value handed to bind.
      parent.addView(root);
    }
    // Any missing child throws from bind at this point, after the view may already have been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTimedTaskAddEditG2NewBinding bind(@NonNull View rootView) {
    // The cast comes first, so a non-LinearLayout root fails here even if every child id could be
    // found.
    LinearLayout layout2 = (LinearLayout) rootView;

    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, which the error message then resolves.
    int id;
    // Labeled block used as a single exit for every failure. Each check does break missingId to
    // jump straight to the error path below, and reaching the end of the block means every lookup
    // succeeded and the method returns from inside it.
    missingId: {
      // Each lookup stores the id before searching, so that when a search returns null, id already
      // names that view. Reordering the two lines would report the previous view's id instead of
      // the missing one.
      id = R.id.taskAddEditModeTv2;
      // ViewBindings.findChildViewById searches the views under rootView for the id, and the
      // result is cast to the declared type on assignment. A view that exists under the id but has
      // a different class gives a ClassCastException, not the missing-view error.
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

      // Checkbox lookups are followed by the lookup of their paired layout, so a layout whose
      // checkbox is missing is never searched for.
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

      // Example: if the Weeks3 checkbox is absent, the ten lookups before it succeed, this run
      // reaches Weeks3, id is set to its resource id, the search returns null, the break exits the
      // block, and the exception names that id. Weeks4 onward are never searched, so only the
      // first missing view is reported.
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

      // From here the lookups alternate checkbox then layout for each control, matching the
      // parameter order of the constructor.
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

      // Last required lookup; passing this check is the only way to reach the return statement.
      id = R.id.timedTaskEditNewControlsSleepLayout;
      RelativeLayout timedTaskEditNewControlsSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsSleepLayout == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as layout2, which was cast from the same
      // view. Every local here is non-null, because any null led to a break before this line.
      return new ActivityTimedTaskAddEditG2NewBinding((LinearLayout) rootView, layout2,
          taskAddEditModeTv2, timedTaskAddEditNewConfirmTv, timedTaskAddEditNewTime1Wv,
          timedTaskAddEditNewTime2Wv, timedTaskAddEditNewTimeEverydayCb,
          timedTaskAddEditNewTimeEverydayLayout, timedTaskAddEditNewTimeOneCb,
          timedTaskAddEditNewTimeOneLayout, timedTaskAddEditNewWeeks1Cb, timedTaskAddEditNewWeeks2Cb,
          timedTaskAddEditNewWeeks3Cb, timedTaskAddEditNewWeeks4Cb, timedTaskAddEditNewWeeks5Cb,
          timedTaskAddEditNewWeeks6Cb, timedTaskAddEditNewWeeks7Cb,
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
    // Reached only through a break, so id is the resource id of the first view that was not found.
    // Resources.getResourceName turns it into the full package:type/entry name, and it throws
    // Resources.NotFoundException if the id has no such name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name, not a custom exception
    // type, so callers that want to handle a broken layout separately must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
