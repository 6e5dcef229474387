/*
 * Binds the user-sharing layout: a LinearLayout root, also exposed publicly as layout_2, plus a
 * required EditText and TextView. Both inflate methods end in bind, which casts the root first and
 * then requires both children, throwing on the first absent one.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityShareSelectUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private rootView, made available as a public field.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final EditText shareSelectUserAccountEdit;

  @NonNull
  public final TextView shareSelectUserShareTopTv;

  private ActivityShareSelectUserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout_2, @NonNull EditText shareSelectUserAccountEdit,
      @NonNull TextView shareSelectUserShareTopTv) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.shareSelectUserAccountEdit = shareSelectUserAccountEdit;
    this.shareSelectUserShareTopTv = shareSelectUserShareTopTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareSelectUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view exception.
      LinearLayout layout_2 = (LinearLayout) rootView;

      // If the EditText is missing, id names shareSelectUserAccountEdit when the block is left,
      // and the TextView is not searched.
      id = R.id.shareSelectUserAccountEdit;
      EditText shareSelectUserAccountEdit = ViewBindings.findChildViewById(rootView, id);
      if (shareSelectUserAccountEdit == null) {
        break missingId;
      }

      id = R.id.shareSelectUserShareTopTv;
      TextView shareSelectUserShareTopTv = ViewBindings.findChildViewById(rootView, id);
      if (shareSelectUserShareTopTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layout_2, so both fields refer to
      // the same view.
      return new ActivityShareSelectUserBinding((LinearLayout) rootView, layout_2,
          shareSelectUserAccountEdit, shareSelectUserShareTopTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
