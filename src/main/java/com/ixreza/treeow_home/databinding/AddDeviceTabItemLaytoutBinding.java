/*
 * Binds the add_device_tab_item_laytout resource, whose root must be a LinearLayout containing a
 * TextView with id addDeviceTabItemTitleTv. Both inflate overloads end in bind. bind either
 * returns a binding with that view set or throws a NullPointerException naming the missing id.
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

public final class AddDeviceTabItemLaytoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addDeviceTabItemTitleTv;

  /**
   * The same object as rootView: bind assigns it from the cast root, not by lookup.
   */
  @NonNull
  public final LinearLayout layout_2;

  private AddDeviceTabItemLaytoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addDeviceTabItemTitleTv, @NonNull LinearLayout layout_2) {
    this.rootView = rootView;
    this.addDeviceTabItemTitleTv = addDeviceTabItemTitleTv;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceTabItemLaytoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceTabItemLaytoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; when attachToParent is false, a given parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.add_device_tab_item_laytout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceTabItemLaytoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // This is the only required child, so it is also the only id the exception can name.
      id = R.id.addDeviceTabItemTitleTv;
      TextView addDeviceTabItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceTabItemTitleTv == null) {
        break missingId;
      }

      LinearLayout layout_2 = (LinearLayout) rootView;

      return new AddDeviceTabItemLaytoutBinding((LinearLayout) rootView, addDeviceTabItemTitleTv,
          layout_2);
    }
    // getResourceName turns the int id back into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
