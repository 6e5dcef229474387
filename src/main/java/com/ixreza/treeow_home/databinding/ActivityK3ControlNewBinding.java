/*
 * Holds typed references to the views of the activity_k3_control_new layout, each found once by
 * ID, so callers never repeat lookups. Construction always ends in bind: the inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each child in a fixed order and
 * wraps the nested chart layout in its own binding object. It calls the private constructor only
 * when every lookup succeeded; otherwise it throws a NullPointerException naming the first absent
 * ID. All fields are final and set once, so an instance stays tied to the single view tree it was
 * built from.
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
 * Implements the ViewBinding contract, whose only required method is getRoot. Every other public
 * member is a final field or a static factory.
 */
public final class ActivityK3ControlNewBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind passes the same cast root object here and to
   * layout_2, so the two always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast by the caller.
   */
  @NonNull
  public final View bottomEmptyView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout bottomTextLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final TextView k3ControlNewAalTv;

  @NonNull
  public final BlurView k3ControlNewBlurView;

  @NonNull
  public final SwipeInterceptLinearLayout k3ControlNewBottomLayout;

  /**
   * Holds a nested binding object, not a view. The included chart layout's own children are
   * reached through it, for example k3ControlNewChartLayout.getRoot() for its top view. bind
   * builds it from the view found under R.id.k3ControlNewChartLayout.
   */
  @NonNull
  public final DeviceDataChartTNewLayoutBinding k3ControlNewChartLayout;

  @NonNull
  public final ImageView k3ControlNewGearsIv;

  @NonNull
  public final LinearLayout k3ControlNewGearsLayout;

  @NonNull
  public final TextView k3ControlNewGearsTv;

  @NonNull
  public final TextView k3ControlNewHchoTv;

  @NonNull
  public final TextView k3ControlNewHumidityTv;

  /**
   * Although the name ends in Tv, the field and its lookup are typed ImageView. Text methods are
   * not available on it.
   */
  @NonNull
  public final ImageView k3ControlNewIconTv;

  @NonNull
  public final ImageView k3ControlNewLightIv;

  @NonNull
  public final LinearLayout k3ControlNewLightLayout;

  @NonNull
  public final TextView k3ControlNewLightTv;

  @NonNull
  public final ImageView k3ControlNewModeAutoIv;

  @NonNull
  public final LinearLayout k3ControlNewModeAutoLayout;

  @NonNull
  public final TextView k3ControlNewModeAutoTv;

  /**
   * Although the name ends in Layout, this is an ImageView, not a container. Adding children to it
   * is not possible.
   */
  @NonNull
  public final ImageView k3ControlNewNumberHintLayout;

  @NonNull
  public final ImageView k3ControlNewOpenCloseIv;

  @NonNull
  public final RelativeLayout k3ControlNewOpenCloseLayout;

  @NonNull
  public final TextView k3ControlNewPm10Tv;

  @NonNull
  public final TextView k3ControlNewPm25Tv;

  @NonNull
  public final ImageView k3ControlNewSleepIv;

  @NonNull
  public final LinearLayout k3ControlNewSleepLayout;

  @NonNull
  public final TextView k3ControlNewSleepTv;

  @NonNull
  public final TextView k3ControlNewSlider5Tv;

  @NonNull
  public final MyHorizontalSliderSeekBar2 k3ControlNewSliderSeekBarView;

  @NonNull
  public final TextView k3ControlNewSliderSleepTv;

  @NonNull
  public final TextView k3ControlNewStatusTv;

  @NonNull
  public final ImageView k3ControlNewSwitchIv;

  @NonNull
  public final LinearLayout k3ControlNewSwitchLayout;

  @NonNull
  public final TextView k3ControlNewSwitchTv;

  @NonNull
  public final TextView k3ControlNewTemperatureTv;

  @NonNull
  public final RelativeLayout k3ControlNewTopLayout;

  @NonNull
  public final LinearLayout k3ControlNewTopValueLayout;

  /**
   * No lookup backs this field. It is the root view itself, cast to RelativeLayout, and is
   * therefore identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView text1Tv;

  @NonNull
  public final TextView text2Tv;

  @NonNull
  public final TextView text3Tv;

  @NonNull
  public final LinearLayout topLayout;

  private ActivityK3ControlNewBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomEmptyView, @NonNull LinearLayout bottomLayout,
      @NonNull RelativeLayout bottomTextLayout, @NonNull LinearLayout contentLayout,
      @NonNull FrameLayout iconLayout, @NonNull TextView k3ControlNewAalTv,
      @NonNull BlurView k3ControlNewBlurView,
      @NonNull SwipeInterceptLinearLayout k3ControlNewBottomLayout,
      @NonNull DeviceDataChartTNewLayoutBinding k3ControlNewChartLayout,
      @NonNull ImageView k3ControlNewGearsIv, @NonNull LinearLayout k3ControlNewGearsLayout,
      @NonNull TextView k3ControlNewGearsTv, @NonNull TextView k3ControlNewHchoTv,
      @NonNull TextView k3ControlNewHumidityTv, @NonNull ImageView k3ControlNewIconTv,
      @NonNull ImageView k3ControlNewLightIv, @NonNull LinearLayout k3ControlNewLightLayout,
      @NonNull TextView k3ControlNewLightTv, @NonNull ImageView k3ControlNewModeAutoIv,
      @NonNull LinearLayout k3ControlNewModeAutoLayout, @NonNull TextView k3ControlNewModeAutoTv,
      @NonNull ImageView k3ControlNewNumberHintLayout, @NonNull ImageView k3ControlNewOpenCloseIv,
      @NonNull RelativeLayout k3ControlNewOpenCloseLayout, @NonNull TextView k3ControlNewPm10Tv,
      @NonNull TextView k3ControlNewPm25Tv, @NonNull ImageView k3ControlNewSleepIv,
      @NonNull LinearLayout k3ControlNewSleepLayout, @NonNull TextView k3ControlNewSleepTv,
      @NonNull TextView k3ControlNewSlider5Tv,
      @NonNull MyHorizontalSliderSeekBar2 k3ControlNewSliderSeekBarView,
      @NonNull TextView k3ControlNewSliderSleepTv, @NonNull TextView k3ControlNewStatusTv,
      @NonNull ImageView k3ControlNewSwitchIv, @NonNull LinearLayout k3ControlNewSwitchLayout,
      @NonNull TextView k3ControlNewSwitchTv, @NonNull TextView k3ControlNewTemperatureTv,
      @NonNull RelativeLayout k3ControlNewTopLayout,
      @NonNull LinearLayout k3ControlNewTopValueLayout, @NonNull RelativeLayout layout_2,
      @NonNull TextView text1Tv, @NonNull TextView text2Tv, @NonNull TextView text3Tv,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.bottomEmptyView = bottomEmptyView;
    this.bottomLayout = bottomLayout;
    this.bottomTextLayout = bottomTextLayout;
    this.contentLayout = contentLayout;
    this.iconLayout = iconLayout;
    this.k3ControlNewAalTv = k3ControlNewAalTv;
    this.k3ControlNewBlurView = k3ControlNewBlurView;
    this.k3ControlNewBottomLayout = k3ControlNewBottomLayout;
    this.k3ControlNewChartLayout = k3ControlNewChartLayout;
    this.k3ControlNewGearsIv = k3ControlNewGearsIv;
    this.k3ControlNewGearsLayout = k3ControlNewGearsLayout;
    this.k3ControlNewGearsTv = k3ControlNewGearsTv;
    this.k3ControlNewHchoTv = k3ControlNewHchoTv;
    this.k3ControlNewHumidityTv = k3ControlNewHumidityTv;
    this.k3ControlNewIconTv = k3ControlNewIconTv;
    this.k3ControlNewLightIv = k3ControlNewLightIv;
    this.k3ControlNewLightLayout = k3ControlNewLightLayout;
    this.k3ControlNewLightTv = k3ControlNewLightTv;
    this.k3ControlNewModeAutoIv = k3ControlNewModeAutoIv;
    this.k3ControlNewModeAutoLayout = k3ControlNewModeAutoLayout;
    this.k3ControlNewModeAutoTv = k3ControlNewModeAutoTv;
    this.k3ControlNewNumberHintLayout = k3ControlNewNumberHintLayout;
    this.k3ControlNewOpenCloseIv = k3ControlNewOpenCloseIv;
    this.k3ControlNewOpenCloseLayout = k3ControlNewOpenCloseLayout;
    this.k3ControlNewPm10Tv = k3ControlNewPm10Tv;
    this.k3ControlNewPm25Tv = k3ControlNewPm25Tv;
    this.k3ControlNewSleepIv = k3ControlNewSleepIv;
    this.k3ControlNewSleepLayout = k3ControlNewSleepLayout;
    this.k3ControlNewSleepTv = k3ControlNewSleepTv;
    this.k3ControlNewSlider5Tv = k3ControlNewSlider5Tv;
    this.k3ControlNewSliderSeekBarView = k3ControlNewSliderSeekBarView;
    this.k3ControlNewSliderSleepTv = k3ControlNewSliderSleepTv;
    this.k3ControlNewStatusTv = k3ControlNewStatusTv;
    this.k3ControlNewSwitchIv = k3ControlNewSwitchIv;
    this.k3ControlNewSwitchLayout = k3ControlNewSwitchLayout;
    this.k3ControlNewSwitchTv = k3ControlNewSwitchTv;
    this.k3ControlNewTemperatureTv = k3ControlNewTemperatureTv;
    this.k3ControlNewTopLayout = k3ControlNewTopLayout;
    this.k3ControlNewTopValueLayout = k3ControlNewTopValueLayout;
    this.layout_2 = layout_2;
    this.text1Tv = text1Tv;
    this.text2Tv = text2Tv;
    this.text3Tv = text3Tv;
    this.topLayout = topLayout;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout_ parameters are therefore not
   * resolved against any container, which suits content later handed to an activity.
   */
  @NonNull
  public static ActivityK3ControlNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. A null parent with true fails with a
   * NullPointerException at parent.addView after inflation has already happened.
   */
  @NonNull
  public static ActivityK3ControlNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. With true, LayoutInflater would
    // return the parent instead of the inflated root, and bind needs the layout's own root.
    // Passing parent still lets layout params be generated from it.
    View root = inflater.inflate(R.layout.activity_k3_control_new, parent, false);
    // Attaching by hand after inflation gives the same tree as attachToRoot=true, while root still
    // points at this layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top of this layout and must be a RelativeLayout. Any other root type
   * fails with a ClassCastException at the layout_2 cast. This happens only after all lookups
   * before it have succeeded.
   */
  @NonNull
  public static ActivityK3ControlNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return. Control lands on the lines after the
    // block, where id still holds the ID of the lookup that just failed.
    missingId: {
      id = R.id.bottomEmptyView;
      // Lookups run in a fixed order and stop at the first null. If several views are absent, only
      // the earliest in this sequence is reported.
      View bottomEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (bottomEmptyView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomTextLayout;
      RelativeLayout bottomTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.k3ControlNewAalTv;
      TextView k3ControlNewAalTv = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewAalTv == null) {
        break missingId;
      }

      id = R.id.k3ControlNewBlurView;
      BlurView k3ControlNewBlurView = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewBlurView == null) {
        break missingId;
      }

      id = R.id.k3ControlNewBottomLayout;
      SwipeInterceptLinearLayout k3ControlNewBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewBottomLayout == null) {
        break missingId;
      }

      id = R.id.k3ControlNewChartLayout;
      // The included layout is fetched as a plain View because its binding, not the view, is what
      // gets stored.
      View k3ControlNewChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewChartLayout == null) {
        break missingId;
      }
      // Called only after the null check above, so the nested bind always receives a real view.
      // Any exception thrown inside it is not caught here. It leaves bind directly, without the
      // missingId message below.
      DeviceDataChartTNewLayoutBinding binding_k3ControlNewChartLayout = DeviceDataChartTNewLayoutBinding.bind(k3ControlNewChartLayout);

      id = R.id.k3ControlNewGearsIv;
      ImageView k3ControlNewGearsIv = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewGearsIv == null) {
        break missingId;
      }

      id = R.id.k3ControlNewGearsLayout;
      LinearLayout k3ControlNewGearsLayout = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewGearsLayout == null) {
        break missingId;
      }

      id = R.id.k3ControlNewGearsTv;
      TextView k3ControlNewGearsTv = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewGearsTv == null) {
        break missingId;
      }

      id = R.id.k3ControlNewHchoTv;
      TextView k3ControlNewHchoTv = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewHchoTv == null) {
        break missingId;
      }

      id = R.id.k3ControlNewHumidityTv;
      TextView k3ControlNewHumidityTv = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewHumidityTv == null) {
        break missingId;
      }

      id = R.id.k3ControlNewIconTv;
      ImageView k3ControlNewIconTv = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewIconTv == null) {
        break missingId;
      }

      id = R.id.k3ControlNewLightIv;
      ImageView k3ControlNewLightIv = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewLightIv == null) {
        break missingId;
      }

      id = R.id.k3ControlNewLightLayout;
      LinearLayout k3ControlNewLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewLightLayout == null) {
        break missingId;
      }

      id = R.id.k3ControlNewLightTv;
      TextView k3ControlNewLightTv = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewLightTv == null) {
        break missingId;
      }

      id = R.id.k3ControlNewModeAutoIv;
      ImageView k3ControlNewModeAutoIv = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewModeAutoIv == null) {
        break missingId;
      }

      id = R.id.k3ControlNewModeAutoLayout;
      LinearLayout k3ControlNewModeAutoLayout = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewModeAutoLayout == null) {
        break missingId;
      }

      id = R.id.k3ControlNewModeAutoTv;
      TextView k3ControlNewModeAutoTv = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewModeAutoTv == null) {
        break missingId;
      }

      // The declared type at each lookup must match the real view class in the layout. A mismatch
      // surfaces as a ClassCastException here rather than through the missingId path.
      id = R.id.k3ControlNewNumberHintLayout;
      ImageView k3ControlNewNumberHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewNumberHintLayout == null) {
        break missingId;
      }

      id = R.id.k3ControlNewOpenCloseIv;
      ImageView k3ControlNewOpenCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewOpenCloseIv == null) {
        break missingId;
      }

      id = R.id.k3ControlNewOpenCloseLayout;
      RelativeLayout k3ControlNewOpenCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewOpenCloseLayout == null) {
        break missingId;
      }

      id = R.id.k3ControlNewPm10Tv;
      TextView k3ControlNewPm10Tv = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewPm10Tv == null) {
        break missingId;
      }

      id = R.id.k3ControlNewPm25Tv;
      TextView k3ControlNewPm25Tv = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewPm25Tv == null) {
        break missingId;
      }

      id = R.id.k3ControlNewSleepIv;
      ImageView k3ControlNewSleepIv = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewSleepIv == null) {
        break missingId;
      }

      id = R.id.k3ControlNewSleepLayout;
      LinearLayout k3ControlNewSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewSleepLayout == null) {
        break missingId;
      }

      id = R.id.k3ControlNewSleepTv;
      TextView k3ControlNewSleepTv = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewSleepTv == null) {
        break missingId;
      }

      id = R.id.k3ControlNewSlider5Tv;
      TextView k3ControlNewSlider5Tv = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewSlider5Tv == null) {
        break missingId;
      }

      id = R.id.k3ControlNewSliderSeekBarView;
      // Custom slider view from the app's utils package. The binding only stores the reference;
      // any behaviour lives in that class.
      MyHorizontalSliderSeekBar2 k3ControlNewSliderSeekBarView = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewSliderSeekBarView == null) {
        break missingId;
      }

      id = R.id.k3ControlNewSliderSleepTv;
      TextView k3ControlNewSliderSleepTv = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewSliderSleepTv == null) {
        break missingId;
      }

      id = R.id.k3ControlNewStatusTv;
      TextView k3ControlNewStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewStatusTv == null) {
        break missingId;
      }

      id = R.id.k3ControlNewSwitchIv;
      ImageView k3ControlNewSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewSwitchIv == null) {
        break missingId;
      }

      id = R.id.k3ControlNewSwitchLayout;
      LinearLayout k3ControlNewSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewSwitchLayout == null) {
        break missingId;
      }

      id = R.id.k3ControlNewSwitchTv;
      TextView k3ControlNewSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewSwitchTv == null) {
        break missingId;
      }

      id = R.id.k3ControlNewTemperatureTv;
      TextView k3ControlNewTemperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewTemperatureTv == null) {
        break missingId;
      }

      id = R.id.k3ControlNewTopLayout;
      RelativeLayout k3ControlNewTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewTopLayout == null) {
        break missingId;
      }

      id = R.id.k3ControlNewTopValueLayout;
      LinearLayout k3ControlNewTopValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (k3ControlNewTopValueLayout == null) {
        break missingId;
      }

      // This step performs no lookup, and id is left holding the previous value. A failure here is
      // a ClassCastException, not the missing-view exception.
      RelativeLayout layout_2 = (RelativeLayout) rootView;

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

      id = R.id.text3Tv;
      TextView text3Tv = ViewBindings.findChildViewById(rootView, id);
      if (text3Tv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when every lookup in the block returned non-null. rootView is cast again for
      // the root field; the result is the same object already stored in layout_2.
      return new ActivityK3ControlNewBinding((RelativeLayout) rootView, bottomEmptyView,
          bottomLayout, bottomTextLayout, contentLayout, iconLayout, k3ControlNewAalTv,
          k3ControlNewBlurView, k3ControlNewBottomLayout, binding_k3ControlNewChartLayout,
          k3ControlNewGearsIv, k3ControlNewGearsLayout, k3ControlNewGearsTv, k3ControlNewHchoTv,
          k3ControlNewHumidityTv, k3ControlNewIconTv, k3ControlNewLightIv, k3ControlNewLightLayout,
          k3ControlNewLightTv, k3ControlNewModeAutoIv, k3ControlNewModeAutoLayout,
          k3ControlNewModeAutoTv, k3ControlNewNumberHintLayout, k3ControlNewOpenCloseIv,
          k3ControlNewOpenCloseLayout, k3ControlNewPm10Tv, k3ControlNewPm25Tv, k3ControlNewSleepIv,
          k3ControlNewSleepLayout, k3ControlNewSleepTv, k3ControlNewSlider5Tv,
          k3ControlNewSliderSeekBarView, k3ControlNewSliderSleepTv, k3ControlNewStatusTv,
          k3ControlNewSwitchIv, k3ControlNewSwitchLayout, k3ControlNewSwitchTv,
          k3ControlNewTemperatureTv, k3ControlNewTopLayout, k3ControlNewTopValueLayout, layout_2,
          text1Tv, text2Tv, text3Tv, topLayout);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form. For
    // example, if R.id.topLayout were absent, the message would end in id/topLayout, prefixed by
    // the app package.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding. A caller never receives an instance
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
