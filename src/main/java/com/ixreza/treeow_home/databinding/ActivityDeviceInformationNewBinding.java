/*
 * Binds a RelativeLayout-rooted layout with six text views as typed fields, reached through
 * getRoot and the public view fields. The inflate overloads inflate the layout and pass its root
 * to bind. bind checks each text view in turn and constructs the binding only when all six exist.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityDeviceInformationNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceInformationIpTv;

  @NonNull
  public final TextView deviceInformationNewCopyTv;

  @NonNull
  public final TextView deviceInformationNewIDTv;

  @NonNull
  public final TextView deviceInformationNewMacTv;

  @NonNull
  public final TextView deviceInformationNewSignalTv;

  @NonNull
  public final TextView deviceInformationNewTimeZoneTv;

  /**
   * Refers to the root itself under the root's id, not to a child view.
   */
  @NonNull
  public final RelativeLayout layout_2;

  private ActivityDeviceInformationNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deviceInformationIpTv, @NonNull TextView deviceInformationNewCopyTv,
      @NonNull TextView deviceInformationNewIDTv, @NonNull TextView deviceInformationNewMacTv,
      @NonNull TextView deviceInformationNewSignalTv,
      @NonNull TextView deviceInformationNewTimeZoneTv, @NonNull RelativeLayout layout_2) {
    this.rootView = rootView;
    this.deviceInformationIpTv = deviceInformationIpTv;
    this.deviceInformationNewCopyTv = deviceInformationNewCopyTv;
    this.deviceInformationNewIDTv = deviceInformationNewIDTv;
    this.deviceInformationNewMacTv = deviceInformationNewMacTv;
    this.deviceInformationNewSignalTv = deviceInformationNewSignalTv;
    this.deviceInformationNewTimeZoneTv = deviceInformationNewTimeZoneTv;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInformationNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInformationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching, when asked for, happens through addView below so the
    // root is still what gets returned.
    View root = inflater.inflate(R.layout.activity_device_information_new, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInformationNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported. If the IP and time-zone text views were both
    // missing, the error would name deviceInformationIpTv, which is checked first.
    missingId: {
      id = R.id.deviceInformationIpTv;
      TextView deviceInformationIpTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceInformationIpTv == null) {
        break missingId;
      }

      id = R.id.deviceInformationNewCopyTv;
      TextView deviceInformationNewCopyTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceInformationNewCopyTv == null) {
        break missingId;
      }

      id = R.id.deviceInformationNewIDTv;
      TextView deviceInformationNewIDTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceInformationNewIDTv == null) {
        break missingId;
      }

      id = R.id.deviceInformationNewMacTv;
      TextView deviceInformationNewMacTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceInformationNewMacTv == null) {
        break missingId;
      }

      id = R.id.deviceInformationNewSignalTv;
      TextView deviceInformationNewSignalTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceInformationNewSignalTv == null) {
        break missingId;
      }

      id = R.id.deviceInformationNewTimeZoneTv;
      TextView deviceInformationNewTimeZoneTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceInformationNewTimeZoneTv == null) {
        break missingId;
      }

      // No lookup is done for the root's own id, since findChildViewById searches only
      // descendants. A root of another type throws ClassCastException here.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      // Only reached when all six text views were found.
      return new ActivityDeviceInformationNewBinding((RelativeLayout) rootView,
          deviceInformationIpTv, deviceInformationNewCopyTv, deviceInformationNewIDTv,
          deviceInformationNewMacTv, deviceInformationNewSignalTv, deviceInformationNewTimeZoneTv,
          layout2);
    }
    // Converts the last id tried into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
