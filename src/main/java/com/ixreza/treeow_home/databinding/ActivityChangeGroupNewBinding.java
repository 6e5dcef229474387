/*
 * Binds the activity_change_group_new layout to final fields. It is a RelativeLayout root with two
 * text views, a MaxHeightRecycler and a TabLayout. Either inflate overload builds the tree and
 * passes its root to bind. bind finds the four children by id in field order and returns a binding
 * only when all are present; the first missing one ends in a NullPointerException naming its id.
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

import com.google.android.material.tabs.TabLayout;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.view.MaxHeightRecycler;

public final class ActivityChangeGroupNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView changeGroupNewAddGroupTv;

  /**
   * Typed as MaxHeightRecycler, so the view with this id must be of that class or a subclass. The
   * generic result of findChildViewById is cast at the assignment, and a mismatch throws
   * ClassCastException there.
   */
  @NonNull
  public final MaxHeightRecycler changeGroupNewRecycler;

  @NonNull
  public final TextView changeGroupNewSaveTv;

  @NonNull
  public final TabLayout changeGroupNewTabLayout;

  /**
   * Same object as rootView, filled by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout layout_2;

  private ActivityChangeGroupNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView changeGroupNewAddGroupTv,
      @NonNull MaxHeightRecycler changeGroupNewRecycler, @NonNull TextView changeGroupNewSaveTv,
      @NonNull TabLayout changeGroupNewTabLayout, @NonNull RelativeLayout layout2) {
    this.rootView = rootView;
    this.changeGroupNewAddGroupTv = changeGroupNewAddGroupTv;
    this.changeGroupNewRecycler = changeGroupNewRecycler;
    this.changeGroupNewSaveTv = changeGroupNewSaveTv;
    this.changeGroupNewTabLayout = changeGroupNewTabLayout;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeGroupNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeGroupNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root rather than the parent;
    // parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_change_group_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeGroupNewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // If changeGroupNewSaveTv is missing, id holds R.id.changeGroupNewSaveTv and the tab layout is
    // never searched. Control then falls to the throw after the block.
    missingId: {
      id = R.id.changeGroupNewAddGroupTv;
      TextView changeGroupNewAddGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (changeGroupNewAddGroupTv == null) {
        break missingId;
      }

      id = R.id.changeGroupNewRecycler;
      MaxHeightRecycler changeGroupNewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (changeGroupNewRecycler == null) {
        break missingId;
      }

      id = R.id.changeGroupNewSaveTv;
      TextView changeGroupNewSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (changeGroupNewSaveTv == null) {
        break missingId;
      }

      id = R.id.changeGroupNewTabLayout;
      TabLayout changeGroupNewTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeGroupNewTabLayout == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout, and only after all four
      // children were found.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      return new ActivityChangeGroupNewBinding((RelativeLayout) rootView, changeGroupNewAddGroupTv,
          changeGroupNewRecycler, changeGroupNewSaveTv, changeGroupNewTabLayout, layout2);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows
    // which child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
