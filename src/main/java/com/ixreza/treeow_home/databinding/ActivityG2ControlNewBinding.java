/*
 * Binds the views of the activity_g2_control_new layout to typed final fields, so callers can
 * reach each control without repeated findViewById calls. Both inflate overloads inflate the
 * layout, optionally add it to a parent, and pass the root to bind. bind looks up every required
 * child by id, binds the included chart layout through its own binding class, and hands all
 * results to the private constructor. The root must be a RelativeLayout and every listed id must
 * be present; otherwise bind throws before any binding object exists. Once built, the object only
 * holds references and performs no further lookups.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.SwipeInterceptLinearLayout;
import com.ixreza.treeow_home.common.utils.view.MyHorizontalSliderSeekBar2;

import eightbitlab.com.blurview.BlurView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * final and set once in the constructor, so a freshly inflated or replaced layout needs a new
 * instance obtained through bind.
 */
public final class ActivityG2ControlNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; the public field layout_2 refers to the very
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomEmptyView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Typed as the BlurView class from the blurview library; the view in the layout must be that
   * class or a subclass, or bind fails.
   */
  @NonNull
  public final BlurView g2ControlNewBlurView;

  /**
   * Uses a project view class; the layout must declare this exact class (or a subclass), otherwise
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeInterceptLinearLayout g2ControlNewBottomLayout;

  /**
   * Holds a nested binding rather than a View: the included layout's root is reached through its
   * getRoot and its children through its own fields.
   */
  @NonNull
  public final DeviceDataChartGNewLayoutBinding g2ControlNewChartLayout;

  @NonNull
  public final TextView g2ControlNewDeviceTypeTv;

  /**
   * Many controls come in groups of an ImageView, a container and a TextView that share a prefix,
   * such as the three Drying fields here; each member is looked up separately, so each must carry
   * its own id.
   */
  @NonNull
  public final ImageView g2ControlNewDryingIv;

  @NonNull
  public final LinearLayout g2ControlNewDryingLayout;

  @NonNull
  public final TextView g2ControlNewDryingTv;

  @NonNull
  public final ImageView g2ControlNewFaultIv;

  /**
   * A FrameLayout, unlike the LinearLayout containers of the other groups, so code that casts
   * these containers to one shared type must treat it apart.
   */
  @NonNull
  public final FrameLayout g2ControlNewFaultLayout;

  @NonNull
  public final TextView g2ControlNewFaultTv;

  @NonNull
  public final ImageView g2ControlNewGearsIv;

  @NonNull
  public final LinearLayout g2ControlNewGearsLayout;

  @NonNull
  public final TextView g2ControlNewGearsTv;

  @NonNull
  public final ImageView g2ControlNewHumidifierIv;

  @NonNull
  public final LinearLayout g2ControlNewHumidifierLayout;

  @NonNull
  public final TextView g2ControlNewHumidifierTv;

  @NonNull
  public final TextView g2ControlNewHumidityTv;

  @NonNull
  public final ImageView g2ControlNewIconTv;

  @NonNull
  public final ImageView g2ControlNewLightIv;

  @NonNull
  public final LinearLayout g2ControlNewLightLayout;

  @NonNull
  public final TextView g2ControlNewLightTv;

  @NonNull
  public final ImageView g2ControlNewLockIv;

  @NonNull
  public final LinearLayout g2ControlNewLockLayout;

  @NonNull
  public final TextView g2ControlNewLockTv;

  @NonNull
  public final ImageView g2ControlNewModeAutoIv;

  @NonNull
  public final LinearLayout g2ControlNewModeAutoLayout;

  @NonNull
  public final TextView g2ControlNewModeAutoTv;

  @NonNull
  public final ImageView g2ControlNewModeSleepIv;

  @NonNull
  public final LinearLayout g2ControlNewModeSleepLayout;

  @NonNull
  public final TextView g2ControlNewModeSleepTv;

  @NonNull
  public final ImageView g2ControlNewOpenCloseIv;

  @NonNull
  public final RelativeLayout g2ControlNewOpenCloseLayout;

  @NonNull
  public final TextView g2ControlNewSliderEndTv;

  /**
   * Project slider class; as with every typed field, the declared class in the layout must be
   * assignable to this type.
   */
  @NonNull
  public final MyHorizontalSliderSeekBar2 g2ControlNewSliderSeekBarView;

  @NonNull
  public final TextView g2ControlNewSliderStartTv;

  @NonNull
  public final TextView g2ControlNewStatusTv;

  @NonNull
  public final ImageView g2ControlNewSwitchIv;

  @NonNull
  public final LinearLayout g2ControlNewSwitchLayout;

  @NonNull
  public final TextView g2ControlNewSwitchTv;

  @NonNull
  public final TextView g2ControlNewTemperatureTv;

  @NonNull
  public final RelativeLayout g2ControlNewTopLayout;

  @NonNull
  public final LinearLayout g2ControlNewTopValueLayout;

  @NonNull
  public final ImageView g2ControlNewUvIv;

  @NonNull
  public final LinearLayout g2ControlNewUvLayout;

  @NonNull
  public final TextView g2ControlNewUvTv;

  @NonNull
  public final TextView g2ControlNewWaterTv;

  @NonNull
  public final ImageView g2ControlTopShuYe1Iv;

  @NonNull
  public final ImageView g2ControlTopShuYe2Iv;

  @NonNull
  public final ImageView g2ControlTopShuiIv;

  @NonNull
  public final FrameLayout iconLayout;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same RelativeLayout as
   * rootView, and changes made through either name affect one view.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView text1Tv;

  @NonNull
  public final TextView text2Tv;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type, so
   * swapping two TextView or ImageView arguments here or at the call in bind would still compile
   * and silently wire the wrong views.
   */
  private ActivityG2ControlNewBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomEmptyView, @NonNull LinearLayout bottomLayout,
      @NonNull BlurView g2ControlNewBlurView,
      @NonNull SwipeInterceptLinearLayout g2ControlNewBottomLayout,
      @NonNull DeviceDataChartGNewLayoutBinding g2ControlNewChartLayout,
      @NonNull TextView g2ControlNewDeviceTypeTv, @NonNull ImageView g2ControlNewDryingIv,
      @NonNull LinearLayout g2ControlNewDryingLayout, @NonNull TextView g2ControlNewDryingTv,
      @NonNull ImageView g2ControlNewFaultIv, @NonNull FrameLayout g2ControlNewFaultLayout,
      @NonNull TextView g2ControlNewFaultTv, @NonNull ImageView g2ControlNewGearsIv,
      @NonNull LinearLayout g2ControlNewGearsLayout, @NonNull TextView g2ControlNewGearsTv,
      @NonNull ImageView g2ControlNewHumidifierIv,
      @NonNull LinearLayout g2ControlNewHumidifierLayout,
      @NonNull TextView g2ControlNewHumidifierTv, @NonNull TextView g2ControlNewHumidityTv,
      @NonNull ImageView g2ControlNewIconTv, @NonNull ImageView g2ControlNewLightIv,
      @NonNull LinearLayout g2ControlNewLightLayout, @NonNull TextView g2ControlNewLightTv,
      @NonNull ImageView g2ControlNewLockIv, @NonNull LinearLayout g2ControlNewLockLayout,
      @NonNull TextView g2ControlNewLockTv, @NonNull ImageView g2ControlNewModeAutoIv,
      @NonNull LinearLayout g2ControlNewModeAutoLayout, @NonNull TextView g2ControlNewModeAutoTv,
      @NonNull ImageView g2ControlNewModeSleepIv,
      @NonNull LinearLayout g2ControlNewModeSleepLayout, @NonNull TextView g2ControlNewModeSleepTv,
      @NonNull ImageView g2ControlNewOpenCloseIv,
      @NonNull RelativeLayout g2ControlNewOpenCloseLayout,
      @NonNull TextView g2ControlNewSliderEndTv,
      @NonNull MyHorizontalSliderSeekBar2 g2ControlNewSliderSeekBarView,
      @NonNull TextView g2ControlNewSliderStartTv, @NonNull TextView g2ControlNewStatusTv,
      @NonNull ImageView g2ControlNewSwitchIv, @NonNull LinearLayout g2ControlNewSwitchLayout,
      @NonNull TextView g2ControlNewSwitchTv, @NonNull TextView g2ControlNewTemperatureTv,
      @NonNull RelativeLayout g2ControlNewTopLayout,
      @NonNull LinearLayout g2ControlNewTopValueLayout, @NonNull ImageView g2ControlNewUvIv,
      @NonNull LinearLayout g2ControlNewUvLayout, @NonNull TextView g2ControlNewUvTv,
      @NonNull TextView g2ControlNewWaterTv, @NonNull ImageView g2ControlTopShuYe1Iv,
      @NonNull ImageView g2ControlTopShuYe2Iv, @NonNull ImageView g2ControlTopShuiIv,
      @NonNull FrameLayout iconLayout, @NonNull RelativeLayout layout2,
      @NonNull TextView text1Tv, @NonNull TextView text2Tv, @NonNull LinearLayout topLayout) {
    // No null checks are made here; the @NonNull contract holds only because bind returns early on
    // the first missing view and never reaches this constructor with a null.
    this.rootView = rootView;
    this.bottomEmptyView = bottomEmptyView;
    this.bottomLayout = bottomLayout;
    this.g2ControlNewBlurView = g2ControlNewBlurView;
    this.g2ControlNewBottomLayout = g2ControlNewBottomLayout;
    this.g2ControlNewChartLayout = g2ControlNewChartLayout;
    this.g2ControlNewDeviceTypeTv = g2ControlNewDeviceTypeTv;
    this.g2ControlNewDryingIv = g2ControlNewDryingIv;
    this.g2ControlNewDryingLayout = g2ControlNewDryingLayout;
    this.g2ControlNewDryingTv = g2ControlNewDryingTv;
    this.g2ControlNewFaultIv = g2ControlNewFaultIv;
    this.g2ControlNewFaultLayout = g2ControlNewFaultLayout;
    this.g2ControlNewFaultTv = g2ControlNewFaultTv;
    this.g2ControlNewGearsIv = g2ControlNewGearsIv;
    this.g2ControlNewGearsLayout = g2ControlNewGearsLayout;
    this.g2ControlNewGearsTv = g2ControlNewGearsTv;
    this.g2ControlNewHumidifierIv = g2ControlNewHumidifierIv;
    this.g2ControlNewHumidifierLayout = g2ControlNewHumidifierLayout;
    this.g2ControlNewHumidifierTv = g2ControlNewHumidifierTv;
    this.g2ControlNewHumidityTv = g2ControlNewHumidityTv;
    this.g2ControlNewIconTv = g2ControlNewIconTv;
    this.g2ControlNewLightIv = g2ControlNewLightIv;
    this.g2ControlNewLightLayout = g2ControlNewLightLayout;
    this.g2ControlNewLightTv = g2ControlNewLightTv;
    this.g2ControlNewLockIv = g2ControlNewLockIv;
    this.g2ControlNewLockLayout = g2ControlNewLockLayout;
    this.g2ControlNewLockTv = g2ControlNewLockTv;
    this.g2ControlNewModeAutoIv = g2ControlNewModeAutoIv;
    this.g2ControlNewModeAutoLayout = g2ControlNewModeAutoLayout;
    this.g2ControlNewModeAutoTv = g2ControlNewModeAutoTv;
    this.g2ControlNewModeSleepIv = g2ControlNewModeSleepIv;
    this.g2ControlNewModeSleepLayout = g2ControlNewModeSleepLayout;
    this.g2ControlNewModeSleepTv = g2ControlNewModeSleepTv;
    this.g2ControlNewOpenCloseIv = g2ControlNewOpenCloseIv;
    this.g2ControlNewOpenCloseLayout = g2ControlNewOpenCloseLayout;
    this.g2ControlNewSliderEndTv = g2ControlNewSliderEndTv;
    this.g2ControlNewSliderSeekBarView = g2ControlNewSliderSeekBarView;
    this.g2ControlNewSliderStartTv = g2ControlNewSliderStartTv;
    this.g2ControlNewStatusTv = g2ControlNewStatusTv;
    this.g2ControlNewSwitchIv = g2ControlNewSwitchIv;
    this.g2ControlNewSwitchLayout = g2ControlNewSwitchLayout;
    this.g2ControlNewSwitchTv = g2ControlNewSwitchTv;
    this.g2ControlNewTemperatureTv = g2ControlNewTemperatureTv;
    this.g2ControlNewTopLayout = g2ControlNewTopLayout;
    this.g2ControlNewTopValueLayout = g2ControlNewTopValueLayout;
    this.g2ControlNewUvIv = g2ControlNewUvIv;
    this.g2ControlNewUvLayout = g2ControlNewUvLayout;
    this.g2ControlNewUvTv = g2ControlNewUvTv;
    this.g2ControlNewWaterTv = g2ControlNewWaterTv;
    this.g2ControlTopShuYe1Iv = g2ControlTopShuYe1Iv;
    this.g2ControlTopShuYe2Iv = g2ControlTopShuYe2Iv;
    this.g2ControlTopShuiIv = g2ControlTopShuiIv;
    this.iconLayout = iconLayout;
    // The parameter layout2 is stored in the field spelled layout_2; any rename must keep the two
    // sides in step.
    this.layout_2 = layout2;
    this.text1Tv = text1Tv;
    this.text2Tv = text2Tv;
    this.topLayout = topLayout;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
   * RelativeLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent, as for setContentView. With no parent, the inflater
   * has no container to build the root's layout params from, so those are left for whoever later
   * adds the view.
   */
  @NonNull
  public static ActivityG2ControlNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, which keeps the three-argument
    // overload's precondition satisfied.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityG2ControlNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned value is the inflated root rather than
    // the parent; the parent is still passed so the inflater can build layout params that match
    // its type.
    View root = inflater.inflate(R.layout.activity_g2_control_new, parent, false);
    if (attachToParent) {
      // Attaching manually after inflation keeps the root reference that bind needs and still
      // places it in the parent when asked.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing-view exception leaves the root already added
    // to the parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: it is cast to RelativeLayout, and every id is
   * searched beneath it. Views are resolved in field order, and the first missing one ends the
   * search, so later views are never looked up on that call.
   */
  @NonNull
  public static ActivityG2ControlNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported after the block.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code after it while id
    // still holds the id that failed, with no flag or nested ifs.
    missingId: {
      // id is assigned before each lookup on purpose: when a break fires, the error message reads
      // whatever id was last assigned.
      id = R.id.bottomEmptyView;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // none has the id, which this check turns into the break.
      View bottomEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (bottomEmptyView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      // The lookup's return type is inferred from the variable, so a view of the wrong class here
      // throws ClassCastException at this assignment rather than reaching the missing-id error.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.g2ControlNewBlurView;
      BlurView g2ControlNewBlurView = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewBlurView == null) {
        break missingId;
      }

      id = R.id.g2ControlNewBottomLayout;
      SwipeInterceptLinearLayout g2ControlNewBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewBottomLayout == null) {
        break missingId;
      }

      id = R.id.g2ControlNewChartLayout;
      // Held as a plain View because it is the root of an included layout, which is then bound by
      // its own binding class rather than stored directly.
      View g2ControlNewChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewChartLayout == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and may throw its own missing-view exception for
      // children of the included layout, before the remaining views here are searched.
      DeviceDataChartGNewLayoutBinding binding_g2ControlNewChartLayout = DeviceDataChartGNewLayoutBinding.bind(g2ControlNewChartLayout);

      id = R.id.g2ControlNewDeviceTypeTv;
      TextView g2ControlNewDeviceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewDeviceTypeTv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewDryingIv;
      ImageView g2ControlNewDryingIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewDryingIv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewDryingLayout;
      LinearLayout g2ControlNewDryingLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewDryingLayout == null) {
        break missingId;
      }

      id = R.id.g2ControlNewDryingTv;
      TextView g2ControlNewDryingTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewDryingTv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewFaultIv;
      ImageView g2ControlNewFaultIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewFaultIv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewFaultLayout;
      FrameLayout g2ControlNewFaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewFaultLayout == null) {
        break missingId;
      }

      id = R.id.g2ControlNewFaultTv;
      TextView g2ControlNewFaultTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewFaultTv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewGearsIv;
      ImageView g2ControlNewGearsIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewGearsIv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewGearsLayout;
      LinearLayout g2ControlNewGearsLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewGearsLayout == null) {
        break missingId;
      }

      id = R.id.g2ControlNewGearsTv;
      TextView g2ControlNewGearsTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewGearsTv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewHumidifierIv;
      ImageView g2ControlNewHumidifierIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewHumidifierIv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewHumidifierLayout;
      LinearLayout g2ControlNewHumidifierLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewHumidifierLayout == null) {
        break missingId;
      }

      id = R.id.g2ControlNewHumidifierTv;
      TextView g2ControlNewHumidifierTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewHumidifierTv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewHumidityTv;
      TextView g2ControlNewHumidityTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewHumidityTv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewIconTv;
      ImageView g2ControlNewIconTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewIconTv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewLightIv;
      ImageView g2ControlNewLightIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewLightIv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewLightLayout;
      LinearLayout g2ControlNewLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewLightLayout == null) {
        break missingId;
      }

      id = R.id.g2ControlNewLightTv;
      TextView g2ControlNewLightTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewLightTv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewLockIv;
      ImageView g2ControlNewLockIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewLockIv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewLockLayout;
      LinearLayout g2ControlNewLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewLockLayout == null) {
        break missingId;
      }

      id = R.id.g2ControlNewLockTv;
      TextView g2ControlNewLockTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewLockTv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewModeAutoIv;
      ImageView g2ControlNewModeAutoIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewModeAutoIv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewModeAutoLayout;
      LinearLayout g2ControlNewModeAutoLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewModeAutoLayout == null) {
        break missingId;
      }

      id = R.id.g2ControlNewModeAutoTv;
      TextView g2ControlNewModeAutoTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewModeAutoTv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewModeSleepIv;
      ImageView g2ControlNewModeSleepIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewModeSleepIv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewModeSleepLayout;
      LinearLayout g2ControlNewModeSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewModeSleepLayout == null) {
        break missingId;
      }

      id = R.id.g2ControlNewModeSleepTv;
      TextView g2ControlNewModeSleepTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewModeSleepTv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewOpenCloseIv;
      ImageView g2ControlNewOpenCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewOpenCloseIv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewOpenCloseLayout;
      RelativeLayout g2ControlNewOpenCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewOpenCloseLayout == null) {
        break missingId;
      }

      id = R.id.g2ControlNewSliderEndTv;
      TextView g2ControlNewSliderEndTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewSliderEndTv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewSliderSeekBarView;
      // Same lookup pattern for the project slider class; if the layout declares a different
      // class, this assignment fails with ClassCastException.
      MyHorizontalSliderSeekBar2 g2ControlNewSliderSeekBarView = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewSliderSeekBarView == null) {
        break missingId;
      }

      id = R.id.g2ControlNewSliderStartTv;
      TextView g2ControlNewSliderStartTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewSliderStartTv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewStatusTv;
      TextView g2ControlNewStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewStatusTv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewSwitchIv;
      ImageView g2ControlNewSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewSwitchIv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewSwitchLayout;
      LinearLayout g2ControlNewSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewSwitchLayout == null) {
        break missingId;
      }

      id = R.id.g2ControlNewSwitchTv;
      TextView g2ControlNewSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewSwitchTv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewTemperatureTv;
      TextView g2ControlNewTemperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewTemperatureTv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewTopLayout;
      RelativeLayout g2ControlNewTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewTopLayout == null) {
        break missingId;
      }

      id = R.id.g2ControlNewTopValueLayout;
      LinearLayout g2ControlNewTopValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewTopValueLayout == null) {
        break missingId;
      }

      id = R.id.g2ControlNewUvIv;
      ImageView g2ControlNewUvIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewUvIv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewUvLayout;
      LinearLayout g2ControlNewUvLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewUvLayout == null) {
        break missingId;
      }

      id = R.id.g2ControlNewUvTv;
      TextView g2ControlNewUvTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewUvTv == null) {
        break missingId;
      }

      id = R.id.g2ControlNewWaterTv;
      TextView g2ControlNewWaterTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlNewWaterTv == null) {
        break missingId;
      }

      id = R.id.g2ControlTopShuYe1Iv;
      ImageView g2ControlTopShuYe1Iv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlTopShuYe1Iv == null) {
        break missingId;
      }

      id = R.id.g2ControlTopShuYe2Iv;
      ImageView g2ControlTopShuYe2Iv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlTopShuYe2Iv == null) {
        break missingId;
      }

      id = R.id.g2ControlTopShuiIv;
      ImageView g2ControlTopShuiIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ControlTopShuiIv == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      // The root is not found by id, since the child search looks beneath rootView rather than at
      // it, so the root is cast directly and a non-RelativeLayout root throws ClassCastException
      // here. id still holds the iconLayout id at this step, but no break can happen before it is
      // reassigned.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      // Lookups resume after the root cast; from here id again tracks the current view for the
      // error message.
      id = R.id.text1Tv;
      TextView text1Tv = ViewBindings.findChildViewById(rootView, id);
      if (text1Tv == null) {
        break missingId;
      }

      id = R.id.text2Tv;
      TextView text2Tv = ViewBindings.findChildViewById(rootView, id);
      if (text2Tv == null) {
        break missingId;
      }

      // Last required lookup; only after it succeeds can construction proceed, so no partially
      // filled binding is ever returned.
      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The root is cast again
      // here, and layout2 is passed as the same object, which is why getRoot and layout_2 return
      // the same view.
      return new ActivityG2ControlNewBinding((RelativeLayout) rootView, bottomEmptyView,
          bottomLayout, g2ControlNewBlurView, g2ControlNewBottomLayout, binding_g2ControlNewChartLayout,
          g2ControlNewDeviceTypeTv, g2ControlNewDryingIv, g2ControlNewDryingLayout,
          g2ControlNewDryingTv, g2ControlNewFaultIv, g2ControlNewFaultLayout, g2ControlNewFaultTv,
          g2ControlNewGearsIv, g2ControlNewGearsLayout, g2ControlNewGearsTv, g2ControlNewHumidifierIv,
          g2ControlNewHumidifierLayout, g2ControlNewHumidifierTv, g2ControlNewHumidityTv,
          g2ControlNewIconTv, g2ControlNewLightIv, g2ControlNewLightLayout, g2ControlNewLightTv,
          g2ControlNewLockIv, g2ControlNewLockLayout, g2ControlNewLockTv, g2ControlNewModeAutoIv,
          g2ControlNewModeAutoLayout, g2ControlNewModeAutoTv, g2ControlNewModeSleepIv,
          g2ControlNewModeSleepLayout, g2ControlNewModeSleepTv, g2ControlNewOpenCloseIv,
          g2ControlNewOpenCloseLayout, g2ControlNewSliderEndTv, g2ControlNewSliderSeekBarView,
          g2ControlNewSliderStartTv, g2ControlNewStatusTv, g2ControlNewSwitchIv,
          g2ControlNewSwitchLayout, g2ControlNewSwitchTv, g2ControlNewTemperatureTv,
          g2ControlNewTopLayout, g2ControlNewTopValueLayout, g2ControlNewUvIv, g2ControlNewUvLayout,
          g2ControlNewUvTv, g2ControlNewWaterTv, g2ControlTopShuYe1Iv, g2ControlTopShuYe2Iv,
          g2ControlTopShuiIv, iconLayout, layout2, text1Tv, text2Tv, topLayout);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so a
    // missing bottomLayout yields "com.ixreza.treeow_home:id/bottomLayout" in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch a broader exception type will also
    // catch this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
