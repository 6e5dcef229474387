/*
 * Holds typed references to the views of one inflated screen layout, so callers can reach each
 * widget without their own lookups. The static inflate overloads inflate the layout resource and
 * pass the root to bind. bind searches the root's descendants for every required ID, one after
 * another, and stops at the first one it cannot find. On success it calls the private constructor,
 * which copies each reference into a final field. Afterwards the instance only hands out those
 * references. The root is returned through getRoot for use as the content view or a container
 * child.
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
 * Instances come only from the static inflate and bind methods, since the constructor is private.
 * Each field is final, so a binding always reflects the single view tree it was built from. To
 * point at a new tree, make a new binding.
 */
public final class ActivityG1ControlNewBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed through getRoot. It refers to the same
   * object as layout_2, because bind passes that one cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomEmptyView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout bottomSliderTextLayout;

  @NonNull
  public final BlurView g1ControlNewBlurView;

  @NonNull
  public final SwipeInterceptLinearLayout g1ControlNewBottomLayout;

  /**
   * Unlike the other fields, this is a nested binding rather than a view. It is built by calling
   * that binding's own bind on the view found under this ID, so its children are reached through
   * this object's fields.
   */
  @NonNull
  public final DeviceDataChartGNewLayoutBinding g1ControlNewChartLayout;

  @NonNull
  public final ImageView g1ControlNewDryingIv;

  @NonNull
  public final LinearLayout g1ControlNewDryingLayout;

  @NonNull
  public final TextView g1ControlNewDryingTv;

  @NonNull
  public final ImageView g1ControlNewFaultIv;

  @NonNull
  public final FrameLayout g1ControlNewFaultLayout;

  @NonNull
  public final TextView g1ControlNewFaultTv;

  @NonNull
  public final ImageView g1ControlNewGearsIv;

  @NonNull
  public final LinearLayout g1ControlNewGearsLayout;

  @NonNull
  public final TextView g1ControlNewGearsTv;

  @NonNull
  public final TextView g1ControlNewHumidityTv;

  @NonNull
  public final ImageView g1ControlNewIconTv;

  @NonNull
  public final ImageView g1ControlNewLightIv;

  @NonNull
  public final LinearLayout g1ControlNewLightLayout;

  @NonNull
  public final TextView g1ControlNewLightTv;

  @NonNull
  public final ImageView g1ControlNewLockIv;

  @NonNull
  public final LinearLayout g1ControlNewLockLayout;

  @NonNull
  public final TextView g1ControlNewLockTv;

  @NonNull
  public final ImageView g1ControlNewModeAutoIv;

  @NonNull
  public final LinearLayout g1ControlNewModeAutoLayout;

  @NonNull
  public final TextView g1ControlNewModeAutoTv;

  @NonNull
  public final ImageView g1ControlNewModeSleepIv;

  @NonNull
  public final LinearLayout g1ControlNewModeSleepLayout;

  @NonNull
  public final TextView g1ControlNewModeSleepTv;

  @NonNull
  public final ImageView g1ControlNewOpenCloseIv;

  @NonNull
  public final RelativeLayout g1ControlNewOpenCloseLayout;

  @NonNull
  public final ImageView g1ControlNewPromptIv;

  @NonNull
  public final LinearLayout g1ControlNewPromptLayout;

  @NonNull
  public final TextView g1ControlNewPromptTv;

  @NonNull
  public final TextView g1ControlNewSliderEndTv;

  /**
   * A project view type from the common utils package. bind only locates and casts it here; its
   * slider behaviour is defined in its own class.
   */
  @NonNull
  public final MyHorizontalSliderSeekBar2 g1ControlNewSliderSeekBarView;

  @NonNull
  public final TextView g1ControlNewSliderStartTv;

  @NonNull
  public final TextView g1ControlNewStatusTv;

  @NonNull
  public final ImageView g1ControlNewSwitchIv;

  @NonNull
  public final LinearLayout g1ControlNewSwitchLayout;

  @NonNull
  public final TextView g1ControlNewSwitchTv;

  @NonNull
  public final TextView g1ControlNewTemperatureTv;

  @NonNull
  public final RelativeLayout g1ControlNewTopLayout;

  @NonNull
  public final LinearLayout g1ControlNewTopValueLayout;

  @NonNull
  public final ImageView g1ControlNewUvIv;

  @NonNull
  public final LinearLayout g1ControlNewUvLayout;

  @NonNull
  public final TextView g1ControlNewUvTv;

  @NonNull
  public final TextView g1ControlNewWaterTv;

  @NonNull
  public final FrameLayout iconLayout;

  /**
   * The same object as the private rootView, not a child. bind fills it by casting the root
   * directly, with no ID lookup, so it can never cause the missing-view error.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView text1Tv;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Takes the result of every successful lookup in bind, in the same order as the fields are
   * declared. Adding or removing a view means changing the field list, this parameter list and the
   * argument list in bind together. Otherwise the positional arguments shift onto the wrong
   * parameters.
   */
  private ActivityG1ControlNewBinding(@NonNull RelativeLayout rootView, @NonNull View bottomEmptyView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout bottomSliderTextLayout,
      @NonNull BlurView g1ControlNewBlurView, @NonNull SwipeInterceptLinearLayout g1ControlNewBottomLayout,
      @NonNull DeviceDataChartGNewLayoutBinding g1ControlNewChartLayout,
      @NonNull ImageView g1ControlNewDryingIv, @NonNull LinearLayout g1ControlNewDryingLayout,
      @NonNull TextView g1ControlNewDryingTv, @NonNull ImageView g1ControlNewFaultIv,
      @NonNull FrameLayout g1ControlNewFaultLayout, @NonNull TextView g1ControlNewFaultTv,
      @NonNull ImageView g1ControlNewGearsIv, @NonNull LinearLayout g1ControlNewGearsLayout,
      @NonNull TextView g1ControlNewGearsTv, @NonNull TextView g1ControlNewHumidityTv,
      @NonNull ImageView g1ControlNewIconTv, @NonNull ImageView g1ControlNewLightIv,
      @NonNull LinearLayout g1ControlNewLightLayout, @NonNull TextView g1ControlNewLightTv,
      @NonNull ImageView g1ControlNewLockIv, @NonNull LinearLayout g1ControlNewLockLayout,
      @NonNull TextView g1ControlNewLockTv, @NonNull ImageView g1ControlNewModeAutoIv,
      @NonNull LinearLayout g1ControlNewModeAutoLayout, @NonNull TextView g1ControlNewModeAutoTv,
      @NonNull ImageView g1ControlNewModeSleepIv, @NonNull LinearLayout g1ControlNewModeSleepLayout,
      @NonNull TextView g1ControlNewModeSleepTv, @NonNull ImageView g1ControlNewOpenCloseIv,
      @NonNull RelativeLayout g1ControlNewOpenCloseLayout, @NonNull ImageView g1ControlNewPromptIv,
      @NonNull LinearLayout g1ControlNewPromptLayout, @NonNull TextView g1ControlNewPromptTv,
      @NonNull TextView g1ControlNewSliderEndTv,
      @NonNull MyHorizontalSliderSeekBar2 g1ControlNewSliderSeekBarView,
      @NonNull TextView g1ControlNewSliderStartTv, @NonNull TextView g1ControlNewStatusTv,
      @NonNull ImageView g1ControlNewSwitchIv, @NonNull LinearLayout g1ControlNewSwitchLayout,
      @NonNull TextView g1ControlNewSwitchTv, @NonNull TextView g1ControlNewTemperatureTv,
      @NonNull RelativeLayout g1ControlNewTopLayout, @NonNull LinearLayout g1ControlNewTopValueLayout,
      @NonNull ImageView g1ControlNewUvIv, @NonNull LinearLayout g1ControlNewUvLayout,
      @NonNull TextView g1ControlNewUvTv, @NonNull TextView g1ControlNewWaterTv,
      @NonNull FrameLayout iconLayout, @NonNull RelativeLayout layout_2, @NonNull TextView text1Tv,
      @NonNull LinearLayout topLayout) {
    // Assignments only; nothing here validates or re-checks the views. bind has already confirmed
    // that each one was found before this constructor runs.
    this.rootView = rootView;
    this.bottomEmptyView = bottomEmptyView;
    this.bottomLayout = bottomLayout;
    this.bottomSliderTextLayout = bottomSliderTextLayout;
    this.g1ControlNewBlurView = g1ControlNewBlurView;
    this.g1ControlNewBottomLayout = g1ControlNewBottomLayout;
    // Stores the nested binding object built in bind, not the raw child view. Its root view is
    // reachable through that binding's own getRoot.
    this.g1ControlNewChartLayout = g1ControlNewChartLayout;
    this.g1ControlNewDryingIv = g1ControlNewDryingIv;
    this.g1ControlNewDryingLayout = g1ControlNewDryingLayout;
    this.g1ControlNewDryingTv = g1ControlNewDryingTv;
    this.g1ControlNewFaultIv = g1ControlNewFaultIv;
    this.g1ControlNewFaultLayout = g1ControlNewFaultLayout;
    this.g1ControlNewFaultTv = g1ControlNewFaultTv;
    this.g1ControlNewGearsIv = g1ControlNewGearsIv;
    this.g1ControlNewGearsLayout = g1ControlNewGearsLayout;
    this.g1ControlNewGearsTv = g1ControlNewGearsTv;
    this.g1ControlNewHumidityTv = g1ControlNewHumidityTv;
    this.g1ControlNewIconTv = g1ControlNewIconTv;
    this.g1ControlNewLightIv = g1ControlNewLightIv;
    this.g1ControlNewLightLayout = g1ControlNewLightLayout;
    this.g1ControlNewLightTv = g1ControlNewLightTv;
    this.g1ControlNewLockIv = g1ControlNewLockIv;
    this.g1ControlNewLockLayout = g1ControlNewLockLayout;
    this.g1ControlNewLockTv = g1ControlNewLockTv;
    this.g1ControlNewModeAutoIv = g1ControlNewModeAutoIv;
    this.g1ControlNewModeAutoLayout = g1ControlNewModeAutoLayout;
    this.g1ControlNewModeAutoTv = g1ControlNewModeAutoTv;
    this.g1ControlNewModeSleepIv = g1ControlNewModeSleepIv;
    this.g1ControlNewModeSleepLayout = g1ControlNewModeSleepLayout;
    this.g1ControlNewModeSleepTv = g1ControlNewModeSleepTv;
    this.g1ControlNewOpenCloseIv = g1ControlNewOpenCloseIv;
    this.g1ControlNewOpenCloseLayout = g1ControlNewOpenCloseLayout;
    this.g1ControlNewPromptIv = g1ControlNewPromptIv;
    this.g1ControlNewPromptLayout = g1ControlNewPromptLayout;
    this.g1ControlNewPromptTv = g1ControlNewPromptTv;
    this.g1ControlNewSliderEndTv = g1ControlNewSliderEndTv;
    this.g1ControlNewSliderSeekBarView = g1ControlNewSliderSeekBarView;
    this.g1ControlNewSliderStartTv = g1ControlNewSliderStartTv;
    this.g1ControlNewStatusTv = g1ControlNewStatusTv;
    this.g1ControlNewSwitchIv = g1ControlNewSwitchIv;
    this.g1ControlNewSwitchLayout = g1ControlNewSwitchLayout;
    this.g1ControlNewSwitchTv = g1ControlNewSwitchTv;
    this.g1ControlNewTemperatureTv = g1ControlNewTemperatureTv;
    this.g1ControlNewTopLayout = g1ControlNewTopLayout;
    this.g1ControlNewTopValueLayout = g1ControlNewTopValueLayout;
    this.g1ControlNewUvIv = g1ControlNewUvIv;
    this.g1ControlNewUvLayout = g1ControlNewUvLayout;
    this.g1ControlNewUvTv = g1ControlNewUvTv;
    this.g1ControlNewWaterTv = g1ControlNewWaterTv;
    this.iconLayout = iconLayout;
    // Stores the root again under a second name. Both this field and getRoot return the same
    // RelativeLayout.
    this.layout_2 = layout_2;
    this.text1Tv = text1Tv;
    this.topLayout = topLayout;
  }

  /**
   * Required by the ViewBinding interface. The return type is narrowed to RelativeLayout because
   * bind casts the root to that class before storing it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for when no parent is known, such as building an activity's content view.
   * The root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityG1ControlNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the inflater builds the tree on its own. The
    // caller must add the root to a hierarchy later, for example through setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds its root to parent, and then binds it. When
   * attachToParent is true, parent is dereferenced to add the child. In that case it must be
   * non-null, or the call throws before binding.
   */
  @NonNull
  public static ActivityG1ControlNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params of the parent's type from the
    // root's layout attributes. false is always passed for attaching, so the add is done
    // separately below. This way the method has the root itself in hand to bind, rather than the
    // parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.activity_g1_control_new, parent, false);
    // With attachToParent true the root is added here, before binding. This does not affect the
    // lookups, which search only beneath the root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path through this method ends in bind. A layout lacking a required ID therefore fails
    // at inflate time with the exception bind throws.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree, for example a view produced elsewhere from the
   * same layout. rootView must be a RelativeLayout, since it is cast to one for both layout_2 and
   * the root. It must also contain every required child ID, or the method throws instead of
   * returning a partial binding.
   */
  @NonNull
  public static ActivityG1ControlNewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step assigns it before searching, so after a
    // break it still names the view that was not found, and the error message is built from it.
    int id;
    // A labeled block used as a single exit for every failed lookup. Any break skips the
    // constructor call and falls through to the exception code after the block. A successful run
    // returns from inside the block and never reaches that code.
    missingId: {
      id = R.id.bottomEmptyView;
      // ViewBindings.findChildViewById searches the descendants of rootView for the ID and returns
      // null when nothing matches. Its result is generic, so the assignment target sets the
      // expected type. If a view has this ID but a different class, the failure is a
      // ClassCastException at this assignment rather than the missing-view exception.
      View bottomEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (bottomEmptyView == null) {
        // The first missing view stops the whole bind. For example, if this lookup returns null,
        // none of the later IDs are searched. The exception reports the ID bottomEmptyView, even
        // if other views are also absent.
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

      id = R.id.g1ControlNewBlurView;
      BlurView g1ControlNewBlurView = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewBlurView == null) {
        break missingId;
      }

      id = R.id.g1ControlNewBottomLayout;
      SwipeInterceptLinearLayout g1ControlNewBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewBottomLayout == null) {
        break missingId;
      }

      id = R.id.g1ControlNewChartLayout;
      // Found as a plain View because only its presence is checked here. Its typed children are
      // looked up by the nested binding on the next step.
      View g1ControlNewChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewChartLayout == null) {
        break missingId;
      }
      // The nested bind runs its own lookups on this subtree. If one of them fails, it throws its
      // own exception naming its own missing ID, directly out of this method, without passing
      // through this method's labeled break.
      DeviceDataChartGNewLayoutBinding binding_g1ControlNewChartLayout = DeviceDataChartGNewLayoutBinding.bind(g1ControlNewChartLayout);

      id = R.id.g1ControlNewDryingIv;
      ImageView g1ControlNewDryingIv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewDryingIv == null) {
        break missingId;
      }

      id = R.id.g1ControlNewDryingLayout;
      LinearLayout g1ControlNewDryingLayout = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewDryingLayout == null) {
        break missingId;
      }

      id = R.id.g1ControlNewDryingTv;
      TextView g1ControlNewDryingTv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewDryingTv == null) {
        break missingId;
      }

      id = R.id.g1ControlNewFaultIv;
      ImageView g1ControlNewFaultIv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewFaultIv == null) {
        break missingId;
      }

      id = R.id.g1ControlNewFaultLayout;
      FrameLayout g1ControlNewFaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewFaultLayout == null) {
        break missingId;
      }

      id = R.id.g1ControlNewFaultTv;
      TextView g1ControlNewFaultTv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewFaultTv == null) {
        break missingId;
      }

      id = R.id.g1ControlNewGearsIv;
      ImageView g1ControlNewGearsIv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewGearsIv == null) {
        break missingId;
      }

      id = R.id.g1ControlNewGearsLayout;
      LinearLayout g1ControlNewGearsLayout = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewGearsLayout == null) {
        break missingId;
      }

      id = R.id.g1ControlNewGearsTv;
      TextView g1ControlNewGearsTv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewGearsTv == null) {
        break missingId;
      }

      id = R.id.g1ControlNewHumidityTv;
      TextView g1ControlNewHumidityTv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewHumidityTv == null) {
        break missingId;
      }

      id = R.id.g1ControlNewIconTv;
      ImageView g1ControlNewIconTv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewIconTv == null) {
        break missingId;
      }

      id = R.id.g1ControlNewLightIv;
      ImageView g1ControlNewLightIv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewLightIv == null) {
        break missingId;
      }

      id = R.id.g1ControlNewLightLayout;
      LinearLayout g1ControlNewLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewLightLayout == null) {
        break missingId;
      }

      id = R.id.g1ControlNewLightTv;
      TextView g1ControlNewLightTv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewLightTv == null) {
        break missingId;
      }

      id = R.id.g1ControlNewLockIv;
      ImageView g1ControlNewLockIv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewLockIv == null) {
        break missingId;
      }

      id = R.id.g1ControlNewLockLayout;
      LinearLayout g1ControlNewLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewLockLayout == null) {
        break missingId;
      }

      id = R.id.g1ControlNewLockTv;
      TextView g1ControlNewLockTv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewLockTv == null) {
        break missingId;
      }

      id = R.id.g1ControlNewModeAutoIv;
      ImageView g1ControlNewModeAutoIv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewModeAutoIv == null) {
        break missingId;
      }

      id = R.id.g1ControlNewModeAutoLayout;
      LinearLayout g1ControlNewModeAutoLayout = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewModeAutoLayout == null) {
        break missingId;
      }

      id = R.id.g1ControlNewModeAutoTv;
      TextView g1ControlNewModeAutoTv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewModeAutoTv == null) {
        break missingId;
      }

      id = R.id.g1ControlNewModeSleepIv;
      ImageView g1ControlNewModeSleepIv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewModeSleepIv == null) {
        break missingId;
      }

      id = R.id.g1ControlNewModeSleepLayout;
      LinearLayout g1ControlNewModeSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewModeSleepLayout == null) {
        break missingId;
      }

      id = R.id.g1ControlNewModeSleepTv;
      TextView g1ControlNewModeSleepTv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewModeSleepTv == null) {
        break missingId;
      }

      id = R.id.g1ControlNewOpenCloseIv;
      ImageView g1ControlNewOpenCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewOpenCloseIv == null) {
        break missingId;
      }

      id = R.id.g1ControlNewOpenCloseLayout;
      RelativeLayout g1ControlNewOpenCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewOpenCloseLayout == null) {
        break missingId;
      }

      id = R.id.g1ControlNewPromptIv;
      ImageView g1ControlNewPromptIv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewPromptIv == null) {
        break missingId;
      }

      id = R.id.g1ControlNewPromptLayout;
      LinearLayout g1ControlNewPromptLayout = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewPromptLayout == null) {
        break missingId;
      }

      id = R.id.g1ControlNewPromptTv;
      TextView g1ControlNewPromptTv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewPromptTv == null) {
        break missingId;
      }

      id = R.id.g1ControlNewSliderEndTv;
      TextView g1ControlNewSliderEndTv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewSliderEndTv == null) {
        break missingId;
      }

      id = R.id.g1ControlNewSliderSeekBarView;
      MyHorizontalSliderSeekBar2 g1ControlNewSliderSeekBarView = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewSliderSeekBarView == null) {
        break missingId;
      }

      id = R.id.g1ControlNewSliderStartTv;
      TextView g1ControlNewSliderStartTv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewSliderStartTv == null) {
        break missingId;
      }

      id = R.id.g1ControlNewStatusTv;
      TextView g1ControlNewStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewStatusTv == null) {
        break missingId;
      }

      id = R.id.g1ControlNewSwitchIv;
      ImageView g1ControlNewSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewSwitchIv == null) {
        break missingId;
      }

      id = R.id.g1ControlNewSwitchLayout;
      LinearLayout g1ControlNewSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewSwitchLayout == null) {
        break missingId;
      }

      id = R.id.g1ControlNewSwitchTv;
      TextView g1ControlNewSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewSwitchTv == null) {
        break missingId;
      }

      id = R.id.g1ControlNewTemperatureTv;
      TextView g1ControlNewTemperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewTemperatureTv == null) {
        break missingId;
      }

      id = R.id.g1ControlNewTopLayout;
      RelativeLayout g1ControlNewTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewTopLayout == null) {
        break missingId;
      }

      id = R.id.g1ControlNewTopValueLayout;
      LinearLayout g1ControlNewTopValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewTopValueLayout == null) {
        break missingId;
      }

      id = R.id.g1ControlNewUvIv;
      ImageView g1ControlNewUvIv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewUvIv == null) {
        break missingId;
      }

      id = R.id.g1ControlNewUvLayout;
      LinearLayout g1ControlNewUvLayout = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewUvLayout == null) {
        break missingId;
      }

      id = R.id.g1ControlNewUvTv;
      TextView g1ControlNewUvTv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewUvTv == null) {
        break missingId;
      }

      id = R.id.g1ControlNewWaterTv;
      TextView g1ControlNewWaterTv = ViewBindings.findChildViewById(rootView, id);
      if (g1ControlNewWaterTv == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      // Uses the root itself instead of searching for it. A child lookup would not match the root,
      // so this field is filled by a cast. A root of any other class fails here with a
      // ClassCastException.
      RelativeLayout layout_2 = (RelativeLayout) rootView;

      // Lookups continue after the cast above. The order of the steps only decides which missing
      // ID is reported first; every one of them must still be present.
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

      // Reached only when every lookup returned non-null, so each @NonNull parameter holds a real
      // view. The root is cast again for the rootView parameter, and layout_2 carries the earlier
      // cast of the same object.
      return new ActivityG1ControlNewBinding((RelativeLayout) rootView, bottomEmptyView,
          bottomLayout, bottomSliderTextLayout, g1ControlNewBlurView, g1ControlNewBottomLayout,
          binding_g1ControlNewChartLayout, g1ControlNewDryingIv, g1ControlNewDryingLayout,
          g1ControlNewDryingTv, g1ControlNewFaultIv, g1ControlNewFaultLayout, g1ControlNewFaultTv,
          g1ControlNewGearsIv, g1ControlNewGearsLayout, g1ControlNewGearsTv,
          g1ControlNewHumidityTv, g1ControlNewIconTv, g1ControlNewLightIv,
          g1ControlNewLightLayout, g1ControlNewLightTv, g1ControlNewLockIv, g1ControlNewLockLayout,
          g1ControlNewLockTv, g1ControlNewModeAutoIv, g1ControlNewModeAutoLayout,
          g1ControlNewModeAutoTv, g1ControlNewModeSleepIv, g1ControlNewModeSleepLayout,
          g1ControlNewModeSleepTv, g1ControlNewOpenCloseIv, g1ControlNewOpenCloseLayout,
          g1ControlNewPromptIv, g1ControlNewPromptLayout, g1ControlNewPromptTv,
          g1ControlNewSliderEndTv, g1ControlNewSliderSeekBarView, g1ControlNewSliderStartTv,
          g1ControlNewStatusTv, g1ControlNewSwitchIv, g1ControlNewSwitchLayout,
          g1ControlNewSwitchTv, g1ControlNewTemperatureTv, g1ControlNewTopLayout,
          g1ControlNewTopValueLayout, g1ControlNewUvIv, g1ControlNewUvLayout, g1ControlNewUvTv,
          g1ControlNewWaterTv, iconLayout, layout_2, text1Tv, topLayout);
    }
    // Only a failed lookup reaches this line, with id still set to that lookup's value.
    // getResourceName turns the integer into its full resource name, in package:type/entry form,
    // so the message shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException rather than returning null. Callers of
    // inflate or bind receive either a fully populated binding or this exception, never a binding
    // with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
