/*
 * Binds a LinearLayout-rooted layout holding one RecyclerView and two TabLayouts as typed,
 * non-null fields. inflate hands the inflated root to bind, which looks up the three children in
 * order and stops at the first missing one with a NullPointerException naming it.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ixreza.treeow_home.R;

public final class ActivityDeviceManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deviceManagerRecycler;

  /**
   * Distinct from tabLayout; each is found by its own id.
   */
  @NonNull
  public final TabLayout tabChildLayout;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityDeviceManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deviceManagerRecycler, @NonNull TabLayout tabChildLayout,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.deviceManagerRecycler = deviceManagerRecycler;
    this.tabChildLayout = tabChildLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attaching is requested the root is added below, and the parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_device_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id keeps the id of the lookup in progress, so a break leaves it pointing at the missing
    // view.
    missingId: {
      id = R.id.deviceManagerRecycler;
      RecyclerView deviceManagerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (deviceManagerRecycler == null) {
        break missingId;
      }

      id = R.id.tabChildLayout;
      TabLayout tabChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabChildLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups pass. A root that isn't a LinearLayout
      // throws ClassCastException.
      return new ActivityDeviceManagerBinding((LinearLayout) rootView, deviceManagerRecycler,
          tabChildLayout, tabLayout);
    }
    // getResourceName turns the stored id into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
