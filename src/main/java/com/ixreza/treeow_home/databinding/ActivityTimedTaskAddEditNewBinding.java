/*
 * Holds typed references to every view of the activity_timed_task_add_edit_new layout, so callers
 * reach them as fields instead of repeating lookups. Either inflate overload inflates the layout
 * and hands its root to bind. bind looks up 35 child views by resource id and passes them, with
 * the root, to the private constructor. The fields are final and set once, so a binding reflects
 * exactly the view tree it was built from, and inflating again yields a new, unrelated binding.
 * bind fails fast with a NullPointerException naming the first absent id, so a successful return
 * means every field is non-null.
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
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from the static inflate and bind methods, because the constructor is private.
 */
public final class ActivityTimedTaskAddEditNewBinding implements ViewBinding {
  /**
   * The view tree's top-level LinearLayout, returned by getRoot. bind stores this same object here
   * and in layout_2.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the very same LinearLayout as rootView, because bind casts the root itself rather
   * than looking up a child. Changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout layout_2;

  /**
   * Looked up by R.id.taskAddEditModeTv2, the first child bind checks, so a layout lacking it
   * fails before any other lookup runs.
   */
  @NonNull
  public final TextView taskAddEditModeTv2;

  @NonNull
  public final TextView timedTaskAddEditNewConfirmTv;

  /**
   * Both wheel fields use the app's own WheelView class. The layout must declare these ids on that
   * type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WheelView timedTaskAddEditNewTime1Wv;

  @NonNull
  public final WheelView timedTaskAddEditNewTime2Wv;

  /**
   * The Everyday and One check boxes each come with a RelativeLayout field of matching name. bind
   * requires both ids of every such pair, with one lookup apiece.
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
   * Seven check boxes numbered 1 to 7 are looked up in ascending order, so when several are
   * missing the lowest-numbered one is reported.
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
   * The Controls group has ten check box and RelativeLayout pairs: Auto, Drying, Manual1 to
   * Manual5, PowerOn, Shutdown and Sleep. Each check box is looked up just before its layout.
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

  private ActivityTimedTaskAddEditNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout2, @NonNull TextView taskAddEditModeTv2,
      @NonNull TextView timedTaskAddEditNewConfirmTv, @NonNull WheelView timedTaskAddEditNewTime1Wv,
      @NonNull WheelView timedTaskAddEditNewTime2Wv,
      @NonNull CheckBox timedTaskAddEditNewTimeEverydayCb,
      @NonNull RelativeLayout timedTaskAddEditNewTimeEverydayLayout,
      @NonNull CheckBox timedTaskAddEditNewTimeOneCb,
      @NonNull RelativeLayout timedTaskAddEditNewTimeOneLayout,
      @NonNull CheckBox timedTaskAddEditNewWeeks1Cb,
      @NonNull CheckBox timedTaskAddEditNewWeeks2Cb, @NonNull CheckBox timedTaskAddEditNewWeeks3Cb,
      @NonNull CheckBox timedTaskAddEditNewWeeks4Cb, @NonNull CheckBox timedTaskAddEditNewWeeks5Cb,
      @NonNull CheckBox timedTaskAddEditNewWeeks6Cb, @NonNull CheckBox timedTaskAddEditNewWeeks7Cb,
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
    // The parameter is named layout2 while the field keeps its underscore. bind passes the root
    // view both for rootView and for this one.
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
   * Returns the stored root without work or allocation, so repeated calls give the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater builds no layout
   * params for the root, so whoever later adds the root to a container supplies them.
   */
  @NonNull
  public static ActivityTimedTaskAddEditNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent together with false, so the three-argument overload never dereferences
    // the parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * view. When false, parent may be null or serves only to shape the root's layout params.
   */
  @NonNull
  public static ActivityTimedTaskAddEditNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment and adds the view itself below. LayoutInflater returns
    // the parent instead of the inflated view when asked to attach, and bind needs the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_timed_task_add_edit_new, parent, false);
    if (attachToParent) {
      // Adds the root with the layout params that inflation generated from parent, so the root
      // keeps its XML width and height.
      parent.addView(root);
    }
    // A missing child surfaces here as the NullPointerException from bind, and by then the root
    // may already have been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere. rootView must be a LinearLayout, or the cast at
   * the start throws ClassCastException before any lookup.
   */
  @NonNull
  public static ActivityTimedTaskAddEditNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets every failed lookup jump straight past the return to the error path.
    // At that point id still holds the id that was being sought.
    missingId: {
      // The root stands in as layout2. No child lookup is made for it, so it can never be reported
      // missing.
      LinearLayout layout2 = (LinearLayout) rootView;

      // Setting id before each lookup is what makes the error message precise, because id equals
      // the last id tried whenever a break happens.
      id = R.id.taskAddEditModeTv2;
      // findChildViewById returns null when no view with this id exists among rootView's
      // descendants. Because its return type is generic, a view of another class fails at this
      // assignment with ClassCastException rather than through the missing-id path.
      TextView taskAddEditModeTv2 = ViewBindings.findChildViewById(rootView, id);
      if (taskAddEditModeTv2 == null) {
        break missingId;
      }

      id = R.id.timedTaskAddEditNewConfirmTv;
      TextView timedTaskAddEditNewConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskAddEditNewConfirmTv == null) {
        break missingId;
      }

      // The two WheelView lookups run third and fourth, so a missing Time1Wv stops bind before
      // Time2Wv is tried.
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

      // Worked case: if timedTaskAddEditNewWeeks3Cb alone is absent, the ten lookups before it
      // succeed and the break fires with id set to R.id.timedTaskAddEditNewWeeks3Cb. The lookups
      // from Weeks4Cb onward never run.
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

      // The Controls pairs follow from here, each check box before its layout. Reordering these
      // steps changes which id is reported when several are missing, but not whether bind fails.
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

      // The last required lookup. Reaching the return below proves that all 35 lookups found a
      // view.
      id = R.id.timedTaskEditNewControlsSleepLayout;
      RelativeLayout timedTaskEditNewControlsSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsSleepLayout == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, once as the root and once as layout2, so both
      // fields hold one object.
      return new ActivityTimedTaskAddEditNewBinding((LinearLayout) rootView, layout2,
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
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name of package, type and entry, so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller can receive a binding with absent fields.
    // Callers see a NullPointerException whose text ends with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
