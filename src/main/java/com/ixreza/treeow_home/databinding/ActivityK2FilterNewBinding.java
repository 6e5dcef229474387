/*
 * Binds the activity_k2_filter_new layout to typed final fields so callers reach its views
 * directly. Either inflate overload inflates the layout and passes the root to bind, and bind can
 * also be called on an existing tree. bind looks up sixteen children by id, takes the root itself
 * as layout_2, and only then calls the private constructor, so every field is non-null once an
 * instance exists. The first missing id stops the lookups and is reported by resource name in a
 * NullPointerException.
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

/**
 * Final with a private constructor, so instances come only from bind, directly or through inflate.
 */
public final class ActivityK2FilterNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView k2FilterNewBuyTv;

  @NonNull
  public final TextView k2FilterNewConfirmTv;

  @NonNull
  public final TextView k2FilterNewModelContentTv;

  @NonNull
  public final LinearLayout k2FilterNewModelLayout;

  @NonNull
  public final TextView k2FilterNewModelTv;

  @NonNull
  public final TextView k2FilterNewNameTv;

  /**
   * Declared as an ImageView, so the layout must use ImageView or a subclass under this id, or the
   * lookup's checked cast fails in bind.
   */
  @NonNull
  public final ImageView k2FilterNewStatusBgIv;

  @NonNull
  public final TextView k2FilterNewStatusTv;

  @NonNull
  public final TextView k2FilterNewTimeTv;

  @NonNull
  public final ImageView k2FilterNewType1Iv;

  @NonNull
  public final LinearLayout k2FilterNewType1Layout;

  @NonNull
  public final TextView k2FilterNewType1Tv;

  @NonNull
  public final ImageView k2FilterNewType2Iv;

  @NonNull
  public final LinearLayout k2FilterNewType2Layout;

  @NonNull
  public final TextView k2FilterNewType2Tv;

  @NonNull
  public final TextView k2FilterNewValueTv;

  /**
   * Filled from the root rather than by id lookup, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout layout_2;

  /**
   * Only bind calls this. Most parameters are TextView, so swapping two arguments in bind would
   * compile and silently bind the wrong views.
   */
  private ActivityK2FilterNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView k2FilterNewBuyTv, @NonNull TextView k2FilterNewConfirmTv,
      @NonNull TextView k2FilterNewModelContentTv, @NonNull LinearLayout k2FilterNewModelLayout,
      @NonNull TextView k2FilterNewModelTv, @NonNull TextView k2FilterNewNameTv,
      @NonNull ImageView k2FilterNewStatusBgIv, @NonNull TextView k2FilterNewStatusTv,
      @NonNull TextView k2FilterNewTimeTv, @NonNull ImageView k2FilterNewType1Iv,
      @NonNull LinearLayout k2FilterNewType1Layout, @NonNull TextView k2FilterNewType1Tv,
      @NonNull ImageView k2FilterNewType2Iv, @NonNull LinearLayout k2FilterNewType2Layout,
      @NonNull TextView k2FilterNewType2Tv, @NonNull TextView k2FilterNewValueTv,
      @NonNull LinearLayout layout2) {
    this.rootView = rootView;
    this.k2FilterNewBuyTv = k2FilterNewBuyTv;
    this.k2FilterNewConfirmTv = k2FilterNewConfirmTv;
    this.k2FilterNewModelContentTv = k2FilterNewModelContentTv;
    this.k2FilterNewModelLayout = k2FilterNewModelLayout;
    this.k2FilterNewModelTv = k2FilterNewModelTv;
    this.k2FilterNewNameTv = k2FilterNewNameTv;
    this.k2FilterNewStatusBgIv = k2FilterNewStatusBgIv;
    this.k2FilterNewStatusTv = k2FilterNewStatusTv;
    this.k2FilterNewTimeTv = k2FilterNewTimeTv;
    this.k2FilterNewType1Iv = k2FilterNewType1Iv;
    this.k2FilterNewType1Layout = k2FilterNewType1Layout;
    this.k2FilterNewType1Tv = k2FilterNewType1Tv;
    this.k2FilterNewType2Iv = k2FilterNewType2Iv;
    this.k2FilterNewType2Layout = k2FilterNewType2Layout;
    this.k2FilterNewType2Tv = k2FilterNewType2Tv;
    this.k2FilterNewValueTv = k2FilterNewValueTv;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityK2FilterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes have no container to produce params
    // from, until the view is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityK2FilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself. The parent, when
    // given, is used only for layout params, and attaching happens through addView below.
    View root = inflater.inflate(R.layout.activity_k2_filter_new, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityK2FilterNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // A null lookup runs break missingId, which skips the return with id left at the failed id.
    // For example, if k2FilterNewType2Iv is missing, the throw reports R.id.k2FilterNewType2Iv,
    // and the later ids are never checked.
    missingId: {
      id = R.id.k2FilterNewBuyTv;
      // findChildViewById searches below the root, not the root itself, which is why layout_2 is
      // taken by casting instead.
      TextView k2FilterNewBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (k2FilterNewBuyTv == null) {
        break missingId;
      }

      id = R.id.k2FilterNewConfirmTv;
      TextView k2FilterNewConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (k2FilterNewConfirmTv == null) {
        break missingId;
      }

      id = R.id.k2FilterNewModelContentTv;
      TextView k2FilterNewModelContentTv = ViewBindings.findChildViewById(rootView, id);
      if (k2FilterNewModelContentTv == null) {
        break missingId;
      }

      id = R.id.k2FilterNewModelLayout;
      LinearLayout k2FilterNewModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (k2FilterNewModelLayout == null) {
        break missingId;
      }

      id = R.id.k2FilterNewModelTv;
      TextView k2FilterNewModelTv = ViewBindings.findChildViewById(rootView, id);
      if (k2FilterNewModelTv == null) {
        break missingId;
      }

      id = R.id.k2FilterNewNameTv;
      TextView k2FilterNewNameTv = ViewBindings.findChildViewById(rootView, id);
      if (k2FilterNewNameTv == null) {
        break missingId;
      }

      id = R.id.k2FilterNewStatusBgIv;
      ImageView k2FilterNewStatusBgIv = ViewBindings.findChildViewById(rootView, id);
      if (k2FilterNewStatusBgIv == null) {
        break missingId;
      }

      id = R.id.k2FilterNewStatusTv;
      TextView k2FilterNewStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (k2FilterNewStatusTv == null) {
        break missingId;
      }

      id = R.id.k2FilterNewTimeTv;
      TextView k2FilterNewTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (k2FilterNewTimeTv == null) {
        break missingId;
      }

      id = R.id.k2FilterNewType1Iv;
      ImageView k2FilterNewType1Iv = ViewBindings.findChildViewById(rootView, id);
      if (k2FilterNewType1Iv == null) {
        break missingId;
      }

      id = R.id.k2FilterNewType1Layout;
      LinearLayout k2FilterNewType1Layout = ViewBindings.findChildViewById(rootView, id);
      if (k2FilterNewType1Layout == null) {
        break missingId;
      }

      id = R.id.k2FilterNewType1Tv;
      TextView k2FilterNewType1Tv = ViewBindings.findChildViewById(rootView, id);
      if (k2FilterNewType1Tv == null) {
        break missingId;
      }

      id = R.id.k2FilterNewType2Iv;
      ImageView k2FilterNewType2Iv = ViewBindings.findChildViewById(rootView, id);
      if (k2FilterNewType2Iv == null) {
        break missingId;
      }

      id = R.id.k2FilterNewType2Layout;
      LinearLayout k2FilterNewType2Layout = ViewBindings.findChildViewById(rootView, id);
      if (k2FilterNewType2Layout == null) {
        break missingId;
      }

      id = R.id.k2FilterNewType2Tv;
      TextView k2FilterNewType2Tv = ViewBindings.findChildViewById(rootView, id);
      if (k2FilterNewType2Tv == null) {
        break missingId;
      }

      id = R.id.k2FilterNewValueTv;
      TextView k2FilterNewValueTv = ViewBindings.findChildViewById(rootView, id);
      if (k2FilterNewValueTv == null) {
        break missingId;
      }

      // The root is cast directly, and a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout layout2 = (LinearLayout) rootView;

      // Reached only after all sixteen lookups succeed. Both the rootView and layout2 arguments
      // are the same object.
      return new ActivityK2FilterNewBinding((LinearLayout) rootView, k2FilterNewBuyTv,
          k2FilterNewConfirmTv, k2FilterNewModelContentTv, k2FilterNewModelLayout,
          k2FilterNewModelTv, k2FilterNewNameTv, k2FilterNewStatusBgIv, k2FilterNewStatusTv,
          k2FilterNewTimeTv, k2FilterNewType1Iv, k2FilterNewType1Layout, k2FilterNewType1Tv,
          k2FilterNewType2Iv, k2FilterNewType2Layout, k2FilterNewType2Tv, k2FilterNewValueTv,
          layout2);
    }
    // getResourceName converts the int id into its package:type/entry name, and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
