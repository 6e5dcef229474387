/*
 * Binds the activity_t2_filter_new layout. inflate builds the tree from that layout and passes it
 * to bind, which casts the root to LinearLayout and looks up 16 child views by ID in a fixed
 * order. bind builds the instance only if every lookup succeeds. Callers then use the public final
 * fields to reach the views and getRoot() to place the tree. A missing ID ends binding with an
 * exception naming that ID, so no instance with null fields is ever returned.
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

public final class ActivityT2FilterNewBinding implements ViewBinding {
  /**
   * Same object as layout_2, because bind passes its rootView argument into both constructor
   * parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Obtained by casting the root itself, not by an ID lookup, so it cannot be absent once the cast
   * succeeds.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView t2FilterNewBuyTv;

  @NonNull
  public final TextView t2FilterNewConfirmTv;

  @NonNull
  public final TextView t2FilterNewModelContentTv;

  @NonNull
  public final LinearLayout t2FilterNewModelLayout;

  @NonNull
  public final TextView t2FilterNewModelTv;

  @NonNull
  public final TextView t2FilterNewNameTv;

  @NonNull
  public final ImageView t2FilterNewStatusBgIv;

  @NonNull
  public final TextView t2FilterNewStatusTv;

  @NonNull
  public final TextView t2FilterNewTimeTv;

  @NonNull
  public final ImageView t2FilterNewType1Iv;

  @NonNull
  public final LinearLayout t2FilterNewType1Layout;

  @NonNull
  public final TextView t2FilterNewType1Tv;

  @NonNull
  public final ImageView t2FilterNewType2Iv;

  @NonNull
  public final LinearLayout t2FilterNewType2Layout;

  @NonNull
  public final TextView t2FilterNewType2Tv;

  @NonNull
  public final TextView t2FilterNewValueTv;

  /**
   * Private and does no checking; bind is its only caller and guarantees every argument is
   * non-null before calling it.
   */
  private ActivityT2FilterNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout_2,
      @NonNull TextView t2FilterNewBuyTv, @NonNull TextView t2FilterNewConfirmTv,
      @NonNull TextView t2FilterNewModelContentTv,
      @NonNull LinearLayout t2FilterNewModelLayout, @NonNull TextView t2FilterNewModelTv,
      @NonNull TextView t2FilterNewNameTv, @NonNull ImageView t2FilterNewStatusBgIv,
      @NonNull TextView t2FilterNewStatusTv, @NonNull TextView t2FilterNewTimeTv,
      @NonNull ImageView t2FilterNewType1Iv, @NonNull LinearLayout t2FilterNewType1Layout,
      @NonNull TextView t2FilterNewType1Tv, @NonNull ImageView t2FilterNewType2Iv,
      @NonNull LinearLayout t2FilterNewType2Layout, @NonNull TextView t2FilterNewType2Tv,
      @NonNull TextView t2FilterNewValueTv) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.t2FilterNewBuyTv = t2FilterNewBuyTv;
    this.t2FilterNewConfirmTv = t2FilterNewConfirmTv;
    this.t2FilterNewModelContentTv = t2FilterNewModelContentTv;
    this.t2FilterNewModelLayout = t2FilterNewModelLayout;
    this.t2FilterNewModelTv = t2FilterNewModelTv;
    this.t2FilterNewNameTv = t2FilterNewNameTv;
    this.t2FilterNewStatusBgIv = t2FilterNewStatusBgIv;
    this.t2FilterNewStatusTv = t2FilterNewStatusTv;
    this.t2FilterNewTimeTv = t2FilterNewTimeTv;
    this.t2FilterNewType1Iv = t2FilterNewType1Iv;
    this.t2FilterNewType1Layout = t2FilterNewType1Layout;
    this.t2FilterNewType1Tv = t2FilterNewType1Tv;
    this.t2FilterNewType2Iv = t2FilterNewType2Iv;
    this.t2FilterNewType2Layout = t2FilterNewType2Layout;
    this.t2FilterNewType2Tv = t2FilterNewType2Tv;
    this.t2FilterNewValueTv = t2FilterNewValueTv;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, which holds because bind accepts no other
   * root type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller must add getRoot() to a window or
   * container.
   */
  @NonNull
  public static ActivityT2FilterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2FilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflating with attach set to true returns the
    // parent rather than the new root, and bind must receive the layout's own root. Here parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_t2_filter_new, parent, false);
    // Manual attach: parent must be non-null whenever attachToParent is true, or this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but throws ClassCastException if it is not a LinearLayout and
   * NullPointerException if a required child is absent.
   */
  @NonNull
  public static ActivityT2FilterNewBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the failure path can report exactly which view was
    // not found.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the throw
    // below.
    missingId: {
      LinearLayout layout_2 = (LinearLayout) rootView;

      // Checks follow field order and the first miss wins. With a layout lacking
      // t2FilterNewConfirmTv, t2FilterNewBuyTv is found, id becomes R.id.t2FilterNewConfirmTv, the
      // break fires, and that name appears in the error.
      id = R.id.t2FilterNewBuyTv;
      TextView t2FilterNewBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (t2FilterNewBuyTv == null) {
        break missingId;
      }

      id = R.id.t2FilterNewConfirmTv;
      TextView t2FilterNewConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (t2FilterNewConfirmTv == null) {
        break missingId;
      }

      id = R.id.t2FilterNewModelContentTv;
      TextView t2FilterNewModelContentTv = ViewBindings.findChildViewById(rootView, id);
      if (t2FilterNewModelContentTv == null) {
        break missingId;
      }

      id = R.id.t2FilterNewModelLayout;
      LinearLayout t2FilterNewModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (t2FilterNewModelLayout == null) {
        break missingId;
      }

      id = R.id.t2FilterNewModelTv;
      TextView t2FilterNewModelTv = ViewBindings.findChildViewById(rootView, id);
      if (t2FilterNewModelTv == null) {
        break missingId;
      }

      id = R.id.t2FilterNewNameTv;
      TextView t2FilterNewNameTv = ViewBindings.findChildViewById(rootView, id);
      if (t2FilterNewNameTv == null) {
        break missingId;
      }

      id = R.id.t2FilterNewStatusBgIv;
      ImageView t2FilterNewStatusBgIv = ViewBindings.findChildViewById(rootView, id);
      if (t2FilterNewStatusBgIv == null) {
        break missingId;
      }

      id = R.id.t2FilterNewStatusTv;
      TextView t2FilterNewStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (t2FilterNewStatusTv == null) {
        break missingId;
      }

      id = R.id.t2FilterNewTimeTv;
      TextView t2FilterNewTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (t2FilterNewTimeTv == null) {
        break missingId;
      }

      id = R.id.t2FilterNewType1Iv;
      ImageView t2FilterNewType1Iv = ViewBindings.findChildViewById(rootView, id);
      if (t2FilterNewType1Iv == null) {
        break missingId;
      }

      id = R.id.t2FilterNewType1Layout;
      LinearLayout t2FilterNewType1Layout = ViewBindings.findChildViewById(rootView, id);
      if (t2FilterNewType1Layout == null) {
        break missingId;
      }

      id = R.id.t2FilterNewType1Tv;
      TextView t2FilterNewType1Tv = ViewBindings.findChildViewById(rootView, id);
      if (t2FilterNewType1Tv == null) {
        break missingId;
      }

      id = R.id.t2FilterNewType2Iv;
      ImageView t2FilterNewType2Iv = ViewBindings.findChildViewById(rootView, id);
      if (t2FilterNewType2Iv == null) {
        break missingId;
      }

      id = R.id.t2FilterNewType2Layout;
      LinearLayout t2FilterNewType2Layout = ViewBindings.findChildViewById(rootView, id);
      if (t2FilterNewType2Layout == null) {
        break missingId;
      }

      id = R.id.t2FilterNewType2Tv;
      TextView t2FilterNewType2Tv = ViewBindings.findChildViewById(rootView, id);
      if (t2FilterNewType2Tv == null) {
        break missingId;
      }

      id = R.id.t2FilterNewValueTv;
      TextView t2FilterNewValueTv = ViewBindings.findChildViewById(rootView, id);
      if (t2FilterNewValueTv == null) {
        break missingId;
      }

      // Reached only after all 16 lookups returned non-null views.
      return new ActivityT2FilterNewBinding((LinearLayout) rootView, layout_2, t2FilterNewBuyTv,
          t2FilterNewConfirmTv, t2FilterNewModelContentTv, t2FilterNewModelLayout,
          t2FilterNewModelTv, t2FilterNewNameTv, t2FilterNewStatusBgIv, t2FilterNewStatusTv,
          t2FilterNewTimeTv, t2FilterNewType1Iv, t2FilterNewType1Layout, t2FilterNewType1Tv,
          t2FilterNewType2Iv, t2FilterNewType2Layout, t2FilterNewType2Tv, t2FilterNewValueTv);
    }
    // Converts the numeric ID to its package:id/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
