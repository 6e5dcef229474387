/*
 * Binds the add_device_content_item_laytout resource. inflate builds the view tree and passes its
 * root to bind, which requires one ImageView and one TextView child by id and casts the root to
 * LinearLayout. The first child that is not found ends the lookups with a NullPointerException
 * naming its resource.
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

public final class AddDeviceContentItemLaytoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addDeviceContentItemIv;

  @NonNull
  public final TextView addDeviceContentItemTitleTv;

  /**
   * bind sets this to the root itself rather than finding it by id, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layout_2;

  private AddDeviceContentItemLaytoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addDeviceContentItemIv, @NonNull TextView addDeviceContentItemTitleTv,
      @NonNull LinearLayout layout_2) {
    this.rootView = rootView;
    this.addDeviceContentItemIv = addDeviceContentItemIv;
    this.addDeviceContentItemTitleTv = addDeviceContentItemTitleTv;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceContentItemLaytoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceContentItemLaytoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens on the next line when requested,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.add_device_content_item_laytout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceContentItemLaytoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Breaking out of this block skips the return, so only a missing view reaches the throw below.
    missingId: {
      id = R.id.addDeviceContentItemIv;
      ImageView addDeviceContentItemIv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceContentItemIv == null) {
        break missingId;
      }

      id = R.id.addDeviceContentItemTitleTv;
      TextView addDeviceContentItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceContentItemTitleTv == null) {
        break missingId;
      }

      // Casts the root; a root of another type throws ClassCastException before any binding
      // exists.
      LinearLayout layout_2 = (LinearLayout) rootView;

      return new AddDeviceContentItemLaytoutBinding((LinearLayout) rootView,
          addDeviceContentItemIv, addDeviceContentItemTitleTv, layout_2);
    }
    // If addDeviceContentItemTitleTv is missing, id was set to its id just before the null check,
    // so the message ends in id/addDeviceContentItemTitleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
