/*
 * Wraps an inflated pop_hint_new_layout tree whose RelativeLayout root contains a nested
 * RelativeLayout plus a close icon, title, content and two answer text views. Either inflate
 * overload produces the tree and passes it to bind, or a caller binds an existing root directly.
 * bind looks up six children by id, aliases the root as popLayout, and constructs the binding only
 * after every lookup succeeds, so no field is null. The class keeps no state beyond these final
 * references.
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

public final class PopHintNewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView popHintCloseIv;

  @NonNull
  public final TextView popHintContentTv;

  /**
   * A RelativeLayout found inside the root, distinct from popLayout, which is the root itself.
   */
  @NonNull
  public final RelativeLayout popHintLayout;

  @NonNull
  public final TextView popHintNoTv;

  @NonNull
  public final TextView popHintTitleTv;

  @NonNull
  public final TextView popHintYesTv;

  /**
   * The same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout popLayout;

  private PopHintNewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView popHintCloseIv, @NonNull TextView popHintContentTv,
      @NonNull RelativeLayout popHintLayout, @NonNull TextView popHintNoTv,
      @NonNull TextView popHintTitleTv, @NonNull TextView popHintYesTv,
      @NonNull RelativeLayout popLayout) {
    this.rootView = rootView;
    this.popHintCloseIv = popHintCloseIv;
    this.popHintContentTv = popHintContentTv;
    this.popHintLayout = popHintLayout;
    this.popHintNoTv = popHintNoTv;
    this.popHintTitleTv = popHintTitleTv;
    this.popHintYesTv = popHintYesTv;
    this.popLayout = popLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopHintNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopHintNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching is done separately
    // below, so attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.pop_hint_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopHintNewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that, after a break, it names the child that was not
    // found; with no popHintLayout in the tree, the loop exits after the third lookup and reports
    // that id.
    missingId: {
      id = R.id.popHintCloseIv;
      ImageView popHintCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (popHintCloseIv == null) {
        break missingId;
      }

      id = R.id.popHintContentTv;
      TextView popHintContentTv = ViewBindings.findChildViewById(rootView, id);
      if (popHintContentTv == null) {
        break missingId;
      }

      id = R.id.popHintLayout;
      // The assignment fixes the expected type, so a view with this id that is not a
      // RelativeLayout throws ClassCastException instead of breaking out.
      RelativeLayout popHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (popHintLayout == null) {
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

      // This cast and the one in the constructor call both need a RelativeLayout root; another
      // root type throws ClassCastException.
      RelativeLayout popLayout = (RelativeLayout) rootView;

      return new PopHintNewLayoutBinding((RelativeLayout) rootView, popHintCloseIv,
          popHintContentTv, popHintLayout, popHintNoTv, popHintTitleTv, popHintYesTv, popLayout);
    }
    // Reached only after a break, so id holds the missing child's id; the message gives its
    // resource name as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
