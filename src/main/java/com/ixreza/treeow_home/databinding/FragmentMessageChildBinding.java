/*
 * Wraps the fragment_message_child layout, whose FrameLayout root holds a RecyclerView and a
 * SmartRefreshLayout. inflate creates the tree and hands its root to bind, which looks up both
 * children by id. If either child is missing, bind throws a NullPointerException naming it instead
 * of returning a binding. FragmentMessageChildNotifyBinding has the same shape and ids but binds a
 * different layout resource.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixreza.treeow_home.R;

public final class FragmentMessageChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView messageChildRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMessageChildBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView messageChildRecycler, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.messageChildRecycler = messageChildRecycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is always the layout's own root. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_message_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageChildBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // messageChildRecycler is checked before refreshLayout, so if both are missing only
    // messageChildRecycler is reported.
    missingId: {
      id = R.id.messageChildRecycler;
      RecyclerView messageChildRecycler = ViewBindings.findChildViewById(rootView, id);
      if (messageChildRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException after both
      // lookups have succeeded.
      return new FragmentMessageChildBinding((FrameLayout) rootView, messageChildRecycler,
          refreshLayout);
    }
    // Reached only through a break; id names the failed lookup, and getResourceName expands it to
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
