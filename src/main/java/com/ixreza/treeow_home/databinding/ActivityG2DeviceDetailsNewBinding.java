/*
 * Holds typed references to the views of the activity_g2_device_details_new layout so callers can
 * reach them without doing their own lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each required child by ID in a fixed order and passes all
 * of them to the private constructor. If any child is absent, bind stops at that lookup and throws
 * a NullPointerException naming the resource of the first missing ID. An instance holds only the
 * views it was given, and getRoot returns the top LinearLayout.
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
 * Every field is final and set once by the constructor, so a binding always reflects the single
 * view tree that was passed to bind; each new inflation needs a new binding.
 */
public final class ActivityG2DeviceDetailsNewBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed through getRoot, whose return type narrows
   * View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout g2NewDetailsChangeGroupLayout;

  @NonNull
  public final ImageView g2NewDetailsEditIv;

  @NonNull
  public final ImageView g2NewDetailsFilterAlarmIv;

  @NonNull
  public final TextView g2NewDetailsFilterAlarmTv;

  @NonNull
  public final LinearLayout g2NewDetailsFilterLayout;

  @NonNull
  public final LinearLayout g2NewDetailsFirmwareLayout;

  @NonNull
  public final View g2NewDetailsFirmwareRedView;

  @NonNull
  public final TextView g2NewDetailsGroupTv;

  /**
   * Declared as an ImageView even though its name ends in Tv; bind looks it up with that type, so
   * callers must treat it as an image view.
   */
  @NonNull
  public final ImageView g2NewDetailsHumidityHintTv;

  @NonNull
  public final LinearLayout g2NewDetailsHumidityLayout;

  @NonNull
  public final TextView g2NewDetailsHumidityTv;

  @NonNull
  public final ImageView g2NewDetailsIconIv;

  @NonNull
  public final LinearLayout g2NewDetailsInstructionLayout;

  @NonNull
  public final TextView g2NewDetailsModelTv;

  /**
   * Typed as the app's AutoTextView rather than a plain TextView, so the layout must use that
   * class or a subclass of it for this ID.
   */
  @NonNull
  public final AutoTextView g2NewDetailsNameTv;

  @NonNull
  public final LinearLayout g2NewDetailsNetworkInfoLayout;

  @NonNull
  public final ImageView g2NewDetailsPlasmaclusterHintIv;

  @NonNull
  public final ImageView g2NewDetailsPlasmaclusterSwitchIv;

  @NonNull
  public final ImageView g2NewDetailsPromptHintIv;

  @NonNull
  public final ImageView g2NewDetailsPromptSwitchIv;

  @NonNull
  public final LinearLayout g2NewDetailsScreenBacklightLayout;

  @NonNull
  public final LinearLayout g2NewDetailsShareLayout;

  @NonNull
  public final ImageView g2NewDetailsSmartHintIv;

  @NonNull
  public final ImageView g2NewDetailsSmartSettingIv;

  @NonNull
  public final ImageView g2NewDetailsSmartSwitchIv;

  @NonNull
  public final LinearLayout g2NewDetailsTimeTaskLayout;

  /**
   * Declared as a TextView even though its name ends in Layout, and bind looks it up with that
   * type.
   */
  @NonNull
  public final TextView g2NewDetailsUnbindLayout;

  /**
   * Refers to the same object as rootView, because bind sets both from the root it receives; there
   * is no separate child view behind this field.
   */
  @NonNull
  public final LinearLayout layout_2;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   * The parameter order must match the argument order in bind's return statement exactly, because
   * many neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityG2DeviceDetailsNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout g2NewDetailsChangeGroupLayout, @NonNull ImageView g2NewDetailsEditIv,
      @NonNull ImageView g2NewDetailsFilterAlarmIv, @NonNull TextView g2NewDetailsFilterAlarmTv,
      @NonNull LinearLayout g2NewDetailsFilterLayout,
      @NonNull LinearLayout g2NewDetailsFirmwareLayout, @NonNull View g2NewDetailsFirmwareRedView,
      @NonNull TextView g2NewDetailsGroupTv, @NonNull ImageView g2NewDetailsHumidityHintTv,
      @NonNull LinearLayout g2NewDetailsHumidityLayout, @NonNull TextView g2NewDetailsHumidityTv,
      @NonNull ImageView g2NewDetailsIconIv,
      @NonNull LinearLayout g2NewDetailsInstructionLayout, @NonNull TextView g2NewDetailsModelTv,
      @NonNull AutoTextView g2NewDetailsNameTv,
      @NonNull LinearLayout g2NewDetailsNetworkInfoLayout,
      @NonNull ImageView g2NewDetailsPlasmaclusterHintIv,
      @NonNull ImageView g2NewDetailsPlasmaclusterSwitchIv,
      @NonNull ImageView g2NewDetailsPromptHintIv, @NonNull ImageView g2NewDetailsPromptSwitchIv,
      @NonNull LinearLayout g2NewDetailsScreenBacklightLayout,
      @NonNull LinearLayout g2NewDetailsShareLayout, @NonNull ImageView g2NewDetailsSmartHintIv,
      @NonNull ImageView g2NewDetailsSmartSettingIv,
      @NonNull ImageView g2NewDetailsSmartSwitchIv,
      @NonNull LinearLayout g2NewDetailsTimeTaskLayout,
      @NonNull TextView g2NewDetailsUnbindLayout, @NonNull LinearLayout layout2) {
    this.rootView = rootView;
    this.g2NewDetailsChangeGroupLayout = g2NewDetailsChangeGroupLayout;
    this.g2NewDetailsEditIv = g2NewDetailsEditIv;
    this.g2NewDetailsFilterAlarmIv = g2NewDetailsFilterAlarmIv;
    this.g2NewDetailsFilterAlarmTv = g2NewDetailsFilterAlarmTv;
    this.g2NewDetailsFilterLayout = g2NewDetailsFilterLayout;
    this.g2NewDetailsFirmwareLayout = g2NewDetailsFirmwareLayout;
    this.g2NewDetailsFirmwareRedView = g2NewDetailsFirmwareRedView;
    this.g2NewDetailsGroupTv = g2NewDetailsGroupTv;
    this.g2NewDetailsHumidityHintTv = g2NewDetailsHumidityHintTv;
    this.g2NewDetailsHumidityLayout = g2NewDetailsHumidityLayout;
    this.g2NewDetailsHumidityTv = g2NewDetailsHumidityTv;
    this.g2NewDetailsIconIv = g2NewDetailsIconIv;
    this.g2NewDetailsInstructionLayout = g2NewDetailsInstructionLayout;
    this.g2NewDetailsModelTv = g2NewDetailsModelTv;
    this.g2NewDetailsNameTv = g2NewDetailsNameTv;
    this.g2NewDetailsNetworkInfoLayout = g2NewDetailsNetworkInfoLayout;
    this.g2NewDetailsPlasmaclusterHintIv = g2NewDetailsPlasmaclusterHintIv;
    this.g2NewDetailsPlasmaclusterSwitchIv = g2NewDetailsPlasmaclusterSwitchIv;
    this.g2NewDetailsPromptHintIv = g2NewDetailsPromptHintIv;
    this.g2NewDetailsPromptSwitchIv = g2NewDetailsPromptSwitchIv;
    this.g2NewDetailsScreenBacklightLayout = g2NewDetailsScreenBacklightLayout;
    this.g2NewDetailsShareLayout = g2NewDetailsShareLayout;
    this.g2NewDetailsSmartHintIv = g2NewDetailsSmartHintIv;
    this.g2NewDetailsSmartSettingIv = g2NewDetailsSmartSettingIv;
    this.g2NewDetailsSmartSwitchIv = g2NewDetailsSmartSwitchIv;
    this.g2NewDetailsTimeTaskLayout = g2NewDetailsTimeTaskLayout;
    this.g2NewDetailsUnbindLayout = g2NewDetailsUnbindLayout;
    this.layout_2 = layout2;
  }

  /**
   * Returns the same LinearLayout object as layout_2.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so layout parameters declared on the
   * root element are not resolved against any parent.
   */
  @NonNull
  public static ActivityG2DeviceDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG2DeviceDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent, when one is given, only supplies
    // layout parameters. Attaching in the next step instead means the view returned here is the
    // layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_g2_device_details_new, parent, false);
    // Attaching needs a non-null parent; passing true together with a null parent makes addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityG2DeviceDetailsNewBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break out of the labelled block it still holds the ID of
    // the view that was not found.
    int id;
    // Any failed lookup breaks out of this block to the error path below; reaching the return at
    // the end means every required view was found.
    missingId: {
      // Lookups run in this order, so when several IDs are missing only the first is reported; for
      // example, if both g2NewDetailsEditIv and g2NewDetailsGroupTv are absent, the exception
      // names g2NewDetailsEditIv.
      id = R.id.g2NewDetailsChangeGroupLayout;
      // findChildViewById searches the descendants of rootView, so a view may sit anywhere below
      // the root rather than only as a direct child.
      LinearLayout g2NewDetailsChangeGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2NewDetailsChangeGroupLayout == null) {
        break missingId;
      }

      id = R.id.g2NewDetailsEditIv;
      ImageView g2NewDetailsEditIv = ViewBindings.findChildViewById(rootView, id);
      if (g2NewDetailsEditIv == null) {
        break missingId;
      }

      id = R.id.g2NewDetailsFilterAlarmIv;
      ImageView g2NewDetailsFilterAlarmIv = ViewBindings.findChildViewById(rootView, id);
      if (g2NewDetailsFilterAlarmIv == null) {
        break missingId;
      }

      id = R.id.g2NewDetailsFilterAlarmTv;
      TextView g2NewDetailsFilterAlarmTv = ViewBindings.findChildViewById(rootView, id);
      if (g2NewDetailsFilterAlarmTv == null) {
        break missingId;
      }

      id = R.id.g2NewDetailsFilterLayout;
      LinearLayout g2NewDetailsFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2NewDetailsFilterLayout == null) {
        break missingId;
      }

      id = R.id.g2NewDetailsFirmwareLayout;
      LinearLayout g2NewDetailsFirmwareLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2NewDetailsFirmwareLayout == null) {
        break missingId;
      }

      id = R.id.g2NewDetailsFirmwareRedView;
      View g2NewDetailsFirmwareRedView = ViewBindings.findChildViewById(rootView, id);
      if (g2NewDetailsFirmwareRedView == null) {
        break missingId;
      }

      id = R.id.g2NewDetailsGroupTv;
      TextView g2NewDetailsGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (g2NewDetailsGroupTv == null) {
        break missingId;
      }

      id = R.id.g2NewDetailsHumidityHintTv;
      ImageView g2NewDetailsHumidityHintTv = ViewBindings.findChildViewById(rootView, id);
      if (g2NewDetailsHumidityHintTv == null) {
        break missingId;
      }

      id = R.id.g2NewDetailsHumidityLayout;
      LinearLayout g2NewDetailsHumidityLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2NewDetailsHumidityLayout == null) {
        break missingId;
      }

      id = R.id.g2NewDetailsHumidityTv;
      TextView g2NewDetailsHumidityTv = ViewBindings.findChildViewById(rootView, id);
      if (g2NewDetailsHumidityTv == null) {
        break missingId;
      }

      id = R.id.g2NewDetailsIconIv;
      ImageView g2NewDetailsIconIv = ViewBindings.findChildViewById(rootView, id);
      if (g2NewDetailsIconIv == null) {
        break missingId;
      }

      id = R.id.g2NewDetailsInstructionLayout;
      LinearLayout g2NewDetailsInstructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2NewDetailsInstructionLayout == null) {
        break missingId;
      }

      id = R.id.g2NewDetailsModelTv;
      TextView g2NewDetailsModelTv = ViewBindings.findChildViewById(rootView, id);
      if (g2NewDetailsModelTv == null) {
        break missingId;
      }

      id = R.id.g2NewDetailsNameTv;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // ID but of another class raises a ClassCastException instead of taking the break.
      AutoTextView g2NewDetailsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (g2NewDetailsNameTv == null) {
        break missingId;
      }

      id = R.id.g2NewDetailsNetworkInfoLayout;
      LinearLayout g2NewDetailsNetworkInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2NewDetailsNetworkInfoLayout == null) {
        break missingId;
      }

      id = R.id.g2NewDetailsPlasmaclusterHintIv;
      ImageView g2NewDetailsPlasmaclusterHintIv = ViewBindings.findChildViewById(rootView, id);
      if (g2NewDetailsPlasmaclusterHintIv == null) {
        break missingId;
      }

      id = R.id.g2NewDetailsPlasmaclusterSwitchIv;
      ImageView g2NewDetailsPlasmaclusterSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (g2NewDetailsPlasmaclusterSwitchIv == null) {
        break missingId;
      }

      id = R.id.g2NewDetailsPromptHintIv;
      ImageView g2NewDetailsPromptHintIv = ViewBindings.findChildViewById(rootView, id);
      if (g2NewDetailsPromptHintIv == null) {
        break missingId;
      }

      id = R.id.g2NewDetailsPromptSwitchIv;
      ImageView g2NewDetailsPromptSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (g2NewDetailsPromptSwitchIv == null) {
        break missingId;
      }

      id = R.id.g2NewDetailsScreenBacklightLayout;
      LinearLayout g2NewDetailsScreenBacklightLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2NewDetailsScreenBacklightLayout == null) {
        break missingId;
      }

      id = R.id.g2NewDetailsShareLayout;
      LinearLayout g2NewDetailsShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2NewDetailsShareLayout == null) {
        break missingId;
      }

      id = R.id.g2NewDetailsSmartHintIv;
      ImageView g2NewDetailsSmartHintIv = ViewBindings.findChildViewById(rootView, id);
      if (g2NewDetailsSmartHintIv == null) {
        break missingId;
      }

      id = R.id.g2NewDetailsSmartSettingIv;
      ImageView g2NewDetailsSmartSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (g2NewDetailsSmartSettingIv == null) {
        break missingId;
      }

      id = R.id.g2NewDetailsSmartSwitchIv;
      ImageView g2NewDetailsSmartSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (g2NewDetailsSmartSwitchIv == null) {
        break missingId;
      }

      id = R.id.g2NewDetailsTimeTaskLayout;
      LinearLayout g2NewDetailsTimeTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2NewDetailsTimeTaskLayout == null) {
        break missingId;
      }

      id = R.id.g2NewDetailsUnbindLayout;
      TextView g2NewDetailsUnbindLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2NewDetailsUnbindLayout == null) {
        break missingId;
      }

      // No lookup is made for this field; the root itself is cast. This throws a
      // ClassCastException if the layout's root is not a LinearLayout, and the cast is reached
      // only after all 27 child lookups succeed.
      LinearLayout layout2 = (LinearLayout) rootView;

      // rootView is cast again here for the constructor's first argument, so the binding's root
      // and layout_2 are one object.
      return new ActivityG2DeviceDetailsNewBinding((LinearLayout) rootView,
          g2NewDetailsChangeGroupLayout, g2NewDetailsEditIv, g2NewDetailsFilterAlarmIv,
          g2NewDetailsFilterAlarmTv, g2NewDetailsFilterLayout, g2NewDetailsFirmwareLayout,
          g2NewDetailsFirmwareRedView, g2NewDetailsGroupTv, g2NewDetailsHumidityHintTv,
          g2NewDetailsHumidityLayout, g2NewDetailsHumidityTv, g2NewDetailsIconIv,
          g2NewDetailsInstructionLayout, g2NewDetailsModelTv, g2NewDetailsNameTv,
          g2NewDetailsNetworkInfoLayout, g2NewDetailsPlasmaclusterHintIv,
          g2NewDetailsPlasmaclusterSwitchIv, g2NewDetailsPromptHintIv, g2NewDetailsPromptSwitchIv,
          g2NewDetailsScreenBacklightLayout, g2NewDetailsShareLayout, g2NewDetailsSmartHintIv,
          g2NewDetailsSmartSettingIv, g2NewDetailsSmartSwitchIv, g2NewDetailsTimeTaskLayout,
          g2NewDetailsUnbindLayout, layout2);
    }
    // Reached only through a break. getResourceName turns the numeric ID left in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
