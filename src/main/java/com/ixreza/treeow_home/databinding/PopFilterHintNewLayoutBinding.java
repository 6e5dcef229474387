/*
 * Binds pop_filter_hint_new_layout with the same five view ids and field names as
 * PopFilterHintLayoutBinding, but inflates a different layout resource. inflate builds the tree
 * and passes its root to bind. bind finds the close icon, content, title, and yes and no views in
 * turn, and returns a binding only when all five exist. The first absent view triggers a
 * NullPointerException naming its id.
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

public final class PopFilterHintNewLayoutBinding implements ViewBinding {
  /**
   * Holds the root view. bind casts its argument to RelativeLayout, so the new layout's top
   * element must match that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView popHintCloseIv;

  @NonNull
  public final TextView popHintContentTv;

  @NonNull
  public final TextView popHintNoTv;

  @NonNull
  public final TextView popHintTitleTv;

  @NonNull
  public final TextView popHintYesTv;

  private PopFilterHintNewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView popHintCloseIv, @NonNull TextView popHintContentTv,
      @NonNull TextView popHintNoTv, @NonNull TextView popHintTitleTv,
      @NonNull TextView popHintYesTv) {
    this.rootView = rootView;
    this.popHintCloseIv = popHintCloseIv;
    this.popHintContentTv = popHintContentTv;
    this.popHintNoTv = popHintNoTv;
    this.popHintTitleTv = popHintTitleTv;
    this.popHintYesTv = popHintYesTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFilterHintNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFilterHintNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the new variant without attaching it, so inflate returns this layout's root and not
    // parent, even when parent is supplied for layout params.
    View root = inflater.inflate(R.layout.pop_filter_hint_new_layout, parent, false);
    // attachToParent true needs a non-null parent, because addView is invoked directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFilterHintNewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so at a break it names the view that was not found; if
    // popHintCloseIv is missing, none of the other four are searched.
    missingId: {
      id = R.id.popHintCloseIv;
      // If a view with this id exists but is not an ImageView, the typed assignment throws a
      // ClassCastException, not the missing-id NullPointerException.
      ImageView popHintCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (popHintCloseIv == null) {
        break missingId;
      }

      id = R.id.popHintContentTv;
      TextView popHintContentTv = ViewBindings.findChildViewById(rootView, id);
      if (popHintContentTv == null) {
        break missingId;
      }

      id = R.id.popHintNoTv;
      TextView popHintNoTv = ViewBindings.findChildViewById(rootView, id);
      if (popHintNoTv == null) {
        break missingId;
      }

      id = R.id.popHintTitleTv;
      TextView popHintTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (popHintTitleTv == null) {
        break missingId;
      }

      id = R.id.popHintYesTv;
      TextView popHintYesTv = ViewBindings.findChildViewById(rootView, id);
      if (popHintYesTv == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so all public fields are non-null.
      return new PopFilterHintNewLayoutBinding((RelativeLayout) rootView, popHintCloseIv,
          popHintContentTv, popHintNoTv, popHintTitleTv, popHintYesTv);
    }
    // Resolves the failing id to a readable name such as com.ixreza.treeow_home:id/popHintYesTv
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
