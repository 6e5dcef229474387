/*
 * Binds a firmware_upgradable_data_new_item_layout tree rooted at a RelativeLayout to an
 * ImageView, a RelativeLayout and a TextView, each found by id. inflate builds the tree and calls
 * bind, which checks the three children in that order and throws on the first missing one. No
 * public field here aliases the root; every public field comes from an id lookup.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class FirmwareUpgradableDataNewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView firmwareUpgradableDataNewItemIv;

  /**
   * Not taken from the root by a cast; it must be found by the id lookup in bind like the other
   * two fields.
   */
  @NonNull
  public final RelativeLayout firmwareUpgradableDataNewItemLayout;

  @NonNull
  public final TextView firmwareUpgradableDataNewItemTv;

  private FirmwareUpgradableDataNewItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView firmwareUpgradableDataNewItemIv,
      @NonNull RelativeLayout firmwareUpgradableDataNewItemLayout,
      @NonNull TextView firmwareUpgradableDataNewItemTv) {
    this.rootView = rootView;
    this.firmwareUpgradableDataNewItemIv = firmwareUpgradableDataNewItemIv;
    this.firmwareUpgradableDataNewItemLayout = firmwareUpgradableDataNewItemLayout;
    this.firmwareUpgradableDataNewItemTv = firmwareUpgradableDataNewItemTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirmwareUpgradableDataNewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent only shapes the root's layout params, and the caller
   * then adds getRoot where it belongs.
   */
  @NonNull
  public static FirmwareUpgradableDataNewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.firmware_upgradable_data_new_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirmwareUpgradableDataNewItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If only the TextView is missing, both earlier checks pass and id becomes
    // R.id.firmwareUpgradableDataNewItemTv. That name then appears in the message thrown below.
    missingId: {
      id = R.id.firmwareUpgradableDataNewItemIv;
      ImageView firmwareUpgradableDataNewItemIv = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpgradableDataNewItemIv == null) {
        break missingId;
      }

      id = R.id.firmwareUpgradableDataNewItemLayout;
      RelativeLayout firmwareUpgradableDataNewItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpgradableDataNewItemLayout == null) {
        break missingId;
      }

      id = R.id.firmwareUpgradableDataNewItemTv;
      TextView firmwareUpgradableDataNewItemTv = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpgradableDataNewItemTv == null) {
        break missingId;
      }

      // The only cast of rootView happens here, so a root that is not a RelativeLayout throws
      // ClassCastException after all three lookups succeed.
      return new FirmwareUpgradableDataNewItemLayoutBinding((RelativeLayout) rootView,
          firmwareUpgradableDataNewItemIv, firmwareUpgradableDataNewItemLayout,
          firmwareUpgradableDataNewItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
