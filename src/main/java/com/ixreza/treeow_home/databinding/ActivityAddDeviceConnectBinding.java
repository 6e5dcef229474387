/*
 * Binds the add-device connection layout to typed fields: a custom circular progress bar, four
 * image views and a text view under a LinearLayout root. Both inflate methods end in bind, which
 * checks these six children in the order they are declared. It builds the binding only when every
 * one is found; otherwise it throws with the first missing id.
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
import com.ixreza.treeow_home.common.utils.view.MyCircleProgressBar;

public final class ActivityAddDeviceConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCircleProgressBar addDeviceAddListItemCircleProgressBar;

  @NonNull
  public final ImageView addDeviceConnectIv1;

  @NonNull
  public final ImageView addDeviceConnectIv2;

  @NonNull
  public final ImageView addDeviceConnectIv3;

  @NonNull
  public final ImageView addDeviceConnectIv4;

  @NonNull
  public final TextView addDeviceConnectTimeTv;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it passes views
   * it has already checked for null.
   */
  private ActivityAddDeviceConnectBinding(@NonNull LinearLayout rootView,
      @NonNull MyCircleProgressBar addDeviceAddListItemCircleProgressBar,
      @NonNull ImageView addDeviceConnectIv1, @NonNull ImageView addDeviceConnectIv2,
      @NonNull ImageView addDeviceConnectIv3, @NonNull ImageView addDeviceConnectIv4,
      @NonNull TextView addDeviceConnectTimeTv) {
    this.rootView = rootView;
    this.addDeviceAddListItemCircleProgressBar = addDeviceAddListItemCircleProgressBar;
    this.addDeviceConnectIv1 = addDeviceConnectIv1;
    this.addDeviceConnectIv2 = addDeviceConnectIv2;
    this.addDeviceConnectIv3 = addDeviceConnectIv3;
    this.addDeviceConnectIv4 = addDeviceConnectIv4;
    this.addDeviceConnectTimeTv = addDeviceConnectTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching give a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root's layout params for that
    // parent, while still returning the inflated view itself.
    View root = inflater.inflate(R.layout.activity_add_device_connect, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceConnectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Each break leaves id on the view that was not found. For example, if addDeviceConnectIv3 is
    // absent, the first three lookups pass and its name appears in the exception.
    missingId: {
      id = R.id.addDeviceAddListItemCircleProgressBar;
      // Assigning to MyCircleProgressBar casts the found view, so a view of another class under
      // this id throws ClassCastException instead of the missing-view error.
      MyCircleProgressBar addDeviceAddListItemCircleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceAddListItemCircleProgressBar == null) {
        break missingId;
      }

      id = R.id.addDeviceConnectIv1;
      ImageView addDeviceConnectIv1 = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceConnectIv1 == null) {
        break missingId;
      }

      id = R.id.addDeviceConnectIv2;
      ImageView addDeviceConnectIv2 = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceConnectIv2 == null) {
        break missingId;
      }

      id = R.id.addDeviceConnectIv3;
      ImageView addDeviceConnectIv3 = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceConnectIv3 == null) {
        break missingId;
      }

      id = R.id.addDeviceConnectIv4;
      ImageView addDeviceConnectIv4 = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceConnectIv4 == null) {
        break missingId;
      }

      id = R.id.addDeviceConnectTimeTv;
      TextView addDeviceConnectTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceConnectTimeTv == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a non-LinearLayout root fails with
      // ClassCastException only once every child is present.
      return new ActivityAddDeviceConnectBinding((LinearLayout) rootView,
          addDeviceAddListItemCircleProgressBar, addDeviceConnectIv1, addDeviceConnectIv2,
          addDeviceConnectIv3, addDeviceConnectIv4, addDeviceConnectTimeTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
