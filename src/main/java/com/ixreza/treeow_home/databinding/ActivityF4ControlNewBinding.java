/*
 * Binds the views of the activity_f4_control_new layout to typed final fields, so callers reach
 * them without repeated lookups. Control enters through inflate, which inflates the layout and
 * hands its root to bind. bind looks up each required child by resource id, wraps the
 * f4ControlNewChartLayout subtree in its own DeviceDataChartGNewLayoutBinding, and passes
 * everything to the private constructor. An instance holds nothing beyond those references, each
 * set once and never reassigned. If any required id is absent, bind throws a NullPointerException
 * naming the first missing id rather than returning a partly filled binding.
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

public final class ActivityF4ControlNewBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, returned by getRoot. It is the same object stored in
   * layout_2.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomEmptyView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout bottomSliderTextLayout;

  /**
   * A BlurView from the blurview library. This class only stores the reference, so any blur setup
   * is left to the code that uses the binding.
   */
  @NonNull
  public final BlurView f4ControlNewBlurView;

  /**
   * Typed as SwipeInterceptLinearLayout rather than a plain LinearLayout, so a view of another
   * class under this id makes bind fail with a ClassCastException.
   */
  @NonNull
  public final SwipeInterceptLinearLayout f4ControlNewBottomLayout;

  /**
   * Unlike the other fields, this holds a nested binding rather than a View. Its views are reached
   * through it, and it is built by DeviceDataChartGNewLayoutBinding.bind on the view found under
   * this id.
   */
  @NonNull
  public final DeviceDataChartGNewLayoutBinding f4ControlNewChartLayout;

  @NonNull
  public final ImageView f4ControlNewFaultIv;

  @NonNull
  public final FrameLayout f4ControlNewFaultLayout;

  @NonNull
  public final TextView f4ControlNewFaultTv;

  @NonNull
  public final ImageView f4ControlNewGearsIv;

  @NonNull
  public final LinearLayout f4ControlNewGearsLayout;

  @NonNull
  public final TextView f4ControlNewGearsTv;

  @NonNull
  public final TextView f4ControlNewHumidityTv;

  @NonNull
  public final ImageView f4ControlNewIconTv;

  @NonNull
  public final ImageView f4ControlNewLightIv;

  @NonNull
  public final LinearLayout f4ControlNewLightLayout;

  @NonNull
  public final TextView f4ControlNewLightTv;

  @NonNull
  public final ImageView f4ControlNewModeAutoIv;

  @NonNull
  public final LinearLayout f4ControlNewModeAutoLayout;

  @NonNull
  public final TextView f4ControlNewModeAutoTv;

  @NonNull
  public final ImageView f4ControlNewModeSleepIv;

  @NonNull
  public final LinearLayout f4ControlNewModeSleepLayout;

  @NonNull
  public final TextView f4ControlNewModeSleepTv;

  @NonNull
  public final ImageView f4ControlNewOpenCloseIv;

  @NonNull
  public final RelativeLayout f4ControlNewOpenCloseLayout;

  @NonNull
  public final TextView f4ControlNewSliderEndTv;

  /**
   * Like every field, this is fixed when bind runs. If the view is later replaced in the
   * hierarchy, this reference still points at the old instance.
   */
  @NonNull
  public final MyHorizontalSliderSeekBar2 f4ControlNewSliderSeekBarView;

  @NonNull
  public final TextView f4ControlNewSliderStartTv;

  @NonNull
  public final TextView f4ControlNewStatusTv;

  @NonNull
  public final ImageView f4ControlNewSwitchIv;

  @NonNull
  public final LinearLayout f4ControlNewSwitchLayout;

  @NonNull
  public final TextView f4ControlNewSwitchTv;

  @NonNull
  public final TextView f4ControlNewTemperatureTv;

  @NonNull
  public final RelativeLayout f4ControlNewTopLayout;

  @NonNull
  public final LinearLayout f4ControlNewTopValueLayout;

  @NonNull
  public final TextView f4ControlNewWaterTv;

  @NonNull
  public final FrameLayout iconLayout;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so layout_2 and
   * getRoot() give the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView text1Tv;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Only stores the references it is given. The argument order must match the call in bind
   * exactly, because many neighbouring parameters share a type, such as consecutive TextView or
   * LinearLayout arguments. A swapped pair would still compile but bind the wrong views.
   */
  private ActivityF4ControlNewBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomEmptyView, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout bottomSliderTextLayout, @NonNull BlurView f4ControlNewBlurView,
      @NonNull SwipeInterceptLinearLayout f4ControlNewBottomLayout,
      @NonNull DeviceDataChartGNewLayoutBinding f4ControlNewChartLayout,
      @NonNull ImageView f4ControlNewFaultIv, @NonNull FrameLayout f4ControlNewFaultLayout,
      @NonNull TextView f4ControlNewFaultTv, @NonNull ImageView f4ControlNewGearsIv,
      @NonNull LinearLayout f4ControlNewGearsLayout, @NonNull TextView f4ControlNewGearsTv,
      @NonNull TextView f4ControlNewHumidityTv, @NonNull ImageView f4ControlNewIconTv,
      @NonNull ImageView f4ControlNewLightIv, @NonNull LinearLayout f4ControlNewLightLayout,
      @NonNull TextView f4ControlNewLightTv, @NonNull ImageView f4ControlNewModeAutoIv,
      @NonNull LinearLayout f4ControlNewModeAutoLayout, @NonNull TextView f4ControlNewModeAutoTv,
      @NonNull ImageView f4ControlNewModeSleepIv,
      @NonNull LinearLayout f4ControlNewModeSleepLayout, @NonNull TextView f4ControlNewModeSleepTv,
      @NonNull ImageView f4ControlNewOpenCloseIv,
      @NonNull RelativeLayout f4ControlNewOpenCloseLayout,
      @NonNull TextView f4ControlNewSliderEndTv,
      @NonNull MyHorizontalSliderSeekBar2 f4ControlNewSliderSeekBarView,
      @NonNull TextView f4ControlNewSliderStartTv, @NonNull TextView f4ControlNewStatusTv,
      @NonNull ImageView f4ControlNewSwitchIv, @NonNull LinearLayout f4ControlNewSwitchLayout,
      @NonNull TextView f4ControlNewSwitchTv, @NonNull TextView f4ControlNewTemperatureTv,
      @NonNull RelativeLayout f4ControlNewTopLayout,
      @NonNull LinearLayout f4ControlNewTopValueLayout, @NonNull TextView f4ControlNewWaterTv,
      @NonNull FrameLayout iconLayout, @NonNull RelativeLayout layout_2,
      @NonNull TextView text1Tv, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.bottomEmptyView = bottomEmptyView;
    this.bottomLayout = bottomLayout;
    this.bottomSliderTextLayout = bottomSliderTextLayout;
    this.f4ControlNewBlurView = f4ControlNewBlurView;
    this.f4ControlNewBottomLayout = f4ControlNewBottomLayout;
    this.f4ControlNewChartLayout = f4ControlNewChartLayout;
    this.f4ControlNewFaultIv = f4ControlNewFaultIv;
    this.f4ControlNewFaultLayout = f4ControlNewFaultLayout;
    this.f4ControlNewFaultTv = f4ControlNewFaultTv;
    this.f4ControlNewGearsIv = f4ControlNewGearsIv;
    this.f4ControlNewGearsLayout = f4ControlNewGearsLayout;
    this.f4ControlNewGearsTv = f4ControlNewGearsTv;
    this.f4ControlNewHumidityTv = f4ControlNewHumidityTv;
    this.f4ControlNewIconTv = f4ControlNewIconTv;
    this.f4ControlNewLightIv = f4ControlNewLightIv;
    this.f4ControlNewLightLayout = f4ControlNewLightLayout;
    this.f4ControlNewLightTv = f4ControlNewLightTv;
    this.f4ControlNewModeAutoIv = f4ControlNewModeAutoIv;
    this.f4ControlNewModeAutoLayout = f4ControlNewModeAutoLayout;
    this.f4ControlNewModeAutoTv = f4ControlNewModeAutoTv;
    this.f4ControlNewModeSleepIv = f4ControlNewModeSleepIv;
    this.f4ControlNewModeSleepLayout = f4ControlNewModeSleepLayout;
    this.f4ControlNewModeSleepTv = f4ControlNewModeSleepTv;
    this.f4ControlNewOpenCloseIv = f4ControlNewOpenCloseIv;
    this.f4ControlNewOpenCloseLayout = f4ControlNewOpenCloseLayout;
    this.f4ControlNewSliderEndTv = f4ControlNewSliderEndTv;
    this.f4ControlNewSliderSeekBarView = f4ControlNewSliderSeekBarView;
    this.f4ControlNewSliderStartTv = f4ControlNewSliderStartTv;
    this.f4ControlNewStatusTv = f4ControlNewStatusTv;
    this.f4ControlNewSwitchIv = f4ControlNewSwitchIv;
    this.f4ControlNewSwitchLayout = f4ControlNewSwitchLayout;
    this.f4ControlNewSwitchTv = f4ControlNewSwitchTv;
    this.f4ControlNewTemperatureTv = f4ControlNewTemperatureTv;
    this.f4ControlNewTopLayout = f4ControlNewTopLayout;
    this.f4ControlNewTopValueLayout = f4ControlNewTopValueLayout;
    this.f4ControlNewWaterTv = f4ControlNewWaterTv;
    this.iconLayout = iconLayout;
    this.layout_2 = layout_2;
    this.text1Tv = text1Tv;
    this.topLayout = topLayout;
  }

  /**
   * Satisfies ViewBinding by returning the stored root. The covariant RelativeLayout return type
   * lets callers use it as that class without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout attributes from the XML are
   * therefore not resolved against any container until the view is later added somewhere.
   */
  @NonNull
  public static ActivityF4ControlNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static ActivityF4ControlNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters for that parent's type.
    // Passing false keeps the inflater from attaching the view, which matters because
    // LayoutInflater returns the parent, not the inflated view, when it attaches. Attaching by
    // hand below keeps the inflated root as the value handed to bind.
    View root = inflater.inflate(R.layout.activity_f4_control_new, parent, false);
    // Attaching happens before bind runs. If bind then throws, the inflated view has already been
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id under rootView in a fixed order, writing the current id into id
   * before every lookup. Breaking out of the missingId block therefore leaves id holding the one
   * that failed, which the code after the block turns into an error message. Only the first
   * missing view is reported, and no lookups after it are attempted.
   */
  @NonNull
  public static ActivityF4ControlNewBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block used as a forward jump. The success path returns from inside it, so the code
    // after the block runs only after a break.
    missingId: {
      id = R.id.bottomEmptyView;
      // findChildViewById returns a generic type that is cast to the declared variable type. A
      // view of a different class under an id therefore fails with a ClassCastException here, not
      // with the NullPointerException at the end.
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

      id = R.id.f4ControlNewBlurView;
      BlurView f4ControlNewBlurView = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewBlurView == null) {
        break missingId;
      }

      id = R.id.f4ControlNewBottomLayout;
      SwipeInterceptLinearLayout f4ControlNewBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewBottomLayout == null) {
        break missingId;
      }

      id = R.id.f4ControlNewChartLayout;
      // The chart subtree is fetched as a plain View because only its presence is checked here.
      View f4ControlNewChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewChartLayout == null) {
        break missingId;
      }
      // The nested bind applies its own required-view checks to the chart subtree. A view missing
      // inside that subtree raises that class's error, which names its id, instead of the one at
      // the end of this method.
      DeviceDataChartGNewLayoutBinding binding_f4ControlNewChartLayout = DeviceDataChartGNewLayoutBinding.bind(f4ControlNewChartLayout);

      id = R.id.f4ControlNewFaultIv;
      ImageView f4ControlNewFaultIv = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewFaultIv == null) {
        break missingId;
      }

      id = R.id.f4ControlNewFaultLayout;
      FrameLayout f4ControlNewFaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewFaultLayout == null) {
        break missingId;
      }

      id = R.id.f4ControlNewFaultTv;
      TextView f4ControlNewFaultTv = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewFaultTv == null) {
        break missingId;
      }

      id = R.id.f4ControlNewGearsIv;
      ImageView f4ControlNewGearsIv = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewGearsIv == null) {
        break missingId;
      }

      id = R.id.f4ControlNewGearsLayout;
      LinearLayout f4ControlNewGearsLayout = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewGearsLayout == null) {
        break missingId;
      }

      id = R.id.f4ControlNewGearsTv;
      TextView f4ControlNewGearsTv = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewGearsTv == null) {
        break missingId;
      }

      id = R.id.f4ControlNewHumidityTv;
      TextView f4ControlNewHumidityTv = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewHumidityTv == null) {
        break missingId;
      }

      id = R.id.f4ControlNewIconTv;
      ImageView f4ControlNewIconTv = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewIconTv == null) {
        break missingId;
      }

      id = R.id.f4ControlNewLightIv;
      ImageView f4ControlNewLightIv = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewLightIv == null) {
        break missingId;
      }

      id = R.id.f4ControlNewLightLayout;
      LinearLayout f4ControlNewLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewLightLayout == null) {
        break missingId;
      }

      id = R.id.f4ControlNewLightTv;
      TextView f4ControlNewLightTv = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewLightTv == null) {
        break missingId;
      }

      id = R.id.f4ControlNewModeAutoIv;
      ImageView f4ControlNewModeAutoIv = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewModeAutoIv == null) {
        break missingId;
      }

      id = R.id.f4ControlNewModeAutoLayout;
      LinearLayout f4ControlNewModeAutoLayout = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewModeAutoLayout == null) {
        break missingId;
      }

      id = R.id.f4ControlNewModeAutoTv;
      TextView f4ControlNewModeAutoTv = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewModeAutoTv == null) {
        break missingId;
      }

      id = R.id.f4ControlNewModeSleepIv;
      ImageView f4ControlNewModeSleepIv = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewModeSleepIv == null) {
        break missingId;
      }

      id = R.id.f4ControlNewModeSleepLayout;
      LinearLayout f4ControlNewModeSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewModeSleepLayout == null) {
        break missingId;
      }

      id = R.id.f4ControlNewModeSleepTv;
      TextView f4ControlNewModeSleepTv = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewModeSleepTv == null) {
        break missingId;
      }

      id = R.id.f4ControlNewOpenCloseIv;
      ImageView f4ControlNewOpenCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewOpenCloseIv == null) {
        break missingId;
      }

      id = R.id.f4ControlNewOpenCloseLayout;
      RelativeLayout f4ControlNewOpenCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewOpenCloseLayout == null) {
        break missingId;
      }

      id = R.id.f4ControlNewSliderEndTv;
      TextView f4ControlNewSliderEndTv = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewSliderEndTv == null) {
        break missingId;
      }

      id = R.id.f4ControlNewSliderSeekBarView;
      MyHorizontalSliderSeekBar2 f4ControlNewSliderSeekBarView = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewSliderSeekBarView == null) {
        break missingId;
      }

      id = R.id.f4ControlNewSliderStartTv;
      TextView f4ControlNewSliderStartTv = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewSliderStartTv == null) {
        break missingId;
      }

      id = R.id.f4ControlNewStatusTv;
      TextView f4ControlNewStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewStatusTv == null) {
        break missingId;
      }

      id = R.id.f4ControlNewSwitchIv;
      ImageView f4ControlNewSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewSwitchIv == null) {
        break missingId;
      }

      id = R.id.f4ControlNewSwitchLayout;
      LinearLayout f4ControlNewSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewSwitchLayout == null) {
        break missingId;
      }

      id = R.id.f4ControlNewSwitchTv;
      TextView f4ControlNewSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewSwitchTv == null) {
        break missingId;
      }

      id = R.id.f4ControlNewTemperatureTv;
      TextView f4ControlNewTemperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewTemperatureTv == null) {
        break missingId;
      }

      id = R.id.f4ControlNewTopLayout;
      RelativeLayout f4ControlNewTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewTopLayout == null) {
        break missingId;
      }

      id = R.id.f4ControlNewTopValueLayout;
      LinearLayout f4ControlNewTopValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewTopValueLayout == null) {
        break missingId;
      }

      id = R.id.f4ControlNewWaterTv;
      TextView f4ControlNewWaterTv = ViewBindings.findChildViewById(rootView, id);
      if (f4ControlNewWaterTv == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because it is the layout_2 view itself. A root
      // that is not a RelativeLayout throws a ClassCastException here, after every lookup above
      // has already succeeded and before text1Tv and topLayout are checked.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      // Worked case: if text1Tv were absent, id would still be R.id.text1Tv. The break would skip
      // the topLayout lookup and the constructor call, and the thrown message would name text1Tv's
      // resource entry.
      id = R.id.text1Tv;
      TextView text1Tv = ViewBindings.findChildViewById(rootView, id);
      if (text1Tv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reaching this call means every lookup returned non-null. The root is cast again for the
      // rootView parameter, so rootView and layout2 are the same reference.
      return new ActivityF4ControlNewBinding((RelativeLayout) rootView, bottomEmptyView,
          bottomLayout, bottomSliderTextLayout, f4ControlNewBlurView, f4ControlNewBottomLayout,
          binding_f4ControlNewChartLayout, f4ControlNewFaultIv, f4ControlNewFaultLayout,
          f4ControlNewFaultTv, f4ControlNewGearsIv, f4ControlNewGearsLayout, f4ControlNewGearsTv,
          f4ControlNewHumidityTv, f4ControlNewIconTv, f4ControlNewLightIv, f4ControlNewLightLayout,
          f4ControlNewLightTv, f4ControlNewModeAutoIv, f4ControlNewModeAutoLayout,
          f4ControlNewModeAutoTv, f4ControlNewModeSleepIv, f4ControlNewModeSleepLayout,
          f4ControlNewModeSleepTv, f4ControlNewOpenCloseIv, f4ControlNewOpenCloseLayout,
          f4ControlNewSliderEndTv, f4ControlNewSliderSeekBarView, f4ControlNewSliderStartTv,
          f4ControlNewStatusTv, f4ControlNewSwitchIv, f4ControlNewSwitchLayout, f4ControlNewSwitchTv,
          f4ControlNewTemperatureTv, f4ControlNewTopLayout, f4ControlNewTopValueLayout,
          f4ControlNewWaterTv, iconLayout, layout2, text1Tv, topLayout);
    }
    // getResourceName maps the int id back to its full name of package, type and entry, which
    // makes the message readable. It throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException because a missing view would otherwise leave one
    // of the @NonNull fields null. The message is the fixed prefix joined with the resolved
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
