/*
 * Binds the device-sharing selection layout, whose root is a LinearLayout, and exposes a TextView,
 * a RecyclerView and two TabLayouts. The inflate methods feed bind, which requires all four views
 * and throws on the first one absent, so a returned binding never has a null field. The root is
 * exposed only through getRoot, with no public field for it.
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

import com.google.android.material.tabs.TabLayout;
import com.ixreza.treeow_home.R;

public final class ActivityShareSelectDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareSelectDeviceConfirmTv;

  @NonNull
  public final RecyclerView shareSelectDeviceRecycler;

  /**
   * This field and tabLayout share a type and differ only by id, so swapping them in the
   * constructor call would compile and bind each one to the other's view.
   */
  @NonNull
  public final TabLayout tabChildLayout;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityShareSelectDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shareSelectDeviceConfirmTv,
      @NonNull RecyclerView shareSelectDeviceRecycler, @NonNull TabLayout tabChildLayout,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.shareSelectDeviceConfirmTv = shareSelectDeviceConfirmTv;
    this.shareSelectDeviceRecycler = shareSelectDeviceRecycler;
    this.tabChildLayout = tabChildLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view is added afterwards only when attachToParent is true;
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareSelectDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // No root cast comes before the lookups; the root's type is checked only by the LinearLayout
      // cast in the constructor call, after all four views are found.
      id = R.id.shareSelectDeviceConfirmTv;
      TextView shareSelectDeviceConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (shareSelectDeviceConfirmTv == null) {
        break missingId;
      }

      id = R.id.shareSelectDeviceRecycler;
      RecyclerView shareSelectDeviceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shareSelectDeviceRecycler == null) {
        break missingId;
      }

      // If tabChildLayout is absent, id is left at R.id.tabChildLayout and tabLayout is never
      // searched, even though both share the same type.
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

      return new ActivityShareSelectDeviceBinding((LinearLayout) rootView, shareSelectDeviceConfirmTv,
          shareSelectDeviceRecycler, tabChildLayout, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
