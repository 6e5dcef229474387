/*
 * Wraps an inflated pop_hint_text_layout tree, a RelativeLayout root holding one content text
 * view, and builds the binding only after bind has found that view, whether the tree came from an
 * inflate overload or from the caller.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class PopHintTextLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popHintContentTv;

  private PopHintTextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView popHintContentTv) {
    this.rootView = rootView;
    this.popHintContentTv = popHintContentTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopHintTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the view is added with addView after
   * inflation instead of by the inflater.
   */
  @NonNull
  public static PopHintTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_hint_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopHintTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the only possible failure message names popHintContentTv.
    missingId: {
      id = R.id.popHintContentTv;
      TextView popHintContentTv = ViewBindings.findChildViewById(rootView, id);
      if (popHintContentTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new PopHintTextLayoutBinding((RelativeLayout) rootView, popHintContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
