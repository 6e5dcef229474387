/*
 * Binds the activity_device_edit_name_new layout, giving typed access to its name field, save
 * label and close image. The RelativeLayout root is reachable through getRoot and as layout_2.
 * inflate builds the tree and bind looks up the three id'd children, reusing the root for
 * layout_2, before constructing the binding. The first missing id aborts bind with a
 * NullPointerException naming it.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityDeviceEditNameNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText deviceEditNameNewEdit;

  @NonNull
  public final TextView deviceEditNameNewSaveTv;

  /**
   * Set to the root view itself, not looked up, so it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final ImageView personalNickNameNewCloseIv;

  private ActivityDeviceEditNameNewBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText deviceEditNameNewEdit, @NonNull TextView deviceEditNameNewSaveTv,
      @NonNull RelativeLayout layout_2, @NonNull ImageView personalNickNameNewCloseIv) {
    this.rootView = rootView;
    this.deviceEditNameNewEdit = deviceEditNameNewEdit;
    this.deviceEditNameNewSaveTv = deviceEditNameNewSaveTv;
    this.layout_2 = layout_2;
    this.personalNickNameNewCloseIv = personalNickNameNewCloseIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceEditNameNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceEditNameNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's root. Attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_device_edit_name_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceEditNameNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    // Lookup order fixes the reported id: with both the save label and the close image absent,
    // deviceEditNameNewSaveTv is named.
    missingId: {
      id = R.id.deviceEditNameNewEdit;
      EditText deviceEditNameNewEdit = ViewBindings.findChildViewById(rootView, id);
      if (deviceEditNameNewEdit == null) {
        break missingId;
      }

      id = R.id.deviceEditNameNewSaveTv;
      TextView deviceEditNameNewSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceEditNameNewSaveTv == null) {
        break missingId;
      }

      // Cast before the last lookup, so a non-RelativeLayout root throws ClassCastException even
      // when personalNickNameNewCloseIv is also missing.
      RelativeLayout layout_2 = (RelativeLayout) rootView;

      id = R.id.personalNickNameNewCloseIv;
      ImageView personalNickNameNewCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (personalNickNameNewCloseIv == null) {
        break missingId;
      }

      // layout_2 and the root argument are the same view.
      return new ActivityDeviceEditNameNewBinding((RelativeLayout) rootView, deviceEditNameNewEdit,
          deviceEditNameNewSaveTv, layout_2, personalNickNameNewCloseIv);
    }
    // Produces a name like "com.ixreza.treeow_home:id/deviceEditNameNewEdit". An id unknown to
    // these resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
