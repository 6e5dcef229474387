/*
 * Gives typed, non-null access to the views of the activity_k3_device_details_new layout, whose
 * root must be a LinearLayout. Both inflate overloads end in bind, which looks up each required
 * descendant by id and hands the results to the private constructor, so an instance exists only
 * when every lookup succeeded. If a lookup fails, bind throws before anything is constructed and
 * names the first missing id. The layout_2 field is not looked up but taken from the root itself,
 * so it and getRoot return the same object.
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

public final class ActivityK3DeviceDetailsNewBinding implements ViewBinding {
  /**
   * Holds the same object as layout_2; it stays private and is exposed through getRoot to meet the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout k3NewDetailsChangeGroupLayout;

  @NonNull
  public final ImageView k3NewDetailsEditIv;

  @NonNull
  public final ImageView k3NewDetailsFilterAlarmIv;

  @NonNull
  public final TextView k3NewDetailsFilterAlarmTv;

  @NonNull
  public final LinearLayout k3NewDetailsFilterLayout;

  @NonNull
  public final LinearLayout k3NewDetailsFirmwareLayout;

  @NonNull
  public final View k3NewDetailsFirmwareRedView;

  @NonNull
  public final TextView k3NewDetailsGroupTv;

  @NonNull
  public final ImageView k3NewDetailsIconIv;

  @NonNull
  public final LinearLayout k3NewDetailsInstructionLayout;

  @NonNull
  public final ImageView k3NewDetailsLockSwitchIv;

  @NonNull
  public final TextView k3NewDetailsModelTv;

  /**
   * Typed as the project's AutoTextView, so bind accepts the view under this id only if it is that
   * class; any other class fails with ClassCastException during bind.
   */
  @NonNull
  public final AutoTextView k3NewDetailsNameTv;

  @NonNull
  public final LinearLayout k3NewDetailsNetworkInfoLayout;

  @NonNull
  public final ImageView k3NewDetailsPlasmaclusterHintIv;

  @NonNull
  public final ImageView k3NewDetailsPlasmaclusterSwitchIv;

  @NonNull
  public final ImageView k3NewDetailsPromptHintIv;

  @NonNull
  public final ImageView k3NewDetailsPromptSwitchIv;

  @NonNull
  public final LinearLayout k3NewDetailsScreenBacklightLayout;

  @NonNull
  public final LinearLayout k3NewDetailsShareLayout;

  @NonNull
  public final LinearLayout k3NewDetailsTimeTaskLayout;

  /**
   * Declared as a TextView, so bind expects a TextView, not a layout, under the
   * k3NewDetailsUnbindLayout id.
   */
  @NonNull
  public final TextView k3NewDetailsUnbindLayout;

  /**
   * Refers to the root view itself rather than to a descendant, because bind casts rootView
   * instead of searching for it.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout uvLayout;

  private ActivityK3DeviceDetailsNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout k3NewDetailsChangeGroupLayout, @NonNull ImageView k3NewDetailsEditIv,
      @NonNull ImageView k3NewDetailsFilterAlarmIv, @NonNull TextView k3NewDetailsFilterAlarmTv,
      @NonNull LinearLayout k3NewDetailsFilterLayout,
      @NonNull LinearLayout k3NewDetailsFirmwareLayout,
      @NonNull View k3NewDetailsFirmwareRedView, @NonNull TextView k3NewDetailsGroupTv,
      @NonNull ImageView k3NewDetailsIconIv,
      @NonNull LinearLayout k3NewDetailsInstructionLayout,
      @NonNull ImageView k3NewDetailsLockSwitchIv, @NonNull TextView k3NewDetailsModelTv,
      @NonNull AutoTextView k3NewDetailsNameTv,
      @NonNull LinearLayout k3NewDetailsNetworkInfoLayout,
      @NonNull ImageView k3NewDetailsPlasmaclusterHintIv,
      @NonNull ImageView k3NewDetailsPlasmaclusterSwitchIv,
      @NonNull ImageView k3NewDetailsPromptHintIv,
      @NonNull ImageView k3NewDetailsPromptSwitchIv,
      @NonNull LinearLayout k3NewDetailsScreenBacklightLayout,
      @NonNull LinearLayout k3NewDetailsShareLayout,
      @NonNull LinearLayout k3NewDetailsTimeTaskLayout,
      @NonNull TextView k3NewDetailsUnbindLayout, @NonNull LinearLayout layout2,
      @NonNull LinearLayout uvLayout) {
    this.rootView = rootView;
    this.k3NewDetailsChangeGroupLayout = k3NewDetailsChangeGroupLayout;
    this.k3NewDetailsEditIv = k3NewDetailsEditIv;
    this.k3NewDetailsFilterAlarmIv = k3NewDetailsFilterAlarmIv;
    this.k3NewDetailsFilterAlarmTv = k3NewDetailsFilterAlarmTv;
    this.k3NewDetailsFilterLayout = k3NewDetailsFilterLayout;
    this.k3NewDetailsFirmwareLayout = k3NewDetailsFirmwareLayout;
    this.k3NewDetailsFirmwareRedView = k3NewDetailsFirmwareRedView;
    this.k3NewDetailsGroupTv = k3NewDetailsGroupTv;
    this.k3NewDetailsIconIv = k3NewDetailsIconIv;
    this.k3NewDetailsInstructionLayout = k3NewDetailsInstructionLayout;
    this.k3NewDetailsLockSwitchIv = k3NewDetailsLockSwitchIv;
    this.k3NewDetailsModelTv = k3NewDetailsModelTv;
    this.k3NewDetailsNameTv = k3NewDetailsNameTv;
    this.k3NewDetailsNetworkInfoLayout = k3NewDetailsNetworkInfoLayout;
    this.k3NewDetailsPlasmaclusterHintIv = k3NewDetailsPlasmaclusterHintIv;
    this.k3NewDetailsPlasmaclusterSwitchIv = k3NewDetailsPlasmaclusterSwitchIv;
    this.k3NewDetailsPromptHintIv = k3NewDetailsPromptHintIv;
    this.k3NewDetailsPromptSwitchIv = k3NewDetailsPromptSwitchIv;
    this.k3NewDetailsScreenBacklightLayout = k3NewDetailsScreenBacklightLayout;
    this.k3NewDetailsShareLayout = k3NewDetailsShareLayout;
    this.k3NewDetailsTimeTaskLayout = k3NewDetailsTimeTaskLayout;
    this.k3NewDetailsUnbindLayout = k3NewDetailsUnbindLayout;
    this.layout_2 = layout2;
    this.uvLayout = uvLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, narrowing ViewBinding's View return type so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityK3DeviceDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityK3DeviceDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return the parent rather than
    // the layout's root, and bind would then search the wrong view. The parent still supplies
    // layout params for the root during inflation.
    View root = inflater.inflate(R.layout.activity_k3_device_details_new, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, but the lookups only search below root, so attaching does
    // not change what is found.
    return bind(root);
  }

  @NonNull
  public static ActivityK3DeviceDetailsNewBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still holds the id that was not
    // found. The message after the block reads it.
    int id;
    // Labeled block: a failed lookup breaks out to the throw, and a full set returns from inside.
    // Code after the block therefore runs only on failure.
    missingId: {
      id = R.id.k3NewDetailsChangeGroupLayout;
      // findChildViewById searches only the descendants of rootView and returns null rather than
      // throwing when the id is absent. The result is assigned to the declared view type.
      LinearLayout k3NewDetailsChangeGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (k3NewDetailsChangeGroupLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed order. If the first two ids are both absent, only
      // k3NewDetailsChangeGroupLayout is reported.
      id = R.id.k3NewDetailsEditIv;
      ImageView k3NewDetailsEditIv = ViewBindings.findChildViewById(rootView, id);
      if (k3NewDetailsEditIv == null) {
        break missingId;
      }

      id = R.id.k3NewDetailsFilterAlarmIv;
      ImageView k3NewDetailsFilterAlarmIv = ViewBindings.findChildViewById(rootView, id);
      if (k3NewDetailsFilterAlarmIv == null) {
        break missingId;
      }

      id = R.id.k3NewDetailsFilterAlarmTv;
      TextView k3NewDetailsFilterAlarmTv = ViewBindings.findChildViewById(rootView, id);
      if (k3NewDetailsFilterAlarmTv == null) {
        break missingId;
      }

      id = R.id.k3NewDetailsFilterLayout;
      LinearLayout k3NewDetailsFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (k3NewDetailsFilterLayout == null) {
        break missingId;
      }

      id = R.id.k3NewDetailsFirmwareLayout;
      LinearLayout k3NewDetailsFirmwareLayout = ViewBindings.findChildViewById(rootView, id);
      if (k3NewDetailsFirmwareLayout == null) {
        break missingId;
      }

      id = R.id.k3NewDetailsFirmwareRedView;
      View k3NewDetailsFirmwareRedView = ViewBindings.findChildViewById(rootView, id);
      if (k3NewDetailsFirmwareRedView == null) {
        break missingId;
      }

      id = R.id.k3NewDetailsGroupTv;
      TextView k3NewDetailsGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (k3NewDetailsGroupTv == null) {
        break missingId;
      }

      id = R.id.k3NewDetailsIconIv;
      ImageView k3NewDetailsIconIv = ViewBindings.findChildViewById(rootView, id);
      if (k3NewDetailsIconIv == null) {
        break missingId;
      }

      id = R.id.k3NewDetailsInstructionLayout;
      LinearLayout k3NewDetailsInstructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (k3NewDetailsInstructionLayout == null) {
        break missingId;
      }

      id = R.id.k3NewDetailsLockSwitchIv;
      ImageView k3NewDetailsLockSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (k3NewDetailsLockSwitchIv == null) {
        break missingId;
      }

      id = R.id.k3NewDetailsModelTv;
      TextView k3NewDetailsModelTv = ViewBindings.findChildViewById(rootView, id);
      if (k3NewDetailsModelTv == null) {
        break missingId;
      }

      id = R.id.k3NewDetailsNameTv;
      AutoTextView k3NewDetailsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (k3NewDetailsNameTv == null) {
        break missingId;
      }

      id = R.id.k3NewDetailsNetworkInfoLayout;
      LinearLayout k3NewDetailsNetworkInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (k3NewDetailsNetworkInfoLayout == null) {
        break missingId;
      }

      id = R.id.k3NewDetailsPlasmaclusterHintIv;
      ImageView k3NewDetailsPlasmaclusterHintIv = ViewBindings.findChildViewById(rootView, id);
      if (k3NewDetailsPlasmaclusterHintIv == null) {
        break missingId;
      }

      id = R.id.k3NewDetailsPlasmaclusterSwitchIv;
      ImageView k3NewDetailsPlasmaclusterSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (k3NewDetailsPlasmaclusterSwitchIv == null) {
        break missingId;
      }

      id = R.id.k3NewDetailsPromptHintIv;
      ImageView k3NewDetailsPromptHintIv = ViewBindings.findChildViewById(rootView, id);
      if (k3NewDetailsPromptHintIv == null) {
        break missingId;
      }

      id = R.id.k3NewDetailsPromptSwitchIv;
      ImageView k3NewDetailsPromptSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (k3NewDetailsPromptSwitchIv == null) {
        break missingId;
      }

      id = R.id.k3NewDetailsScreenBacklightLayout;
      LinearLayout k3NewDetailsScreenBacklightLayout = ViewBindings.findChildViewById(rootView, id);
      if (k3NewDetailsScreenBacklightLayout == null) {
        break missingId;
      }

      id = R.id.k3NewDetailsShareLayout;
      LinearLayout k3NewDetailsShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (k3NewDetailsShareLayout == null) {
        break missingId;
      }

      id = R.id.k3NewDetailsTimeTaskLayout;
      LinearLayout k3NewDetailsTimeTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (k3NewDetailsTimeTaskLayout == null) {
        break missingId;
      }

      id = R.id.k3NewDetailsUnbindLayout;
      TextView k3NewDetailsUnbindLayout = ViewBindings.findChildViewById(rootView, id);
      if (k3NewDetailsUnbindLayout == null) {
        break missingId;
      }

      // The root is cast, not searched, and id is not reassigned here, so a missing uvLayout below
      // is still reported under its own id. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.uvLayout;
      LinearLayout uvLayout = ViewBindings.findChildViewById(rootView, id);
      if (uvLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. rootView is cast again for the private
      // root field, so layout_2 and getRoot share one object.
      return new ActivityK3DeviceDetailsNewBinding((LinearLayout) rootView,
          k3NewDetailsChangeGroupLayout, k3NewDetailsEditIv, k3NewDetailsFilterAlarmIv,
          k3NewDetailsFilterAlarmTv, k3NewDetailsFilterLayout, k3NewDetailsFirmwareLayout,
          k3NewDetailsFirmwareRedView, k3NewDetailsGroupTv, k3NewDetailsIconIv,
          k3NewDetailsInstructionLayout, k3NewDetailsLockSwitchIv, k3NewDetailsModelTv,
          k3NewDetailsNameTv, k3NewDetailsNetworkInfoLayout, k3NewDetailsPlasmaclusterHintIv,
          k3NewDetailsPlasmaclusterSwitchIv, k3NewDetailsPromptHintIv, k3NewDetailsPromptSwitchIv,
          k3NewDetailsScreenBacklightLayout, k3NewDetailsShareLayout, k3NewDetailsTimeTaskLayout,
          k3NewDetailsUnbindLayout, layout2, uvLayout);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.ixreza.treeow_home:id/uvLayout", so the message points at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so only that one id is reported even when several
    // are absent. The exception is thrown instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
