/*
 * Binds the activity_t2_control_new layout to typed fields. inflate builds the tree, bind resolves
 * every required child by id in a fixed sequence, and the private constructor stores the results
 * for callers to read through public final fields. One field, t2ControlNewChartLayout, is not a
 * view but a nested DeviceDataChartTNewLayoutBinding built from the subtree found under that id.
 * layout_2 is the root itself rather than a looked-up child. A single missing view aborts bind
 * with a NullPointerException naming that view's resource, so a partially filled binding is never
 * returned.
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

public final class ActivityT2ControlNewBinding implements ViewBinding {
  /**
   * The object returned by getRoot. It is the same object as layout_2, because both come from one
   * cast of the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View bottomEmptyView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout bottomSliderTextLayout1;

  @NonNull
  public final LinearLayout bottomSliderTextLayout2;

  @NonNull
  public final RelativeLayout bottomTextLayout;

  @NonNull
  public final FrameLayout iconLayout;

  /**
   * bind does not look this up by id. It assigns the root view cast to RelativeLayout, so this
   * field aliases rootView, and changing one's properties changes the other.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView t2ControlNewAalTv;

  @NonNull
  public final BlurView t2ControlNewBlurView;

  @NonNull
  public final SwipeInterceptLinearLayout t2ControlNewBottomLayout;

  /**
   * Holds a nested binding, not a view. It is built by passing the view found under the
   * t2ControlNewChartLayout id to DeviceDataChartTNewLayoutBinding.bind.
   */
  @NonNull
  public final DeviceDataChartTNewLayoutBinding t2ControlNewChartLayout;

  @NonNull
  public final ImageView t2ControlNewGearsIv;

  @NonNull
  public final LinearLayout t2ControlNewGearsLayout;

  @NonNull
  public final TextView t2ControlNewGearsTv;

  @NonNull
  public final TextView t2ControlNewHchoTv;

  @NonNull
  public final TextView t2ControlNewHumidityTv;

  /**
   * Typed ImageView even though the name ends in Tv. bind requires a view of that class at this
   * id.
   */
  @NonNull
  public final ImageView t2ControlNewIconTv;

  @NonNull
  public final ImageView t2ControlNewModeAutoIv;

  @NonNull
  public final LinearLayout t2ControlNewModeAutoLayout;

  @NonNull
  public final TextView t2ControlNewModeAutoTv;

  @NonNull
  public final ImageView t2ControlNewModeGearMaxIv;

  @NonNull
  public final LinearLayout t2ControlNewModeGearMaxLayout;

  @NonNull
  public final TextView t2ControlNewModeGearMaxTv;

  /**
   * Declared and looked up as ImageView. A view of another class under this id makes bind throw
   * ClassCastException at the assignment, not the missing-view error.
   */
  @NonNull
  public final ImageView t2ControlNewNumberHintLayout;

  @NonNull
  public final ImageView t2ControlNewOpenCloseIv;

  @NonNull
  public final RelativeLayout t2ControlNewOpenCloseLayout;

  @NonNull
  public final TextView t2ControlNewPm25Tv;

  @NonNull
  public final ImageView t2ControlNewSleepIv;

  @NonNull
  public final LinearLayout t2ControlNewSleepLayout;

  @NonNull
  public final TextView t2ControlNewSleepTv;

  @NonNull
  public final TextView t2ControlNewSliderMaxTv;

  /**
   * Custom slider class from the common utils package. bind requires the view under this id to be
   * that class or a subclass.
   */
  @NonNull
  public final MyHorizontalSliderSeekBar2 t2ControlNewSliderSeekBarView;

  @NonNull
  public final TextView t2ControlNewSliderSleepTv;

  @NonNull
  public final TextView t2ControlNewStatusTv;

  @NonNull
  public final ImageView t2ControlNewSwitchIv;

  @NonNull
  public final LinearLayout t2ControlNewSwitchLayout;

  @NonNull
  public final TextView t2ControlNewSwitchTv;

  @NonNull
  public final TextView t2ControlNewTemperatureTv;

  @NonNull
  public final RelativeLayout t2ControlNewTopLayout;

  @NonNull
  public final LinearLayout t2ControlNewTopValueLayout;

  @NonNull
  public final TextView text1Tv;

  @NonNull
  public final TextView text2Tv;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   * The constructor only stores references and does no lookups or checks of its own.
   */
  private ActivityT2ControlNewBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomEmptyView, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout bottomSliderTextLayout1, @NonNull LinearLayout bottomSliderTextLayout2,
      @NonNull RelativeLayout bottomTextLayout, @NonNull FrameLayout iconLayout,
      @NonNull RelativeLayout layout_2, @NonNull TextView t2ControlNewAalTv,
      @NonNull BlurView t2ControlNewBlurView,
      @NonNull SwipeInterceptLinearLayout t2ControlNewBottomLayout,
      @NonNull DeviceDataChartTNewLayoutBinding t2ControlNewChartLayout,
      @NonNull ImageView t2ControlNewGearsIv, @NonNull LinearLayout t2ControlNewGearsLayout,
      @NonNull TextView t2ControlNewGearsTv, @NonNull TextView t2ControlNewHchoTv,
      @NonNull TextView t2ControlNewHumidityTv, @NonNull ImageView t2ControlNewIconTv,
      @NonNull ImageView t2ControlNewModeAutoIv,
      @NonNull LinearLayout t2ControlNewModeAutoLayout, @NonNull TextView t2ControlNewModeAutoTv,
      @NonNull ImageView t2ControlNewModeGearMaxIv,
      @NonNull LinearLayout t2ControlNewModeGearMaxLayout,
      @NonNull TextView t2ControlNewModeGearMaxTv,
      @NonNull ImageView t2ControlNewNumberHintLayout, @NonNull ImageView t2ControlNewOpenCloseIv,
      @NonNull RelativeLayout t2ControlNewOpenCloseLayout, @NonNull TextView t2ControlNewPm25Tv,
      @NonNull ImageView t2ControlNewSleepIv, @NonNull LinearLayout t2ControlNewSleepLayout,
      @NonNull TextView t2ControlNewSleepTv, @NonNull TextView t2ControlNewSliderMaxTv,
      @NonNull MyHorizontalSliderSeekBar2 t2ControlNewSliderSeekBarView,
      @NonNull TextView t2ControlNewSliderSleepTv, @NonNull TextView t2ControlNewStatusTv,
      @NonNull ImageView t2ControlNewSwitchIv, @NonNull LinearLayout t2ControlNewSwitchLayout,
      @NonNull TextView t2ControlNewSwitchTv, @NonNull TextView t2ControlNewTemperatureTv,
      @NonNull RelativeLayout t2ControlNewTopLayout,
      @NonNull LinearLayout t2ControlNewTopValueLayout, @NonNull TextView text1Tv,
      @NonNull TextView text2Tv, @NonNull LinearLayout topLayout) {
    // Only copies references. The binding does not detach, replace or release any of these views.
    this.rootView = rootView;
    this.bottomEmptyView = bottomEmptyView;
    this.bottomLayout = bottomLayout;
    this.bottomSliderTextLayout1 = bottomSliderTextLayout1;
    this.bottomSliderTextLayout2 = bottomSliderTextLayout2;
    this.bottomTextLayout = bottomTextLayout;
    this.iconLayout = iconLayout;
    this.layout_2 = layout_2;
    this.t2ControlNewAalTv = t2ControlNewAalTv;
    this.t2ControlNewBlurView = t2ControlNewBlurView;
    this.t2ControlNewBottomLayout = t2ControlNewBottomLayout;
    this.t2ControlNewChartLayout = t2ControlNewChartLayout;
    this.t2ControlNewGearsIv = t2ControlNewGearsIv;
    this.t2ControlNewGearsLayout = t2ControlNewGearsLayout;
    this.t2ControlNewGearsTv = t2ControlNewGearsTv;
    this.t2ControlNewHchoTv = t2ControlNewHchoTv;
    this.t2ControlNewHumidityTv = t2ControlNewHumidityTv;
    this.t2ControlNewIconTv = t2ControlNewIconTv;
    this.t2ControlNewModeAutoIv = t2ControlNewModeAutoIv;
    this.t2ControlNewModeAutoLayout = t2ControlNewModeAutoLayout;
    this.t2ControlNewModeAutoTv = t2ControlNewModeAutoTv;
    this.t2ControlNewModeGearMaxIv = t2ControlNewModeGearMaxIv;
    this.t2ControlNewModeGearMaxLayout = t2ControlNewModeGearMaxLayout;
    this.t2ControlNewModeGearMaxTv = t2ControlNewModeGearMaxTv;
    this.t2ControlNewNumberHintLayout = t2ControlNewNumberHintLayout;
    this.t2ControlNewOpenCloseIv = t2ControlNewOpenCloseIv;
    this.t2ControlNewOpenCloseLayout = t2ControlNewOpenCloseLayout;
    this.t2ControlNewPm25Tv = t2ControlNewPm25Tv;
    this.t2ControlNewSleepIv = t2ControlNewSleepIv;
    this.t2ControlNewSleepLayout = t2ControlNewSleepLayout;
    this.t2ControlNewSleepTv = t2ControlNewSleepTv;
    this.t2ControlNewSliderMaxTv = t2ControlNewSliderMaxTv;
    this.t2ControlNewSliderSeekBarView = t2ControlNewSliderSeekBarView;
    this.t2ControlNewSliderSleepTv = t2ControlNewSliderSleepTv;
    this.t2ControlNewStatusTv = t2ControlNewStatusTv;
    this.t2ControlNewSwitchIv = t2ControlNewSwitchIv;
    this.t2ControlNewSwitchLayout = t2ControlNewSwitchLayout;
    this.t2ControlNewSwitchTv = t2ControlNewSwitchTv;
    this.t2ControlNewTemperatureTv = t2ControlNewTemperatureTv;
    this.t2ControlNewTopLayout = t2ControlNewTopLayout;
    this.t2ControlNewTopValueLayout = t2ControlNewTopValueLayout;
    this.text1Tv = text1Tv;
    this.text2Tv = text2Tv;
    this.topLayout = topLayout;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type. It returns the same object
   * held in layout_2.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflate with no parent. The root's own layout_ attributes are not
   * turned into layout parameters, because no parent exists to build them.
   */
  @NonNull
  public static ActivityT2ControlNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2ControlNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root, which bind needs as
    // its starting point; with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_t2_control_new, parent, false);
    // Attaching happens by hand and only on request. A true flag with a null parent fails on the
    // addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in declaration order, which decides which id is reported when several are
   * missing, since only the first miss is named. A view of the wrong class under a known id raises
   * ClassCastException at its assignment, not the missing-view error.
   */
  @NonNull
  public static ActivityT2ControlNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches beneath the given root. Each found view stays in a
      // local until the single constructor call at the end.
      id = R.id.bottomEmptyView;
      View bottomEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (bottomEmptyView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomSliderTextLayout1;
      LinearLayout bottomSliderTextLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSliderTextLayout1 == null) {
        break missingId;
      }

      id = R.id.bottomSliderTextLayout2;
      LinearLayout bottomSliderTextLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSliderTextLayout2 == null) {
        break missingId;
      }

      id = R.id.bottomTextLayout;
      RelativeLayout bottomTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextLayout == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      // Taken directly, with no id lookup or null check, because layout_2 names the root. A root
      // that is not a RelativeLayout throws ClassCastException here, before any of the later views
      // are checked.
      RelativeLayout layout_2 = (RelativeLayout) rootView;

      // Lookups resume after the root cast. id is reassigned before every search, so a break
      // always reports the view currently being sought.
      id = R.id.t2ControlNewAalTv;
      TextView t2ControlNewAalTv = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewAalTv == null) {
        break missingId;
      }

      id = R.id.t2ControlNewBlurView;
      BlurView t2ControlNewBlurView = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewBlurView == null) {
        break missingId;
      }

      id = R.id.t2ControlNewBottomLayout;
      SwipeInterceptLinearLayout t2ControlNewBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewBottomLayout == null) {
        break missingId;
      }

      // Only checks that the chart view is present. Its inner children are handled by the nested
      // bind call that follows.
      id = R.id.t2ControlNewChartLayout;
      View t2ControlNewChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewChartLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure raised by the nested bind surfaces
      // first, even if views further down this list are also missing.
      DeviceDataChartTNewLayoutBinding binding_t2ControlNewChartLayout = DeviceDataChartTNewLayoutBinding.bind(t2ControlNewChartLayout);

      // From here on every lookup is an independent plain view; none depends on the chart binding
      // result.
      id = R.id.t2ControlNewGearsIv;
      ImageView t2ControlNewGearsIv = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewGearsIv == null) {
        break missingId;
      }

      id = R.id.t2ControlNewGearsLayout;
      LinearLayout t2ControlNewGearsLayout = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewGearsLayout == null) {
        break missingId;
      }

      id = R.id.t2ControlNewGearsTv;
      TextView t2ControlNewGearsTv = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewGearsTv == null) {
        break missingId;
      }

      id = R.id.t2ControlNewHchoTv;
      TextView t2ControlNewHchoTv = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewHchoTv == null) {
        break missingId;
      }

      id = R.id.t2ControlNewHumidityTv;
      TextView t2ControlNewHumidityTv = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewHumidityTv == null) {
        break missingId;
      }

      id = R.id.t2ControlNewIconTv;
      ImageView t2ControlNewIconTv = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewIconTv == null) {
        break missingId;
      }

      id = R.id.t2ControlNewModeAutoIv;
      ImageView t2ControlNewModeAutoIv = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewModeAutoIv == null) {
        break missingId;
      }

      id = R.id.t2ControlNewModeAutoLayout;
      LinearLayout t2ControlNewModeAutoLayout = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewModeAutoLayout == null) {
        break missingId;
      }

      id = R.id.t2ControlNewModeAutoTv;
      TextView t2ControlNewModeAutoTv = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewModeAutoTv == null) {
        break missingId;
      }

      id = R.id.t2ControlNewModeGearMaxIv;
      ImageView t2ControlNewModeGearMaxIv = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewModeGearMaxIv == null) {
        break missingId;
      }

      id = R.id.t2ControlNewModeGearMaxLayout;
      LinearLayout t2ControlNewModeGearMaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewModeGearMaxLayout == null) {
        break missingId;
      }

      id = R.id.t2ControlNewModeGearMaxTv;
      TextView t2ControlNewModeGearMaxTv = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewModeGearMaxTv == null) {
        break missingId;
      }

      id = R.id.t2ControlNewNumberHintLayout;
      ImageView t2ControlNewNumberHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewNumberHintLayout == null) {
        break missingId;
      }

      id = R.id.t2ControlNewOpenCloseIv;
      ImageView t2ControlNewOpenCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewOpenCloseIv == null) {
        break missingId;
      }

      id = R.id.t2ControlNewOpenCloseLayout;
      RelativeLayout t2ControlNewOpenCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewOpenCloseLayout == null) {
        break missingId;
      }

      id = R.id.t2ControlNewPm25Tv;
      TextView t2ControlNewPm25Tv = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewPm25Tv == null) {
        break missingId;
      }

      id = R.id.t2ControlNewSleepIv;
      ImageView t2ControlNewSleepIv = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewSleepIv == null) {
        break missingId;
      }

      id = R.id.t2ControlNewSleepLayout;
      LinearLayout t2ControlNewSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewSleepLayout == null) {
        break missingId;
      }

      id = R.id.t2ControlNewSleepTv;
      TextView t2ControlNewSleepTv = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewSleepTv == null) {
        break missingId;
      }

      id = R.id.t2ControlNewSliderMaxTv;
      TextView t2ControlNewSliderMaxTv = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewSliderMaxTv == null) {
        break missingId;
      }

      // The slider is matched by its custom class. The generic lookup result is cast to that type
      // on this assignment.
      id = R.id.t2ControlNewSliderSeekBarView;
      MyHorizontalSliderSeekBar2 t2ControlNewSliderSeekBarView = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewSliderSeekBarView == null) {
        break missingId;
      }

      id = R.id.t2ControlNewSliderSleepTv;
      TextView t2ControlNewSliderSleepTv = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewSliderSleepTv == null) {
        break missingId;
      }

      id = R.id.t2ControlNewStatusTv;
      TextView t2ControlNewStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewStatusTv == null) {
        break missingId;
      }

      id = R.id.t2ControlNewSwitchIv;
      ImageView t2ControlNewSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewSwitchIv == null) {
        break missingId;
      }

      id = R.id.t2ControlNewSwitchLayout;
      LinearLayout t2ControlNewSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewSwitchLayout == null) {
        break missingId;
      }

      id = R.id.t2ControlNewSwitchTv;
      TextView t2ControlNewSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewSwitchTv == null) {
        break missingId;
      }

      id = R.id.t2ControlNewTemperatureTv;
      TextView t2ControlNewTemperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewTemperatureTv == null) {
        break missingId;
      }

      id = R.id.t2ControlNewTopLayout;
      RelativeLayout t2ControlNewTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewTopLayout == null) {
        break missingId;
      }

      id = R.id.t2ControlNewTopValueLayout;
      LinearLayout t2ControlNewTopValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (t2ControlNewTopValueLayout == null) {
        break missingId;
      }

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

      // Last required view. Passing this check means every lookup succeeded and the constructor
      // can run.
      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Passes the nested chart binding, not the raw chart view. The cast root goes in twice, once
      // as rootView and once as layout_2.
      return new ActivityT2ControlNewBinding((RelativeLayout) rootView, bottomEmptyView,
          bottomLayout, bottomSliderTextLayout1, bottomSliderTextLayout2, bottomTextLayout,
          iconLayout, layout_2, t2ControlNewAalTv, t2ControlNewBlurView, t2ControlNewBottomLayout,
          binding_t2ControlNewChartLayout, t2ControlNewGearsIv, t2ControlNewGearsLayout,
          t2ControlNewGearsTv, t2ControlNewHchoTv, t2ControlNewHumidityTv, t2ControlNewIconTv,
          t2ControlNewModeAutoIv, t2ControlNewModeAutoLayout, t2ControlNewModeAutoTv,
          t2ControlNewModeGearMaxIv, t2ControlNewModeGearMaxLayout, t2ControlNewModeGearMaxTv,
          t2ControlNewNumberHintLayout, t2ControlNewOpenCloseIv, t2ControlNewOpenCloseLayout,
          t2ControlNewPm25Tv, t2ControlNewSleepIv, t2ControlNewSleepLayout, t2ControlNewSleepTv,
          t2ControlNewSliderMaxTv, t2ControlNewSliderSeekBarView, t2ControlNewSliderSleepTv,
          t2ControlNewStatusTv, t2ControlNewSwitchIv, t2ControlNewSwitchLayout, t2ControlNewSwitchTv,
          t2ControlNewTemperatureTv, t2ControlNewTopLayout, t2ControlNewTopValueLayout, text1Tv,
          text2Tv, topLayout);
    }
    // Only reached through a break, so id holds the constant that failed. For a missing
    // t2ControlNewHchoTv, the message ends with com.ixreza.treeow_home:id/t2ControlNewHchoTv.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here signals that the inflated layout lacks a view this class
    // requires, meaning the layout XML and these fields do not match.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
