/*
 * Binds a LinearLayout tree to a CheckBox, a TextView, an ImageView and an AutoTextView found by
 * id. It also stores the root a second time under layout_2. Both inflate overloads funnel into
 * bind. bind checks the four children in order and throws a NullPointerException naming the first
 * one absent. It then reuses the root for layout_2 instead of searching for it.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.view.AutoTextView;

public final class DeviceSelectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The CheckBox lookup assigns to this type, so a view with this id of another class throws
   * ClassCastException during bind.
   */
  @NonNull
  public final CheckBox deviceSelectItemCb;

  @NonNull
  public final TextView deviceSelectItemContentTv;

  @NonNull
  public final ImageView deviceSelectItemIv;

  @NonNull
  public final AutoTextView deviceSelectItemTitleTv;

  /**
   * This holds the root itself, not a child. bind assigns it from rootView, so layout_2 and
   * getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout layout_2;

  private DeviceSelectItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox deviceSelectItemCb, @NonNull TextView deviceSelectItemContentTv,
      @NonNull ImageView deviceSelectItemIv, @NonNull AutoTextView deviceSelectItemTitleTv,
      @NonNull LinearLayout layout_2) {
    this.rootView = rootView;
    this.deviceSelectItemCb = deviceSelectItemCb;
    this.deviceSelectItemContentTv = deviceSelectItemContentTv;
    this.deviceSelectItemIv = deviceSelectItemIv;
    this.deviceSelectItemTitleTv = deviceSelectItemTitleTv;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the new root. Attaching goes
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSelectItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Only the four children are checked here. layout_2 can never be the view reported as missing.
    missingId: {
      id = R.id.deviceSelectItemCb;
      CheckBox deviceSelectItemCb = ViewBindings.findChildViewById(rootView, id);
      if (deviceSelectItemCb == null) {
        break missingId;
      }

      id = R.id.deviceSelectItemContentTv;
      TextView deviceSelectItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSelectItemContentTv == null) {
        break missingId;
      }

      id = R.id.deviceSelectItemIv;
      ImageView deviceSelectItemIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSelectItemIv == null) {
        break missingId;
      }

      id = R.id.deviceSelectItemTitleTv;
      AutoTextView deviceSelectItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSelectItemTitleTv == null) {
        break missingId;
      }

      // No lookup is made for this view, because findChildViewById searches only below the root.
      // Casting the root directly covers the case where the root carries this id. Like the cast on
      // the next line, it throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layout2 = (LinearLayout) rootView;

      // rootView is passed twice, once as the private root and once as layout_2, so both fields
      // reference the same view.
      return new DeviceSelectItemLayoutBinding((LinearLayout) rootView, deviceSelectItemCb,
          deviceSelectItemContentTv, deviceSelectItemIv, deviceSelectItemTitleTv, layout2);
    }
    // Reached only through a break. id then holds the last id assigned, which is the first one
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
