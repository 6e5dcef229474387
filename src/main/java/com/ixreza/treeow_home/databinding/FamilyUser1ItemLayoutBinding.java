/*
 * Binds a family_user1_item_layout tree rooted at a RelativeLayout to its FrameLayout and
 * RoundedImageView children. The inflate overloads create the tree and pass it to bind, which
 * looks up both children by id and checks each for null. It constructs the binding only when both
 * exist.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixreza.treeow_home.R;

public final class FamilyUser1ItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout familyUser1ItemAddLayout;

  @NonNull
  public final RoundedImageView familyUser1ItemIconIv;

  /**
   * Not looked up; bind assigns the cast root here, so this field and getRoot refer to one object.
   */
  @NonNull
  public final RelativeLayout layout_2;

  /**
   * Private, and bind is its only caller, so both child arguments are already known to be
   * non-null.
   */
  private FamilyUser1ItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout familyUser1ItemAddLayout,
      @NonNull RoundedImageView familyUser1ItemIconIv, @NonNull RelativeLayout layout2) {
    this.rootView = rootView;
    this.familyUser1ItemAddLayout = familyUser1ItemAddLayout;
    this.familyUser1ItemIconIv = familyUser1ItemIconIv;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FamilyUser1ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyUser1ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.family_user1_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyUser1ItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The FrameLayout is looked up before the image view, so when both are missing the message
    // names familyUser1ItemAddLayout.
    missingId: {
      id = R.id.familyUser1ItemAddLayout;
      FrameLayout familyUser1ItemAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyUser1ItemAddLayout == null) {
        break missingId;
      }

      id = R.id.familyUser1ItemIconIv;
      RoundedImageView familyUser1ItemIconIv = ViewBindings.findChildViewById(rootView, id);
      if (familyUser1ItemIconIv == null) {
        break missingId;
      }

      RelativeLayout layout2 = (RelativeLayout) rootView;

      return new FamilyUser1ItemLayoutBinding((RelativeLayout) rootView, familyUser1ItemAddLayout,
          familyUser1ItemIconIv, layout2);
    }
    // getResourceName turns the failed integer id into its package:type/entry form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
