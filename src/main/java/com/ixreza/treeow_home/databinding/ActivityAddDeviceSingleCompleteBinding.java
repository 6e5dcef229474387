/*
 * Binds the views of the activity_add_device_single_complete layout. These are two text views
 * found by id and an included item whose view is wrapped in its own
 * AddDeviceAddListItemLayoutBinding. bind checks the children in field order, and the root must be
 * a LinearLayout, which also fills layout_2. A missing child ends in a NullPointerException naming
 * its id.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityAddDeviceSingleCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceItemCompleteTv;

  /**
   * Nested binding for the included item, so that item's child views are reached through this
   * field rather than looked up here.
   */
  @NonNull
  public final AddDeviceAddListItemLayoutBinding deviceItemLayout;

  @NonNull
  public final TextView deviceTopContentTv;

  @NonNull
  public final LinearLayout layout_2;

  private ActivityAddDeviceSingleCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceItemCompleteTv,
      @NonNull AddDeviceAddListItemLayoutBinding deviceItemLayout,
      @NonNull TextView deviceTopContentTv, @NonNull LinearLayout layout2) {
    this.rootView = rootView;
    this.deviceItemCompleteTv = deviceItemCompleteTv;
    this.deviceItemLayout = deviceItemLayout;
    this.deviceTopContentTv = deviceTopContentTv;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceSingleCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceSingleCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_device_single_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceSingleCompleteBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.deviceItemCompleteTv;
      TextView deviceItemCompleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceItemCompleteTv == null) {
        break missingId;
      }

      // The include is first found as a plain View by its id, and only a non-null view is passed
      // on to the nested bind.
      id = R.id.deviceItemLayout;
      View deviceItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceItemLayout == null) {
        break missingId;
      }
      // Runs before deviceTopContentTv is looked up, so anything thrown from the nested bind
      // surfaces ahead of a missing top text view.
      AddDeviceAddListItemLayoutBinding binding_deviceItemLayout = AddDeviceAddListItemLayoutBinding.bind(deviceItemLayout);

      id = R.id.deviceTopContentTv;
      TextView deviceTopContentTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTopContentTv == null) {
        break missingId;
      }

      // layout_2 and rootView end up as the same object, and the cast fails with
      // ClassCastException for any other root type.
      LinearLayout layout2 = (LinearLayout) rootView;

      return new ActivityAddDeviceSingleCompleteBinding((LinearLayout) rootView,
          deviceItemCompleteTv, binding_deviceItemLayout, deviceTopContentTv, layout2);
    }
    // Reached only by a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
