/*
 * Inflates or wraps the activity_privacy_setting layout and keeps typed references to its
 * LinearLayout root plus six ImageViews and six LinearLayouts numbered one to six. Both inflate
 * overloads pass the inflated root to bind. bind checks all six image views first and then the six
 * layouts, throwing with the first missing id's resource name. Only a complete set of twelve views
 * yields a holder. Callers then reach each numbered view through its public final field without
 * further lookups.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityPrivacySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The image views and layouts are plain numbered fields with no array or list tying them
   * together, so any code that handles all six must name each field itself.
   */
  @NonNull
  public final ImageView permissionSettingIv1;

  @NonNull
  public final ImageView permissionSettingIv2;

  @NonNull
  public final ImageView permissionSettingIv3;

  @NonNull
  public final ImageView permissionSettingIv4;

  @NonNull
  public final ImageView permissionSettingIv5;

  @NonNull
  public final ImageView permissionSettingIv6;

  /**
   * Layout n shares its number with image view n, but nothing in this class links the two beyond
   * the shared numbering.
   */
  @NonNull
  public final LinearLayout permissionSettingLayout1;

  @NonNull
  public final LinearLayout permissionSettingLayout2;

  @NonNull
  public final LinearLayout permissionSettingLayout3;

  @NonNull
  public final LinearLayout permissionSettingLayout4;

  @NonNull
  public final LinearLayout permissionSettingLayout5;

  @NonNull
  public final LinearLayout permissionSettingLayout6;

  /**
   * Private, so the only way to get an instance is bind, which passes twelve non-null views plus
   * the cast root.
   */
  private ActivityPrivacySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView permissionSettingIv1, @NonNull ImageView permissionSettingIv2,
      @NonNull ImageView permissionSettingIv3, @NonNull ImageView permissionSettingIv4,
      @NonNull ImageView permissionSettingIv5, @NonNull ImageView permissionSettingIv6,
      @NonNull LinearLayout permissionSettingLayout1,
      @NonNull LinearLayout permissionSettingLayout2,
      @NonNull LinearLayout permissionSettingLayout3,
      @NonNull LinearLayout permissionSettingLayout4,
      @NonNull LinearLayout permissionSettingLayout5,
      @NonNull LinearLayout permissionSettingLayout6) {
    // Each assignment copies the reference only; the views remain owned by the inflated hierarchy.
    this.rootView = rootView;
    this.permissionSettingIv1 = permissionSettingIv1;
    this.permissionSettingIv2 = permissionSettingIv2;
    this.permissionSettingIv3 = permissionSettingIv3;
    this.permissionSettingIv4 = permissionSettingIv4;
    this.permissionSettingIv5 = permissionSettingIv5;
    this.permissionSettingIv6 = permissionSettingIv6;
    this.permissionSettingLayout1 = permissionSettingLayout1;
    this.permissionSettingLayout2 = permissionSettingLayout2;
    this.permissionSettingLayout3 = permissionSettingLayout3;
    this.permissionSettingLayout4 = permissionSettingLayout4;
    this.permissionSettingLayout5 = permissionSettingLayout5;
    this.permissionSettingLayout6 = permissionSettingLayout6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no container layout params, which fits an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create the root's layout params. Attaching is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // The image views are resolved before any layout. For example, if permissionSettingIv3 and
      // permissionSettingLayout1 are both absent, the exception names permissionSettingIv3.
      id = R.id.permissionSettingIv1;
      ImageView permissionSettingIv1 = ViewBindings.findChildViewById(rootView, id);
      if (permissionSettingIv1 == null) {
        break missingId;
      }

      id = R.id.permissionSettingIv2;
      ImageView permissionSettingIv2 = ViewBindings.findChildViewById(rootView, id);
      if (permissionSettingIv2 == null) {
        break missingId;
      }

      id = R.id.permissionSettingIv3;
      ImageView permissionSettingIv3 = ViewBindings.findChildViewById(rootView, id);
      if (permissionSettingIv3 == null) {
        break missingId;
      }

      id = R.id.permissionSettingIv4;
      ImageView permissionSettingIv4 = ViewBindings.findChildViewById(rootView, id);
      if (permissionSettingIv4 == null) {
        break missingId;
      }

      id = R.id.permissionSettingIv5;
      ImageView permissionSettingIv5 = ViewBindings.findChildViewById(rootView, id);
      if (permissionSettingIv5 == null) {
        break missingId;
      }

      id = R.id.permissionSettingIv6;
      ImageView permissionSettingIv6 = ViewBindings.findChildViewById(rootView, id);
      if (permissionSettingIv6 == null) {
        break missingId;
      }

      // This point is reached only after all six image views have been found, so a failure from
      // here on always names a layout id.
      id = R.id.permissionSettingLayout1;
      LinearLayout permissionSettingLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (permissionSettingLayout1 == null) {
        break missingId;
      }

      id = R.id.permissionSettingLayout2;
      LinearLayout permissionSettingLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (permissionSettingLayout2 == null) {
        break missingId;
      }

      id = R.id.permissionSettingLayout3;
      LinearLayout permissionSettingLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (permissionSettingLayout3 == null) {
        break missingId;
      }

      id = R.id.permissionSettingLayout4;
      LinearLayout permissionSettingLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (permissionSettingLayout4 == null) {
        break missingId;
      }

      id = R.id.permissionSettingLayout5;
      LinearLayout permissionSettingLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (permissionSettingLayout5 == null) {
        break missingId;
      }

      // This is the last lookup, so passing it means all twelve children exist under the root.
      id = R.id.permissionSettingLayout6;
      LinearLayout permissionSettingLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (permissionSettingLayout6 == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a non-LinearLayout root throws
      // ClassCastException here, not a missing-view error.
      return new ActivityPrivacySettingBinding((LinearLayout) rootView, permissionSettingIv1,
          permissionSettingIv2, permissionSettingIv3, permissionSettingIv4, permissionSettingIv5,
          permissionSettingIv6, permissionSettingLayout1, permissionSettingLayout2,
          permissionSettingLayout3, permissionSettingLayout4, permissionSettingLayout5,
          permissionSettingLayout6);
    }
    // Example: if only permissionSettingLayout6 is missing, id still holds its value, and the
    // message reads Missing required view with ID: followed by a name such as
    // package:id/permissionSettingLayout6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
