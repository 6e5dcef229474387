/*
 * Wraps a row whose root is a LinearLayout holding a check box and a title text view, so callers
 * get typed fields instead of repeated id lookups. Either inflate overload builds the tree and
 * hands it to bind. bind finds both children by id and builds the binding only when both exist, so
 * it can also wrap a tree inflated elsewhere.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class DeviceChangeGroupNewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox deviceChangeGroupNewItemCb;

  @NonNull
  public final TextView deviceChangeGroupNewItemTitleTv;

  /**
   * This view is not looked up: bind stores the root itself here, so layout_2 and getRoot() return
   * the same object.
   */
  @NonNull
  public final LinearLayout layout_2;

  private DeviceChangeGroupNewItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox deviceChangeGroupNewItemCb,
      @NonNull TextView deviceChangeGroupNewItemTitleTv, @NonNull LinearLayout layout2) {
    this.rootView = rootView;
    this.deviceChangeGroupNewItemCb = deviceChangeGroupNewItemCb;
    this.deviceChangeGroupNewItemTitleTv = deviceChangeGroupNewItemTitleTv;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceChangeGroupNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceChangeGroupNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the row root, while a given parent
    // still supplies its layout params. When attachToParent is true, the root is added by hand, so
    // parent must be non-null.
    View root = inflater.inflate(R.layout.device_change_group_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceChangeGroupNewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out leaves id naming the first absent view.
    // With both views missing, the check box id is the one reported.
    missingId: {
      id = R.id.deviceChangeGroupNewItemCb;
      CheckBox deviceChangeGroupNewItemCb = ViewBindings.findChildViewById(rootView, id);
      if (deviceChangeGroupNewItemCb == null) {
        break missingId;
      }

      id = R.id.deviceChangeGroupNewItemTitleTv;
      TextView deviceChangeGroupNewItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceChangeGroupNewItemTitleTv == null) {
        break missingId;
      }

      LinearLayout layout2 = (LinearLayout) rootView;

      return new DeviceChangeGroupNewItemBinding((LinearLayout) rootView,
          deviceChangeGroupNewItemCb, deviceChangeGroupNewItemTitleTv, layout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
