/*
 * Inflates or wraps the activity_g2_pro_control_new layout and holds a typed reference to each of
 * its required views, so screen code can reach them without its own findViewById calls. Control
 * runs one way: either inflate overload inflates the layout unattached, optionally adds it to a
 * parent, and passes the root to bind. bind looks up every id in a fixed order and stops at the
 * first one it cannot find, throwing an exception that names that id. Only after every lookup
 * succeeds does it call the private constructor, which stores the views in final fields. The
 * nested chart subtree is wrapped in its own binding, and layout_2 is the root view itself rather
 * than a child.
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
 * Instances come only from bind, reached directly or through inflate, because the constructor is
 * private. Every field is final and set once, so a binding always points at one inflated view
 * tree. To get fresh views, inflate again rather than reusing an old binding.
 */
public final class ActivityG2ProControlNewBinding implements ViewBinding {
  /**
   * The root of the bound tree, typed RelativeLayout because bind casts the root to that class. It
   * is exposed only through getRoot, and layout_2 refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView JiaShiModeText2Tv;

  /**
   * Held as a plain View, so bind accepts any view class under this id and no narrower calls are
   * available without a cast.
   */
  @NonNull
  public final View bottomEmptyView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout bottomSliderTextLayout;

  @NonNull
  public final TextView g2ProControlJiaShiModePm25Tv;

  @NonNull
  public final TextView g2ProControlJingHuaModeHumidityTv;

  /**
   * A BlurView from the eightbitlab blurview library. bind checks only that a view with this id
   * exists and can be assigned to this type; any blur setup is left to the code using the binding.
   */
  @NonNull
  public final BlurView g2ProControlNewBlurView;

  /**
   * Uses the app's own SwipeInterceptLinearLayout type, so the layout must declare that class or a
   * subclass under this id, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SwipeInterceptLinearLayout g2ProControlNewBottomLayout;

  /**
   * Not a view but a nested binding built by DeviceDataChartGNewLayoutBinding.bind from the
   * subtree found under this id. Reach the chart's inner views through this object.
   */
  @NonNull
  public final DeviceDataChartGNewLayoutBinding g2ProControlNewChartLayout;

  @NonNull
  public final ImageView g2ProControlNewDryingIv;

  @NonNull
  public final LinearLayout g2ProControlNewDryingLayout;

  @NonNull
  public final TextView g2ProControlNewDryingTv;

  @NonNull
  public final ImageView g2ProControlNewFaultIv;

  @NonNull
  public final FrameLayout g2ProControlNewFaultLayout;

  @NonNull
  public final TextView g2ProControlNewFaultTv;

  @NonNull
  public final ImageView g2ProControlNewGearsIv;

  @NonNull
  public final LinearLayout g2ProControlNewGearsLayout;

  @NonNull
  public final TextView g2ProControlNewGearsTv;

  @NonNull
  public final ImageView g2ProControlNewHumidifierIv;

  @NonNull
  public final LinearLayout g2ProControlNewHumidifierLayout;

  @NonNull
  public final TextView g2ProControlNewHumidifierTv;

  /**
   * Typed ImageView, and bind looks it up into an ImageView variable, so image calls apply here
   * and text calls do not.
   */
  @NonNull
  public final ImageView g2ProControlNewIconTv;

  @NonNull
  public final TextView g2ProControlNewJiaShiModeHumidityTv;

  @NonNull
  public final TextView g2ProControlNewJingHuaModePm25Tv;

  @NonNull
  public final ImageView g2ProControlNewLightIv;

  @NonNull
  public final LinearLayout g2ProControlNewLightLayout;

  @NonNull
  public final TextView g2ProControlNewLightTv;

  @NonNull
  public final ImageView g2ProControlNewLockIv;

  @NonNull
  public final LinearLayout g2ProControlNewLockLayout;

  @NonNull
  public final TextView g2ProControlNewLockTv;

  @NonNull
  public final ImageView g2ProControlNewModeAutoIv;

  @NonNull
  public final LinearLayout g2ProControlNewModeAutoLayout;

  @NonNull
  public final TextView g2ProControlNewModeAutoTv;

