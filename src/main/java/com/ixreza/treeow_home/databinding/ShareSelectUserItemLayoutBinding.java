/*
 * Binds the share_select_user_item_layout tree: a LinearLayout root that is also exposed as
 * layout_2, a CheckBox and a title TextView. Both inflate overloads inflate the layout detached,
 * optionally attach it to the parent, and hand the root to bind, which resolves the two children
 * by id and throws on the first missing one.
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

public final class ShareSelectUserItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind casts the root once and passes that view for both.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final CheckBox shareSelectUserItemCb;

  @NonNull
  public final TextView shareSelectUserItemTitleTv;

  private ShareSelectUserItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout_2, @NonNull CheckBox shareSelectUserItemCb,
      @NonNull TextView shareSelectUserItemTitleTv) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.shareSelectUserItemCb = shareSelectUserItemCb;
    this.shareSelectUserItemTitleTv = shareSelectUserItemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSelectUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSelectUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent needs a non-null parent for
    // the addView call.
    View root = inflater.inflate(R.layout.share_select_user_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSelectUserItemLayoutBinding bind(@NonNull View rootView) {
    // the root view itself is layout_2
    LinearLayout layout_2 = (LinearLayout) rootView;

    // The cast above runs before the lookups, so a non-LinearLayout root throws ClassCastException
    // before any missing child is reported.
    int id;
    missingId: {
      // The checkbox is looked up before the title, so when both ids are absent the message names
      // shareSelectUserItemCb.
      id = R.id.shareSelectUserItemCb;
      CheckBox shareSelectUserItemCb = ViewBindings.findChildViewById(rootView, id);
      if (shareSelectUserItemCb == null) {
        break missingId;
      }

      id = R.id.shareSelectUserItemTitleTv;
      TextView shareSelectUserItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shareSelectUserItemTitleTv == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new ShareSelectUserItemLayoutBinding((LinearLayout) rootView, layout_2,
          shareSelectUserItemCb, shareSelectUserItemTitleTv);
    }
    // id still holds the id from the failed lookup, and its full resource name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
