/*
 * Binds the activity_device_edit_name layout, giving typed access to its name field, save label
 * and close image on a LinearLayout root. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds the three children by id and only then calls the private constructor,
 * so no field of a returned binding is null. A missing child makes bind throw a
 * NullPointerException naming the first absent id.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityDeviceEditNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText deviceEditNameEdit;

  @NonNull
  public final TextView deviceEditNameSaveTv;

  @NonNull
  public final ImageView personalNickNameCloseIv;

  /**
   * Private, so the only path to an instance is bind, after every lookup has succeeded.
   */
  private ActivityDeviceEditNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText deviceEditNameEdit, @NonNull TextView deviceEditNameSaveTv,
      @NonNull ImageView personalNickNameCloseIv) {
    this.rootView = rootView;
    this.deviceEditNameEdit = deviceEditNameEdit;
    this.deviceEditNameSaveTv = deviceEditNameSaveTv;
    this.personalNickNameCloseIv = personalNickNameCloseIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no container layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached so the returned root is the layout's own, which bind expects.
    View root = inflater.inflate(R.layout.activity_device_edit_name, parent, false);
    if (attachToParent) {
      // Only reached with a true flag, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceEditNameBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    // With deviceEditNameSaveTv and personalNickNameCloseIv both absent, the error names
    // deviceEditNameSaveTv because it is looked up first.
    missingId: {
      id = R.id.deviceEditNameEdit;
      EditText deviceEditNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (deviceEditNameEdit == null) {
        break missingId;
      }

      id = R.id.deviceEditNameSaveTv;
      TextView deviceEditNameSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceEditNameSaveTv == null) {
        break missingId;
      }

      id = R.id.personalNickNameCloseIv;
      ImageView personalNickNameCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (personalNickNameCloseIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even though
      // all three children were found.
      return new ActivityDeviceEditNameBinding((LinearLayout) rootView, deviceEditNameEdit,
          deviceEditNameSaveTv, personalNickNameCloseIv);
    }
    // The message carries the full name, e.g. "com.ixreza.treeow_home:id/deviceEditNameEdit". An id
    // unknown to these resources makes this call throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
