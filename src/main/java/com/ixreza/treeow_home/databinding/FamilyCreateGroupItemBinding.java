/*
 * Binds a LinearLayout tree to five descendants found by id: a FrameLayout, an ImageView, a
 * TextView, an inner LinearLayout and a ShadowLayout from the com.lihang library. inflate creates
 * the tree and passes it to bind. bind searches the five children in order and throws a
 * NullPointerException naming the first missing id; otherwise it builds an object whose final
 * fields are all non-null.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.ixreza.treeow_home.R;

public final class FamilyCreateGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout familyCreateGroupItemEditAddLayout;

  @NonNull
  public final ImageView familyCreateGroupItemIv;

  @NonNull
  public final TextView familyCreateGroupItemTv;

  /**
   * This holds the descendant whose id is layout, found by lookup under the root. It is not the
   * root, so it can be absent and reported like any other child.
   */
  @NonNull
  public final LinearLayout layout_2;

  /**
   * ShadowLayout is a third-party view class. A view with this id of any other class throws
   * ClassCastException during bind.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * The constructor's layout parameter fills the field layout_2. bind passes the view found under
   * R.id.layout into that position.
   */
  private FamilyCreateGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout familyCreateGroupItemEditAddLayout,
      @NonNull ImageView familyCreateGroupItemIv, @NonNull TextView familyCreateGroupItemTv,
      @NonNull LinearLayout layout, @NonNull ShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.familyCreateGroupItemEditAddLayout = familyCreateGroupItemEditAddLayout;
    this.familyCreateGroupItemIv = familyCreateGroupItemIv;
    this.familyCreateGroupItemTv = familyCreateGroupItemTv;
    this.layout_2 = layout;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyCreateGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyCreateGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets the inflated root. addView below attaches it and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.family_create_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyCreateGroupItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The order of the lookups sets which id is reported when several views are absent. For
    // example, with both familyCreateGroupItemTv and shadowLayout missing, only
    // familyCreateGroupItemTv is named.
    missingId: {
      id = R.id.familyCreateGroupItemEditAddLayout;
      FrameLayout familyCreateGroupItemEditAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyCreateGroupItemEditAddLayout == null) {
        break missingId;
      }

      id = R.id.familyCreateGroupItemIv;
      ImageView familyCreateGroupItemIv = ViewBindings.findChildViewById(rootView, id);
      if (familyCreateGroupItemIv == null) {
        break missingId;
      }

      id = R.id.familyCreateGroupItemTv;
      TextView familyCreateGroupItemTv = ViewBindings.findChildViewById(rootView, id);
      if (familyCreateGroupItemTv == null) {
        break missingId;
      }

      // This id belongs to a descendant found through findChildViewById, which never matches the
      // root itself. If only the root carried this id, the lookup would return null and bind would
      // throw.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found. A root of another
      // type throws ClassCastException at this point.
      return new FamilyCreateGroupItemBinding((LinearLayout) rootView,
          familyCreateGroupItemEditAddLayout, familyCreateGroupItemIv, familyCreateGroupItemTv,
          layout, shadowLayout);
    }
    // By the time this line runs, id is the last value assigned before a break, which is the first
    // lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