  @NonNull
  public final ImageView g2ProControlNewModeSleepIv;

  @NonNull
  public final LinearLayout g2ProControlNewModeSleepLayout;

  @NonNull
  public final TextView g2ProControlNewModeSleepTv;

  @NonNull
  public final ImageView g2ProControlNewOpenCloseIv;

  @NonNull
  public final RelativeLayout g2ProControlNewOpenCloseLayout;

  @NonNull
  public final TextView g2ProControlNewSliderEndTv;

  /**
   * The app's MyHorizontalSliderSeekBar2 type; as with the other custom views, the declared class
   * in the layout must be assignable to it.
   */
  @NonNull
  public final MyHorizontalSliderSeekBar2 g2ProControlNewSliderSeekBarView;

  @NonNull
  public final TextView g2ProControlNewSliderStartTv;

  @NonNull
  public final TextView g2ProControlNewStatusTv;

  @NonNull
  public final ImageView g2ProControlNewSwitchIv;

  @NonNull
  public final LinearLayout g2ProControlNewSwitchLayout;

  @NonNull
  public final TextView g2ProControlNewSwitchTv;

  @NonNull
  public final TextView g2ProControlNewTemperatureTv;

  @NonNull
  public final RelativeLayout g2ProControlNewTopLayout;

  @NonNull
  public final LinearLayout g2ProControlNewTopValueLayout;

  @NonNull
  public final ImageView g2ProControlNewUvIv;

  @NonNull
  public final LinearLayout g2ProControlNewUvLayout;

  @NonNull
  public final TextView g2ProControlNewUvTv;

  @NonNull
  public final TextView g2ProControlNewWaterTv;

  @NonNull
  public final ImageView g2ProControlTopShuYe1Iv;

  @NonNull
  public final ImageView g2ProControlTopShuYe2Iv;

  @NonNull
  public final ImageView g2ProControlTopShuiIv;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final LinearLayout jiaShiModeLayout;

  @NonNull
  public final TextView jiaShiModeText1Tv;

  @NonNull
  public final LinearLayout jingHuaModeLayout;

  @NonNull
  public final TextView jingHuaModeText1Tv;

  @NonNull
  public final TextView jingHuaModeText2Tv;

