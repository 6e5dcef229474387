/*
 * Wraps the inflated activity_t3_pro_device_details_new layout so callers reach its child views
 * through typed final fields instead of repeated lookups. Either inflate overload inflates the
 * layout and hands the root to bind. bind casts the root to LinearLayout, looks up each required
 * child by id in a fixed order, and passes them all to the private constructor. A missing child
 * stops the whole binding with a NullPointerException naming the first absent id, so a returned
 * instance has every field non-null. Instances keep no state beyond these view references.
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
 * Only bind creates instances, through the private constructor, so holding one means every lookup
 * has already succeeded.
 */
public final class ActivityT3ProDeviceDetailsNewBinding implements ViewBinding {
  /**
   * This is the hierarchy root given to bind. It stays private and is exposed through getRoot, as
   * ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is not a child lookup. bind stores the root view itself here, so layout_2 and
   * getRoot() return the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout t3ProNewDetailsChangeGroupLayout;

  @NonNull
  public final ImageView t3ProNewDetailsEditIv;

  @NonNull
  public final ImageView t3ProNewDetailsFilterAlarmIv;

  @NonNull
  public final TextView t3ProNewDetailsFilterAlarmTv;

  @NonNull
  public final LinearLayout t3ProNewDetailsFilterLayout;

  @NonNull
  public final LinearLayout t3ProNewDetailsFirmwareLayout;

  /**
   * This field is declared as a plain View, so the layout may use any View subclass for this id
   * without breaking bind.
   */
  @NonNull
  public final View t3ProNewDetailsFirmwareRedView;

  @NonNull
  public final TextView t3ProNewDetailsGroupTv;

  @NonNull
  public final ImageView t3ProNewDetailsIconIv;

  @NonNull
  public final LinearLayout t3ProNewDetailsInstructionLayout;

  @NonNull
  public final ImageView t3ProNewDetailsLightSwitchIv;

  @NonNull
  public final ImageView t3ProNewDetailsLockSwitchIv;

  @NonNull
  public final TextView t3ProNewDetailsModelTv;

  /**
   * This field is typed as the app's AutoTextView. The layout element with this id must be that
   * class or a subclass, or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final AutoTextView t3ProNewDetailsNameTv;

  @NonNull
  public final LinearLayout t3ProNewDetailsNetworkInfoLayout;

  @NonNull
  public final ImageView t3ProNewDetailsPlasmaclusterHintIv;

  @NonNull
  public final ImageView t3ProNewDetailsPlasmaclusterSwitchIv;

  @NonNull
  public final ImageView t3ProNewDetailsPromptHintIv;

  @NonNull
  public final ImageView t3ProNewDetailsPromptSwitchIv;

  @NonNull
  public final LinearLayout t3ProNewDetailsScreenBacklightLayout;

  @NonNull
  public final LinearLayout t3ProNewDetailsShareLayout;

  @NonNull
  public final ImageView t3ProNewDetailsSmartHintIv;

  @NonNull
  public final ImageView t3ProNewDetailsSmartSettingIv;

  @NonNull
  public final ImageView t3ProNewDetailsSmartSwitchIv;

  @NonNull
  public final LinearLayout t3ProNewDetailsTimeTaskLayout;

  /**
   * This field is typed TextView, so the element with this id must be a TextView or a subclass.
   * Turning it into a layout container would make bind throw ClassCastException.
   */
  @NonNull
  public final TextView t3ProNewDetailsUnbindLayout;

