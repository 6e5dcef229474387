/*
 * Binds a family_user2_item_layout tree, rooted at a RelativeLayout, to five child views found by
 * id: a FrameLayout, a TextView, a RoundedImageView, a LinearLayout and an ImageView. Both inflate
 * overloads end in bind, which checks the children one at a time in that order and throws on the
 * first one missing. The root is not looked up; it is cast and stored twice, as rootView and as
 * layout_2. A constructed instance therefore holds no null field.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixreza.treeow_home.R;

public final class FamilyUser2ItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout familyUser2ItemAddLayout;

  @NonNull
  public final TextView familyUser2ItemContentTv;

  @NonNull
  public final RoundedImageView familyUser2ItemIconIv;

  @NonNull
  public final LinearLayout familyUser2ItemIconLayout;

  @NonNull
  public final ImageView familyUser2ItemIv;

  @NonNull
  public final RelativeLayout layout_2;

  /**
   * Private so that the null checks in bind are the only way in; the constructor stores references
   * and does no checking of its own.
   */
  private FamilyUser2ItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout familyUser2ItemAddLayout, @NonNull TextView familyUser2ItemContentTv,
      @NonNull RoundedImageView familyUser2ItemIconIv,
      @NonNull LinearLayout familyUser2ItemIconLayout, @NonNull ImageView familyUser2ItemIv,
      @NonNull RelativeLayout layout2) {
    this.rootView = rootView;
    this.familyUser2ItemAddLayout = familyUser2ItemAddLayout;
    this.familyUser2ItemContentTv = familyUser2ItemContentTv;
    this.familyUser2ItemIconIv = familyUser2ItemIconIv;
    this.familyUser2ItemIconLayout = familyUser2ItemIconLayout;
    this.familyUser2ItemIv = familyUser2ItemIv;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyUser2ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so the root's layout params come from
   * it. addView then attaches the root only when asked, so attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static FamilyUser2ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.family_user2_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyUser2ItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Example: a tree with the FrameLayout, TextView and RoundedImageView but no
    // familyUser2ItemIconLayout breaks at the fourth check. That leaves id as
    // R.id.familyUser2ItemIconLayout for the message, and the ImageView is never searched.
    missingId: {
      id = R.id.familyUser2ItemAddLayout;
      FrameLayout familyUser2ItemAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyUser2ItemAddLayout == null) {
        break missingId;
      }

      id = R.id.familyUser2ItemContentTv;
      TextView familyUser2ItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (familyUser2ItemContentTv == null) {
        break missingId;
      }

      id = R.id.familyUser2ItemIconIv;
      RoundedImageView familyUser2ItemIconIv = ViewBindings.findChildViewById(rootView, id);
      if (familyUser2ItemIconIv == null) {
        break missingId;
      }

      id = R.id.familyUser2ItemIconLayout;
      LinearLayout familyUser2ItemIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyUser2ItemIconLayout == null) {
        break missingId;
      }

      id = R.id.familyUser2ItemIv;
      ImageView familyUser2ItemIv = ViewBindings.findChildViewById(rootView, id);
      if (familyUser2ItemIv == null) {
        break missingId;
      }

      // Placed after all five lookups, so a root of the wrong type is detected, as a
      // ClassCastException, only once every child has been found.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      return new FamilyUser2ItemLayoutBinding((RelativeLayout) rootView, familyUser2ItemAddLayout,
          familyUser2ItemContentTv, familyUser2ItemIconIv, familyUser2ItemIconLayout,
          familyUser2ItemIv, layout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
