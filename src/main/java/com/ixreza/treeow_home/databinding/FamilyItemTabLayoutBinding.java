/*
 * Binds the family_item_tab_layout tree, whose root is a RelativeLayout, to a TextView and an
 * ImageView found by id. inflate builds the tree and defers to bind. bind throws if either child
 * is missing, so a constructed instance never holds a null field.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class FamilyItemTabLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView familyItemTabAddIv;

  /**
   * Unlike the other two view fields, this is the root itself, assigned by a cast in bind, so it
   * and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout familyItemTabLayout;

  @NonNull
  public final TextView familyItemTabTitleTv;

  private FamilyItemTabLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView familyItemTabAddIv, @NonNull RelativeLayout familyItemTabLayout,
      @NonNull TextView familyItemTabTitleTv) {
    this.rootView = rootView;
    this.familyItemTabAddIv = familyItemTabAddIv;
    this.familyItemTabLayout = familyItemTabLayout;
    this.familyItemTabTitleTv = familyItemTabTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the caller is responsible for adding getRoot to a container. With
   * true, the parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FamilyItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.family_item_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyItemTabLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.familyItemTabAddIv;
      ImageView familyItemTabAddIv = ViewBindings.findChildViewById(rootView, id);
      if (familyItemTabAddIv == null) {
        break missingId;
      }

      // Needs no lookup and cannot fail as missing; a root of another type throws
      // ClassCastException here, before the title view is checked.
      RelativeLayout familyItemTabLayout = (RelativeLayout) rootView;

      id = R.id.familyItemTabTitleTv;
      TextView familyItemTabTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (familyItemTabTitleTv == null) {
        break missingId;
      }

      return new FamilyItemTabLayoutBinding((RelativeLayout) rootView, familyItemTabAddIv,
          familyItemTabLayout, familyItemTabTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