  /**
   * Receives the constructor parameter named layout and always holds the same object as rootView.
   * bind never searches for it by id.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Takes one argument per field, in the order bind passes them. Many neighbouring parameters
   * share a type, so swapping two TextView arguments still compiles and silently binds a field to
   * the wrong view. Keep this list and the call in bind in step when adding, removing or
   * reordering views.
   */
  private ActivityG2ProControlNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView JiaShiModeText2Tv, @NonNull View bottomEmptyView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout bottomSliderTextLayout,
      @NonNull TextView g2ProControlJiaShiModePm25Tv,
      @NonNull TextView g2ProControlJingHuaModeHumidityTv,
      @NonNull BlurView g2ProControlNewBlurView,
      @NonNull SwipeInterceptLinearLayout g2ProControlNewBottomLayout,
      @NonNull DeviceDataChartGNewLayoutBinding g2ProControlNewChartLayout,
      @NonNull ImageView g2ProControlNewDryingIv,
      @NonNull LinearLayout g2ProControlNewDryingLayout,
      @NonNull TextView g2ProControlNewDryingTv, @NonNull ImageView g2ProControlNewFaultIv,
      @NonNull FrameLayout g2ProControlNewFaultLayout, @NonNull TextView g2ProControlNewFaultTv,
      @NonNull ImageView g2ProControlNewGearsIv, @NonNull LinearLayout g2ProControlNewGearsLayout,
      @NonNull TextView g2ProControlNewGearsTv, @NonNull ImageView g2ProControlNewHumidifierIv,
      @NonNull LinearLayout g2ProControlNewHumidifierLayout,
      @NonNull TextView g2ProControlNewHumidifierTv, @NonNull ImageView g2ProControlNewIconTv,
      @NonNull TextView g2ProControlNewJiaShiModeHumidityTv,
      @NonNull TextView g2ProControlNewJingHuaModePm25Tv,
      @NonNull ImageView g2ProControlNewLightIv, @NonNull LinearLayout g2ProControlNewLightLayout,
      @NonNull TextView g2ProControlNewLightTv, @NonNull ImageView g2ProControlNewLockIv,
      @NonNull LinearLayout g2ProControlNewLockLayout, @NonNull TextView g2ProControlNewLockTv,
      @NonNull ImageView g2ProControlNewModeAutoIv,
      @NonNull LinearLayout g2ProControlNewModeAutoLayout,
      @NonNull TextView g2ProControlNewModeAutoTv,
      @NonNull ImageView g2ProControlNewModeSleepIv,
      @NonNull LinearLayout g2ProControlNewModeSleepLayout,
      @NonNull TextView g2ProControlNewModeSleepTv,
      @NonNull ImageView g2ProControlNewOpenCloseIv,
      @NonNull RelativeLayout g2ProControlNewOpenCloseLayout,
      @NonNull TextView g2ProControlNewSliderEndTv,
      @NonNull MyHorizontalSliderSeekBar2 g2ProControlNewSliderSeekBarView,
      @NonNull TextView g2ProControlNewSliderStartTv,
      @NonNull TextView g2ProControlNewStatusTv, @NonNull ImageView g2ProControlNewSwitchIv,
      @NonNull LinearLayout g2ProControlNewSwitchLayout,
      @NonNull TextView g2ProControlNewSwitchTv,
      @NonNull TextView g2ProControlNewTemperatureTv,
      @NonNull RelativeLayout g2ProControlNewTopLayout,
      @NonNull LinearLayout g2ProControlNewTopValueLayout, @NonNull ImageView g2ProControlNewUvIv,
      @NonNull LinearLayout g2ProControlNewUvLayout, @NonNull TextView g2ProControlNewUvTv,
      @NonNull TextView g2ProControlNewWaterTv, @NonNull ImageView g2ProControlTopShuYe1Iv,
      @NonNull ImageView g2ProControlTopShuYe2Iv, @NonNull ImageView g2ProControlTopShuiIv,
      @NonNull FrameLayout iconLayout, @NonNull LinearLayout jiaShiModeLayout,
      @NonNull TextView jiaShiModeText1Tv, @NonNull LinearLayout jingHuaModeLayout,
      @NonNull TextView jingHuaModeText1Tv, @NonNull TextView jingHuaModeText2Tv,
      @NonNull RelativeLayout layout, @NonNull LinearLayout topLayout) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, which never
    // reaches the constructor while any lookup has returned null.
    this.rootView = rootView;
    this.JiaShiModeText2Tv = JiaShiModeText2Tv;
    this.bottomEmptyView = bottomEmptyView;
    this.bottomLayout = bottomLayout;
    this.bottomSliderTextLayout = bottomSliderTextLayout;
    this.g2ProControlJiaShiModePm25Tv = g2ProControlJiaShiModePm25Tv;
    this.g2ProControlJingHuaModeHumidityTv = g2ProControlJingHuaModeHumidityTv;
    this.g2ProControlNewBlurView = g2ProControlNewBlurView;
    this.g2ProControlNewBottomLayout = g2ProControlNewBottomLayout;
    // Stores the nested binding object, not the raw chart view found under that id.
    this.g2ProControlNewChartLayout = g2ProControlNewChartLayout;
    this.g2ProControlNewDryingIv = g2ProControlNewDryingIv;
    this.g2ProControlNewDryingLayout = g2ProControlNewDryingLayout;
    this.g2ProControlNewDryingTv = g2ProControlNewDryingTv;
    this.g2ProControlNewFaultIv = g2ProControlNewFaultIv;
    this.g2ProControlNewFaultLayout = g2ProControlNewFaultLayout;
    this.g2ProControlNewFaultTv = g2ProControlNewFaultTv;
    this.g2ProControlNewGearsIv = g2ProControlNewGearsIv;
    this.g2ProControlNewGearsLayout = g2ProControlNewGearsLayout;
    this.g2ProControlNewGearsTv = g2ProControlNewGearsTv;
    this.g2ProControlNewHumidifierIv = g2ProControlNewHumidifierIv;
    this.g2ProControlNewHumidifierLayout = g2ProControlNewHumidifierLayout;
    this.g2ProControlNewHumidifierTv = g2ProControlNewHumidifierTv;
    this.g2ProControlNewIconTv = g2ProControlNewIconTv;
    this.g2ProControlNewJiaShiModeHumidityTv = g2ProControlNewJiaShiModeHumidityTv;
    this.g2ProControlNewJingHuaModePm25Tv = g2ProControlNewJingHuaModePm25Tv;
    this.g2ProControlNewLightIv = g2ProControlNewLightIv;
    this.g2ProControlNewLightLayout = g2ProControlNewLightLayout;
    this.g2ProControlNewLightTv = g2ProControlNewLightTv;
    this.g2ProControlNewLockIv = g2ProControlNewLockIv;
    this.g2ProControlNewLockLayout = g2ProControlNewLockLayout;
    this.g2ProControlNewLockTv = g2ProControlNewLockTv;
    this.g2ProControlNewModeAutoIv = g2ProControlNewModeAutoIv;
    this.g2ProControlNewModeAutoLayout = g2ProControlNewModeAutoLayout;
    this.g2ProControlNewModeAutoTv = g2ProControlNewModeAutoTv;
    this.g2ProControlNewModeSleepIv = g2ProControlNewModeSleepIv;
    this.g2ProControlNewModeSleepLayout = g2ProControlNewModeSleepLayout;
    this.g2ProControlNewModeSleepTv = g2ProControlNewModeSleepTv;
    this.g2ProControlNewOpenCloseIv = g2ProControlNewOpenCloseIv;
    this.g2ProControlNewOpenCloseLayout = g2ProControlNewOpenCloseLayout;
    this.g2ProControlNewSliderEndTv = g2ProControlNewSliderEndTv;
    this.g2ProControlNewSliderSeekBarView = g2ProControlNewSliderSeekBarView;
    this.g2ProControlNewSliderStartTv = g2ProControlNewSliderStartTv;
    this.g2ProControlNewStatusTv = g2ProControlNewStatusTv;
    this.g2ProControlNewSwitchIv = g2ProControlNewSwitchIv;
    this.g2ProControlNewSwitchLayout = g2ProControlNewSwitchLayout;
    this.g2ProControlNewSwitchTv = g2ProControlNewSwitchTv;
    this.g2ProControlNewTemperatureTv = g2ProControlNewTemperatureTv;
    this.g2ProControlNewTopLayout = g2ProControlNewTopLayout;
    this.g2ProControlNewTopValueLayout = g2ProControlNewTopValueLayout;
    this.g2ProControlNewUvIv = g2ProControlNewUvIv;
    this.g2ProControlNewUvLayout = g2ProControlNewUvLayout;
    this.g2ProControlNewUvTv = g2ProControlNewUvTv;
    this.g2ProControlNewWaterTv = g2ProControlNewWaterTv;
    this.g2ProControlTopShuYe1Iv = g2ProControlTopShuYe1Iv;
    this.g2ProControlTopShuYe2Iv = g2ProControlTopShuYe2Iv;
    this.g2ProControlTopShuiIv = g2ProControlTopShuiIv;
    this.iconLayout = iconLayout;
    this.jiaShiModeLayout = jiaShiModeLayout;
    this.jiaShiModeText1Tv = jiaShiModeText1Tv;
    this.jingHuaModeLayout = jingHuaModeLayout;
    this.jingHuaModeText1Tv = jingHuaModeText1Tv;
    this.jingHuaModeText2Tv = jingHuaModeText2Tv;
    // The field name differs from the parameter name; this is the only assignment where the two do
    // not match.
    this.layout_2 = layout;
    this.topLayout = topLayout;
  }

  /**
   * Satisfies ViewBinding by returning the stored root. The result is the same instance as
   * layout_2, so attaching or removing it moves the whole bound tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the result is never attached; the caller must place
   * getRoot() into a window or view group.
   */
  @NonNull
  public static ActivityG2ProControlNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides whether the new root is added to parent. When it is true, parent must
   * not be null, because addView is called on it directly. When parent is given and attachToParent
   * is false, the parent only informs inflation and receives nothing.
   */
  @NonNull
  public static ActivityG2ProControlNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so the returned view is the layout's own root and not
    // the parent. If the inflater attached the view itself, it would return the parent, and bind
    // would then search and cast the wrong view. With a non-null parent, LayoutInflater still uses
    // it to build layout params for the root.
    View root = inflater.inflate(R.layout.activity_g2_pro_control_new, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation has returned the layout's root, so the object
      // handed to bind is always that root whatever the flag is.
      parent.addView(root);
    }
    // Any missing-view exception from bind is thrown here after the root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated root and checks views one at a time in declaration order. If a
   * view is absent, the method reports only the first absent id. For example, if bottomEmptyView
   * and topLayout were both missing, id would still hold R.id.bottomEmptyView at the break, and
   * only that name would appear in the message. On success it returns a binding whose fields are
   * all non-null.
   */
  @NonNull
  public static ActivityG2ProControlNewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break and tells the code
    // after the block which lookup failed. Each step must set id before its lookup, or the message
    // would name the wrong view.
    int id;
    // A labelled block used as a forward jump: any break missingId skips the rest, including the
    // return, and lands on the lines that build the exception.
    missingId: {
      id = R.id.JiaShiModeText2Tv;
      // findChildViewById is generic, and the declared variable type fixes what it returns. A view
      // of an incompatible class under this id therefore throws a ClassCastException at the
      // assignment instead of taking the missing-id path below.
      TextView JiaShiModeText2Tv = ViewBindings.findChildViewById(rootView, id);
      if (JiaShiModeText2Tv == null) {
        break missingId;
      }

      id = R.id.bottomEmptyView;
      // Declared as View, so this step cannot fail through a class mismatch, only through absence.
      View bottomEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (bottomEmptyView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomSliderTextLayout;
      LinearLayout bottomSliderTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSliderTextLayout == null) {
        break missingId;
      }

      id = R.id.g2ProControlJiaShiModePm25Tv;
      TextView g2ProControlJiaShiModePm25Tv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlJiaShiModePm25Tv == null) {
        break missingId;
      }

      id = R.id.g2ProControlJingHuaModeHumidityTv;
      TextView g2ProControlJingHuaModeHumidityTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlJingHuaModeHumidityTv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewBlurView;
      BlurView g2ProControlNewBlurView = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewBlurView == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewBottomLayout;
      SwipeInterceptLinearLayout g2ProControlNewBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewBottomLayout == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewChartLayout;
      // Fetched as a plain View first so its presence can be checked the same way as the others
      // before it is handed to the nested binding.
      View g2ProControlNewChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewChartLayout == null) {
        break missingId;
      }
      // Runs right away, before the remaining ids are checked, so whatever the nested bind does
      // with an incomplete chart subtree happens before any later view here is checked. No null
      // check follows because the result is used as returned.
      DeviceDataChartGNewLayoutBinding binding_g2ProControlNewChartLayout = DeviceDataChartGNewLayoutBinding.bind(g2ProControlNewChartLayout);

      id = R.id.g2ProControlNewDryingIv;
      ImageView g2ProControlNewDryingIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewDryingIv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewDryingLayout;
      LinearLayout g2ProControlNewDryingLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewDryingLayout == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewDryingTv;
      TextView g2ProControlNewDryingTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewDryingTv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewFaultIv;
      ImageView g2ProControlNewFaultIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewFaultIv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewFaultLayout;
      FrameLayout g2ProControlNewFaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewFaultLayout == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewFaultTv;
      TextView g2ProControlNewFaultTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewFaultTv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewGearsIv;
      ImageView g2ProControlNewGearsIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewGearsIv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewGearsLayout;
      LinearLayout g2ProControlNewGearsLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewGearsLayout == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewGearsTv;
      TextView g2ProControlNewGearsTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewGearsTv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewHumidifierIv;
      ImageView g2ProControlNewHumidifierIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewHumidifierIv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewHumidifierLayout;
      LinearLayout g2ProControlNewHumidifierLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewHumidifierLayout == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewHumidifierTv;
      TextView g2ProControlNewHumidifierTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewHumidifierTv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewIconTv;
      // Looked up into an ImageView; the layout must declare an image-capable view under this id.
      ImageView g2ProControlNewIconTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewIconTv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewJiaShiModeHumidityTv;
      TextView g2ProControlNewJiaShiModeHumidityTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewJiaShiModeHumidityTv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewJingHuaModePm25Tv;
      TextView g2ProControlNewJingHuaModePm25Tv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewJingHuaModePm25Tv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewLightIv;
      ImageView g2ProControlNewLightIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewLightIv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewLightLayout;
      LinearLayout g2ProControlNewLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewLightLayout == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewLightTv;
      TextView g2ProControlNewLightTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewLightTv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewLockIv;
      ImageView g2ProControlNewLockIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewLockIv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewLockLayout;
      LinearLayout g2ProControlNewLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewLockLayout == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewLockTv;
      TextView g2ProControlNewLockTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewLockTv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewModeAutoIv;
      ImageView g2ProControlNewModeAutoIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewModeAutoIv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewModeAutoLayout;
      LinearLayout g2ProControlNewModeAutoLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewModeAutoLayout == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewModeAutoTv;
      TextView g2ProControlNewModeAutoTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewModeAutoTv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewModeSleepIv;
      ImageView g2ProControlNewModeSleepIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewModeSleepIv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewModeSleepLayout;
      LinearLayout g2ProControlNewModeSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewModeSleepLayout == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewModeSleepTv;
      TextView g2ProControlNewModeSleepTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewModeSleepTv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewOpenCloseIv;
      ImageView g2ProControlNewOpenCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewOpenCloseIv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewOpenCloseLayout;
      RelativeLayout g2ProControlNewOpenCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewOpenCloseLayout == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewSliderEndTv;
      TextView g2ProControlNewSliderEndTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewSliderEndTv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewSliderSeekBarView;
      // A custom view type, so the layout must declare this class or a subclass for the assignment
      // to succeed.
      MyHorizontalSliderSeekBar2 g2ProControlNewSliderSeekBarView = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewSliderSeekBarView == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewSliderStartTv;
      TextView g2ProControlNewSliderStartTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewSliderStartTv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewStatusTv;
      TextView g2ProControlNewStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewStatusTv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewSwitchIv;
      ImageView g2ProControlNewSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewSwitchIv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewSwitchLayout;
      LinearLayout g2ProControlNewSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewSwitchLayout == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewSwitchTv;
      TextView g2ProControlNewSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewSwitchTv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewTemperatureTv;
      TextView g2ProControlNewTemperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewTemperatureTv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewTopLayout;
      RelativeLayout g2ProControlNewTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewTopLayout == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewTopValueLayout;
      LinearLayout g2ProControlNewTopValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewTopValueLayout == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewUvIv;
      ImageView g2ProControlNewUvIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewUvIv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewUvLayout;
      LinearLayout g2ProControlNewUvLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewUvLayout == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewUvTv;
      TextView g2ProControlNewUvTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewUvTv == null) {
        break missingId;
      }

      id = R.id.g2ProControlNewWaterTv;
      TextView g2ProControlNewWaterTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlNewWaterTv == null) {
        break missingId;
      }

      id = R.id.g2ProControlTopShuYe1Iv;
      ImageView g2ProControlTopShuYe1Iv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlTopShuYe1Iv == null) {
        break missingId;
      }

      id = R.id.g2ProControlTopShuYe2Iv;
      ImageView g2ProControlTopShuYe2Iv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlTopShuYe2Iv == null) {
        break missingId;
      }

      id = R.id.g2ProControlTopShuiIv;
      ImageView g2ProControlTopShuiIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProControlTopShuiIv == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.jiaShiModeLayout;
      LinearLayout jiaShiModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (jiaShiModeLayout == null) {
        break missingId;
      }

      id = R.id.jiaShiModeText1Tv;
      TextView jiaShiModeText1Tv = ViewBindings.findChildViewById(rootView, id);
      if (jiaShiModeText1Tv == null) {
        break missingId;
      }

      id = R.id.jingHuaModeLayout;
      LinearLayout jingHuaModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (jingHuaModeLayout == null) {
        break missingId;
      }

      id = R.id.jingHuaModeText1Tv;
      TextView jingHuaModeText1Tv = ViewBindings.findChildViewById(rootView, id);
      if (jingHuaModeText1Tv == null) {
        break missingId;
      }

      id = R.id.jingHuaModeText2Tv;
      TextView jingHuaModeText2Tv = ViewBindings.findChildViewById(rootView, id);
      if (jingHuaModeText2Tv == null) {
        break missingId;
      }

      // layout_2 is the root view itself
      RelativeLayout layout = (RelativeLayout) rootView;

      // Checked after the root cast above, which needs no lookup. A root that is not a
      // RelativeLayout throws a ClassCastException at that cast, before this step, rather than the
      // missing-id exception.
      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast to RelativeLayout
      // again for the rootView argument, so it ends up as the same object as layout, which goes to
      // layout_2. Argument order must match the constructor exactly.
      return new ActivityG2ProControlNewBinding((RelativeLayout) rootView, JiaShiModeText2Tv,
          bottomEmptyView, bottomLayout, bottomSliderTextLayout, g2ProControlJiaShiModePm25Tv,
          g2ProControlJingHuaModeHumidityTv, g2ProControlNewBlurView, g2ProControlNewBottomLayout,
          binding_g2ProControlNewChartLayout, g2ProControlNewDryingIv, g2ProControlNewDryingLayout,
          g2ProControlNewDryingTv, g2ProControlNewFaultIv, g2ProControlNewFaultLayout,
          g2ProControlNewFaultTv, g2ProControlNewGearsIv, g2ProControlNewGearsLayout,
          g2ProControlNewGearsTv, g2ProControlNewHumidifierIv, g2ProControlNewHumidifierLayout,
          g2ProControlNewHumidifierTv, g2ProControlNewIconTv,
          g2ProControlNewJiaShiModeHumidityTv, g2ProControlNewJingHuaModePm25Tv,
          g2ProControlNewLightIv, g2ProControlNewLightLayout, g2ProControlNewLightTv,
          g2ProControlNewLockIv, g2ProControlNewLockLayout, g2ProControlNewLockTv,
          g2ProControlNewModeAutoIv, g2ProControlNewModeAutoLayout, g2ProControlNewModeAutoTv,
          g2ProControlNewModeSleepIv, g2ProControlNewModeSleepLayout, g2ProControlNewModeSleepTv,
          g2ProControlNewOpenCloseIv, g2ProControlNewOpenCloseLayout,
          g2ProControlNewSliderEndTv, g2ProControlNewSliderSeekBarView,
          g2ProControlNewSliderStartTv, g2ProControlNewStatusTv, g2ProControlNewSwitchIv,
          g2ProControlNewSwitchLayout, g2ProControlNewSwitchTv, g2ProControlNewTemperatureTv,
          g2ProControlNewTopLayout, g2ProControlNewTopValueLayout, g2ProControlNewUvIv,
          g2ProControlNewUvLayout, g2ProControlNewUvTv, g2ProControlNewWaterTv,
          g2ProControlTopShuYe1Iv, g2ProControlTopShuYe2Iv, g2ProControlTopShuiIv, iconLayout,
          jiaShiModeLayout, jiaShiModeText1Tv, jingHuaModeLayout, jingHuaModeText1Tv,
          jingHuaModeText2Tv, layout, topLayout);
    }
    // Runs only after a break. getResourceName turns the failing id into its full resource name,
    // in the package:type/entry form, so the message shows which view is absent rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException carrying the resource name, so callers
    // catching other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
