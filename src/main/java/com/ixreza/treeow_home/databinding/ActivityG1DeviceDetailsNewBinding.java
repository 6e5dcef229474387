/*
 * Binds the views of R.layout.activity_g1_device_details_new to typed final fields, so callers can
 * reach them without repeated lookups. A caller gets an instance either by inflating the layout
 * through one of the inflate overloads, which both end in bind, or by passing an already inflated
 * root to bind directly. bind finds each required child by resource ID in a fixed order and hands
 * the results to the private constructor, which only stores them. layout_2 is the root itself, and
 * every other public field is a descendant found by ID. If any lookup fails, bind throws instead
 * of returning a partial binding.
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
 * All fields are final and set once, so a binding never changes after bind returns; a new view
 * tree needs a new inflate or bind call.
 */
public final class ActivityG1DeviceDetailsNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as LinearLayout because bind casts the root view to that type;
   * getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout g1NewDetailsChangeGroupLayout;

  @NonNull
  public final ImageView g1NewDetailsEditIv;

  @NonNull
  public final ImageView g1NewDetailsFilterAlarmIv;

  @NonNull
  public final TextView g1NewDetailsFilterAlarmTv;

  @NonNull
  public final LinearLayout g1NewDetailsFilterLayout;

  @NonNull
  public final LinearLayout g1NewDetailsFirmwareLayout;

  /**
   * Declared as a plain View, so callers can use only View methods on it unless they cast.
   */
  @NonNull
  public final View g1NewDetailsFirmwareRedView;

  @NonNull
  public final TextView g1NewDetailsGroupTv;

  @NonNull
  public final ImageView g1NewDetailsHumidityHintIv;

  @NonNull
  public final LinearLayout g1NewDetailsHumidityLayout;

  @NonNull
  public final TextView g1NewDetailsHumidityTv;

  @NonNull
  public final ImageView g1NewDetailsIconIv;

  @NonNull
  public final LinearLayout g1NewDetailsInstructionLayout;

  @NonNull
  public final TextView g1NewDetailsModelTv;

  /**
   * Typed as the project's AutoTextView; the generic lookup in bind assigns into this type, so a
   * view of another class under this ID fails with ClassCastException at that assignment.
   */
  @NonNull
  public final AutoTextView g1NewDetailsNameTv;

  @NonNull
  public final LinearLayout g1NewDetailsNetworkInfoLayout;

  @NonNull
  public final LinearLayout g1NewDetailsScreenBacklightLayout;

  @NonNull
  public final LinearLayout g1NewDetailsShareLayout;

  @NonNull
  public final ImageView g1NewDetailsSmartHintIv;

  @NonNull
  public final ImageView g1NewDetailsSmartSettingIv;

  @NonNull
  public final ImageView g1NewDetailsSmartSwitchIv;

  @NonNull
  public final LinearLayout g1NewDetailsTimeTaskLayout;

  /**
   * Held as a TextView, not a container, whatever its name suggests, so text methods need no cast.
   */
  @NonNull
  public final TextView g1NewDetailsUnbindLayout;

  /**
   * Same object as rootView: bind passes the cast root for both parameters, so a change made
   * through either reference affects the one root view.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout zhiganLayout;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument; the
   * parameter order here must match the argument order of the call in bind.
   */
  private ActivityG1DeviceDetailsNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout g1NewDetailsChangeGroupLayout, @NonNull ImageView g1NewDetailsEditIv,
      @NonNull ImageView g1NewDetailsFilterAlarmIv, @NonNull TextView g1NewDetailsFilterAlarmTv,
      @NonNull LinearLayout g1NewDetailsFilterLayout,
      @NonNull LinearLayout g1NewDetailsFirmwareLayout, @NonNull View g1NewDetailsFirmwareRedView,
      @NonNull TextView g1NewDetailsGroupTv, @NonNull ImageView g1NewDetailsHumidityHintIv,
      @NonNull LinearLayout g1NewDetailsHumidityLayout, @NonNull TextView g1NewDetailsHumidityTv,
      @NonNull ImageView g1NewDetailsIconIv,
      @NonNull LinearLayout g1NewDetailsInstructionLayout, @NonNull TextView g1NewDetailsModelTv,
      @NonNull AutoTextView g1NewDetailsNameTv,
      @NonNull LinearLayout g1NewDetailsNetworkInfoLayout,
      @NonNull LinearLayout g1NewDetailsScreenBacklightLayout,
      @NonNull LinearLayout g1NewDetailsShareLayout, @NonNull ImageView g1NewDetailsSmartHintIv,
      @NonNull ImageView g1NewDetailsSmartSettingIv, @NonNull ImageView g1NewDetailsSmartSwitchIv,
      @NonNull LinearLayout g1NewDetailsTimeTaskLayout,
      @NonNull TextView g1NewDetailsUnbindLayout, @NonNull LinearLayout layout2,
      @NonNull LinearLayout zhiganLayout) {
    this.rootView = rootView;
    this.g1NewDetailsChangeGroupLayout = g1NewDetailsChangeGroupLayout;
    this.g1NewDetailsEditIv = g1NewDetailsEditIv;
    this.g1NewDetailsFilterAlarmIv = g1NewDetailsFilterAlarmIv;
    this.g1NewDetailsFilterAlarmTv = g1NewDetailsFilterAlarmTv;
    this.g1NewDetailsFilterLayout = g1NewDetailsFilterLayout;
    this.g1NewDetailsFirmwareLayout = g1NewDetailsFirmwareLayout;
    this.g1NewDetailsFirmwareRedView = g1NewDetailsFirmwareRedView;
    this.g1NewDetailsGroupTv = g1NewDetailsGroupTv;
    this.g1NewDetailsHumidityHintIv = g1NewDetailsHumidityHintIv;
    this.g1NewDetailsHumidityLayout = g1NewDetailsHumidityLayout;
    this.g1NewDetailsHumidityTv = g1NewDetailsHumidityTv;
    this.g1NewDetailsIconIv = g1NewDetailsIconIv;
    this.g1NewDetailsInstructionLayout = g1NewDetailsInstructionLayout;
    this.g1NewDetailsModelTv = g1NewDetailsModelTv;
    this.g1NewDetailsNameTv = g1NewDetailsNameTv;
    this.g1NewDetailsNetworkInfoLayout = g1NewDetailsNetworkInfoLayout;
    this.g1NewDetailsScreenBacklightLayout = g1NewDetailsScreenBacklightLayout;
    this.g1NewDetailsShareLayout = g1NewDetailsShareLayout;
    this.g1NewDetailsSmartHintIv = g1NewDetailsSmartHintIv;
    this.g1NewDetailsSmartSettingIv = g1NewDetailsSmartSettingIv;
    this.g1NewDetailsSmartSwitchIv = g1NewDetailsSmartSwitchIv;
    this.g1NewDetailsTimeTaskLayout = g1NewDetailsTimeTaskLayout;
    this.g1NewDetailsUnbindLayout = g1NewDetailsUnbindLayout;
    this.layout_2 = layout2;
    this.zhiganLayout = zhiganLayout;
  }

  /**
   * Satisfies ViewBinding with the LinearLayout type, so callers get the narrower type without
   * casting; it is the same object as layout_2.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container and stays
   * detached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static ActivityG1DeviceDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG1DeviceDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind receives; a non-null parent still supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.activity_g1_device_details_new, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException; the root is attached before bind runs, so a missing-ID failure can
    // leave it already added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityG1DeviceDetailsNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and assigned before each lookup, so after a break it
    // still holds the ID whose view was not found.
    int id;
    // Any null lookup breaks out to the error path after this block; the only normal exit is the
    // return at its end, reached once all 24 lookups succeed.
    missingId: {
      id = R.id.g1NewDetailsChangeGroupLayout;
      // findChildViewById yields null when no descendant of rootView carries this ID; lookups run
      // in field order, so when several views are absent the first one in this sequence is the one
      // reported.
      LinearLayout g1NewDetailsChangeGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (g1NewDetailsChangeGroupLayout == null) {
        break missingId;
      }

      id = R.id.g1NewDetailsEditIv;
      ImageView g1NewDetailsEditIv = ViewBindings.findChildViewById(rootView, id);
      if (g1NewDetailsEditIv == null) {
        break missingId;
      }

      id = R.id.g1NewDetailsFilterAlarmIv;
      ImageView g1NewDetailsFilterAlarmIv = ViewBindings.findChildViewById(rootView, id);
      if (g1NewDetailsFilterAlarmIv == null) {
        break missingId;
      }

      id = R.id.g1NewDetailsFilterAlarmTv;
      TextView g1NewDetailsFilterAlarmTv = ViewBindings.findChildViewById(rootView, id);
      if (g1NewDetailsFilterAlarmTv == null) {
        break missingId;
      }

      id = R.id.g1NewDetailsFilterLayout;
      LinearLayout g1NewDetailsFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (g1NewDetailsFilterLayout == null) {
        break missingId;
      }

      id = R.id.g1NewDetailsFirmwareLayout;
      LinearLayout g1NewDetailsFirmwareLayout = ViewBindings.findChildViewById(rootView, id);
      if (g1NewDetailsFirmwareLayout == null) {
        break missingId;
      }

      id = R.id.g1NewDetailsFirmwareRedView;
      View g1NewDetailsFirmwareRedView = ViewBindings.findChildViewById(rootView, id);
      if (g1NewDetailsFirmwareRedView == null) {
        break missingId;
      }

      id = R.id.g1NewDetailsGroupTv;
      TextView g1NewDetailsGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (g1NewDetailsGroupTv == null) {
        break missingId;
      }

      id = R.id.g1NewDetailsHumidityHintIv;
      ImageView g1NewDetailsHumidityHintIv = ViewBindings.findChildViewById(rootView, id);
      if (g1NewDetailsHumidityHintIv == null) {
        break missingId;
      }

      id = R.id.g1NewDetailsHumidityLayout;
      LinearLayout g1NewDetailsHumidityLayout = ViewBindings.findChildViewById(rootView, id);
      if (g1NewDetailsHumidityLayout == null) {
        break missingId;
      }

      id = R.id.g1NewDetailsHumidityTv;
      TextView g1NewDetailsHumidityTv = ViewBindings.findChildViewById(rootView, id);
      if (g1NewDetailsHumidityTv == null) {
        break missingId;
      }

      id = R.id.g1NewDetailsIconIv;
      ImageView g1NewDetailsIconIv = ViewBindings.findChildViewById(rootView, id);
      if (g1NewDetailsIconIv == null) {
        break missingId;
      }

      id = R.id.g1NewDetailsInstructionLayout;
      LinearLayout g1NewDetailsInstructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (g1NewDetailsInstructionLayout == null) {
        break missingId;
      }

      id = R.id.g1NewDetailsModelTv;
      TextView g1NewDetailsModelTv = ViewBindings.findChildViewById(rootView, id);
      if (g1NewDetailsModelTv == null) {
        break missingId;
      }

      id = R.id.g1NewDetailsNameTv;
      AutoTextView g1NewDetailsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (g1NewDetailsNameTv == null) {
        break missingId;
      }

      id = R.id.g1NewDetailsNetworkInfoLayout;
      LinearLayout g1NewDetailsNetworkInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (g1NewDetailsNetworkInfoLayout == null) {
        break missingId;
      }

      id = R.id.g1NewDetailsScreenBacklightLayout;
      LinearLayout g1NewDetailsScreenBacklightLayout = ViewBindings.findChildViewById(rootView, id);
      if (g1NewDetailsScreenBacklightLayout == null) {
        break missingId;
      }

      id = R.id.g1NewDetailsShareLayout;
      LinearLayout g1NewDetailsShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (g1NewDetailsShareLayout == null) {
        break missingId;
      }

      id = R.id.g1NewDetailsSmartHintIv;
      ImageView g1NewDetailsSmartHintIv = ViewBindings.findChildViewById(rootView, id);
      if (g1NewDetailsSmartHintIv == null) {
        break missingId;
      }

      id = R.id.g1NewDetailsSmartSettingIv;
      ImageView g1NewDetailsSmartSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (g1NewDetailsSmartSettingIv == null) {
        break missingId;
      }

      id = R.id.g1NewDetailsSmartSwitchIv;
      ImageView g1NewDetailsSmartSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (g1NewDetailsSmartSwitchIv == null) {
        break missingId;
      }

      id = R.id.g1NewDetailsTimeTaskLayout;
      LinearLayout g1NewDetailsTimeTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (g1NewDetailsTimeTaskLayout == null) {
        break missingId;
      }

      id = R.id.g1NewDetailsUnbindLayout;
      TextView g1NewDetailsUnbindLayout = ViewBindings.findChildViewById(rootView, id);
      if (g1NewDetailsUnbindLayout == null) {
        break missingId;
      }

      // No lookup is done here: layout2 is the root, cast to LinearLayout, and a root of another
      // class throws ClassCastException at this cast instead of the missing-ID error.
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.zhiganLayout;
      LinearLayout zhiganLayout = ViewBindings.findChildViewById(rootView, id);
      if (zhiganLayout == null) {
        break missingId;
      }

      // The same cast root goes in as both rootView and layout2, which is why those two fields
      // refer to one object.
      return new ActivityG1DeviceDetailsNewBinding((LinearLayout) rootView,
          g1NewDetailsChangeGroupLayout, g1NewDetailsEditIv, g1NewDetailsFilterAlarmIv,
          g1NewDetailsFilterAlarmTv, g1NewDetailsFilterLayout, g1NewDetailsFirmwareLayout,
          g1NewDetailsFirmwareRedView, g1NewDetailsGroupTv, g1NewDetailsHumidityHintIv,
          g1NewDetailsHumidityLayout, g1NewDetailsHumidityTv, g1NewDetailsIconIv,
          g1NewDetailsInstructionLayout, g1NewDetailsModelTv, g1NewDetailsNameTv,
          g1NewDetailsNetworkInfoLayout, g1NewDetailsScreenBacklightLayout, g1NewDetailsShareLayout,
          g1NewDetailsSmartHintIv, g1NewDetailsSmartSettingIv, g1NewDetailsSmartSwitchIv,
          g1NewDetailsTimeTaskLayout, g1NewDetailsUnbindLayout, layout2, zhiganLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so a missing g1NewDetailsEditIv gives a message ending in
    // id/g1NewDetailsEditIv, and an id with no resource name makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, so callers must expect
    // this type rather than a custom exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
