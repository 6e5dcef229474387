/*
 * Wraps the pop_text_select_layout view tree in one object whose final fields hold its title,
 * cancel and confirm text views and three WheelView children. Callers either inflate the layout
 * through one of the two inflate overloads or hand an already inflated root to bind. Both paths
 * end in bind, which looks up every child by id and throws as soon as one is absent, so a
 * constructed binding always holds all six child views.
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
import com.ixreza.treeow_home.common.utils.view.WheelView;

public final class PopTextSelectLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to RelativeLayout, so a root of any other
   * class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popTextSelectCancel;

  @NonNull
  public final TextView popTextSelectConfirm;

  @NonNull
  public final TextView popTextSelectTitle;

  /**
   * Each of the three wheels is found by its own id; a view with that id that is not a WheelView
   * fails the implicit cast when bind assigns it.
   */
  @NonNull
  public final WheelView popTextSelectWheel1;

  @NonNull
  public final WheelView popTextSelectWheel2;

  @NonNull
  public final WheelView popTextSelectWheel3;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private PopTextSelectLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView popTextSelectCancel, @NonNull TextView popTextSelectConfirm,
      @NonNull TextView popTextSelectTitle, @NonNull WheelView popTextSelectWheel1,
      @NonNull WheelView popTextSelectWheel2, @NonNull WheelView popTextSelectWheel3) {
    this.rootView = rootView;
    this.popTextSelectCancel = popTextSelectCancel;
    this.popTextSelectConfirm = popTextSelectConfirm;
    this.popTextSelectTitle = popTextSelectTitle;
    this.popTextSelectWheel1 = popTextSelectWheel1;
    this.popTextSelectWheel2 = popTextSelectWheel2;
    this.popTextSelectWheel3 = popTextSelectWheel3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTextSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTextSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the explicit addView below. With attachToParent true the parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.pop_text_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTextSelectLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    missingId: {
      id = R.id.popTextSelectCancel;
      // findChildViewById searches the root's children, not the root itself. The lookups run in
      // field order, and the first null leaves the block with id still naming that view.
      TextView popTextSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (popTextSelectCancel == null) {
        break missingId;
      }

      id = R.id.popTextSelectConfirm;
      TextView popTextSelectConfirm = ViewBindings.findChildViewById(rootView, id);
      if (popTextSelectConfirm == null) {
        break missingId;
      }

      id = R.id.popTextSelectTitle;
      TextView popTextSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (popTextSelectTitle == null) {
        break missingId;
      }

      id = R.id.popTextSelectWheel1;
      WheelView popTextSelectWheel1 = ViewBindings.findChildViewById(rootView, id);
      if (popTextSelectWheel1 == null) {
        break missingId;
      }

      id = R.id.popTextSelectWheel2;
      WheelView popTextSelectWheel2 = ViewBindings.findChildViewById(rootView, id);
      if (popTextSelectWheel2 == null) {
        break missingId;
      }

      id = R.id.popTextSelectWheel3;
      WheelView popTextSelectWheel3 = ViewBindings.findChildViewById(rootView, id);
      if (popTextSelectWheel3 == null) {
        break missingId;
      }

      return new PopTextSelectLayoutBinding((RelativeLayout) rootView, popTextSelectCancel,
          popTextSelectConfirm, popTextSelectTitle, popTextSelectWheel1, popTextSelectWheel2,
          popTextSelectWheel3);
    }
    // Reached only through a break, so id names the one view that could not be found, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
