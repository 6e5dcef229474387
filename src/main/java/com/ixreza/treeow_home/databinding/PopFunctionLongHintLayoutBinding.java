/*
 * Binds pop_function_long_hint_layout, whose single required child is a text view inside a
 * RelativeLayout root. inflate builds the tree and passes the root to bind. bind finds that text
 * view and returns the binding, or throws a NullPointerException naming its id when it is absent.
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

public final class PopFunctionLongHintLayoutBinding implements ViewBinding {
  /**
   * Holds the root view. bind casts its argument to RelativeLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popFunctionLongHintTv;

  private PopFunctionLongHintLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView popFunctionLongHintTv) {
    this.rootView = rootView;
    this.popFunctionLongHintTv = popFunctionLongHintTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFunctionLongHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFunctionLongHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_function_long_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFunctionLongHintLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the block so the error path after it can still read the id of the failed
    // lookup.
    int id;
    missingId: {
      id = R.id.popFunctionLongHintTv;
      // Any view with this id that is not a TextView causes a ClassCastException here, rather than
      // the missing-id exception.
      TextView popFunctionLongHintTv = ViewBindings.findChildViewById(rootView, id);
      if (popFunctionLongHintTv == null) {
        break missingId;
      }

      return new PopFunctionLongHintLayoutBinding((RelativeLayout) rootView, popFunctionLongHintTv);
    }
    // Reached only when the text view is absent; the message then carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
