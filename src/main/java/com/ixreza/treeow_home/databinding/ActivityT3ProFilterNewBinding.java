/*
 * Binds the views of the activity_t3_pro_filter_new layout to typed final fields, so callers reach
 * them without their own findViewById calls. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up sixteen child views by id in a fixed order and stops at
 * the first one it cannot find, throwing with that id's resource name. Only when every lookup
 * succeeds does bind call the private constructor, so every public field of a returned binding
 * holds a non-null view. The root must be a LinearLayout, and it is stored twice, as rootView and
 * as layout_2.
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

public final class ActivityT3ProFilterNewBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the same object as layout_2.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind passes the already cast root here, so this refers to the same
   * LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout layout_2;

  /**
   * Each field from here on is filled by a findChildViewById lookup in bind using the R.id of the
   * same name. It can never be null, because bind throws before construction when any lookup
   * fails.
   */
  @NonNull
  public final TextView t3ProFilterNewBuyTv;

  @NonNull
  public final TextView t3ProFilterNewConfirmTv;

  @NonNull
  public final TextView t3ProFilterNewModelContentTv;

  @NonNull
  public final LinearLayout t3ProFilterNewModelLayout;

  @NonNull
  public final TextView t3ProFilterNewModelTv;

  @NonNull
  public final TextView t3ProFilterNewNameTv;

  /**
   * Declared as ImageView, so the view with this id must be an ImageView or a subclass. The
   * generic result of findChildViewById is assigned to this type in bind, and a mismatch fails
   * there with ClassCastException.
   */
  @NonNull
  public final ImageView t3ProFilterNewStatusBgIv;

  @NonNull
  public final TextView t3ProFilterNewStatusTv;

  @NonNull
  public final TextView t3ProFilterNewTimeTv;

  @NonNull
  public final ImageView t3ProFilterNewType1Iv;

  @NonNull
  public final LinearLayout t3ProFilterNewType1Layout;

  @NonNull
  public final TextView t3ProFilterNewType1Tv;

  @NonNull
  public final ImageView t3ProFilterNewType2Iv;

  @NonNull
  public final LinearLayout t3ProFilterNewType2Layout;

  @NonNull
  public final TextView t3ProFilterNewType2Tv;

  @NonNull
  public final TextView t3ProFilterNewValueTv;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor only stores the references.
   */
  private ActivityT3ProFilterNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout_2, @NonNull TextView t3ProFilterNewBuyTv,
      @NonNull TextView t3ProFilterNewConfirmTv, @NonNull TextView t3ProFilterNewModelContentTv,
      @NonNull LinearLayout t3ProFilterNewModelLayout, @NonNull TextView t3ProFilterNewModelTv,
      @NonNull TextView t3ProFilterNewNameTv, @NonNull ImageView t3ProFilterNewStatusBgIv,
      @NonNull TextView t3ProFilterNewStatusTv, @NonNull TextView t3ProFilterNewTimeTv,
      @NonNull ImageView t3ProFilterNewType1Iv,
      @NonNull LinearLayout t3ProFilterNewType1Layout, @NonNull TextView t3ProFilterNewType1Tv,
      @NonNull ImageView t3ProFilterNewType2Iv,
      @NonNull LinearLayout t3ProFilterNewType2Layout, @NonNull TextView t3ProFilterNewType2Tv,
      @NonNull TextView t3ProFilterNewValueTv) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.t3ProFilterNewBuyTv = t3ProFilterNewBuyTv;
    this.t3ProFilterNewConfirmTv = t3ProFilterNewConfirmTv;
    this.t3ProFilterNewModelContentTv = t3ProFilterNewModelContentTv;
    this.t3ProFilterNewModelLayout = t3ProFilterNewModelLayout;
    this.t3ProFilterNewModelTv = t3ProFilterNewModelTv;
    this.t3ProFilterNewNameTv = t3ProFilterNewNameTv;
    this.t3ProFilterNewStatusBgIv = t3ProFilterNewStatusBgIv;
    this.t3ProFilterNewStatusTv = t3ProFilterNewStatusTv;
    this.t3ProFilterNewTimeTv = t3ProFilterNewTimeTv;
    this.t3ProFilterNewType1Iv = t3ProFilterNewType1Iv;
    this.t3ProFilterNewType1Layout = t3ProFilterNewType1Layout;
    this.t3ProFilterNewType1Tv = t3ProFilterNewType1Tv;
    this.t3ProFilterNewType2Iv = t3ProFilterNewType2Iv;
    this.t3ProFilterNewType2Layout = t3ProFilterNewType2Layout;
    this.t3ProFilterNewType2Tv = t3ProFilterNewType2Tv;
    this.t3ProFilterNewValueTv = t3ProFilterNewValueTv;
  }

  /**
   * Returns the LinearLayout that bind received, typed narrower than View so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's own layout attributes get no container to build
   * LayoutParams from.
   */
  @NonNull
  public static ActivityT3ProFilterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced for addView.
   */
  @NonNull
  public static ActivityT3ProFilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater returns the layout's own root rather than
    // parent, which is what bind must receive. A non-null parent is still used to build matching
    // LayoutParams, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_t3_pro_filter_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT3ProFilterNewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the return at its
    // end runs only when all sixteen lookups succeed.
    missingId: {
      // Cast first, so a root that is not a LinearLayout fails with ClassCastException before any
      // lookup runs.
      LinearLayout root = (LinearLayout) rootView;

      // Lookups run in field order, so when several views are missing the error names the earliest
      // one. For example, if both ConfirmTv and ValueTv are absent, the message names
      // t3ProFilterNewConfirmTv.
      id = R.id.t3ProFilterNewBuyTv;
      TextView t3ProFilterNewBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProFilterNewBuyTv == null) {
        break missingId;
      }

      id = R.id.t3ProFilterNewConfirmTv;
      TextView t3ProFilterNewConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProFilterNewConfirmTv == null) {
        break missingId;
      }

      id = R.id.t3ProFilterNewModelContentTv;
      TextView t3ProFilterNewModelContentTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProFilterNewModelContentTv == null) {
        break missingId;
      }

      id = R.id.t3ProFilterNewModelLayout;
      LinearLayout t3ProFilterNewModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ProFilterNewModelLayout == null) {
        break missingId;
      }

      id = R.id.t3ProFilterNewModelTv;
      TextView t3ProFilterNewModelTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProFilterNewModelTv == null) {
        break missingId;
      }

      id = R.id.t3ProFilterNewNameTv;
      TextView t3ProFilterNewNameTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProFilterNewNameTv == null) {
        break missingId;
      }

      id = R.id.t3ProFilterNewStatusBgIv;
      ImageView t3ProFilterNewStatusBgIv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProFilterNewStatusBgIv == null) {
        break missingId;
      }

      id = R.id.t3ProFilterNewStatusTv;
      TextView t3ProFilterNewStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProFilterNewStatusTv == null) {
        break missingId;
      }

      id = R.id.t3ProFilterNewTimeTv;
      TextView t3ProFilterNewTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProFilterNewTimeTv == null) {
        break missingId;
      }

      id = R.id.t3ProFilterNewType1Iv;
      ImageView t3ProFilterNewType1Iv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProFilterNewType1Iv == null) {
        break missingId;
      }

      id = R.id.t3ProFilterNewType1Layout;
      LinearLayout t3ProFilterNewType1Layout = ViewBindings.findChildViewById(rootView, id);
      if (t3ProFilterNewType1Layout == null) {
        break missingId;
      }

      id = R.id.t3ProFilterNewType1Tv;
      TextView t3ProFilterNewType1Tv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProFilterNewType1Tv == null) {
        break missingId;
      }

      id = R.id.t3ProFilterNewType2Iv;
      ImageView t3ProFilterNewType2Iv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProFilterNewType2Iv == null) {
        break missingId;
      }

      id = R.id.t3ProFilterNewType2Layout;
      LinearLayout t3ProFilterNewType2Layout = ViewBindings.findChildViewById(rootView, id);
      if (t3ProFilterNewType2Layout == null) {
        break missingId;
      }

      id = R.id.t3ProFilterNewType2Tv;
      TextView t3ProFilterNewType2Tv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProFilterNewType2Tv == null) {
        break missingId;
      }

      id = R.id.t3ProFilterNewValueTv;
      TextView t3ProFilterNewValueTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProFilterNewValueTv == null) {
        break missingId;
      }

      // rootView is cast again for the rootView parameter, and the earlier cast root fills
      // layout_2, so both fields hold one object.
      return new ActivityT3ProFilterNewBinding((LinearLayout) rootView, root, t3ProFilterNewBuyTv,
          t3ProFilterNewConfirmTv, t3ProFilterNewModelContentTv, t3ProFilterNewModelLayout,
          t3ProFilterNewModelTv, t3ProFilterNewNameTv, t3ProFilterNewStatusBgIv,
          t3ProFilterNewStatusTv, t3ProFilterNewTimeTv, t3ProFilterNewType1Iv,
          t3ProFilterNewType1Layout, t3ProFilterNewType1Tv, t3ProFilterNewType2Iv,
          t3ProFilterNewType2Layout, t3ProFilterNewType2Tv, t3ProFilterNewValueTv);
    }
    // getResourceName turns the numeric id into a package:type/entry string ending in, for
    // example, id/t3ProFilterNewBuyTv, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it reaches whoever called bind, directly or through
    // inflate, and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
