/*
 * Wraps an inflated pop_hint_new_layout3 tree with a RelativeLayout root and exposes a close icon,
 * a content image, and title, content and two answer text views. Both inflate overloads route
 * through bind, which can also be called directly on a root inflated elsewhere. bind checks six
 * children in a fixed order and builds the binding only when all of them exist, so every public
 * field is set to a real view. Unlike the sibling hint layouts, the root is reachable only through
 * getRoot, with no second field pointing at it.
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

public final class PopHintNewLayout3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView popHintCloseIv;

  /**
   * The image view that sits beside the text content; bind fails if the layout has no view with
   * this id.
   */
  @NonNull
  public final ImageView popHintContentIv;

  @NonNull
  public final TextView popHintContentTv;

  @NonNull
  public final TextView popHintNoTv;

  @NonNull
  public final TextView popHintTitleTv;

  @NonNull
  public final TextView popHintYesTv;

  private PopHintNewLayout3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView popHintCloseIv, @NonNull ImageView popHintContentIv,
      @NonNull TextView popHintContentTv, @NonNull TextView popHintNoTv,
      @NonNull TextView popHintTitleTv, @NonNull TextView popHintYesTv) {
    this.rootView = rootView;
    this.popHintCloseIv = popHintCloseIv;
    this.popHintContentIv = popHintContentIv;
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
  public static PopHintNewLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopHintNewLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while keeping attach false lets the inflater build the root's layout
    // params from that container without adding it; addView then attaches it only when asked, so a
    // true flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.pop_hint_new_layout3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopHintNewLayout3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing child, so only one id is ever
    // reported even if several are absent; if both popHintContentIv and popHintYesTv were missing,
    // the message names popHintContentIv.
    missingId: {
      id = R.id.popHintCloseIv;
      ImageView popHintCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (popHintCloseIv == null) {
        break missingId;
      }

      id = R.id.popHintContentIv;
      ImageView popHintContentIv = ViewBindings.findChildViewById(rootView, id);
      if (popHintContentIv == null) {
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

      // The cast needs a RelativeLayout root; a different root type throws ClassCastException
      // after all six children were found.
      return new PopHintNewLayout3Binding((RelativeLayout) rootView, popHintCloseIv,
          popHintContentIv, popHintContentTv, popHintNoTv, popHintTitleTv, popHintYesTv);
    }
    // The resource name is in the form package:type/entry, and the failure surfaces as a
    // NullPointerException rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
