/*
 * Wraps an inflated pop_hint_new_layout2 view tree, whose root is a RelativeLayout, and exposes
 * typed references to its close icon, title, content and two answer text views. Callers either use
 * an inflate overload, which always ends in bind, or hand an already inflated root straight to
 * bind. bind resolves every child before the private constructor runs, so a built instance never
 * holds a null field. Holding the binding and reading its fields is the only state; nothing is
 * looked up again after construction.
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

public final class PopHintNewLayout2Binding implements ViewBinding {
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

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of searching for
   * a child, so changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout popLayout;

  private PopHintNewLayout2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView popHintCloseIv, @NonNull TextView popHintContentTv,
      @NonNull TextView popHintNoTv, @NonNull TextView popHintTitleTv,
      @NonNull TextView popHintYesTv, @NonNull RelativeLayout popLayout) {
    this.rootView = rootView;
    this.popHintCloseIv = popHintCloseIv;
    this.popHintContentTv = popHintContentTv;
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
  public static PopHintNewLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until whoever
    // adds it supplies them.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToParent as false so the parent only supplies layout params; the view
   * is added by hand afterwards, which means parent must be non-null whenever attachToParent is
   * true, or addView throws a NullPointerException.
   */
  @NonNull
  public static PopHintNewLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_hint_new_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopHintNewLayout2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so the first failed lookup leaves id naming that
    // child; for example, a layout lacking popHintNoTv breaks out after the third lookup and the
    // message reports R.id.popHintNoTv.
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

      // The root must be a RelativeLayout; any other root type throws ClassCastException here
      // rather than the missing-view exception below.
      RelativeLayout popLayout = (RelativeLayout) rootView;

      return new PopHintNewLayout2Binding((RelativeLayout) rootView, popHintCloseIv,
          popHintContentTv, popHintNoTv, popHintTitleTv, popHintYesTv, popLayout);
    }
    // Only reached through a break, so id is always assigned; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
