/*
 * Turns the activity_family layout into typed fields: a create-family TextView, a RecyclerView, a
 * SmartRefreshLayout and the root LinearLayout. inflate always inflates unattached, optionally
 * adds the view to the parent itself, then delegates to bind. bind checks each id in a fixed order
 * and throws on the first one absent. layout_2 and getRoot return the same root object.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixreza.treeow_home.R;

public final class ActivityFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView familyCreateFamilyTv;

  @NonNull
  public final RecyclerView familyRecycler;

  /**
   * Holds the root itself. bind casts rootView into this field rather than looking it up.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityFamilyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView familyCreateFamilyTv, @NonNull RecyclerView familyRecycler,
      @NonNull LinearLayout layout_2, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.familyCreateFamilyTv = familyCreateFamilyTv;
    this.familyRecycler = familyRecycler;
    this.layout_2 = layout_2;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so no layout params are derived from one and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still shapes the layout
    // params. A true flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Order matters for the error: if the TextView and the refresh layout are both missing, only
      // the TextView's id is reported.
      id = R.id.familyCreateFamilyTv;
      TextView familyCreateFamilyTv = ViewBindings.findChildViewById(rootView, id);
      if (familyCreateFamilyTv == null) {
        break missingId;
      }

      id = R.id.familyRecycler;
      RecyclerView familyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (familyRecycler == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException before refreshLayout is even checked.
      LinearLayout layout_2 = (LinearLayout) rootView;

      id = R.id.refreshLayout;
      // findChildViewById is generic and takes its type from this assignment. A view with this id
      // but another class therefore fails with ClassCastException, not with the missing-view
      // error.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityFamilyBinding((LinearLayout) rootView, familyCreateFamilyTv,
          familyRecycler, layout_2, refreshLayout);
    }
    // Only a break reaches this point. getResourceName converts the kept numeric id into a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
