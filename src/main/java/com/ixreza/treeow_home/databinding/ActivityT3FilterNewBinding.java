/*
 * Gives typed, non-null access to the text fields, images and row layouts of the
 * activity_t3_filter_new layout. inflate builds the tree and defers to bind. bind fetches each
 * child by ID in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find. The root must be a LinearLayout, and it is stored twice, as rootView and as layout_2.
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

public final class ActivityT3FilterNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind casts rootView to fill it, so no separate child with this ID is
   * looked up.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView t3FilterNewBuyTv;

  @NonNull
  public final TextView t3FilterNewConfirmTv;

  @NonNull
  public final TextView t3FilterNewModelContentTv;

  @NonNull
  public final LinearLayout t3FilterNewModelLayout;

  @NonNull
  public final TextView t3FilterNewModelTv;

  @NonNull
  public final TextView t3FilterNewNameTv;

  @NonNull
  public final ImageView t3FilterNewStatusBgIv;

  @NonNull
  public final TextView t3FilterNewStatusTv;

  @NonNull
  public final TextView t3FilterNewTimeTv;

  /**
   * The type-1 and type-2 groups each have their own image, text and row fields; bind checks all
   * six separately, so dropping any one of them from the layout makes binding fail.
   */
  @NonNull
  public final ImageView t3FilterNewType1Iv;

  @NonNull
  public final LinearLayout t3FilterNewType1Layout;

  @NonNull
  public final TextView t3FilterNewType1Tv;

  @NonNull
  public final ImageView t3FilterNewType2Iv;

  @NonNull
  public final LinearLayout t3FilterNewType2Layout;

  @NonNull
  public final TextView t3FilterNewType2Tv;

  @NonNull
  public final TextView t3FilterNewValueTv;

  /**
   * Private, so only bind creates instances, after every argument has passed its null check.
   */
  private ActivityT3FilterNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout2, @NonNull TextView t3FilterNewBuyTv,
      @NonNull TextView t3FilterNewConfirmTv, @NonNull TextView t3FilterNewModelContentTv,
      @NonNull LinearLayout t3FilterNewModelLayout, @NonNull TextView t3FilterNewModelTv,
      @NonNull TextView t3FilterNewNameTv, @NonNull ImageView t3FilterNewStatusBgIv,
      @NonNull TextView t3FilterNewStatusTv, @NonNull TextView t3FilterNewTimeTv,
      @NonNull ImageView t3FilterNewType1Iv, @NonNull LinearLayout t3FilterNewType1Layout,
      @NonNull TextView t3FilterNewType1Tv, @NonNull ImageView t3FilterNewType2Iv,
      @NonNull LinearLayout t3FilterNewType2Layout, @NonNull TextView t3FilterNewType2Tv,
      @NonNull TextView t3FilterNewValueTv) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.t3FilterNewBuyTv = t3FilterNewBuyTv;
    this.t3FilterNewConfirmTv = t3FilterNewConfirmTv;
    this.t3FilterNewModelContentTv = t3FilterNewModelContentTv;
    this.t3FilterNewModelLayout = t3FilterNewModelLayout;
    this.t3FilterNewModelTv = t3FilterNewModelTv;
    this.t3FilterNewNameTv = t3FilterNewNameTv;
    this.t3FilterNewStatusBgIv = t3FilterNewStatusBgIv;
    this.t3FilterNewStatusTv = t3FilterNewStatusTv;
    this.t3FilterNewTimeTv = t3FilterNewTimeTv;
    this.t3FilterNewType1Iv = t3FilterNewType1Iv;
    this.t3FilterNewType1Layout = t3FilterNewType1Layout;
    this.t3FilterNewType1Tv = t3FilterNewType1Tv;
    this.t3FilterNewType2Iv = t3FilterNewType2Iv;
    this.t3FilterNewType2Layout = t3FilterNewType2Layout;
    this.t3FilterNewType2Tv = t3FilterNewType2Tv;
    this.t3FilterNewValueTv = t3FilterNewValueTv;
  }

  /**
   * Returns the LinearLayout passed to bind, identical to layout_2.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT3FilterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no LayoutParams from a container at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT3FilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout's own root is returned; parent, if given, only
    // contributes layout params.
    View root = inflater.inflate(R.layout.activity_t3_filter_new, parent, false);
    // Manual attach; a null parent with attachToParent true fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout, or the cast just below throws
   * ClassCastException before any child lookup.
   */
  @NonNull
  public static ActivityT3FilterNewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource ID for the error message.
    int id;
    // Leaving this block by break means a lookup failed; leaving by return means all sixteen
    // children were found.
    missingId: {
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.t3FilterNewBuyTv;
      // Only descendants of rootView are searched; a match of the wrong widget class throws
      // ClassCastException instead of breaking out.
      TextView t3FilterNewBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (t3FilterNewBuyTv == null) {
        break missingId;
      }

      id = R.id.t3FilterNewConfirmTv;
      TextView t3FilterNewConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (t3FilterNewConfirmTv == null) {
        break missingId;
      }

      id = R.id.t3FilterNewModelContentTv;
      TextView t3FilterNewModelContentTv = ViewBindings.findChildViewById(rootView, id);
      if (t3FilterNewModelContentTv == null) {
        break missingId;
      }

      id = R.id.t3FilterNewModelLayout;
      LinearLayout t3FilterNewModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3FilterNewModelLayout == null) {
        break missingId;
      }

      id = R.id.t3FilterNewModelTv;
      TextView t3FilterNewModelTv = ViewBindings.findChildViewById(rootView, id);
      if (t3FilterNewModelTv == null) {
        break missingId;
      }

      id = R.id.t3FilterNewNameTv;
      TextView t3FilterNewNameTv = ViewBindings.findChildViewById(rootView, id);
      if (t3FilterNewNameTv == null) {
        break missingId;
      }

      id = R.id.t3FilterNewStatusBgIv;
      ImageView t3FilterNewStatusBgIv = ViewBindings.findChildViewById(rootView, id);
      if (t3FilterNewStatusBgIv == null) {
        break missingId;
      }

      id = R.id.t3FilterNewStatusTv;
      TextView t3FilterNewStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (t3FilterNewStatusTv == null) {
        break missingId;
      }

      id = R.id.t3FilterNewTimeTv;
      TextView t3FilterNewTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (t3FilterNewTimeTv == null) {
        break missingId;
      }

      id = R.id.t3FilterNewType1Iv;
      ImageView t3FilterNewType1Iv = ViewBindings.findChildViewById(rootView, id);
      if (t3FilterNewType1Iv == null) {
        break missingId;
      }

      id = R.id.t3FilterNewType1Layout;
      LinearLayout t3FilterNewType1Layout = ViewBindings.findChildViewById(rootView, id);
      if (t3FilterNewType1Layout == null) {
        break missingId;
      }

      id = R.id.t3FilterNewType1Tv;
      TextView t3FilterNewType1Tv = ViewBindings.findChildViewById(rootView, id);
      if (t3FilterNewType1Tv == null) {
        break missingId;
      }

      id = R.id.t3FilterNewType2Iv;
      ImageView t3FilterNewType2Iv = ViewBindings.findChildViewById(rootView, id);
      if (t3FilterNewType2Iv == null) {
        break missingId;
      }

      id = R.id.t3FilterNewType2Layout;
      LinearLayout t3FilterNewType2Layout = ViewBindings.findChildViewById(rootView, id);
      if (t3FilterNewType2Layout == null) {
        break missingId;
      }

      id = R.id.t3FilterNewType2Tv;
      TextView t3FilterNewType2Tv = ViewBindings.findChildViewById(rootView, id);
      if (t3FilterNewType2Tv == null) {
        break missingId;
      }

      // If only this view were absent, the fifteen earlier lookups would succeed and id would hold
      // R.id.t3FilterNewValueTv when the break fires.
      id = R.id.t3FilterNewValueTv;
      TextView t3FilterNewValueTv = ViewBindings.findChildViewById(rootView, id);
      if (t3FilterNewValueTv == null) {
        break missingId;
      }

      // rootView fills both the root and the layout2 parameters, so those two fields hold the same
      // view.
      return new ActivityT3FilterNewBinding((LinearLayout) rootView, layout2, t3FilterNewBuyTv,
          t3FilterNewConfirmTv, t3FilterNewModelContentTv, t3FilterNewModelLayout,
          t3FilterNewModelTv, t3FilterNewNameTv, t3FilterNewStatusBgIv, t3FilterNewStatusTv,
          t3FilterNewTimeTv, t3FilterNewType1Iv, t3FilterNewType1Layout, t3FilterNewType1Tv,
          t3FilterNewType2Iv, t3FilterNewType2Layout, t3FilterNewType2Tv, t3FilterNewValueTv);
    }
    // getResourceName converts id to a package:id/entry string, for example one ending in
    // id/t3FilterNewValueTv; labels and locals use separate namespaces, so this missingId does not
    // clash with the block label.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates uncaught through inflate, after any addView has already attached the root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
