/*
 * Wraps the inflated activity_k2_device_details_new layout so callers reach its child views
 * through typed final fields instead of repeated findViewById calls. An instance comes from one of
 * the two inflate overloads, which inflate the layout and pass the root to bind, or from calling
 * bind on a view tree that already exists. bind resolves every required id once and hands the
 * results to the private constructor, which only stores them. As a result each field is set
 * exactly once and is non-null afterwards, and getRoot and layout_2 both return the LinearLayout
 * that was given to bind.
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

public final class ActivityK2DeviceDetailsNewBinding implements ViewBinding {
  /**
   * Top view of the wrapped tree. bind casts the incoming view to LinearLayout, so a layout whose
   * top element is another type fails in bind with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout k2NewDetailsChangeGroupLayout;

  @NonNull
  public final ImageView k2NewDetailsEditIv;

  @NonNull
  public final ImageView k2NewDetailsFilterAlarmIv;

  @NonNull
  public final TextView k2NewDetailsFilterAlarmTv;

  @NonNull
  public final LinearLayout k2NewDetailsFilterLayout;

  @NonNull
  public final LinearLayout k2NewDetailsFirmwareLayout;

  /**
   * Declared as a plain View, so callers get only generic View methods, such as visibility or
   * background, unless they cast it themselves.
   */
  @NonNull
  public final View k2NewDetailsFirmwareRedView;

  @NonNull
  public final TextView k2NewDetailsGroupTv;

  @NonNull
  public final ImageView k2NewDetailsIconIv;

  @NonNull
  public final LinearLayout k2NewDetailsInstructionLayout;

  @NonNull
  public final ImageView k2NewDetailsLockSwitchIv;

  @NonNull
  public final TextView k2NewDetailsModelTv;

  /**
   * Typed as the project's AutoTextView. The generic lookup in bind assigns it with a checked
   * cast, so any other widget type under this id fails there with ClassCastException.
   */
  @NonNull
  public final AutoTextView k2NewDetailsNameTv;

  @NonNull
  public final LinearLayout k2NewDetailsNetworkInfoLayout;

  @NonNull
  public final ImageView k2NewDetailsPlasmaclusterHintIv;

  @NonNull
  public final ImageView k2NewDetailsPlasmaclusterSwitchIv;

  @NonNull
  public final ImageView k2NewDetailsPromptHintIv;

  @NonNull
  public final ImageView k2NewDetailsPromptSwitchIv;

  @NonNull
  public final LinearLayout k2NewDetailsScreenBacklightLayout;

  @NonNull
  public final LinearLayout k2NewDetailsShareLayout;

  @NonNull
  public final LinearLayout k2NewDetailsTimeTaskLayout;

  /**
   * Despite its name this field is a TextView rather than a container, matching the type bind
   * looks it up as.
   */
  @NonNull
  public final TextView k2NewDetailsUnbindLayout;

  /**
   * Refers to the same LinearLayout as rootView and getRoot, because bind fills it by casting the
   * root instead of searching by id.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout uvLayout;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every view
   * by the time this runs. The argument order in bind must match this parameter list exactly: many
   * parameters share a type, so a swapped pair would still compile and bind the wrong views.
   */
  private ActivityK2DeviceDetailsNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout k2NewDetailsChangeGroupLayout, @NonNull ImageView k2NewDetailsEditIv,
      @NonNull ImageView k2NewDetailsFilterAlarmIv, @NonNull TextView k2NewDetailsFilterAlarmTv,
      @NonNull LinearLayout k2NewDetailsFilterLayout,
      @NonNull LinearLayout k2NewDetailsFirmwareLayout, @NonNull View k2NewDetailsFirmwareRedView,
      @NonNull TextView k2NewDetailsGroupTv, @NonNull ImageView k2NewDetailsIconIv,
      @NonNull LinearLayout k2NewDetailsInstructionLayout,
      @NonNull ImageView k2NewDetailsLockSwitchIv, @NonNull TextView k2NewDetailsModelTv,
      @NonNull AutoTextView k2NewDetailsNameTv,
      @NonNull LinearLayout k2NewDetailsNetworkInfoLayout,
      @NonNull ImageView k2NewDetailsPlasmaclusterHintIv,
      @NonNull ImageView k2NewDetailsPlasmaclusterSwitchIv,
      @NonNull ImageView k2NewDetailsPromptHintIv,
      @NonNull ImageView k2NewDetailsPromptSwitchIv,
      @NonNull LinearLayout k2NewDetailsScreenBacklightLayout,
      @NonNull LinearLayout k2NewDetailsShareLayout,
      @NonNull LinearLayout k2NewDetailsTimeTaskLayout,
      @NonNull TextView k2NewDetailsUnbindLayout, @NonNull LinearLayout layout2,
      @NonNull LinearLayout uvLayout) {
    this.rootView = rootView;
    this.k2NewDetailsChangeGroupLayout = k2NewDetailsChangeGroupLayout;
    this.k2NewDetailsEditIv = k2NewDetailsEditIv;
    this.k2NewDetailsFilterAlarmIv = k2NewDetailsFilterAlarmIv;
    this.k2NewDetailsFilterAlarmTv = k2NewDetailsFilterAlarmTv;
    this.k2NewDetailsFilterLayout = k2NewDetailsFilterLayout;
    this.k2NewDetailsFirmwareLayout = k2NewDetailsFirmwareLayout;
    this.k2NewDetailsFirmwareRedView = k2NewDetailsFirmwareRedView;
    this.k2NewDetailsGroupTv = k2NewDetailsGroupTv;
    this.k2NewDetailsIconIv = k2NewDetailsIconIv;
    this.k2NewDetailsInstructionLayout = k2NewDetailsInstructionLayout;
    this.k2NewDetailsLockSwitchIv = k2NewDetailsLockSwitchIv;
    this.k2NewDetailsModelTv = k2NewDetailsModelTv;
    this.k2NewDetailsNameTv = k2NewDetailsNameTv;
    this.k2NewDetailsNetworkInfoLayout = k2NewDetailsNetworkInfoLayout;
    this.k2NewDetailsPlasmaclusterHintIv = k2NewDetailsPlasmaclusterHintIv;
    this.k2NewDetailsPlasmaclusterSwitchIv = k2NewDetailsPlasmaclusterSwitchIv;
    this.k2NewDetailsPromptHintIv = k2NewDetailsPromptHintIv;
    this.k2NewDetailsPromptSwitchIv = k2NewDetailsPromptSwitchIv;
    this.k2NewDetailsScreenBacklightLayout = k2NewDetailsScreenBacklightLayout;
    this.k2NewDetailsShareLayout = k2NewDetailsShareLayout;
    this.k2NewDetailsTimeTaskLayout = k2NewDetailsTimeTaskLayout;
    this.k2NewDetailsUnbindLayout = k2NewDetailsUnbindLayout;
    // The parameter is named layout2 while the field keeps the underscore; both hold the root.
    this.layout_2 = layout2;
    this.uvLayout = uvLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance every time, which is the view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityK2DeviceDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // element's layout_width and layout_height are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityK2DeviceDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent only supplies
    // matching layout params, and attaching is done by addView below, so that bind receives the
    // layout's own root rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_k2_device_details_new, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityK2DeviceDetailsNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Each failed lookup runs break missingId, which skips the return and falls through to the
    // throw with id still holding the id that failed. For example, if k2NewDetailsEditIv is
    // absent, the block exits with id equal to R.id.k2NewDetailsEditIv, and the message names that
    // resource. Because the checks run in order, only the first missing view is reported.
    missingId: {
      id = R.id.k2NewDetailsChangeGroupLayout;
      // findChildViewById searches the root's descendants, not the root itself, so every id
      // checked in this block must sit below the root.
      LinearLayout k2NewDetailsChangeGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (k2NewDetailsChangeGroupLayout == null) {
        break missingId;
      }

      id = R.id.k2NewDetailsEditIv;
      ImageView k2NewDetailsEditIv = ViewBindings.findChildViewById(rootView, id);
      if (k2NewDetailsEditIv == null) {
        break missingId;
      }

      id = R.id.k2NewDetailsFilterAlarmIv;
      ImageView k2NewDetailsFilterAlarmIv = ViewBindings.findChildViewById(rootView, id);
      if (k2NewDetailsFilterAlarmIv == null) {
        break missingId;
      }

      id = R.id.k2NewDetailsFilterAlarmTv;
      TextView k2NewDetailsFilterAlarmTv = ViewBindings.findChildViewById(rootView, id);
      if (k2NewDetailsFilterAlarmTv == null) {
        break missingId;
      }

      id = R.id.k2NewDetailsFilterLayout;
      LinearLayout k2NewDetailsFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (k2NewDetailsFilterLayout == null) {
        break missingId;
      }

      id = R.id.k2NewDetailsFirmwareLayout;
      LinearLayout k2NewDetailsFirmwareLayout = ViewBindings.findChildViewById(rootView, id);
      if (k2NewDetailsFirmwareLayout == null) {
        break missingId;
      }

      id = R.id.k2NewDetailsFirmwareRedView;
      View k2NewDetailsFirmwareRedView = ViewBindings.findChildViewById(rootView, id);
      if (k2NewDetailsFirmwareRedView == null) {
        break missingId;
      }

      id = R.id.k2NewDetailsGroupTv;
      TextView k2NewDetailsGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (k2NewDetailsGroupTv == null) {
        break missingId;
      }

      id = R.id.k2NewDetailsIconIv;
      ImageView k2NewDetailsIconIv = ViewBindings.findChildViewById(rootView, id);
      if (k2NewDetailsIconIv == null) {
        break missingId;
      }

      id = R.id.k2NewDetailsInstructionLayout;
      LinearLayout k2NewDetailsInstructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (k2NewDetailsInstructionLayout == null) {
        break missingId;
      }

      id = R.id.k2NewDetailsLockSwitchIv;
      ImageView k2NewDetailsLockSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (k2NewDetailsLockSwitchIv == null) {
        break missingId;
      }

      id = R.id.k2NewDetailsModelTv;
      TextView k2NewDetailsModelTv = ViewBindings.findChildViewById(rootView, id);
      if (k2NewDetailsModelTv == null) {
        break missingId;
      }

      id = R.id.k2NewDetailsNameTv;
      // The inferred type forces a cast to AutoTextView here, so a layout declaring a different
      // widget under this id fails before the null check.
      AutoTextView k2NewDetailsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (k2NewDetailsNameTv == null) {
        break missingId;
      }

      id = R.id.k2NewDetailsNetworkInfoLayout;
      LinearLayout k2NewDetailsNetworkInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (k2NewDetailsNetworkInfoLayout == null) {
        break missingId;
      }

      id = R.id.k2NewDetailsPlasmaclusterHintIv;
      ImageView k2NewDetailsPlasmaclusterHintIv = ViewBindings.findChildViewById(rootView, id);
      if (k2NewDetailsPlasmaclusterHintIv == null) {
        break missingId;
      }

      id = R.id.k2NewDetailsPlasmaclusterSwitchIv;
      ImageView k2NewDetailsPlasmaclusterSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (k2NewDetailsPlasmaclusterSwitchIv == null) {
        break missingId;
      }

      id = R.id.k2NewDetailsPromptHintIv;
      ImageView k2NewDetailsPromptHintIv = ViewBindings.findChildViewById(rootView, id);
      if (k2NewDetailsPromptHintIv == null) {
        break missingId;
      }

      id = R.id.k2NewDetailsPromptSwitchIv;
      ImageView k2NewDetailsPromptSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (k2NewDetailsPromptSwitchIv == null) {
        break missingId;
      }

      id = R.id.k2NewDetailsScreenBacklightLayout;
      LinearLayout k2NewDetailsScreenBacklightLayout = ViewBindings.findChildViewById(rootView, id);
      if (k2NewDetailsScreenBacklightLayout == null) {
        break missingId;
      }

      id = R.id.k2NewDetailsShareLayout;
      LinearLayout k2NewDetailsShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (k2NewDetailsShareLayout == null) {
        break missingId;
      }

      id = R.id.k2NewDetailsTimeTaskLayout;
      LinearLayout k2NewDetailsTimeTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (k2NewDetailsTimeTaskLayout == null) {
        break missingId;
      }

      id = R.id.k2NewDetailsUnbindLayout;
      TextView k2NewDetailsUnbindLayout = ViewBindings.findChildViewById(rootView, id);
      if (k2NewDetailsUnbindLayout == null) {
        break missingId;
      }

      // No id lookup here, because this field is bound to the root element itself. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout layout2 = (LinearLayout) rootView;

      // This lookup comes after the root cast, so the cast is attempted even when only this last
      // id is missing.
      id = R.id.uvLayout;
      LinearLayout uvLayout = ViewBindings.findChildViewById(rootView, id);
      if (uvLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for rootView, giving the
      // same object that was stored in layout2.
      return new ActivityK2DeviceDetailsNewBinding((LinearLayout) rootView,
          k2NewDetailsChangeGroupLayout, k2NewDetailsEditIv, k2NewDetailsFilterAlarmIv,
          k2NewDetailsFilterAlarmTv, k2NewDetailsFilterLayout, k2NewDetailsFirmwareLayout,
          k2NewDetailsFirmwareRedView, k2NewDetailsGroupTv, k2NewDetailsIconIv,
          k2NewDetailsInstructionLayout, k2NewDetailsLockSwitchIv, k2NewDetailsModelTv,
          k2NewDetailsNameTv, k2NewDetailsNetworkInfoLayout, k2NewDetailsPlasmaclusterHintIv,
          k2NewDetailsPlasmaclusterSwitchIv, k2NewDetailsPromptHintIv,
          k2NewDetailsPromptSwitchIv, k2NewDetailsScreenBacklightLayout, k2NewDetailsShareLayout,
          k2NewDetailsTimeTaskLayout, k2NewDetailsUnbindLayout, layout2, uvLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as an unchecked NullPointerException from bind, and from inflate,
    // which calls bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
