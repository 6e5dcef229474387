/*
 * Binds pop_filter_hint_layout: a close icon, a content text, a title, and yes and no text views.
 * inflate produces the view tree and passes its root to bind. bind resolves the five children by
 * id and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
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

public final class PopFilterHintLayoutBinding implements ViewBinding {
  /**
   * Holds the root view. bind casts what it receives to RelativeLayout, so a root of any other
   * type fails there.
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

  private PopFilterHintLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static PopFilterHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFilterHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attaching false lets the root get parent-appropriate layout params; the
    // explicit addView below is the only way the view joins parent.
    View root = inflater.inflate(R.layout.pop_filter_hint_layout, parent, false);
    // Requires a non-null parent when attachToParent is true; the one-argument overload avoids
    // this by passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFilterHintLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null result breaks out with id still naming that view. For example, a missing
    // popHintNoTv stops the search before popHintTitleTv and popHintYesTv.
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

      // Only runs after all five lookups succeed, so the binding never holds a null view.
      return new PopFilterHintLayoutBinding((RelativeLayout) rootView, popHintCloseIv,
          popHintContentTv, popHintNoTv, popHintTitleTv, popHintYesTv);
    }
    // Converts the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
