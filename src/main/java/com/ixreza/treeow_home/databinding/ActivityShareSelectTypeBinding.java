/*
 * Binds the share-type selection layout, with a LinearLayout root and six required descendants:
 * two RelativeLayouts, two TextViews and two ImageViews. The inflate methods feed bind, which
 * checks the six views in a fixed order. It builds the binding only when all of them are present
 * and otherwise throws, naming the first one missing.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityShareSelectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout shareSelectTypeDeviceLayout;

  @NonNull
  public final RelativeLayout shareSelectTypeHomeLayout;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final ImageView view1;

  @NonNull
  public final ImageView view2;

  /**
   * Parameters come in same-typed pairs, so bind's argument order must match exactly; swapping
   * title1 and title2, for example, would compile and attach each to the other's view.
   */
  private ActivityShareSelectTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout shareSelectTypeDeviceLayout,
      @NonNull RelativeLayout shareSelectTypeHomeLayout, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull ImageView view1, @NonNull ImageView view2) {
    this.rootView = rootView;
    this.shareSelectTypeDeviceLayout = shareSelectTypeDeviceLayout;
    this.shareSelectTypeHomeLayout = shareSelectTypeHomeLayout;
    this.title1 = title1;
    this.title2 = title2;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; adding to parent happens next and only on request, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_share_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareSelectTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Example: if only view1 is missing, the first four lookups succeed, id is set to R.id.view1
      // when its check breaks out, and view2 is never searched.
      id = R.id.shareSelectTypeDeviceLayout;
      RelativeLayout shareSelectTypeDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareSelectTypeDeviceLayout == null) {
        break missingId;
      }

      id = R.id.shareSelectTypeHomeLayout;
      RelativeLayout shareSelectTypeHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareSelectTypeHomeLayout == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.view1;
      ImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      ImageView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all six lookups succeed.
      return new ActivityShareSelectTypeBinding((LinearLayout) rootView,
          shareSelectTypeDeviceLayout, shareSelectTypeHomeLayout, title1, title2, view1, view2);
    }
    // id is the one from the lookup that failed, because every lookup before it completed and
    // overwrote the earlier value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
