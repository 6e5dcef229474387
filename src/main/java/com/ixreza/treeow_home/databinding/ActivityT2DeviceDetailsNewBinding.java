/*
 * Binds the activity_t2_device_details_new layout to typed references. inflate builds the view
 * tree from that layout and hands it to bind, which walks a fixed list of child IDs and returns an
 * instance only once every one of them is found. Callers either inflate a new tree or pass an
 * already inflated one to bind. They then read the public final fields and place getRoot() on
 * screen. Every field is assigned once in the private constructor, and bind throws rather than
 * return a partial object, so an instance never holds a null view reference.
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

public final class ActivityT2DeviceDetailsNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot(). bind fills it with the same LinearLayout object
   * it stores in layout_2.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind casts the root view itself to LinearLayout and stores it here, so
   * layout_2 and getRoot() refer to one object.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout t2NewDetailsChangeGroupLayout;

  @NonNull
  public final ImageView t2NewDetailsEditIv;

  @NonNull
  public final ImageView t2NewDetailsFilterAlarmIv;

  @NonNull
  public final TextView t2NewDetailsFilterAlarmTv;

  @NonNull
  public final LinearLayout t2NewDetailsFilterLayout;

  @NonNull
  public final LinearLayout t2NewDetailsFirmwareLayout;

  /**
   * Declared as plain View, so the layout may use any view class for this ID, but callers must
   * cast to reach widget-specific methods.
   */
  @NonNull
  public final View t2NewDetailsFirmwareRedView;

  @NonNull
  public final TextView t2NewDetailsGroupTv;

  @NonNull
  public final ImageView t2NewDetailsIconIv;

  @NonNull
  public final LinearLayout t2NewDetailsInstructionLayout;

  @NonNull
  public final ImageView t2NewDetailsLightSwitchIv;

  @NonNull
  public final ImageView t2NewDetailsLockSwitchIv;

  @NonNull
  public final TextView t2NewDetailsModelTv;

  /**
   * Typed as AutoTextView, so the element with this ID must be that class or a subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AutoTextView t2NewDetailsNameTv;

  @NonNull
  public final LinearLayout t2NewDetailsNetworkInfoLayout;

  @NonNull
  public final ImageView t2NewDetailsPlasmaclusterHintIv;

  @NonNull
  public final ImageView t2NewDetailsPlasmaclusterSwitchIv;

  @NonNull
  public final ImageView t2NewDetailsPromptHintIv;

  @NonNull
  public final ImageView t2NewDetailsPromptSwitchIv;

  @NonNull
  public final LinearLayout t2NewDetailsScreenBacklightLayout;

  @NonNull
  public final LinearLayout t2NewDetailsShareLayout;

  @NonNull
  public final ImageView t2NewDetailsSmartHintIv;

  @NonNull
  public final ImageView t2NewDetailsSmartSettingIv;

  @NonNull
  public final ImageView t2NewDetailsSmartSwitchIv;

  @NonNull
  public final LinearLayout t2NewDetailsTimeTaskLayout;

  /**
   * Typed TextView, so the element with this ID has to be a TextView or subclass for bind to
   * succeed.
   */
  @NonNull
  public final TextView t2NewDetailsUnbindLayout;

  /**
   * Private, so instances come only from bind after all lookups succeed. It only copies references
   * and does no checking of its own, relying on bind having rejected nulls.
   */
  private ActivityT2DeviceDetailsNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout_2, @NonNull LinearLayout t2NewDetailsChangeGroupLayout,
      @NonNull ImageView t2NewDetailsEditIv, @NonNull ImageView t2NewDetailsFilterAlarmIv,
      @NonNull TextView t2NewDetailsFilterAlarmTv,
      @NonNull LinearLayout t2NewDetailsFilterLayout,
      @NonNull LinearLayout t2NewDetailsFirmwareLayout,
      @NonNull View t2NewDetailsFirmwareRedView, @NonNull TextView t2NewDetailsGroupTv,
      @NonNull ImageView t2NewDetailsIconIv,
      @NonNull LinearLayout t2NewDetailsInstructionLayout,
      @NonNull ImageView t2NewDetailsLightSwitchIv, @NonNull ImageView t2NewDetailsLockSwitchIv,
      @NonNull TextView t2NewDetailsModelTv, @NonNull AutoTextView t2NewDetailsNameTv,
      @NonNull LinearLayout t2NewDetailsNetworkInfoLayout,
      @NonNull ImageView t2NewDetailsPlasmaclusterHintIv,
      @NonNull ImageView t2NewDetailsPlasmaclusterSwitchIv,
      @NonNull ImageView t2NewDetailsPromptHintIv, @NonNull ImageView t2NewDetailsPromptSwitchIv,
      @NonNull LinearLayout t2NewDetailsScreenBacklightLayout,
      @NonNull LinearLayout t2NewDetailsShareLayout, @NonNull ImageView t2NewDetailsSmartHintIv,
      @NonNull ImageView t2NewDetailsSmartSettingIv,
      @NonNull ImageView t2NewDetailsSmartSwitchIv,
      @NonNull LinearLayout t2NewDetailsTimeTaskLayout,
      @NonNull TextView t2NewDetailsUnbindLayout) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.t2NewDetailsChangeGroupLayout = t2NewDetailsChangeGroupLayout;
    this.t2NewDetailsEditIv = t2NewDetailsEditIv;
    this.t2NewDetailsFilterAlarmIv = t2NewDetailsFilterAlarmIv;
    this.t2NewDetailsFilterAlarmTv = t2NewDetailsFilterAlarmTv;
    this.t2NewDetailsFilterLayout = t2NewDetailsFilterLayout;
    this.t2NewDetailsFirmwareLayout = t2NewDetailsFirmwareLayout;
    this.t2NewDetailsFirmwareRedView = t2NewDetailsFirmwareRedView;
    this.t2NewDetailsGroupTv = t2NewDetailsGroupTv;
    this.t2NewDetailsIconIv = t2NewDetailsIconIv;
    this.t2NewDetailsInstructionLayout = t2NewDetailsInstructionLayout;
    this.t2NewDetailsLightSwitchIv = t2NewDetailsLightSwitchIv;
    this.t2NewDetailsLockSwitchIv = t2NewDetailsLockSwitchIv;
    this.t2NewDetailsModelTv = t2NewDetailsModelTv;
    this.t2NewDetailsNameTv = t2NewDetailsNameTv;
    this.t2NewDetailsNetworkInfoLayout = t2NewDetailsNetworkInfoLayout;
    this.t2NewDetailsPlasmaclusterHintIv = t2NewDetailsPlasmaclusterHintIv;
    this.t2NewDetailsPlasmaclusterSwitchIv = t2NewDetailsPlasmaclusterSwitchIv;
    this.t2NewDetailsPromptHintIv = t2NewDetailsPromptHintIv;
    this.t2NewDetailsPromptSwitchIv = t2NewDetailsPromptSwitchIv;
    this.t2NewDetailsScreenBacklightLayout = t2NewDetailsScreenBacklightLayout;
    this.t2NewDetailsShareLayout = t2NewDetailsShareLayout;
    this.t2NewDetailsSmartHintIv = t2NewDetailsSmartHintIv;
    this.t2NewDetailsSmartSettingIv = t2NewDetailsSmartSettingIv;
    this.t2NewDetailsSmartSwitchIv = t2NewDetailsSmartSwitchIv;
    this.t2NewDetailsTimeTaskLayout = t2NewDetailsTimeTaskLayout;
    this.t2NewDetailsUnbindLayout = t2NewDetailsUnbindLayout;
  }

  /**
   * Returns the LinearLayout that bind received, a narrower type than the View the ViewBinding
   * interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates without a parent. The root is not attached anywhere, and with no parent
   * the inflater cannot build layout params from the root element's layout attributes, so the
   * caller must attach it, for example with setContentView.
   */
  @NonNull
  public static ActivityT2DeviceDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since parent.addView is
   * then called on it directly.
   */
  @NonNull
  public static ActivityT2DeviceDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only supplies layout params for the root.
    // Attaching is done by hand below so that bind always receives the inflated root itself, not
    // the parent that inflating with attach set to true would return.
    View root = inflater.inflate(R.layout.activity_t2_device_details_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout file that has lost one of the required IDs fails here, with the
    // NullPointerException thrown from bind.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. The view must be a LinearLayout, since it is cast to
   * one before any lookup, otherwise a ClassCastException is thrown.
   */
  @NonNull
  public static ActivityT2DeviceDetailsNewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched for. When a lookup fails it still holds that ID, which
    // the code after the labeled block turns into the error message.
    int id;
    // Labeled block used as a single exit: any failed lookup breaks out of it and skips the
    // return, so control reaches the throw below with id set to the view that was not found.
    missingId: {
      LinearLayout layout_2 = (LinearLayout) rootView;

      // Lookups run in field order and stop at the first miss, so only one absent ID is reported.
      // If both t2NewDetailsChangeGroupLayout and t2NewDetailsEditIv were absent, the message
      // would name only t2NewDetailsChangeGroupLayout. Each lookup searches the views under
      // rootView, and its generic result is cast to the declared local type.
      id = R.id.t2NewDetailsChangeGroupLayout;
      LinearLayout t2NewDetailsChangeGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (t2NewDetailsChangeGroupLayout == null) {
        break missingId;
      }

      id = R.id.t2NewDetailsEditIv;
      ImageView t2NewDetailsEditIv = ViewBindings.findChildViewById(rootView, id);
      if (t2NewDetailsEditIv == null) {
        break missingId;
      }

      id = R.id.t2NewDetailsFilterAlarmIv;
      ImageView t2NewDetailsFilterAlarmIv = ViewBindings.findChildViewById(rootView, id);
      if (t2NewDetailsFilterAlarmIv == null) {
        break missingId;
      }

      id = R.id.t2NewDetailsFilterAlarmTv;
      TextView t2NewDetailsFilterAlarmTv = ViewBindings.findChildViewById(rootView, id);
      if (t2NewDetailsFilterAlarmTv == null) {
        break missingId;
      }

      id = R.id.t2NewDetailsFilterLayout;
      LinearLayout t2NewDetailsFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (t2NewDetailsFilterLayout == null) {
        break missingId;
      }

      id = R.id.t2NewDetailsFirmwareLayout;
      LinearLayout t2NewDetailsFirmwareLayout = ViewBindings.findChildViewById(rootView, id);
      if (t2NewDetailsFirmwareLayout == null) {
        break missingId;
      }

      id = R.id.t2NewDetailsFirmwareRedView;
      View t2NewDetailsFirmwareRedView = ViewBindings.findChildViewById(rootView, id);
      if (t2NewDetailsFirmwareRedView == null) {
        break missingId;
      }

      id = R.id.t2NewDetailsGroupTv;
      TextView t2NewDetailsGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (t2NewDetailsGroupTv == null) {
        break missingId;
      }

      id = R.id.t2NewDetailsIconIv;
      ImageView t2NewDetailsIconIv = ViewBindings.findChildViewById(rootView, id);
      if (t2NewDetailsIconIv == null) {
        break missingId;
      }

      id = R.id.t2NewDetailsInstructionLayout;
      LinearLayout t2NewDetailsInstructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (t2NewDetailsInstructionLayout == null) {
        break missingId;
      }

      id = R.id.t2NewDetailsLightSwitchIv;
      ImageView t2NewDetailsLightSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (t2NewDetailsLightSwitchIv == null) {
        break missingId;
      }

      id = R.id.t2NewDetailsLockSwitchIv;
      ImageView t2NewDetailsLockSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (t2NewDetailsLockSwitchIv == null) {
        break missingId;
      }

      id = R.id.t2NewDetailsModelTv;
      TextView t2NewDetailsModelTv = ViewBindings.findChildViewById(rootView, id);
      if (t2NewDetailsModelTv == null) {
        break missingId;
      }

      id = R.id.t2NewDetailsNameTv;
      AutoTextView t2NewDetailsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (t2NewDetailsNameTv == null) {
        break missingId;
      }

      id = R.id.t2NewDetailsNetworkInfoLayout;
      LinearLayout t2NewDetailsNetworkInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (t2NewDetailsNetworkInfoLayout == null) {
        break missingId;
      }

      id = R.id.t2NewDetailsPlasmaclusterHintIv;
      ImageView t2NewDetailsPlasmaclusterHintIv = ViewBindings.findChildViewById(rootView, id);
      if (t2NewDetailsPlasmaclusterHintIv == null) {
        break missingId;
      }

      id = R.id.t2NewDetailsPlasmaclusterSwitchIv;
      ImageView t2NewDetailsPlasmaclusterSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (t2NewDetailsPlasmaclusterSwitchIv == null) {
        break missingId;
      }

      id = R.id.t2NewDetailsPromptHintIv;
      ImageView t2NewDetailsPromptHintIv = ViewBindings.findChildViewById(rootView, id);
      if (t2NewDetailsPromptHintIv == null) {
        break missingId;
      }

      id = R.id.t2NewDetailsPromptSwitchIv;
      ImageView t2NewDetailsPromptSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (t2NewDetailsPromptSwitchIv == null) {
        break missingId;
      }

      id = R.id.t2NewDetailsScreenBacklightLayout;
      LinearLayout t2NewDetailsScreenBacklightLayout = ViewBindings.findChildViewById(rootView, id);
      if (t2NewDetailsScreenBacklightLayout == null) {
        break missingId;
      }

      id = R.id.t2NewDetailsShareLayout;
      LinearLayout t2NewDetailsShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (t2NewDetailsShareLayout == null) {
        break missingId;
      }

      id = R.id.t2NewDetailsSmartHintIv;
      ImageView t2NewDetailsSmartHintIv = ViewBindings.findChildViewById(rootView, id);
      if (t2NewDetailsSmartHintIv == null) {
        break missingId;
      }

      id = R.id.t2NewDetailsSmartSettingIv;
      ImageView t2NewDetailsSmartSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (t2NewDetailsSmartSettingIv == null) {
        break missingId;
      }

      id = R.id.t2NewDetailsSmartSwitchIv;
      ImageView t2NewDetailsSmartSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (t2NewDetailsSmartSwitchIv == null) {
        break missingId;
      }

      id = R.id.t2NewDetailsTimeTaskLayout;
      LinearLayout t2NewDetailsTimeTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (t2NewDetailsTimeTaskLayout == null) {
        break missingId;
      }

      id = R.id.t2NewDetailsUnbindLayout;
      TextView t2NewDetailsUnbindLayout = ViewBindings.findChildViewById(rootView, id);
      if (t2NewDetailsUnbindLayout == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null. rootView is passed twice, once as the
      // stored root and once as layout_2.
      return new ActivityT2DeviceDetailsNewBinding((LinearLayout) rootView, layout_2,
          t2NewDetailsChangeGroupLayout, t2NewDetailsEditIv, t2NewDetailsFilterAlarmIv,
          t2NewDetailsFilterAlarmTv, t2NewDetailsFilterLayout, t2NewDetailsFirmwareLayout,
          t2NewDetailsFirmwareRedView, t2NewDetailsGroupTv, t2NewDetailsIconIv,
          t2NewDetailsInstructionLayout, t2NewDetailsLightSwitchIv, t2NewDetailsLockSwitchIv,
          t2NewDetailsModelTv, t2NewDetailsNameTv, t2NewDetailsNetworkInfoLayout,
          t2NewDetailsPlasmaclusterHintIv, t2NewDetailsPlasmaclusterSwitchIv,
          t2NewDetailsPromptHintIv, t2NewDetailsPromptSwitchIv,
          t2NewDetailsScreenBacklightLayout, t2NewDetailsShareLayout, t2NewDetailsSmartHintIv,
          t2NewDetailsSmartSettingIv, t2NewDetailsSmartSwitchIv, t2NewDetailsTimeTaskLayout,
          t2NewDetailsUnbindLayout);
    }
    // getResourceName turns the integer ID into a readable name of the form package:id/entry. For
    // example, the name ends in id/t2NewDetailsEditIv when that view is the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so the method keeps its @NonNull promise and callers never
    // receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
