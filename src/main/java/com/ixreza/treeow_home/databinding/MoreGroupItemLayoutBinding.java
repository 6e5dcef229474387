/*
 * Binds the one required TextView of R.layout.more_group_item_layout to a typed field. inflate
 * hands the new root to bind, which throws a NullPointerException naming the id when that view is
 * missing.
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

public final class MoreGroupItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreGroupItemTv;

  private MoreGroupItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moreGroupItemTv) {
    this.rootView = rootView;
    this.moreGroupItemTv = moreGroupItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies LayoutParams. The root is attached by the check below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.more_group_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreGroupItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.moreGroupItemTv;
      TextView moreGroupItemTv = ViewBindings.findChildViewById(rootView, id);
      if (moreGroupItemTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of any other type throws
      // ClassCastException even when moreGroupItemTv was found.
      return new MoreGroupItemLayoutBinding((LinearLayout) rootView, moreGroupItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
