/*
 * Binds the home-sharing selection layout: a LinearLayout root holding a TextView and a
 * RecyclerView. Either inflate method ends in bind, which requires both views and throws a
 * NullPointerException naming the first one that is absent.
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

public final class ActivityShareSelectHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareSelectHomeNextTv;

  @NonNull
  public final RecyclerView shareSelectHomeRecycler;

  private ActivityShareSelectHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shareSelectHomeNextTv,
      @NonNull RecyclerView shareSelectHomeRecycler) {
    this.rootView = rootView;
    this.shareSelectHomeNextTv = shareSelectHomeNextTv;
    this.shareSelectHomeRecycler = shareSelectHomeRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareSelectHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareSelectHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; it is used for adding only when attachToParent
    // is true, which then requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_share_select_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareSelectHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order decides the message: with both views missing, the first check breaks out
      // before the second lookup, so id still names shareSelectHomeNextTv.
      id = R.id.shareSelectHomeNextTv;
      TextView shareSelectHomeNextTv = ViewBindings.findChildViewById(rootView, id);
      if (shareSelectHomeNextTv == null) {
        break missingId;
      }

      id = R.id.shareSelectHomeRecycler;
      RecyclerView shareSelectHomeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shareSelectHomeRecycler == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type fails with ClassCastException
      // only after both children have been found.
      return new ActivityShareSelectHomeBinding((LinearLayout) rootView, shareSelectHomeNextTv,
          shareSelectHomeRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
