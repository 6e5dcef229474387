/*
 * Binds the share_select_home_item_layout tree: a LinearLayout root that doubles as layout_2, a
 * bottomLine view, title and content TextViews, and a CheckBox. Both inflate overloads inflate the
 * layout detached, optionally attach it to the parent, and pass the root to bind. bind finds each
 * child by id in a fixed order and fails on the first that is missing.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ShareSelectHomeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View bottomLine;

  /**
   * The same object as rootView; bind passes that one reference for both.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView shareSelectHOmeItemContentTv;

  @NonNull
  public final TextView shareSelectHOmeItemTitleTv;

  @NonNull
  public final CheckBox shareSelectHomeItemCb;

  /**
   * Private, so only bind creates instances, once every lookup has returned non-null.
   */
  private ShareSelectHomeItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull LinearLayout layout_2,
      @NonNull TextView shareSelectHOmeItemContentTv, @NonNull TextView shareSelectHOmeItemTitleTv,
      @NonNull CheckBox shareSelectHomeItemCb) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.layout_2 = layout_2;
    this.shareSelectHOmeItemContentTv = shareSelectHOmeItemContentTv;
    this.shareSelectHOmeItemTitleTv = shareSelectHOmeItemTitleTv;
    this.shareSelectHomeItemCb = shareSelectHomeItemCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSelectHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSelectHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens in the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.share_select_home_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSelectHomeItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    missingId: {
      // bottomLine is checked before the root cast below, so a missing bottomLine is reported even
      // when the root is not a LinearLayout.
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // the root view itself is layout_2
      LinearLayout layout_2 = (LinearLayout) rootView;

      // The ids keep the capital O in HOme; the R.id name must match the layout's id exactly or
      // this reference does not resolve.
      id = R.id.shareSelectHOmeItemContentTv;
      TextView shareSelectHOmeItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (shareSelectHOmeItemContentTv == null) {
        break missingId;
      }

      id = R.id.shareSelectHOmeItemTitleTv;
      TextView shareSelectHOmeItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shareSelectHOmeItemTitleTv == null) {
        break missingId;
      }

      id = R.id.shareSelectHomeItemCb;
      CheckBox shareSelectHomeItemCb = ViewBindings.findChildViewById(rootView, id);
      if (shareSelectHomeItemCb == null) {
        break missingId;
      }

      // layout_2 is passed twice, as the root and as the layout_2 field, so both refer to the same
      // view.
      return new ShareSelectHomeItemLayoutBinding(layout_2, bottomLine,
          layout_2, shareSelectHOmeItemContentTv, shareSelectHOmeItemTitleTv,
          shareSelectHomeItemCb);
    }
    // Only a break reaches this point, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