  /**
   * The constructor is private so that bind is the only way to build an instance. Many parameters
   * share a type, so arguments must stay in parameter order: swapping two LinearLayouts or two
   * ImageViews would still compile but would wire the wrong view to a field.
   */
  private ActivityT3ProDeviceDetailsNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout_2, @NonNull LinearLayout t3ProNewDetailsChangeGroupLayout,
      @NonNull ImageView t3ProNewDetailsEditIv, @NonNull ImageView t3ProNewDetailsFilterAlarmIv,
      @NonNull TextView t3ProNewDetailsFilterAlarmTv,
      @NonNull LinearLayout t3ProNewDetailsFilterLayout,
      @NonNull LinearLayout t3ProNewDetailsFirmwareLayout, @NonNull View t3ProNewDetailsFirmwareRedView,
      @NonNull TextView t3ProNewDetailsGroupTv, @NonNull ImageView t3ProNewDetailsIconIv,
      @NonNull LinearLayout t3ProNewDetailsInstructionLayout,
      @NonNull ImageView t3ProNewDetailsLightSwitchIv,
      @NonNull ImageView t3ProNewDetailsLockSwitchIv, @NonNull TextView t3ProNewDetailsModelTv,
      @NonNull AutoTextView t3ProNewDetailsNameTv,
      @NonNull LinearLayout t3ProNewDetailsNetworkInfoLayout,
      @NonNull ImageView t3ProNewDetailsPlasmaclusterHintIv,
      @NonNull ImageView t3ProNewDetailsPlasmaclusterSwitchIv,
      @NonNull ImageView t3ProNewDetailsPromptHintIv,
      @NonNull ImageView t3ProNewDetailsPromptSwitchIv,
      @NonNull LinearLayout t3ProNewDetailsScreenBacklightLayout,
      @NonNull LinearLayout t3ProNewDetailsShareLayout, @NonNull ImageView t3ProNewDetailsSmartHintIv,
      @NonNull ImageView t3ProNewDetailsSmartSettingIv,
      @NonNull ImageView t3ProNewDetailsSmartSwitchIv,
      @NonNull LinearLayout t3ProNewDetailsTimeTaskLayout,
      @NonNull TextView t3ProNewDetailsUnbindLayout) {
    // These are plain assignments with no checks. Non-null values are guaranteed by the lookups in
    // bind, not here.
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.t3ProNewDetailsChangeGroupLayout = t3ProNewDetailsChangeGroupLayout;
    this.t3ProNewDetailsEditIv = t3ProNewDetailsEditIv;
    this.t3ProNewDetailsFilterAlarmIv = t3ProNewDetailsFilterAlarmIv;
    this.t3ProNewDetailsFilterAlarmTv = t3ProNewDetailsFilterAlarmTv;
    this.t3ProNewDetailsFilterLayout = t3ProNewDetailsFilterLayout;
    this.t3ProNewDetailsFirmwareLayout = t3ProNewDetailsFirmwareLayout;
    this.t3ProNewDetailsFirmwareRedView = t3ProNewDetailsFirmwareRedView;
    this.t3ProNewDetailsGroupTv = t3ProNewDetailsGroupTv;
    this.t3ProNewDetailsIconIv = t3ProNewDetailsIconIv;
    this.t3ProNewDetailsInstructionLayout = t3ProNewDetailsInstructionLayout;
    this.t3ProNewDetailsLightSwitchIv = t3ProNewDetailsLightSwitchIv;
    this.t3ProNewDetailsLockSwitchIv = t3ProNewDetailsLockSwitchIv;
    this.t3ProNewDetailsModelTv = t3ProNewDetailsModelTv;
    this.t3ProNewDetailsNameTv = t3ProNewDetailsNameTv;
    this.t3ProNewDetailsNetworkInfoLayout = t3ProNewDetailsNetworkInfoLayout;
    this.t3ProNewDetailsPlasmaclusterHintIv = t3ProNewDetailsPlasmaclusterHintIv;
    this.t3ProNewDetailsPlasmaclusterSwitchIv = t3ProNewDetailsPlasmaclusterSwitchIv;
    this.t3ProNewDetailsPromptHintIv = t3ProNewDetailsPromptHintIv;
    this.t3ProNewDetailsPromptSwitchIv = t3ProNewDetailsPromptSwitchIv;
    this.t3ProNewDetailsScreenBacklightLayout = t3ProNewDetailsScreenBacklightLayout;
    this.t3ProNewDetailsShareLayout = t3ProNewDetailsShareLayout;
    this.t3ProNewDetailsSmartHintIv = t3ProNewDetailsSmartHintIv;
    this.t3ProNewDetailsSmartSettingIv = t3ProNewDetailsSmartSettingIv;
    this.t3ProNewDetailsSmartSwitchIv = t3ProNewDetailsSmartSwitchIv;
    this.t3ProNewDetailsTimeTaskLayout = t3ProNewDetailsTimeTaskLayout;
    this.t3ProNewDetailsUnbindLayout = t3ProNewDetailsUnbindLayout;
  }

  /**
   * Returns the exact LinearLayout that was given to bind, which is the same object as layout_2.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller decides where it goes.
   */
  @NonNull
  public static ActivityT3ProDeviceDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityT3ProDeviceDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent. It also makes inflate return the new root rather than parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.activity_t3_pro_device_details_new, parent, false);
    if (attachToParent) {
      // Adds the root to parent with the layout params created during inflation. This happens
      // before bind runs.
      parent.addView(root);
    }
    // All child lookups happen in bind. inflate only creates the root and optionally attaches it.
    return bind(root);
  }

  /**
   * Works on any view that is already inflated. The view must be a LinearLayout, and every
   * required child id must exist beneath it.
   */
  @NonNull
  public static ActivityT3ProDeviceDetailsNewBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block so the last looked-up id can be reported.
    int id;
    // Leaving this labelled block by break skips the return and falls through to the throw below.
    // The block can only finish normally through its return statement.
    missingId: {
      // The cast runs before any id lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view message.
      LinearLayout layout_2 = (LinearLayout) rootView;

      // Lookups run in this fixed order and stop at the first miss. For example, if both
      // t3ProNewDetailsEditIv and t3ProNewDetailsIconIv are absent, the break at the edit check
      // leaves id set to R.id.t3ProNewDetailsEditIv, so only that id is named.
      id = R.id.t3ProNewDetailsChangeGroupLayout;
      // findChildViewById returns null when no view under rootView has the id. Its generic result
      // is cast to the declared local type, so a view of the wrong class throws ClassCastException
      // here instead of breaking out.
      LinearLayout t3ProNewDetailsChangeGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ProNewDetailsChangeGroupLayout == null) {
        break missingId;
      }

      id = R.id.t3ProNewDetailsEditIv;
      ImageView t3ProNewDetailsEditIv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProNewDetailsEditIv == null) {
        break missingId;
      }

      id = R.id.t3ProNewDetailsFilterAlarmIv;
      ImageView t3ProNewDetailsFilterAlarmIv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProNewDetailsFilterAlarmIv == null) {
        break missingId;
      }

      id = R.id.t3ProNewDetailsFilterAlarmTv;
      TextView t3ProNewDetailsFilterAlarmTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProNewDetailsFilterAlarmTv == null) {
        break missingId;
      }

      id = R.id.t3ProNewDetailsFilterLayout;
      LinearLayout t3ProNewDetailsFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ProNewDetailsFilterLayout == null) {
        break missingId;
      }

      id = R.id.t3ProNewDetailsFirmwareLayout;
      LinearLayout t3ProNewDetailsFirmwareLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ProNewDetailsFirmwareLayout == null) {
        break missingId;
      }

      id = R.id.t3ProNewDetailsFirmwareRedView;
      View t3ProNewDetailsFirmwareRedView = ViewBindings.findChildViewById(rootView, id);
      if (t3ProNewDetailsFirmwareRedView == null) {
        break missingId;
      }

      id = R.id.t3ProNewDetailsGroupTv;
      TextView t3ProNewDetailsGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProNewDetailsGroupTv == null) {
        break missingId;
      }

      id = R.id.t3ProNewDetailsIconIv;
      ImageView t3ProNewDetailsIconIv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProNewDetailsIconIv == null) {
        break missingId;
      }

      id = R.id.t3ProNewDetailsInstructionLayout;
      LinearLayout t3ProNewDetailsInstructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ProNewDetailsInstructionLayout == null) {
        break missingId;
      }

      id = R.id.t3ProNewDetailsLightSwitchIv;
      ImageView t3ProNewDetailsLightSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProNewDetailsLightSwitchIv == null) {
        break missingId;
      }

      id = R.id.t3ProNewDetailsLockSwitchIv;
      ImageView t3ProNewDetailsLockSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProNewDetailsLockSwitchIv == null) {
        break missingId;
      }

      id = R.id.t3ProNewDetailsModelTv;
      TextView t3ProNewDetailsModelTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProNewDetailsModelTv == null) {
        break missingId;
      }

      id = R.id.t3ProNewDetailsNameTv;
      // This is the same pattern with the AutoTextView type. A plain TextView under this id would
      // fail the cast here.
      AutoTextView t3ProNewDetailsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProNewDetailsNameTv == null) {
        break missingId;
      }

      id = R.id.t3ProNewDetailsNetworkInfoLayout;
      LinearLayout t3ProNewDetailsNetworkInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ProNewDetailsNetworkInfoLayout == null) {
        break missingId;
      }

      id = R.id.t3ProNewDetailsPlasmaclusterHintIv;
      ImageView t3ProNewDetailsPlasmaclusterHintIv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProNewDetailsPlasmaclusterHintIv == null) {
        break missingId;
      }

      id = R.id.t3ProNewDetailsPlasmaclusterSwitchIv;
      ImageView t3ProNewDetailsPlasmaclusterSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProNewDetailsPlasmaclusterSwitchIv == null) {
        break missingId;
      }

      id = R.id.t3ProNewDetailsPromptHintIv;
      ImageView t3ProNewDetailsPromptHintIv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProNewDetailsPromptHintIv == null) {
        break missingId;
      }

      id = R.id.t3ProNewDetailsPromptSwitchIv;
      ImageView t3ProNewDetailsPromptSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProNewDetailsPromptSwitchIv == null) {
        break missingId;
      }

      id = R.id.t3ProNewDetailsScreenBacklightLayout;
      LinearLayout t3ProNewDetailsScreenBacklightLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ProNewDetailsScreenBacklightLayout == null) {
        break missingId;
      }

      id = R.id.t3ProNewDetailsShareLayout;
      LinearLayout t3ProNewDetailsShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ProNewDetailsShareLayout == null) {
        break missingId;
      }

      id = R.id.t3ProNewDetailsSmartHintIv;
      ImageView t3ProNewDetailsSmartHintIv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProNewDetailsSmartHintIv == null) {
        break missingId;
      }

      id = R.id.t3ProNewDetailsSmartSettingIv;
      ImageView t3ProNewDetailsSmartSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProNewDetailsSmartSettingIv == null) {
        break missingId;
      }

      id = R.id.t3ProNewDetailsSmartSwitchIv;
      ImageView t3ProNewDetailsSmartSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProNewDetailsSmartSwitchIv == null) {
        break missingId;
      }

      id = R.id.t3ProNewDetailsTimeTaskLayout;
      LinearLayout t3ProNewDetailsTimeTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ProNewDetailsTimeTaskLayout == null) {
        break missingId;
      }

      // This is the last check. Once it passes, every local is non-null, so the constructor call
      // below never receives a null view.
      id = R.id.t3ProNewDetailsUnbindLayout;
      TextView t3ProNewDetailsUnbindLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ProNewDetailsUnbindLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. Because it is the same object as
      // layout_2, both fields refer to one view.
      return new ActivityT3ProDeviceDetailsNewBinding((LinearLayout) rootView, layout_2,
          t3ProNewDetailsChangeGroupLayout, t3ProNewDetailsEditIv, t3ProNewDetailsFilterAlarmIv,
          t3ProNewDetailsFilterAlarmTv, t3ProNewDetailsFilterLayout, t3ProNewDetailsFirmwareLayout,
          t3ProNewDetailsFirmwareRedView, t3ProNewDetailsGroupTv, t3ProNewDetailsIconIv,
          t3ProNewDetailsInstructionLayout, t3ProNewDetailsLightSwitchIv,
          t3ProNewDetailsLockSwitchIv, t3ProNewDetailsModelTv, t3ProNewDetailsNameTv,
          t3ProNewDetailsNetworkInfoLayout, t3ProNewDetailsPlasmaclusterHintIv,
          t3ProNewDetailsPlasmaclusterSwitchIv, t3ProNewDetailsPromptHintIv,
          t3ProNewDetailsPromptSwitchIv, t3ProNewDetailsScreenBacklightLayout,
          t3ProNewDetailsShareLayout, t3ProNewDetailsSmartHintIv, t3ProNewDetailsSmartSettingIv,
          t3ProNewDetailsSmartSwitchIv, t3ProNewDetailsTimeTaskLayout, t3ProNewDetailsUnbindLayout);
    }
    // Reached only through a break, with id holding the first missing id. getResourceName turns
    // that id into its package:type/entry name, for example one ending in
    // id/t3ProNewDetailsEditIv, and the message below appends it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound instance. When
    // this is reached from inflate with attachToParent true, the root has already been added to
    // parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
