/*
 * Binds the add_device_top_item_laytout resource, whose root must be a RelativeLayout. bind looks
 * for an ImageView and then a TextView by id, and stops at the first one that is absent and throws
 * naming it. Otherwise it builds the binding with the root stored twice, as rootView and as
 * layout_2. The inflate overloads only create the view tree and hand it to bind.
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

public final class AddDeviceTopItemLaytoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addDeviceTopItemIv;

  @NonNull
  public final TextView addDeviceTopItemNameTv;

  /**
   * Points at the root view, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout layout_2;

  private AddDeviceTopItemLaytoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addDeviceTopItemIv, @NonNull TextView addDeviceTopItemNameTv,
      @NonNull RelativeLayout layout_2) {
    this.rootView = rootView;
    this.addDeviceTopItemIv = addDeviceTopItemIv;
    this.addDeviceTopItemNameTv = addDeviceTopItemNameTv;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceTopItemLaytoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceTopItemLaytoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_device_top_item_laytout, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, which requires parent to be non-null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceTopItemLaytoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Checked before the name view, so if both views are missing the exception names
      // addDeviceTopItemIv.
      id = R.id.addDeviceTopItemIv;
      ImageView addDeviceTopItemIv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceTopItemIv == null) {
        break missingId;
      }

      id = R.id.addDeviceTopItemNameTv;
      TextView addDeviceTopItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceTopItemNameTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both children
      // were found.
      RelativeLayout layout_2 = (RelativeLayout) rootView;

      return new AddDeviceTopItemLaytoutBinding((RelativeLayout) rootView, addDeviceTopItemIv,
          addDeviceTopItemNameTv, layout_2);
    }
    // For example, a missing addDeviceTopItemNameTv leaves id holding R.id.addDeviceTopItemNameTv,
    // so the message ends in id/addDeviceTopItemNameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
