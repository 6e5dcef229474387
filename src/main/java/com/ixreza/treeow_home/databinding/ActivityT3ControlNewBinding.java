/*
 * Holds typed references to every view in the activity_t3_control_new layout, so callers skip
 * repeated id lookups. Callers either inflate the layout with one of the two inflate methods, both
 * of which end in bind, or pass an already inflated root straight to bind. bind resolves each
 * required id under the root in a fixed order and creates the instance only when all of them are
 * present. The first absent id aborts with a NullPointerException that names that id's resource.
 * The chart area is exposed as a nested DeviceDataChartTNewLayoutBinding rather than a plain view,
 * and the root must be a RelativeLayout.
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
 * Instances never change after construction: every field is final and is set once by the private
 * constructor, and only bind calls that constructor.
 */
public final class ActivityT3ControlNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the top of the inflated tree, so keeping this binding alive keeps
   * the whole view tree reachable.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so any view class carrying this id passes the lookup; the typed
   * fields below also require a matching class.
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
   * Not looked up by id: bind fills it with the root itself cast to RelativeLayout, so it is the
   * same object as rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView t3ControlNewAalTv;

  @NonNull
  public final BlurView t3ControlNewBlurView;

  @NonNull
  public final SwipeInterceptLinearLayout t3ControlNewBottomLayout;

  /**
   * A nested binding, not a view; the included layout's inner views are reached through this
   * object, and its root is the view found under the t3ControlNewChartLayout id.
   */
  @NonNull
  public final DeviceDataChartTNewLayoutBinding t3ControlNewChartLayout;

  @NonNull
  public final ImageView t3ControlNewGearsIv;

  @NonNull
  public final LinearLayout t3ControlNewGearsLayout;

  @NonNull
  public final TextView t3ControlNewGearsTv;

  @NonNull
  public final TextView t3ControlNewHchoTv;

  @NonNull
  public final TextView t3ControlNewHumidityTv;

  /**
   * Typed and looked up as ImageView despite the Tv suffix, so it has no text API.
   */
  @NonNull
  public final ImageView t3ControlNewIconTv;

  @NonNull
  public final ImageView t3ControlNewModeAutoIv;

  @NonNull
  public final LinearLayout t3ControlNewModeAutoLayout;

  @NonNull
  public final TextView t3ControlNewModeAutoTv;

  @NonNull
  public final ImageView t3ControlNewModeGearMaxIv;

  @NonNull
  public final LinearLayout t3ControlNewModeGearMaxLayout;

  @NonNull
  public final TextView t3ControlNewModeGearMaxTv;

  /**
   * Typed and looked up as ImageView despite the Layout suffix; it is a single view, not a
   * container.
   */
  @NonNull
  public final ImageView t3ControlNewNumberHintLayout;

  @NonNull
  public final ImageView t3ControlNewOpenCloseIv;

  @NonNull
  public final RelativeLayout t3ControlNewOpenCloseLayout;

  @NonNull
  public final TextView t3ControlNewPm25Tv;

  @NonNull
  public final ImageView t3ControlNewSleepIv;

  @NonNull
  public final LinearLayout t3ControlNewSleepLayout;

  @NonNull
  public final TextView t3ControlNewSleepTv;

  @NonNull
  public final TextView t3ControlNewSliderMaxTv;

  @NonNull
  public final MyHorizontalSliderSeekBar2 t3ControlNewSliderSeekBarView;

  @NonNull
  public final TextView t3ControlNewSliderSleepTv;

  @NonNull
  public final TextView t3ControlNewStatusTv;

  @NonNull
  public final ImageView t3ControlNewSwitchIv;

  @NonNull
  public final LinearLayout t3ControlNewSwitchLayout;

  @NonNull
  public final TextView t3ControlNewSwitchTv;

  @NonNull
  public final TextView t3ControlNewTemperatureTv;

  @NonNull
  public final RelativeLayout t3ControlNewTopLayout;

  @NonNull
  public final LinearLayout t3ControlNewTopValueLayout;

  @NonNull
  public final TextView text1Tv;

  @NonNull
  public final TextView text2Tv;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so an instance can only come from bind (directly or through inflate), which has
   * already checked every argument for null; the constructor does no checking of its own.
   */
  private ActivityT3ControlNewBinding(@NonNull RelativeLayout rootView, @NonNull View bottomEmptyView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout bottomSliderTextLayout1,
      @NonNull LinearLayout bottomSliderTextLayout2, @NonNull RelativeLayout bottomTextLayout,
      @NonNull FrameLayout iconLayout, @NonNull RelativeLayout layout_2,
      @NonNull TextView t3ControlNewAalTv, @NonNull BlurView t3ControlNewBlurView,
      @NonNull SwipeInterceptLinearLayout t3ControlNewBottomLayout,
      @NonNull DeviceDataChartTNewLayoutBinding t3ControlNewChartLayout,
      @NonNull ImageView t3ControlNewGearsIv, @NonNull LinearLayout t3ControlNewGearsLayout,
      @NonNull TextView t3ControlNewGearsTv, @NonNull TextView t3ControlNewHchoTv,
      @NonNull TextView t3ControlNewHumidityTv, @NonNull ImageView t3ControlNewIconTv,
      @NonNull ImageView t3ControlNewModeAutoIv, @NonNull LinearLayout t3ControlNewModeAutoLayout,
      @NonNull TextView t3ControlNewModeAutoTv, @NonNull ImageView t3ControlNewModeGearMaxIv,
      @NonNull LinearLayout t3ControlNewModeGearMaxLayout,
      @NonNull TextView t3ControlNewModeGearMaxTv,
      @NonNull ImageView t3ControlNewNumberHintLayout, @NonNull ImageView t3ControlNewOpenCloseIv,
      @NonNull RelativeLayout t3ControlNewOpenCloseLayout, @NonNull TextView t3ControlNewPm25Tv,
      @NonNull ImageView t3ControlNewSleepIv, @NonNull LinearLayout t3ControlNewSleepLayout,
      @NonNull TextView t3ControlNewSleepTv, @NonNull TextView t3ControlNewSliderMaxTv,
      @NonNull MyHorizontalSliderSeekBar2 t3ControlNewSliderSeekBarView,
      @NonNull TextView t3ControlNewSliderSleepTv, @NonNull TextView t3ControlNewStatusTv,
      @NonNull ImageView t3ControlNewSwitchIv, @NonNull LinearLayout t3ControlNewSwitchLayout,
      @NonNull TextView t3ControlNewSwitchTv, @NonNull TextView t3ControlNewTemperatureTv,
      @NonNull RelativeLayout t3ControlNewTopLayout,
      @NonNull LinearLayout t3ControlNewTopValueLayout, @NonNull TextView text1Tv,
      @NonNull TextView text2Tv, @NonNull LinearLayout topLayout) {
    // Plain assignments; the argument order in bind's constructor call must match this parameter
    // list exactly, because many neighbouring parameters share a type and a swapped pair would
    // still compile.
    this.rootView = rootView;
    this.bottomEmptyView = bottomEmptyView;
    this.bottomLayout = bottomLayout;
    this.bottomSliderTextLayout1 = bottomSliderTextLayout1;
    this.bottomSliderTextLayout2 = bottomSliderTextLayout2;
    this.bottomTextLayout = bottomTextLayout;
    this.iconLayout = iconLayout;
    this.layout_2 = layout_2;
    this.t3ControlNewAalTv = t3ControlNewAalTv;
    this.t3ControlNewBlurView = t3ControlNewBlurView;
    this.t3ControlNewBottomLayout = t3ControlNewBottomLayout;
    this.t3ControlNewChartLayout = t3ControlNewChartLayout;
    this.t3ControlNewGearsIv = t3ControlNewGearsIv;
    this.t3ControlNewGearsLayout = t3ControlNewGearsLayout;
    this.t3ControlNewGearsTv = t3ControlNewGearsTv;
    this.t3ControlNewHchoTv = t3ControlNewHchoTv;
    this.t3ControlNewHumidityTv = t3ControlNewHumidityTv;
    this.t3ControlNewIconTv = t3ControlNewIconTv;
    this.t3ControlNewModeAutoIv = t3ControlNewModeAutoIv;
    this.t3ControlNewModeAutoLayout = t3ControlNewModeAutoLayout;
    this.t3ControlNewModeAutoTv = t3ControlNewModeAutoTv;
    this.t3ControlNewModeGearMaxIv = t3ControlNewModeGearMaxIv;
    this.t3ControlNewModeGearMaxLayout = t3ControlNewModeGearMaxLayout;
    this.t3ControlNewModeGearMaxTv = t3ControlNewModeGearMaxTv;
    this.t3ControlNewNumberHintLayout = t3ControlNewNumberHintLayout;
    this.t3ControlNewOpenCloseIv = t3ControlNewOpenCloseIv;
    this.t3ControlNewOpenCloseLayout = t3ControlNewOpenCloseLayout;
    this.t3ControlNewPm25Tv = t3ControlNewPm25Tv;
    this.t3ControlNewSleepIv = t3ControlNewSleepIv;
    this.t3ControlNewSleepLayout = t3ControlNewSleepLayout;
    this.t3ControlNewSleepTv = t3ControlNewSleepTv;
    this.t3ControlNewSliderMaxTv = t3ControlNewSliderMaxTv;
    this.t3ControlNewSliderSeekBarView = t3ControlNewSliderSeekBarView;
    this.t3ControlNewSliderSleepTv = t3ControlNewSliderSleepTv;
    this.t3ControlNewStatusTv = t3ControlNewStatusTv;
    this.t3ControlNewSwitchIv = t3ControlNewSwitchIv;
    this.t3ControlNewSwitchLayout = t3ControlNewSwitchLayout;
    this.t3ControlNewSwitchTv = t3ControlNewSwitchTv;
    this.t3ControlNewTemperatureTv = t3ControlNewTemperatureTv;
    this.t3ControlNewTopLayout = t3ControlNewTopLayout;
    this.t3ControlNewTopValueLayout = t3ControlNewTopValueLayout;
    this.text1Tv = text1Tv;
    this.text2Tv = text2Tv;
    this.topLayout = topLayout;
  }

  /**
   * Satisfies ViewBinding; the covariant RelativeLayout return type lets callers use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root's layout_ attributes produce no LayoutParams at inflation time, and the
   * view is not attached anywhere.
   */
  @NonNull
  public static ActivityT3ControlNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the LayoutParams generated from the root's layout_ attributes, even
   * when attachToParent is false.
   */
  @NonNull
  public static ActivityT3ControlNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater returns the parent instead of the
    // new view when it attaches; attaching by hand below keeps root pointing at the inflated tree
    // that bind needs.
    View root = inflater.inflate(R.layout.activity_t3_control_new, parent, false);
    // attachToParent true requires a non-null parent; with parent null this addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Returns a fully populated binding or throws; it never returns one with a null field. Every
   * lookup sits inside the labeled block missingId, so any failed lookup jumps straight to the
   * error path while id still holds the id that failed. Example: if bottomLayout exists but
   * bottomSliderTextLayout1 does not, id equals R.id.bottomSliderTextLayout1 at the break, and the
   * exception message names that resource.
   */
  @NonNull
  public static ActivityT3ControlNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the error path after the block can still read it.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, not in the order of the views in the
      // layout, so with several ids missing the one reported is the alphabetically first.
      id = R.id.bottomEmptyView;
      View bottomEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (bottomEmptyView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      // Besides the null check, the declared local type acts as a check: a view with this id but
      // an incompatible class fails the implicit cast with ClassCastException, not the
      // missing-view NullPointerException.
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

      // The root is not looked up by id but cast directly, so a root that is not a RelativeLayout
      // throws ClassCastException here, before any later lookup runs.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.t3ControlNewAalTv;
      TextView t3ControlNewAalTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewAalTv == null) {
        break missingId;
      }

      id = R.id.t3ControlNewBlurView;
      BlurView t3ControlNewBlurView = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewBlurView == null) {
        break missingId;
      }

      id = R.id.t3ControlNewBottomLayout;
      SwipeInterceptLinearLayout t3ControlNewBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewBottomLayout == null) {
        break missingId;
      }

      id = R.id.t3ControlNewChartLayout;
      // Fetched as a plain View because its contents belong to the separately bound included
      // layout.
      View t3ControlNewChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewChartLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups below, so anything DeviceDataChartTNewLayoutBinding.bind
      // raises surfaces ahead of a missing id later in this list.
      DeviceDataChartTNewLayoutBinding binding_t3ControlNewChartLayout = DeviceDataChartTNewLayoutBinding.bind(t3ControlNewChartLayout);

      id = R.id.t3ControlNewGearsIv;
      ImageView t3ControlNewGearsIv = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewGearsIv == null) {
        break missingId;
      }

      id = R.id.t3ControlNewGearsLayout;
      LinearLayout t3ControlNewGearsLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewGearsLayout == null) {
        break missingId;
      }

      id = R.id.t3ControlNewGearsTv;
      TextView t3ControlNewGearsTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewGearsTv == null) {
        break missingId;
      }

      id = R.id.t3ControlNewHchoTv;
      TextView t3ControlNewHchoTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewHchoTv == null) {
        break missingId;
      }

      id = R.id.t3ControlNewHumidityTv;
      TextView t3ControlNewHumidityTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewHumidityTv == null) {
        break missingId;
      }

      id = R.id.t3ControlNewIconTv;
      ImageView t3ControlNewIconTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewIconTv == null) {
        break missingId;
      }

      id = R.id.t3ControlNewModeAutoIv;
      ImageView t3ControlNewModeAutoIv = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewModeAutoIv == null) {
        break missingId;
      }

      id = R.id.t3ControlNewModeAutoLayout;
      LinearLayout t3ControlNewModeAutoLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewModeAutoLayout == null) {
        break missingId;
      }

      id = R.id.t3ControlNewModeAutoTv;
      TextView t3ControlNewModeAutoTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewModeAutoTv == null) {
        break missingId;
      }

      id = R.id.t3ControlNewModeGearMaxIv;
      ImageView t3ControlNewModeGearMaxIv = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewModeGearMaxIv == null) {
        break missingId;
      }

      id = R.id.t3ControlNewModeGearMaxLayout;
      LinearLayout t3ControlNewModeGearMaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewModeGearMaxLayout == null) {
        break missingId;
      }

      id = R.id.t3ControlNewModeGearMaxTv;
      TextView t3ControlNewModeGearMaxTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewModeGearMaxTv == null) {
        break missingId;
      }

      id = R.id.t3ControlNewNumberHintLayout;
      ImageView t3ControlNewNumberHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewNumberHintLayout == null) {
        break missingId;
      }

      id = R.id.t3ControlNewOpenCloseIv;
      ImageView t3ControlNewOpenCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewOpenCloseIv == null) {
        break missingId;
      }

      id = R.id.t3ControlNewOpenCloseLayout;
      RelativeLayout t3ControlNewOpenCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewOpenCloseLayout == null) {
        break missingId;
      }

      id = R.id.t3ControlNewPm25Tv;
      TextView t3ControlNewPm25Tv = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewPm25Tv == null) {
        break missingId;
      }

      id = R.id.t3ControlNewSleepIv;
      ImageView t3ControlNewSleepIv = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewSleepIv == null) {
        break missingId;
      }

      id = R.id.t3ControlNewSleepLayout;
      LinearLayout t3ControlNewSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewSleepLayout == null) {
        break missingId;
      }

      id = R.id.t3ControlNewSleepTv;
      TextView t3ControlNewSleepTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewSleepTv == null) {
        break missingId;
      }

      id = R.id.t3ControlNewSliderMaxTv;
      TextView t3ControlNewSliderMaxTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewSliderMaxTv == null) {
        break missingId;
      }

      id = R.id.t3ControlNewSliderSeekBarView;
      // A custom class; the implicit cast requires the view under this id to be a
      // MyHorizontalSliderSeekBar2 or a subclass of it.
      MyHorizontalSliderSeekBar2 t3ControlNewSliderSeekBarView = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewSliderSeekBarView == null) {
        break missingId;
      }

      id = R.id.t3ControlNewSliderSleepTv;
      TextView t3ControlNewSliderSleepTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewSliderSleepTv == null) {
        break missingId;
      }

      id = R.id.t3ControlNewStatusTv;
      TextView t3ControlNewStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewStatusTv == null) {
        break missingId;
      }

      id = R.id.t3ControlNewSwitchIv;
      ImageView t3ControlNewSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewSwitchIv == null) {
        break missingId;
      }

      id = R.id.t3ControlNewSwitchLayout;
      LinearLayout t3ControlNewSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewSwitchLayout == null) {
        break missingId;
      }

      id = R.id.t3ControlNewSwitchTv;
      TextView t3ControlNewSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewSwitchTv == null) {
        break missingId;
      }

      id = R.id.t3ControlNewTemperatureTv;
      TextView t3ControlNewTemperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewTemperatureTv == null) {
        break missingId;
      }

      id = R.id.t3ControlNewTopLayout;
      RelativeLayout t3ControlNewTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewTopLayout == null) {
        break missingId;
      }

      id = R.id.t3ControlNewTopValueLayout;
      LinearLayout t3ControlNewTopValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ControlNewTopValueLayout == null) {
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

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so each argument is non-null. layout fills the
      // layout_2 slot, which is why that field is the same object as the root.
      return new ActivityT3ControlNewBinding((RelativeLayout) rootView, bottomEmptyView,
          bottomLayout, bottomSliderTextLayout1, bottomSliderTextLayout2, bottomTextLayout,
          iconLayout, layout, t3ControlNewAalTv, t3ControlNewBlurView, t3ControlNewBottomLayout,
          binding_t3ControlNewChartLayout, t3ControlNewGearsIv, t3ControlNewGearsLayout,
          t3ControlNewGearsTv, t3ControlNewHchoTv, t3ControlNewHumidityTv, t3ControlNewIconTv,
          t3ControlNewModeAutoIv, t3ControlNewModeAutoLayout, t3ControlNewModeAutoTv,
          t3ControlNewModeGearMaxIv, t3ControlNewModeGearMaxLayout, t3ControlNewModeGearMaxTv,
          t3ControlNewNumberHintLayout, t3ControlNewOpenCloseIv, t3ControlNewOpenCloseLayout,
          t3ControlNewPm25Tv, t3ControlNewSleepIv, t3ControlNewSleepLayout, t3ControlNewSleepTv,
          t3ControlNewSliderMaxTv, t3ControlNewSliderSeekBarView, t3ControlNewSliderSleepTv,
          t3ControlNewStatusTv, t3ControlNewSwitchIv, t3ControlNewSwitchLayout, t3ControlNewSwitchTv,
          t3ControlNewTemperatureTv, t3ControlNewTopLayout, t3ControlNewTopValueLayout, text1Tv,
          text2Tv, topLayout);
    }
    // Reached only through a break, so id is the first id in lookup order that was not found;
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so the @NonNull return type of bind and both inflate
    // methods holds: a caller either gets a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
