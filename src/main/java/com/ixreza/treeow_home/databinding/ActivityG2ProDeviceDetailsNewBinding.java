/*
 * Gives typed access to the views of the layout activity_g2_pro_device_details_new. The layout
 * comes in through inflate, which inflates it, optionally adds it to a parent, and hands the root
 * to bind. bind looks up each required child by id in a fixed order and passes the results to the
 * private constructor. If any lookup fails, it throws instead of returning a partly filled object.
 * So every binding a caller receives holds a non-null reference in every field, and the fields
 * never change afterwards.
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
 * Instances come only from bind, because the constructor is private, so the checks there apply to
 * every instance.
 */
public final class ActivityG2ProDeviceDetailsNewBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same object that layout_2 holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout g2ProNewDetailsChangeGroupLayout;

  @NonNull
  public final ImageView g2ProNewDetailsEditIv;

  @NonNull
  public final ImageView g2ProNewDetailsFilterAlarmIv;

  @NonNull
  public final TextView g2ProNewDetailsFilterAlarmTv;

  @NonNull
  public final LinearLayout g2ProNewDetailsFilterLayout;

  @NonNull
  public final LinearLayout g2ProNewDetailsFirmwareLayout;

  @NonNull
  public final View g2ProNewDetailsFirmwareRedView;

  @NonNull
  public final TextView g2ProNewDetailsGroupTv;

  /**
   * Despite its suffix this is an ImageView, so the layout must declare an image view under this
   * id or bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView g2ProNewDetailsHumidityHintTv;

  @NonNull
  public final LinearLayout g2ProNewDetailsHumidityLayout;

  @NonNull
  public final TextView g2ProNewDetailsHumidityTv;

  @NonNull
  public final ImageView g2ProNewDetailsIconIv;

  @NonNull
  public final LinearLayout g2ProNewDetailsInstructionLayout;

  @NonNull
  public final TextView g2ProNewDetailsModelTv;

  /**
   * The custom AutoTextView type is checked when bind assigns the found view, so a plain TextView
   * under this id would throw a ClassCastException.
   */
  @NonNull
  public final AutoTextView g2ProNewDetailsNameTv;

  @NonNull
  public final LinearLayout g2ProNewDetailsNetworkInfoLayout;

  @NonNull
  public final ImageView g2ProNewDetailsPlasmaclusterHintIv;

  @NonNull
  public final ImageView g2ProNewDetailsPlasmaclusterSwitchIv;

  @NonNull
  public final ImageView g2ProNewDetailsPromptHintIv;

  @NonNull
  public final ImageView g2ProNewDetailsPromptSwitchIv;

  @NonNull
  public final LinearLayout g2ProNewDetailsScreenBacklightLayout;

  @NonNull
  public final LinearLayout g2ProNewDetailsShareLayout;

  @NonNull
  public final ImageView g2ProNewDetailsSmartHintIv;

  @NonNull
  public final ImageView g2ProNewDetailsSmartSettingIv;

  @NonNull
  public final ImageView g2ProNewDetailsSmartSwitchIv;

  @NonNull
  public final LinearLayout g2ProNewDetailsTimeTaskLayout;

  /**
   * Despite its name this is a TextView, not a layout, and bind casts the found view to TextView.
   */
  @NonNull
  public final TextView g2ProNewDetailsUnbindLayout;

  /**
   * This is not looked up by id; bind stores the root view itself here after casting it to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout zhiganLayout;

  /**
   * Called only from bind once every lookup has returned non-null. The argument order must match
   * that call exactly, because many parameters share a type and a swap would still compile.
   */
  private ActivityG2ProDeviceDetailsNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout g2ProNewDetailsChangeGroupLayout,
      @NonNull ImageView g2ProNewDetailsEditIv, @NonNull ImageView g2ProNewDetailsFilterAlarmIv,
      @NonNull TextView g2ProNewDetailsFilterAlarmTv,
      @NonNull LinearLayout g2ProNewDetailsFilterLayout,
      @NonNull LinearLayout g2ProNewDetailsFirmwareLayout,
      @NonNull View g2ProNewDetailsFirmwareRedView, @NonNull TextView g2ProNewDetailsGroupTv,
      @NonNull ImageView g2ProNewDetailsHumidityHintTv,
      @NonNull LinearLayout g2ProNewDetailsHumidityLayout,
      @NonNull TextView g2ProNewDetailsHumidityTv, @NonNull ImageView g2ProNewDetailsIconIv,
      @NonNull LinearLayout g2ProNewDetailsInstructionLayout,
      @NonNull TextView g2ProNewDetailsModelTv, @NonNull AutoTextView g2ProNewDetailsNameTv,
      @NonNull LinearLayout g2ProNewDetailsNetworkInfoLayout,
      @NonNull ImageView g2ProNewDetailsPlasmaclusterHintIv,
      @NonNull ImageView g2ProNewDetailsPlasmaclusterSwitchIv,
      @NonNull ImageView g2ProNewDetailsPromptHintIv,
      @NonNull ImageView g2ProNewDetailsPromptSwitchIv,
      @NonNull LinearLayout g2ProNewDetailsScreenBacklightLayout,
      @NonNull LinearLayout g2ProNewDetailsShareLayout,
      @NonNull ImageView g2ProNewDetailsSmartHintIv,
      @NonNull ImageView g2ProNewDetailsSmartSettingIv,
      @NonNull ImageView g2ProNewDetailsSmartSwitchIv,
      @NonNull LinearLayout g2ProNewDetailsTimeTaskLayout,
      @NonNull TextView g2ProNewDetailsUnbindLayout, @NonNull LinearLayout layout2,
      @NonNull LinearLayout zhiganLayout) {
    this.rootView = rootView;
    this.g2ProNewDetailsChangeGroupLayout = g2ProNewDetailsChangeGroupLayout;
    this.g2ProNewDetailsEditIv = g2ProNewDetailsEditIv;
    this.g2ProNewDetailsFilterAlarmIv = g2ProNewDetailsFilterAlarmIv;
    this.g2ProNewDetailsFilterAlarmTv = g2ProNewDetailsFilterAlarmTv;
    this.g2ProNewDetailsFilterLayout = g2ProNewDetailsFilterLayout;
    this.g2ProNewDetailsFirmwareLayout = g2ProNewDetailsFirmwareLayout;
    this.g2ProNewDetailsFirmwareRedView = g2ProNewDetailsFirmwareRedView;
    this.g2ProNewDetailsGroupTv = g2ProNewDetailsGroupTv;
    this.g2ProNewDetailsHumidityHintTv = g2ProNewDetailsHumidityHintTv;
    this.g2ProNewDetailsHumidityLayout = g2ProNewDetailsHumidityLayout;
    this.g2ProNewDetailsHumidityTv = g2ProNewDetailsHumidityTv;
    this.g2ProNewDetailsIconIv = g2ProNewDetailsIconIv;
    this.g2ProNewDetailsInstructionLayout = g2ProNewDetailsInstructionLayout;
    this.g2ProNewDetailsModelTv = g2ProNewDetailsModelTv;
    this.g2ProNewDetailsNameTv = g2ProNewDetailsNameTv;
    this.g2ProNewDetailsNetworkInfoLayout = g2ProNewDetailsNetworkInfoLayout;
    this.g2ProNewDetailsPlasmaclusterHintIv = g2ProNewDetailsPlasmaclusterHintIv;
    this.g2ProNewDetailsPlasmaclusterSwitchIv = g2ProNewDetailsPlasmaclusterSwitchIv;
    this.g2ProNewDetailsPromptHintIv = g2ProNewDetailsPromptHintIv;
    this.g2ProNewDetailsPromptSwitchIv = g2ProNewDetailsPromptSwitchIv;
    this.g2ProNewDetailsScreenBacklightLayout = g2ProNewDetailsScreenBacklightLayout;
    this.g2ProNewDetailsShareLayout = g2ProNewDetailsShareLayout;
    this.g2ProNewDetailsSmartHintIv = g2ProNewDetailsSmartHintIv;
    this.g2ProNewDetailsSmartSettingIv = g2ProNewDetailsSmartSettingIv;
    this.g2ProNewDetailsSmartSwitchIv = g2ProNewDetailsSmartSwitchIv;
    this.g2ProNewDetailsTimeTaskLayout = g2ProNewDetailsTimeTaskLayout;
    this.g2ProNewDetailsUnbindLayout = g2ProNewDetailsUnbindLayout;
    this.layout_2 = layout2;
    this.zhiganLayout = zhiganLayout;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout type, since bind has already cast the
   * root to it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is never attached, and LayoutInflater generates no layout parameters
   * for it; the caller places it later, for example with setContentView.
   */
  @NonNull
  public static ActivityG2ProDeviceDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG2ProDeviceDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root while a non-null parent still
    // supplies its layout parameters. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_g2_pro_device_details_new, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as for a view inflated elsewhere, so a mismatched layout file fails
    // here rather than on first use.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree of this layout. The root must be a LinearLayout and must
   * hold every required id, or bind throws.
   */
  @NonNull
  public static ActivityG2ProDeviceDetailsNewBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id still in `id`.
    int id;
    // Each step assigns id before its lookup, so a break out of this block leaves the failing id
    // in place. The order of steps decides which id is reported: if both EditIv and GroupTv are
    // missing, the EditIv name is reported, because its check runs first.
    missingId: {
      id = R.id.g2ProNewDetailsChangeGroupLayout;
      // findChildViewById returns null when no view has this id. The generic result is cast to the
      // variable's type, so a view of another class under the id throws a ClassCastException
      // instead of breaking.
      LinearLayout g2ProNewDetailsChangeGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProNewDetailsChangeGroupLayout == null) {
        break missingId;
      }

      id = R.id.g2ProNewDetailsEditIv;
      ImageView g2ProNewDetailsEditIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProNewDetailsEditIv == null) {
        break missingId;
      }

      id = R.id.g2ProNewDetailsFilterAlarmIv;
      ImageView g2ProNewDetailsFilterAlarmIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProNewDetailsFilterAlarmIv == null) {
        break missingId;
      }

      id = R.id.g2ProNewDetailsFilterAlarmTv;
      TextView g2ProNewDetailsFilterAlarmTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProNewDetailsFilterAlarmTv == null) {
        break missingId;
      }

      id = R.id.g2ProNewDetailsFilterLayout;
      LinearLayout g2ProNewDetailsFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProNewDetailsFilterLayout == null) {
        break missingId;
      }

      id = R.id.g2ProNewDetailsFirmwareLayout;
      LinearLayout g2ProNewDetailsFirmwareLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProNewDetailsFirmwareLayout == null) {
        break missingId;
      }

      id = R.id.g2ProNewDetailsFirmwareRedView;
      View g2ProNewDetailsFirmwareRedView = ViewBindings.findChildViewById(rootView, id);
      if (g2ProNewDetailsFirmwareRedView == null) {
        break missingId;
      }

      id = R.id.g2ProNewDetailsGroupTv;
      TextView g2ProNewDetailsGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProNewDetailsGroupTv == null) {
        break missingId;
      }

      id = R.id.g2ProNewDetailsHumidityHintTv;
      ImageView g2ProNewDetailsHumidityHintTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProNewDetailsHumidityHintTv == null) {
        break missingId;
      }

      id = R.id.g2ProNewDetailsHumidityLayout;
      LinearLayout g2ProNewDetailsHumidityLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProNewDetailsHumidityLayout == null) {
        break missingId;
      }

      id = R.id.g2ProNewDetailsHumidityTv;
      TextView g2ProNewDetailsHumidityTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProNewDetailsHumidityTv == null) {
        break missingId;
      }

      id = R.id.g2ProNewDetailsIconIv;
      ImageView g2ProNewDetailsIconIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProNewDetailsIconIv == null) {
        break missingId;
      }

      id = R.id.g2ProNewDetailsInstructionLayout;
      LinearLayout g2ProNewDetailsInstructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProNewDetailsInstructionLayout == null) {
        break missingId;
      }

      id = R.id.g2ProNewDetailsModelTv;
      TextView g2ProNewDetailsModelTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProNewDetailsModelTv == null) {
        break missingId;
      }

      id = R.id.g2ProNewDetailsNameTv;
      AutoTextView g2ProNewDetailsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProNewDetailsNameTv == null) {
        break missingId;
      }

      id = R.id.g2ProNewDetailsNetworkInfoLayout;
      LinearLayout g2ProNewDetailsNetworkInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProNewDetailsNetworkInfoLayout == null) {
        break missingId;
      }

      id = R.id.g2ProNewDetailsPlasmaclusterHintIv;
      ImageView g2ProNewDetailsPlasmaclusterHintIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProNewDetailsPlasmaclusterHintIv == null) {
        break missingId;
      }

      id = R.id.g2ProNewDetailsPlasmaclusterSwitchIv;
      ImageView g2ProNewDetailsPlasmaclusterSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProNewDetailsPlasmaclusterSwitchIv == null) {
        break missingId;
      }

      id = R.id.g2ProNewDetailsPromptHintIv;
      ImageView g2ProNewDetailsPromptHintIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProNewDetailsPromptHintIv == null) {
        break missingId;
      }

      id = R.id.g2ProNewDetailsPromptSwitchIv;
      ImageView g2ProNewDetailsPromptSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProNewDetailsPromptSwitchIv == null) {
        break missingId;
      }

      id = R.id.g2ProNewDetailsScreenBacklightLayout;
      LinearLayout g2ProNewDetailsScreenBacklightLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProNewDetailsScreenBacklightLayout == null) {
        break missingId;
      }

      id = R.id.g2ProNewDetailsShareLayout;
      LinearLayout g2ProNewDetailsShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProNewDetailsShareLayout == null) {
        break missingId;
      }

      id = R.id.g2ProNewDetailsSmartHintIv;
      ImageView g2ProNewDetailsSmartHintIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProNewDetailsSmartHintIv == null) {
        break missingId;
      }

      id = R.id.g2ProNewDetailsSmartSettingIv;
      ImageView g2ProNewDetailsSmartSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProNewDetailsSmartSettingIv == null) {
        break missingId;
      }

      id = R.id.g2ProNewDetailsSmartSwitchIv;
      ImageView g2ProNewDetailsSmartSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProNewDetailsSmartSwitchIv == null) {
        break missingId;
      }

      id = R.id.g2ProNewDetailsTimeTaskLayout;
      LinearLayout g2ProNewDetailsTimeTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProNewDetailsTimeTaskLayout == null) {
        break missingId;
      }

      id = R.id.g2ProNewDetailsUnbindLayout;
      TextView g2ProNewDetailsUnbindLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProNewDetailsUnbindLayout == null) {
        break missingId;
      }

      // The cast runs before the zhiganLayout lookup, so a root that is not a LinearLayout throws
      // a ClassCastException even when zhiganLayout is also missing.
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.zhiganLayout;
      LinearLayout zhiganLayout = ViewBindings.findChildViewById(rootView, id);
      if (zhiganLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // so rootView and layout_2 refer to one object.
      return new ActivityG2ProDeviceDetailsNewBinding((LinearLayout) rootView,
          g2ProNewDetailsChangeGroupLayout, g2ProNewDetailsEditIv, g2ProNewDetailsFilterAlarmIv,
          g2ProNewDetailsFilterAlarmTv, g2ProNewDetailsFilterLayout, g2ProNewDetailsFirmwareLayout,
          g2ProNewDetailsFirmwareRedView, g2ProNewDetailsGroupTv, g2ProNewDetailsHumidityHintTv,
          g2ProNewDetailsHumidityLayout, g2ProNewDetailsHumidityTv, g2ProNewDetailsIconIv,
          g2ProNewDetailsInstructionLayout, g2ProNewDetailsModelTv, g2ProNewDetailsNameTv,
          g2ProNewDetailsNetworkInfoLayout, g2ProNewDetailsPlasmaclusterHintIv,
          g2ProNewDetailsPlasmaclusterSwitchIv, g2ProNewDetailsPromptHintIv,
          g2ProNewDetailsPromptSwitchIv, g2ProNewDetailsScreenBacklightLayout,
          g2ProNewDetailsShareLayout, g2ProNewDetailsSmartHintIv, g2ProNewDetailsSmartSettingIv,
          g2ProNewDetailsSmartSwitchIv, g2ProNewDetailsTimeTaskLayout,
          g2ProNewDetailsUnbindLayout, layout2, zhiganLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means the caller never gets a binding with null fields and cannot go on with a
    // layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
