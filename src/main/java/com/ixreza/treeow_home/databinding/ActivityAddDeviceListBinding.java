/*
 * Binds the views of the activity_add_device_list layout to typed fields. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up the three required children by
 * id and builds the binding only when all of them are found. A missing child ends in a
 * NullPointerException naming its id, and the root itself must be a LinearLayout.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityAddDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addDeviceListAddTv;

  @NonNull
  public final RecyclerView addDeviceListRecycler;

  @NonNull
  public final TextView addDeviceListTopTv;

  /**
   * Refers to the same LinearLayout as rootView, because bind fills it by casting the root rather
   * than by an id lookup.
   */
  @NonNull
  public final LinearLayout layout_2;

  private ActivityAddDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addDeviceListAddTv, @NonNull RecyclerView addDeviceListRecycler,
      @NonNull TextView addDeviceListTopTv, @NonNull LinearLayout layout2) {
    this.rootView = rootView;
    this.addDeviceListAddTv = addDeviceListAddTv;
    this.addDeviceListRecycler = addDeviceListRecycler;
    this.addDeviceListTopTv = addDeviceListTopTv;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent instead of the inflated root that bind needs; parent is still passed so the
    // root's layout params are resolved against it.
    View root = inflater.inflate(R.layout.activity_add_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // A failed lookup breaks out with id still set to that view's id. For example, a missing
    // recycler leaves id as R.id.addDeviceListRecycler, and the top text view is never searched.
    missingId: {
      id = R.id.addDeviceListAddTv;
      TextView addDeviceListAddTv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceListAddTv == null) {
        break missingId;
      }

      id = R.id.addDeviceListRecycler;
      RecyclerView addDeviceListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceListRecycler == null) {
        break missingId;
      }

      id = R.id.addDeviceListTopTv;
      TextView addDeviceListTopTv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceListTopTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, and this check comes only
      // after all three children were found.
      LinearLayout layout2 = (LinearLayout) rootView;

      return new ActivityAddDeviceListBinding((LinearLayout) rootView, addDeviceListAddTv,
          addDeviceListRecycler, addDeviceListTopTv, layout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
