/*
 * Wraps the view tree of the activity_t3_device_details_new layout in one object holding typed,
 * non-null references, so callers can reach its switches, icons, text fields and row layouts
 * without their own findViewById calls. The inflate overloads build the tree and pass its root to
 * bind. bind looks up every required child by ID in a fixed order and stops at the first absent
 * one with a NullPointerException that names it. Otherwise it hands all of them to the private
 * constructor. The root must be a LinearLayout, because it is both returned by getRoot and stored
 * as layout_2.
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
 * Instances come only from bind or the inflate overloads, since the constructor is private; every
 * field is final and set once there, so a binding keeps pointing at the views it was built from.
 */
public final class ActivityT3DeviceDetailsNewBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind passes the same object here and to layout_2.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child view: bind fills it with the cast rootView itself, so layout_2 and
   * getRoot() return the same object for every binding made here.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout t3NewDetailsChangeGroupLayout;

  @NonNull
  public final ImageView t3NewDetailsEditIv;

  @NonNull
  public final ImageView t3NewDetailsFilterAlarmIv;

  @NonNull
  public final TextView t3NewDetailsFilterAlarmTv;

  @NonNull
  public final LinearLayout t3NewDetailsFilterLayout;

  @NonNull
  public final LinearLayout t3NewDetailsFirmwareLayout;

  /**
   * Declared as a plain View, so whatever widget class the layout uses under this ID is accepted
   * without a cast failure.
   */
  @NonNull
  public final View t3NewDetailsFirmwareRedView;

  @NonNull
  public final TextView t3NewDetailsGroupTv;

  @NonNull
  public final ImageView t3NewDetailsIconIv;

  @NonNull
  public final LinearLayout t3NewDetailsInstructionLayout;

  @NonNull
  public final ImageView t3NewDetailsLightSwitchIv;

  @NonNull
  public final ImageView t3NewDetailsLockSwitchIv;

  @NonNull
  public final TextView t3NewDetailsModelTv;

  /**
   * Typed as AutoTextView, so the view under this ID must be that class or a subclass; anything
   * else fails the typed assignment in bind with a ClassCastException.
   */
  @NonNull
  public final AutoTextView t3NewDetailsNameTv;

  @NonNull
  public final LinearLayout t3NewDetailsNetworkInfoLayout;

  @NonNull
  public final ImageView t3NewDetailsPlasmaclusterHintIv;

  @NonNull
  public final ImageView t3NewDetailsPlasmaclusterSwitchIv;

  @NonNull
  public final ImageView t3NewDetailsPromptHintIv;

  @NonNull
  public final ImageView t3NewDetailsPromptSwitchIv;

  @NonNull
  public final LinearLayout t3NewDetailsScreenBacklightLayout;

  @NonNull
  public final LinearLayout t3NewDetailsShareLayout;

  @NonNull
  public final ImageView t3NewDetailsSmartHintIv;

  @NonNull
  public final ImageView t3NewDetailsSmartSettingIv;

  @NonNull
  public final ImageView t3NewDetailsSmartSwitchIv;

  @NonNull
  public final LinearLayout t3NewDetailsTimeTaskLayout;

  /**
   * Held as a TextView, so the view with this ID must be a TextView or a subclass of it for bind
   * to succeed.
   */
  @NonNull
  public final TextView t3NewDetailsUnbindLayout;

  private ActivityT3DeviceDetailsNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout2, @NonNull LinearLayout t3NewDetailsChangeGroupLayout,
      @NonNull ImageView t3NewDetailsEditIv, @NonNull ImageView t3NewDetailsFilterAlarmIv,
      @NonNull TextView t3NewDetailsFilterAlarmTv,
      @NonNull LinearLayout t3NewDetailsFilterLayout,
      @NonNull LinearLayout t3NewDetailsFirmwareLayout,
      @NonNull View t3NewDetailsFirmwareRedView, @NonNull TextView t3NewDetailsGroupTv,
      @NonNull ImageView t3NewDetailsIconIv,
      @NonNull LinearLayout t3NewDetailsInstructionLayout,
      @NonNull ImageView t3NewDetailsLightSwitchIv, @NonNull ImageView t3NewDetailsLockSwitchIv,
      @NonNull TextView t3NewDetailsModelTv, @NonNull AutoTextView t3NewDetailsNameTv,
      @NonNull LinearLayout t3NewDetailsNetworkInfoLayout,
      @NonNull ImageView t3NewDetailsPlasmaclusterHintIv,
      @NonNull ImageView t3NewDetailsPlasmaclusterSwitchIv,
      @NonNull ImageView t3NewDetailsPromptHintIv,
      @NonNull ImageView t3NewDetailsPromptSwitchIv,
      @NonNull LinearLayout t3NewDetailsScreenBacklightLayout,
      @NonNull LinearLayout t3NewDetailsShareLayout,
      @NonNull ImageView t3NewDetailsSmartHintIv,
      @NonNull ImageView t3NewDetailsSmartSettingIv,
      @NonNull ImageView t3NewDetailsSmartSwitchIv,
      @NonNull LinearLayout t3NewDetailsTimeTaskLayout,
      @NonNull TextView t3NewDetailsUnbindLayout) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.t3NewDetailsChangeGroupLayout = t3NewDetailsChangeGroupLayout;
    this.t3NewDetailsEditIv = t3NewDetailsEditIv;
    this.t3NewDetailsFilterAlarmIv = t3NewDetailsFilterAlarmIv;
    this.t3NewDetailsFilterAlarmTv = t3NewDetailsFilterAlarmTv;
    this.t3NewDetailsFilterLayout = t3NewDetailsFilterLayout;
    this.t3NewDetailsFirmwareLayout = t3NewDetailsFirmwareLayout;
    this.t3NewDetailsFirmwareRedView = t3NewDetailsFirmwareRedView;
    this.t3NewDetailsGroupTv = t3NewDetailsGroupTv;
    this.t3NewDetailsIconIv = t3NewDetailsIconIv;
    this.t3NewDetailsInstructionLayout = t3NewDetailsInstructionLayout;
    this.t3NewDetailsLightSwitchIv = t3NewDetailsLightSwitchIv;
    this.t3NewDetailsLockSwitchIv = t3NewDetailsLockSwitchIv;
    this.t3NewDetailsModelTv = t3NewDetailsModelTv;
    this.t3NewDetailsNameTv = t3NewDetailsNameTv;
    this.t3NewDetailsNetworkInfoLayout = t3NewDetailsNetworkInfoLayout;
    this.t3NewDetailsPlasmaclusterHintIv = t3NewDetailsPlasmaclusterHintIv;
    this.t3NewDetailsPlasmaclusterSwitchIv = t3NewDetailsPlasmaclusterSwitchIv;
    this.t3NewDetailsPromptHintIv = t3NewDetailsPromptHintIv;
    this.t3NewDetailsPromptSwitchIv = t3NewDetailsPromptSwitchIv;
    this.t3NewDetailsScreenBacklightLayout = t3NewDetailsScreenBacklightLayout;
    this.t3NewDetailsShareLayout = t3NewDetailsShareLayout;
    this.t3NewDetailsSmartHintIv = t3NewDetailsSmartHintIv;
    this.t3NewDetailsSmartSettingIv = t3NewDetailsSmartSettingIv;
    this.t3NewDetailsSmartSwitchIv = t3NewDetailsSmartSwitchIv;
    this.t3NewDetailsTimeTaskLayout = t3NewDetailsTimeTaskLayout;
    this.t3NewDetailsUnbindLayout = t3NewDetailsUnbindLayout;
  }

  /**
   * Returns the LinearLayout the binding was built from, the same object as layout_2.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the XML root's layout attributes are not turned into
   * LayoutParams from any container at this point.
   */
  @NonNull
  public static ActivityT3DeviceDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT3DeviceDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested, so the returned
    // View is the layout's own root rather than parent; a non-null parent only supplies layout
    // params for it.
    View root = inflater.inflate(R.layout.activity_t3_device_details_new, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing child is reported only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a LinearLayout; a root of another type throws
   * ClassCastException at the first cast, before any ID is checked.
   */
  @NonNull
  public static ActivityT3DeviceDetailsNewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource ID for the error message.
    int id;
    // Labelled block: each failed lookup breaks out to the error path below, and full success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.t3NewDetailsChangeGroupLayout;
      // findChildViewById searches only the descendants of rootView, and its generic result is
      // cast to the local's type; a view with this ID but of another class throws
      // ClassCastException here instead of taking the missing-view path.
      LinearLayout t3NewDetailsChangeGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3NewDetailsChangeGroupLayout == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if both the edit icon and the group text were absent, only
      // t3NewDetailsEditIv would be reported, because the break at its check skips every later
      // lookup.
      id = R.id.t3NewDetailsEditIv;
      ImageView t3NewDetailsEditIv = ViewBindings.findChildViewById(rootView, id);
      if (t3NewDetailsEditIv == null) {
        break missingId;
      }

      id = R.id.t3NewDetailsFilterAlarmIv;
      ImageView t3NewDetailsFilterAlarmIv = ViewBindings.findChildViewById(rootView, id);
      if (t3NewDetailsFilterAlarmIv == null) {
        break missingId;
      }

      id = R.id.t3NewDetailsFilterAlarmTv;
      TextView t3NewDetailsFilterAlarmTv = ViewBindings.findChildViewById(rootView, id);
      if (t3NewDetailsFilterAlarmTv == null) {
        break missingId;
      }

      id = R.id.t3NewDetailsFilterLayout;
      LinearLayout t3NewDetailsFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3NewDetailsFilterLayout == null) {
        break missingId;
      }

      id = R.id.t3NewDetailsFirmwareLayout;
      LinearLayout t3NewDetailsFirmwareLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3NewDetailsFirmwareLayout == null) {
        break missingId;
      }

      id = R.id.t3NewDetailsFirmwareRedView;
      View t3NewDetailsFirmwareRedView = ViewBindings.findChildViewById(rootView, id);
      if (t3NewDetailsFirmwareRedView == null) {
        break missingId;
      }

      id = R.id.t3NewDetailsGroupTv;
      TextView t3NewDetailsGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (t3NewDetailsGroupTv == null) {
        break missingId;
      }

      id = R.id.t3NewDetailsIconIv;
      ImageView t3NewDetailsIconIv = ViewBindings.findChildViewById(rootView, id);
      if (t3NewDetailsIconIv == null) {
        break missingId;
      }

      id = R.id.t3NewDetailsInstructionLayout;
      LinearLayout t3NewDetailsInstructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3NewDetailsInstructionLayout == null) {
        break missingId;
      }

      id = R.id.t3NewDetailsLightSwitchIv;
      ImageView t3NewDetailsLightSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (t3NewDetailsLightSwitchIv == null) {
        break missingId;
      }

      id = R.id.t3NewDetailsLockSwitchIv;
      ImageView t3NewDetailsLockSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (t3NewDetailsLockSwitchIv == null) {
        break missingId;
      }

      id = R.id.t3NewDetailsModelTv;
      TextView t3NewDetailsModelTv = ViewBindings.findChildViewById(rootView, id);
      if (t3NewDetailsModelTv == null) {
        break missingId;
      }

      id = R.id.t3NewDetailsNameTv;
      AutoTextView t3NewDetailsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (t3NewDetailsNameTv == null) {
        break missingId;
      }

      id = R.id.t3NewDetailsNetworkInfoLayout;
      LinearLayout t3NewDetailsNetworkInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3NewDetailsNetworkInfoLayout == null) {
        break missingId;
      }

      id = R.id.t3NewDetailsPlasmaclusterHintIv;
      ImageView t3NewDetailsPlasmaclusterHintIv = ViewBindings.findChildViewById(rootView, id);
      if (t3NewDetailsPlasmaclusterHintIv == null) {
        break missingId;
      }

      id = R.id.t3NewDetailsPlasmaclusterSwitchIv;
      ImageView t3NewDetailsPlasmaclusterSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (t3NewDetailsPlasmaclusterSwitchIv == null) {
        break missingId;
      }

      id = R.id.t3NewDetailsPromptHintIv;
      ImageView t3NewDetailsPromptHintIv = ViewBindings.findChildViewById(rootView, id);
      if (t3NewDetailsPromptHintIv == null) {
        break missingId;
      }

      id = R.id.t3NewDetailsPromptSwitchIv;
      ImageView t3NewDetailsPromptSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (t3NewDetailsPromptSwitchIv == null) {
        break missingId;
      }

      id = R.id.t3NewDetailsScreenBacklightLayout;
      LinearLayout t3NewDetailsScreenBacklightLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3NewDetailsScreenBacklightLayout == null) {
        break missingId;
      }

      id = R.id.t3NewDetailsShareLayout;
      LinearLayout t3NewDetailsShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3NewDetailsShareLayout == null) {
        break missingId;
      }

      id = R.id.t3NewDetailsSmartHintIv;
      ImageView t3NewDetailsSmartHintIv = ViewBindings.findChildViewById(rootView, id);
      if (t3NewDetailsSmartHintIv == null) {
        break missingId;
      }

      id = R.id.t3NewDetailsSmartSettingIv;
      ImageView t3NewDetailsSmartSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (t3NewDetailsSmartSettingIv == null) {
        break missingId;
      }

      id = R.id.t3NewDetailsSmartSwitchIv;
      ImageView t3NewDetailsSmartSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (t3NewDetailsSmartSwitchIv == null) {
        break missingId;
      }

      id = R.id.t3NewDetailsTimeTaskLayout;
      LinearLayout t3NewDetailsTimeTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3NewDetailsTimeTaskLayout == null) {
        break missingId;
      }

      // Last required child; reaching past this check means all twenty-seven lookups in the block
      // succeeded.
      id = R.id.t3NewDetailsUnbindLayout;
      TextView t3NewDetailsUnbindLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3NewDetailsUnbindLayout == null) {
        break missingId;
      }

      // rootView is cast again and passed both as the root and as layout2, so the two fields end
      // up holding one object.
      return new ActivityT3DeviceDetailsNewBinding((LinearLayout) rootView, layout2,
          t3NewDetailsChangeGroupLayout, t3NewDetailsEditIv, t3NewDetailsFilterAlarmIv,
          t3NewDetailsFilterAlarmTv, t3NewDetailsFilterLayout, t3NewDetailsFirmwareLayout,
          t3NewDetailsFirmwareRedView, t3NewDetailsGroupTv, t3NewDetailsIconIv,
          t3NewDetailsInstructionLayout, t3NewDetailsLightSwitchIv, t3NewDetailsLockSwitchIv,
          t3NewDetailsModelTv, t3NewDetailsNameTv, t3NewDetailsNetworkInfoLayout,
          t3NewDetailsPlasmaclusterHintIv, t3NewDetailsPlasmaclusterSwitchIv,
          t3NewDetailsPromptHintIv, t3NewDetailsPromptSwitchIv, t3NewDetailsScreenBacklightLayout,
          t3NewDetailsShareLayout, t3NewDetailsSmartHintIv, t3NewDetailsSmartSettingIv,
          t3NewDetailsSmartSwitchIv, t3NewDetailsTimeTaskLayout, t3NewDetailsUnbindLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry, for example one ending in id/t3NewDetailsEditIv when that icon is missing.
    // This local shares its spelling with the block label, which Java allows because labels have
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches it, so the exception also propagates out of both inflate
    // overloads, after any addView has already run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
