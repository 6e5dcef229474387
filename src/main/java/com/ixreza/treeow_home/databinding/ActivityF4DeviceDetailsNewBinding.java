/*
 * Gives typed, non-null handles to the views of the activity_f4_device_details_new layout, so
 * screen code can reach them without calling findViewById itself. The two inflate methods build
 * the view tree from that layout and pass its root to bind. bind looks up each required view in a
 * fixed order and either builds an instance through the private constructor or throws as soon as
 * one view is absent, naming that view's resource ID. Every field is final and points into the
 * single tree that getRoot returns. No other state is kept, so a binding stays valid only as long
 * as that tree is in use.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.view.AutoTextView;

/**
 * Instances come only from bind, because the constructor is private; any binding a caller holds
 * has therefore passed every lookup check.
 */
public final class ActivityF4DeviceDetailsNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the ViewBinding contract; it is the same object
   * later stored in layout_2.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout f4NewDetailsChangeGroupLayout;

  @NonNull
  public final ImageView f4NewDetailsDryingHintIv;

  @NonNull
  public final LinearLayout f4NewDetailsDryingLayout;

  @NonNull
  public final ImageView f4NewDetailsDryingSwitchIv;

  @NonNull
  public final ImageView f4NewDetailsEditIv;

  @NonNull
  public final ImageView f4NewDetailsFilterAlarmIv;

  @NonNull
  public final TextView f4NewDetailsFilterAlarmTv;

  @NonNull
  public final LinearLayout f4NewDetailsFilterLayout;

  @NonNull
  public final LinearLayout f4NewDetailsFirmwareLayout;

  /**
   * Typed as plain View, so bind accepts any view class carrying this ID and callers get only the
   * base View API.
   */
  @NonNull
  public final View f4NewDetailsFirmwareRedView;

  @NonNull
  public final TextView f4NewDetailsGroupTv;

  @NonNull
  public final ImageView f4NewDetailsHumidityHintIv;

  @NonNull
  public final LinearLayout f4NewDetailsHumidityLayout;

  @NonNull
  public final TextView f4NewDetailsHumidityTv;

  @NonNull
  public final ImageView f4NewDetailsIconIv;

  @NonNull
  public final LinearLayout f4NewDetailsInstructionLayout;

  @NonNull
  public final LinearLayout f4NewDetailsLockLayout;

  @NonNull
  public final ImageView f4NewDetailsLockSwitchIv;

  @NonNull
  public final TextView f4NewDetailsModelTv;

  /**
   * Uses the app's own AutoTextView type; a view with this ID of a different class makes the typed
   * assignment in bind throw ClassCastException rather than return null.
   */
  @NonNull
  public final AutoTextView f4NewDetailsNameTv;

  @NonNull
  public final LinearLayout f4NewDetailsNetworkInfoLayout;

  @NonNull
  public final ImageView f4NewDetailsPromptHintIv;

  @NonNull
  public final LinearLayout f4NewDetailsPromptLayout;

  @NonNull
  public final ImageView f4NewDetailsPromptSwitchIv;

  @NonNull
  public final LinearLayout f4NewDetailsScreenBacklightLayout;

  @NonNull
  public final ImageView f4NewDetailsSensorHintIv;

  @NonNull
  public final LinearLayout f4NewDetailsSensorLayout;

  @NonNull
  public final ImageView f4NewDetailsSensorSwitchIv;

  @NonNull
  public final LinearLayout f4NewDetailsShareLayout;

  @NonNull
  public final ImageView f4NewDetailsSmartHintIv;

  @NonNull
  public final ImageView f4NewDetailsSmartSettingIv;

  @NonNull
  public final ImageView f4NewDetailsSmartSwitchIv;

  @NonNull
  public final LinearLayout f4NewDetailsTimeTaskLayout;

  /**
   * Despite the Layout suffix this is a TextView, matching the type bind assigns it to; code that
   * changes it must keep both in step.
   */
  @NonNull
  public final TextView f4NewDetailsUnbindLayout;

  /**
   * Not found by ID: bind fills it by casting the root view, so it always refers to the same
   * object as getRoot().
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout zhiganLayout;

  /**
   * Performs no checks of its own and relies on bind having resolved every argument to a non-null
   * view; argument order must match the call in bind exactly, since several neighbours share a
   * type and a swap would still compile.
   */
  private ActivityF4DeviceDetailsNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout f4NewDetailsChangeGroupLayout,
      @NonNull ImageView f4NewDetailsDryingHintIv, @NonNull LinearLayout f4NewDetailsDryingLayout,
      @NonNull ImageView f4NewDetailsDryingSwitchIv, @NonNull ImageView f4NewDetailsEditIv,
      @NonNull ImageView f4NewDetailsFilterAlarmIv, @NonNull TextView f4NewDetailsFilterAlarmTv,
      @NonNull LinearLayout f4NewDetailsFilterLayout,
      @NonNull LinearLayout f4NewDetailsFirmwareLayout, @NonNull View f4NewDetailsFirmwareRedView,
      @NonNull TextView f4NewDetailsGroupTv, @NonNull ImageView f4NewDetailsHumidityHintIv,
      @NonNull LinearLayout f4NewDetailsHumidityLayout, @NonNull TextView f4NewDetailsHumidityTv,
      @NonNull ImageView f4NewDetailsIconIv, @NonNull LinearLayout f4NewDetailsInstructionLayout,
      @NonNull LinearLayout f4NewDetailsLockLayout, @NonNull ImageView f4NewDetailsLockSwitchIv,
      @NonNull TextView f4NewDetailsModelTv, @NonNull AutoTextView f4NewDetailsNameTv,
      @NonNull LinearLayout f4NewDetailsNetworkInfoLayout,
      @NonNull ImageView f4NewDetailsPromptHintIv, @NonNull LinearLayout f4NewDetailsPromptLayout,
      @NonNull ImageView f4NewDetailsPromptSwitchIv,
      @NonNull LinearLayout f4NewDetailsScreenBacklightLayout,
      @NonNull ImageView f4NewDetailsSensorHintIv, @NonNull LinearLayout f4NewDetailsSensorLayout,
      @NonNull ImageView f4NewDetailsSensorSwitchIv, @NonNull LinearLayout f4NewDetailsShareLayout,
      @NonNull ImageView f4NewDetailsSmartHintIv, @NonNull ImageView f4NewDetailsSmartSettingIv,
      @NonNull ImageView f4NewDetailsSmartSwitchIv,
      @NonNull LinearLayout f4NewDetailsTimeTaskLayout, @NonNull TextView f4NewDetailsUnbindLayout,
      @NonNull LinearLayout layout_2, @NonNull LinearLayout zhiganLayout) {
    this.rootView = rootView;
    this.f4NewDetailsChangeGroupLayout = f4NewDetailsChangeGroupLayout;
    this.f4NewDetailsDryingHintIv = f4NewDetailsDryingHintIv;
    this.f4NewDetailsDryingLayout = f4NewDetailsDryingLayout;
    this.f4NewDetailsDryingSwitchIv = f4NewDetailsDryingSwitchIv;
    this.f4NewDetailsEditIv = f4NewDetailsEditIv;
    this.f4NewDetailsFilterAlarmIv = f4NewDetailsFilterAlarmIv;
    this.f4NewDetailsFilterAlarmTv = f4NewDetailsFilterAlarmTv;
    this.f4NewDetailsFilterLayout = f4NewDetailsFilterLayout;
    this.f4NewDetailsFirmwareLayout = f4NewDetailsFirmwareLayout;
    this.f4NewDetailsFirmwareRedView = f4NewDetailsFirmwareRedView;
    this.f4NewDetailsGroupTv = f4NewDetailsGroupTv;
    this.f4NewDetailsHumidityHintIv = f4NewDetailsHumidityHintIv;
    this.f4NewDetailsHumidityLayout = f4NewDetailsHumidityLayout;
    this.f4NewDetailsHumidityTv = f4NewDetailsHumidityTv;
    this.f4NewDetailsIconIv = f4NewDetailsIconIv;
    this.f4NewDetailsInstructionLayout = f4NewDetailsInstructionLayout;
    this.f4NewDetailsLockLayout = f4NewDetailsLockLayout;
    this.f4NewDetailsLockSwitchIv = f4NewDetailsLockSwitchIv;
    this.f4NewDetailsModelTv = f4NewDetailsModelTv;
    this.f4NewDetailsNameTv = f4NewDetailsNameTv;
    this.f4NewDetailsNetworkInfoLayout = f4NewDetailsNetworkInfoLayout;
    this.f4NewDetailsPromptHintIv = f4NewDetailsPromptHintIv;
    this.f4NewDetailsPromptLayout = f4NewDetailsPromptLayout;
    this.f4NewDetailsPromptSwitchIv = f4NewDetailsPromptSwitchIv;
    this.f4NewDetailsScreenBacklightLayout = f4NewDetailsScreenBacklightLayout;
    this.f4NewDetailsSensorHintIv = f4NewDetailsSensorHintIv;
    this.f4NewDetailsSensorLayout = f4NewDetailsSensorLayout;
    this.f4NewDetailsSensorSwitchIv = f4NewDetailsSensorSwitchIv;
    this.f4NewDetailsShareLayout = f4NewDetailsShareLayout;
    this.f4NewDetailsSmartHintIv = f4NewDetailsSmartHintIv;
    this.f4NewDetailsSmartSettingIv = f4NewDetailsSmartSettingIv;
    this.f4NewDetailsSmartSwitchIv = f4NewDetailsSmartSwitchIv;
    this.f4NewDetailsTimeTaskLayout = f4NewDetailsTimeTaskLayout;
    this.f4NewDetailsUnbindLayout = f4NewDetailsUnbindLayout;
    this.layout_2 = layout_2;
    this.zhiganLayout = zhiganLayout;
  }

  /**
   * Returns the outermost LinearLayout of the inflated tree, the view a host would install as its
   * content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityF4DeviceDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityF4DeviceDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater then returns the layout's
    // own root rather than the parent, and bind needs that root; a non-null parent is still used
    // to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_f4_device_details_new, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent this addView call
    // throws NullPointerException after inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityF4DeviceDetailsNewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed, which the error message below needs.
    int id;
    // A labelled block used as a forward jump: each break skips the remaining lookups and the
    // constructor call and resumes after the closing brace of the block.
    missingId: {
      // Each step sets id before searching, so a failure leaves the right value; for example, if
      // the drying hint icon is absent, the first lookup succeeds, the second returns null, and id
      // still equals R.id.f4NewDetailsDryingHintIv when the block is left.
      id = R.id.f4NewDetailsChangeGroupLayout;
      // findChildViewById is generic, so the cast to LinearLayout is implied by this assignment; a
      // view with this ID but of another class throws ClassCastException here instead of counting
      // as missing.
      LinearLayout f4NewDetailsChangeGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsChangeGroupLayout == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsDryingHintIv;
      ImageView f4NewDetailsDryingHintIv = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsDryingHintIv == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsDryingLayout;
      LinearLayout f4NewDetailsDryingLayout = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsDryingLayout == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsDryingSwitchIv;
      ImageView f4NewDetailsDryingSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsDryingSwitchIv == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsEditIv;
      ImageView f4NewDetailsEditIv = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsEditIv == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsFilterAlarmIv;
      ImageView f4NewDetailsFilterAlarmIv = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsFilterAlarmIv == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsFilterAlarmTv;
      TextView f4NewDetailsFilterAlarmTv = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsFilterAlarmTv == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsFilterLayout;
      LinearLayout f4NewDetailsFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsFilterLayout == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsFirmwareLayout;
      LinearLayout f4NewDetailsFirmwareLayout = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsFirmwareLayout == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsFirmwareRedView;
      View f4NewDetailsFirmwareRedView = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsFirmwareRedView == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsGroupTv;
      TextView f4NewDetailsGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsGroupTv == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsHumidityHintIv;
      ImageView f4NewDetailsHumidityHintIv = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsHumidityHintIv == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsHumidityLayout;
      LinearLayout f4NewDetailsHumidityLayout = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsHumidityLayout == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsHumidityTv;
      TextView f4NewDetailsHumidityTv = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsHumidityTv == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsIconIv;
      ImageView f4NewDetailsIconIv = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsIconIv == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsInstructionLayout;
      LinearLayout f4NewDetailsInstructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsInstructionLayout == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsLockLayout;
      LinearLayout f4NewDetailsLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsLockLayout == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsLockSwitchIv;
      ImageView f4NewDetailsLockSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsLockSwitchIv == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsModelTv;
      TextView f4NewDetailsModelTv = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsModelTv == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsNameTv;
      AutoTextView f4NewDetailsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsNameTv == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsNetworkInfoLayout;
      LinearLayout f4NewDetailsNetworkInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsNetworkInfoLayout == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsPromptHintIv;
      ImageView f4NewDetailsPromptHintIv = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsPromptHintIv == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsPromptLayout;
      LinearLayout f4NewDetailsPromptLayout = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsPromptLayout == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsPromptSwitchIv;
      ImageView f4NewDetailsPromptSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsPromptSwitchIv == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsScreenBacklightLayout;
      LinearLayout f4NewDetailsScreenBacklightLayout = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsScreenBacklightLayout == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsSensorHintIv;
      ImageView f4NewDetailsSensorHintIv = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsSensorHintIv == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsSensorLayout;
      LinearLayout f4NewDetailsSensorLayout = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsSensorLayout == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsSensorSwitchIv;
      ImageView f4NewDetailsSensorSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsSensorSwitchIv == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsShareLayout;
      LinearLayout f4NewDetailsShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsShareLayout == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsSmartHintIv;
      ImageView f4NewDetailsSmartHintIv = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsSmartHintIv == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsSmartSettingIv;
      ImageView f4NewDetailsSmartSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsSmartSettingIv == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsSmartSwitchIv;
      ImageView f4NewDetailsSmartSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsSmartSwitchIv == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsTimeTaskLayout;
      LinearLayout f4NewDetailsTimeTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsTimeTaskLayout == null) {
        break missingId;
      }

      id = R.id.f4NewDetailsUnbindLayout;
      TextView f4NewDetailsUnbindLayout = ViewBindings.findChildViewById(rootView, id);
      if (f4NewDetailsUnbindLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up; if the inflated root is not a LinearLayout this
      // throws ClassCastException, but only after every earlier ID was found, since those checks
      // run first.
      LinearLayout layout2 = (LinearLayout) rootView;

      // The last required lookup; if it fails, id is reset from the earlier values to this one
      // before the break.
      id = R.id.zhiganLayout;
      LinearLayout zhiganLayout = ViewBindings.findChildViewById(rootView, id);
      if (zhiganLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each final field receives a
      // real view; the root is cast again for the private rootView field.
      return new ActivityF4DeviceDetailsNewBinding((LinearLayout) rootView,
          f4NewDetailsChangeGroupLayout, f4NewDetailsDryingHintIv, f4NewDetailsDryingLayout,
          f4NewDetailsDryingSwitchIv, f4NewDetailsEditIv, f4NewDetailsFilterAlarmIv,
          f4NewDetailsFilterAlarmTv, f4NewDetailsFilterLayout, f4NewDetailsFirmwareLayout,
          f4NewDetailsFirmwareRedView, f4NewDetailsGroupTv, f4NewDetailsHumidityHintIv,
          f4NewDetailsHumidityLayout, f4NewDetailsHumidityTv, f4NewDetailsIconIv,
          f4NewDetailsInstructionLayout, f4NewDetailsLockLayout, f4NewDetailsLockSwitchIv,
          f4NewDetailsModelTv, f4NewDetailsNameTv, f4NewDetailsNetworkInfoLayout,
          f4NewDetailsPromptHintIv, f4NewDetailsPromptLayout, f4NewDetailsPromptSwitchIv,
          f4NewDetailsScreenBacklightLayout, f4NewDetailsSensorHintIv, f4NewDetailsSensorLayout,
          f4NewDetailsSensorSwitchIv, f4NewDetailsShareLayout, f4NewDetailsSmartHintIv,
          f4NewDetailsSmartSettingIv, f4NewDetailsSmartSwitchIv, f4NewDetailsTimeTaskLayout,
          f4NewDetailsUnbindLayout, layout2, zhiganLayout);
    }
    // Runs only after a break, with id set to the failing lookup; getResourceName turns the
    // numeric ID into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller catching Resources.NotFoundException or
    // ClassCastException will not intercept a missing-view failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
