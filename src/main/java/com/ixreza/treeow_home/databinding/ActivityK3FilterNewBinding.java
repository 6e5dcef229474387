/*
 * Gives typed, non-null access to the views of the activity_k3_filter_new layout, whose root must
 * be a LinearLayout. Either inflate overload leads to bind, which finds each required descendant
 * by id in a fixed order and passes the set to the private constructor. A missing view makes bind
 * throw, naming the first id it could not find. The layout_2 field is the root itself rather than
 * a looked-up child.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityK3FilterNewBinding implements ViewBinding {
  /**
   * The same object as layout_2, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView k3FilterNewBuyTv;

  @NonNull
  public final TextView k3FilterNewConfirmTv;

  @NonNull
  public final TextView k3FilterNewModelContentTv;

  @NonNull
  public final LinearLayout k3FilterNewModelLayout;

  @NonNull
  public final TextView k3FilterNewModelTv;

  @NonNull
  public final TextView k3FilterNewNameTv;

  @NonNull
  public final ImageView k3FilterNewStatusBgIv;

  @NonNull
  public final TextView k3FilterNewStatusTv;

  @NonNull
  public final TextView k3FilterNewTimeTv;

  @NonNull
  public final ImageView k3FilterNewType1Iv;

  @NonNull
  public final LinearLayout k3FilterNewType1Layout;

  @NonNull
  public final TextView k3FilterNewType1Tv;

  @NonNull
  public final ImageView k3FilterNewType2Iv;

  @NonNull
  public final LinearLayout k3FilterNewType2Layout;

  @NonNull
  public final TextView k3FilterNewType2Tv;

  @NonNull
  public final TextView k3FilterNewValueTv;

  /**
   * Taken from the root by a cast in bind, not found by searching, so it is always the view
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layout_2;

  private ActivityK3FilterNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView k3FilterNewBuyTv, @NonNull TextView k3FilterNewConfirmTv,
      @NonNull TextView k3FilterNewModelContentTv,
      @NonNull LinearLayout k3FilterNewModelLayout, @NonNull TextView k3FilterNewModelTv,
      @NonNull TextView k3FilterNewNameTv, @NonNull ImageView k3FilterNewStatusBgIv,
      @NonNull TextView k3FilterNewStatusTv, @NonNull TextView k3FilterNewTimeTv,
      @NonNull ImageView k3FilterNewType1Iv,
      @NonNull LinearLayout k3FilterNewType1Layout, @NonNull TextView k3FilterNewType1Tv,
      @NonNull ImageView k3FilterNewType2Iv,
      @NonNull LinearLayout k3FilterNewType2Layout, @NonNull TextView k3FilterNewType2Tv,
      @NonNull TextView k3FilterNewValueTv, @NonNull LinearLayout layout2) {
    this.rootView = rootView;
    this.k3FilterNewBuyTv = k3FilterNewBuyTv;
    this.k3FilterNewConfirmTv = k3FilterNewConfirmTv;
    this.k3FilterNewModelContentTv = k3FilterNewModelContentTv;
    this.k3FilterNewModelLayout = k3FilterNewModelLayout;
    this.k3FilterNewModelTv = k3FilterNewModelTv;
    this.k3FilterNewNameTv = k3FilterNewNameTv;
    this.k3FilterNewStatusBgIv = k3FilterNewStatusBgIv;
    this.k3FilterNewStatusTv = k3FilterNewStatusTv;
    this.k3FilterNewTimeTv = k3FilterNewTimeTv;
    this.k3FilterNewType1Iv = k3FilterNewType1Iv;
    this.k3FilterNewType1Layout = k3FilterNewType1Layout;
    this.k3FilterNewType1Tv = k3FilterNewType1Tv;
    this.k3FilterNewType2Iv = k3FilterNewType2Iv;
    this.k3FilterNewType2Layout = k3FilterNewType2Layout;
    this.k3FilterNewType2Tv = k3FilterNewType2Tv;
    this.k3FilterNewValueTv = k3FilterNewValueTv;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the bound root as a LinearLayout instead of ViewBinding's plain View.
    return rootView;
  }

  @NonNull
  public static ActivityK3FilterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityK3FilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs. With true, it would return the parent. The parent still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_k3_filter_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityK3FilterNewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds exactly the id that failed.
    int id;
    // A failed lookup breaks out of this labeled block to the throw, and a full set returns from
    // inside it. The lines after the block therefore run only on failure.
    missingId: {
      id = R.id.k3FilterNewBuyTv;
      // findChildViewById searches below rootView only and yields null when the id is absent. A
      // view of another class under this id fails the assignment with ClassCastException.
      TextView k3FilterNewBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (k3FilterNewBuyTv == null) {
        break missingId;
      }

      id = R.id.k3FilterNewConfirmTv;
      TextView k3FilterNewConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (k3FilterNewConfirmTv == null) {
        break missingId;
      }

      id = R.id.k3FilterNewModelContentTv;
      TextView k3FilterNewModelContentTv = ViewBindings.findChildViewById(rootView, id);
      if (k3FilterNewModelContentTv == null) {
        break missingId;
      }

      id = R.id.k3FilterNewModelLayout;
      LinearLayout k3FilterNewModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (k3FilterNewModelLayout == null) {
        break missingId;
      }

      id = R.id.k3FilterNewModelTv;
      TextView k3FilterNewModelTv = ViewBindings.findChildViewById(rootView, id);
      if (k3FilterNewModelTv == null) {
        break missingId;
      }

      id = R.id.k3FilterNewNameTv;
      TextView k3FilterNewNameTv = ViewBindings.findChildViewById(rootView, id);
      if (k3FilterNewNameTv == null) {
        break missingId;
      }

      id = R.id.k3FilterNewStatusBgIv;
      ImageView k3FilterNewStatusBgIv = ViewBindings.findChildViewById(rootView, id);
      if (k3FilterNewStatusBgIv == null) {
        break missingId;
      }

      id = R.id.k3FilterNewStatusTv;
      TextView k3FilterNewStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (k3FilterNewStatusTv == null) {
        break missingId;
      }

      id = R.id.k3FilterNewTimeTv;
      TextView k3FilterNewTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (k3FilterNewTimeTv == null) {
        break missingId;
      }

      id = R.id.k3FilterNewType1Iv;
      ImageView k3FilterNewType1Iv = ViewBindings.findChildViewById(rootView, id);
      if (k3FilterNewType1Iv == null) {
        break missingId;
      }

      id = R.id.k3FilterNewType1Layout;
      LinearLayout k3FilterNewType1Layout = ViewBindings.findChildViewById(rootView, id);
      if (k3FilterNewType1Layout == null) {
        break missingId;
      }

      id = R.id.k3FilterNewType1Tv;
      TextView k3FilterNewType1Tv = ViewBindings.findChildViewById(rootView, id);
      if (k3FilterNewType1Tv == null) {
        break missingId;
      }

      id = R.id.k3FilterNewType2Iv;
      ImageView k3FilterNewType2Iv = ViewBindings.findChildViewById(rootView, id);
      if (k3FilterNewType2Iv == null) {
        break missingId;
      }

      id = R.id.k3FilterNewType2Layout;
      LinearLayout k3FilterNewType2Layout = ViewBindings.findChildViewById(rootView, id);
      if (k3FilterNewType2Layout == null) {
        break missingId;
      }

      id = R.id.k3FilterNewType2Tv;
      TextView k3FilterNewType2Tv = ViewBindings.findChildViewById(rootView, id);
      if (k3FilterNewType2Tv == null) {
        break missingId;
      }

      id = R.id.k3FilterNewValueTv;
      TextView k3FilterNewValueTv = ViewBindings.findChildViewById(rootView, id);
      if (k3FilterNewValueTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and a root that is not a LinearLayout throws
      // ClassCastException here, after all sixteen lookups have passed.
      LinearLayout layout2 = (LinearLayout) rootView;

      // Reached only after every lookup returned a view. rootView is cast again for the private
      // root field, so both root references hold one object.
      return new ActivityK3FilterNewBinding((LinearLayout) rootView, k3FilterNewBuyTv,
          k3FilterNewConfirmTv, k3FilterNewModelContentTv, k3FilterNewModelLayout, k3FilterNewModelTv,
          k3FilterNewNameTv, k3FilterNewStatusBgIv, k3FilterNewStatusTv, k3FilterNewTimeTv,
          k3FilterNewType1Iv, k3FilterNewType1Layout, k3FilterNewType1Tv, k3FilterNewType2Iv,
          k3FilterNewType2Layout, k3FilterNewType2Tv, k3FilterNewValueTv, layout2);
    }
    // For example, a layout without k3FilterNewValueTv yields "Missing required view with ID:
    // com.ixreza.treeow_home:id/k3FilterNewValueTv".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. For example, if both k3FilterNewBuyTv
    // and k3FilterNewValueTv are absent, the message names k3FilterNewBuyTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
