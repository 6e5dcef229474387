/*
 * Binds a LinearLayout tree to three typed child references: a TextView, an ImageView and an
 * app-defined AutoTextView. inflate always delegates to bind, which looks the three up by id and
 * builds the immutable object only if all are present. Otherwise it throws naming the missing id.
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

public final class DeviceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceItemContentTv;

  @NonNull
  public final ImageView deviceItemIv;

  /**
   * The lookup for this field assigns to AutoTextView. A view with this id that is not an
   * AutoTextView fails with ClassCastException during bind.
   */
  @NonNull
  public final AutoTextView deviceItemTitleTv;

  private DeviceItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceItemContentTv, @NonNull ImageView deviceItemIv,
      @NonNull AutoTextView deviceItemTitleTv) {
    this.rootView = rootView;
    this.deviceItemContentTv = deviceItemContentTv;
    this.deviceItemIv = deviceItemIv;
    this.deviceItemTitleTv = deviceItemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container LayoutParams until whoever adds it to a
    // ViewGroup supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind always gets the inflated root. Attaching happens only through
    // the explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.device_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The lookups run content, image, then title. With two views missing, only the earlier one in
    // this order appears in the exception.
    missingId: {
      id = R.id.deviceItemContentTv;
      TextView deviceItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceItemContentTv == null) {
        break missingId;
      }

      id = R.id.deviceItemIv;
      ImageView deviceItemIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceItemIv == null) {
        break missingId;
      }

      id = R.id.deviceItemTitleTv;
      AutoTextView deviceItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceItemTitleTv == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout. It runs only after all
      // three children were found.
      return new DeviceItemLayoutBinding((LinearLayout) rootView, deviceItemContentTv, deviceItemIv,
          deviceItemTitleTv);
    }
    // The numeric id is resolved to its full resource name so the message identifies the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
