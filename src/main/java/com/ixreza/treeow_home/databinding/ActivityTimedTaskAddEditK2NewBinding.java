/*
 * Holds direct references to the views of the activity_timed_task_add_edit_k2_new layout, so
 * callers need not repeat id lookups. Control flows from either inflate overload into bind. bind
 * casts the root to a LinearLayout, looks up each required child by id in a fixed order, and hands
 * every found view to the private constructor. If any lookup returns null, bind stops at that view
 * and throws a NullPointerException naming the missing id's resource name, instead of returning a
 * partly filled object. All fields are final and set once, so a binding instance stays tied to the
 * single view tree it was built from.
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
 * Instances can only be obtained through bind, directly or through inflate, because the
 * constructor is private. Each public field is non-null once construction succeeds, since bind
 * rejects any missing view first.
 */
public final class ActivityTimedTaskAddEditK2NewBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind assigns it the same root view cast to LinearLayout. So layout_2 and
   * getRoot() return the same object, and changes made through one show on the other.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView taskAddEditModeTv2;

  @NonNull
  public final TextView timedTaskAddEditNewConfirmTv;

  /**
   * Both WheelView fields use the app's own widget type. Each lookup is typed by its variable, so
   * a view with this id that is not a WheelView fails with a ClassCastException, not the
   * missing-view NullPointerException.
   */
  @NonNull
  public final WheelView timedTaskAddEditNewTime1Wv;

  @NonNull
  public final WheelView timedTaskAddEditNewTime2Wv;

  /**
   * The Everyday and One options are each bound as a CheckBox plus a RelativeLayout found under a
   * separate id. Both ids must exist in the layout for bind to succeed.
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
   * Seven Weeks checkboxes, numbered 1 to 7, are bound on their own. Unlike the Everyday, One and
   * Controls options, they have no paired RelativeLayout.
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
   * From here on, each Controls option (Auto, Manual1 to Manual5, PowerOn, Shutdown, Sleep) is a
   * CheckBox followed by its RelativeLayout. bind looks them up in that same CheckBox-then-layout
   * order.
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
   * Only stores the views it is given. It performs no lookup or null check itself, relying on bind
   * to have resolved every argument. Parameter order must match the argument list in bind exactly,
   * because many neighbouring parameters share a type, so a swap would still compile.
   */
  private ActivityTimedTaskAddEditK2NewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout2, @NonNull TextView taskAddEditModeTv2,
      @NonNull TextView timedTaskAddEditNewConfirmTv, @NonNull WheelView timedTaskAddEditNewTime1Wv,
      @NonNull WheelView timedTaskAddEditNewTime2Wv, @NonNull CheckBox timedTaskAddEditNewTimeEverydayCb,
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
      @NonNull CheckBox timedTaskEditNewControlsPowerOnCb,
      @NonNull RelativeLayout timedTaskEditNewControlsPowerOnLayout,
      @NonNull CheckBox timedTaskEditNewControlsShutdownCb,
      @NonNull RelativeLayout timedTaskEditNewControlsShutdownLayout,
      @NonNull CheckBox timedTaskEditNewControlsSleepCb,
      @NonNull RelativeLayout timedTaskEditNewControlsSleepLayout) {
    this.rootView = rootView;
    // Receives the root again under another name; the layout_2 field describes this.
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
   * Returns the same LinearLayout that was passed to bind, without re-reading or re-checking the
   * tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and is not
   * attached anywhere. The caller must add it, for example through an activity's setContentView.
   */
  @NonNull
  public static ActivityTimedTaskAddEditK2NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null. parent.addView is called
   * on it directly, so a null parent throws a NullPointerException there.
   */
  @NonNull
  public static ActivityTimedTaskAddEditK2NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards still lets a non-null parent supply layout
    // parameters for the root. It also keeps the returned view as the inflated root rather than
    // the parent, which bind must cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_timed_task_add_edit_k2_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach. So if a child id is missing, the exception is thrown only
    // after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Looks up each required id below rootView in turn. The most recent id is kept in a local, so
   * the failure path can report exactly which one was absent.
   */
  @NonNull
  public static ActivityTimedTaskAddEditK2NewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last assigned value survives the break and
    // reaches the error message below.
    int id;
    // A labelled block used as an early exit. Any break missingId skips the constructor call and
    // falls through to the throw, giving one shared failure path instead of one throw per view.
    missingId: {
      // Casting first means a root that is not a LinearLayout fails with ClassCastException before
      // any child lookup. The same object later becomes both rootView and layout_2.
      LinearLayout layout2 = (LinearLayout) rootView;

      // The id is stored before the lookup on purpose; if it were assigned after, a null result
      // would report the previous view's id. Example: if taskAddEditModeTv2 is absent, id still
      // holds R.id.taskAddEditModeTv2 when the break runs, and the message names that resource.
      id = R.id.taskAddEditModeTv2;
      // findChildViewById returns null rather than throwing when the id is not found. The null
      // check that follows relies on that.
      TextView taskAddEditModeTv2 = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first missing view. When several ids are absent, only the earliest in this
      // order is reported, and fixing it may reveal the next one on the following run.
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

      // Each CheckBox and its RelativeLayout are checked separately. A layout that has the
      // CheckBox but lacks the RelativeLayout id still fails, and the message names the layout id.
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

      // The Weeks checkboxes are resolved 1 through 7 in sequence. If Weeks4 is missing, Weeks1 to
      // Weeks3 have been found but nothing is returned, and the error names
      // timedTaskAddEditNewWeeks4Cb.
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

      // A row found without its CheckBox never gets here. The CheckBox lookup just above breaks
      // first, so the error names the CheckBox id.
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

      // Last required lookup. Reaching the return below means every earlier check passed, so no
      // constructor argument can be null.
      id = R.id.timedTaskEditNewControlsSleepLayout;
      RelativeLayout timedTaskEditNewControlsSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskEditNewControlsSleepLayout == null) {
        break missingId;
      }

      // rootView is cast a second time here, and layout2 is the earlier cast of the same object.
      // So the first two arguments are identical references.
      return new ActivityTimedTaskAddEditK2NewBinding((LinearLayout) rootView, layout2,
          taskAddEditModeTv2, timedTaskAddEditNewConfirmTv, timedTaskAddEditNewTime1Wv,
          timedTaskAddEditNewTime2Wv, timedTaskAddEditNewTimeEverydayCb,
          timedTaskAddEditNewTimeEverydayLayout, timedTaskAddEditNewTimeOneCb,
          timedTaskAddEditNewTimeOneLayout, timedTaskAddEditNewWeeks1Cb,
          timedTaskAddEditNewWeeks2Cb, timedTaskAddEditNewWeeks3Cb, timedTaskAddEditNewWeeks4Cb,
          timedTaskAddEditNewWeeks5Cb, timedTaskAddEditNewWeeks6Cb, timedTaskAddEditNewWeeks7Cb,
          timedTaskEditNewControlsAutoCb, timedTaskEditNewControlsAutoLayout,
          timedTaskEditNewControlsManual1Cb, timedTaskEditNewControlsManual1Layout,
          timedTaskEditNewControlsManual2Cb, timedTaskEditNewControlsManual2Layout,
          timedTaskEditNewControlsManual3Cb, timedTaskEditNewControlsManual3Layout,
          timedTaskEditNewControlsManual4Cb, timedTaskEditNewControlsManual4Layout,
          timedTaskEditNewControlsManual5Cb, timedTaskEditNewControlsManual5Layout,
          timedTaskEditNewControlsPowerOnCb, timedTaskEditNewControlsPowerOnLayout,
          timedTaskEditNewControlsShutdownCb, timedTaskEditNewControlsShutdownLayout,
          timedTaskEditNewControlsSleepCb, timedTaskEditNewControlsSleepLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message shows a readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind are not forced to catch it. It
    // surfaces when the layout and this class disagree about which ids exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
