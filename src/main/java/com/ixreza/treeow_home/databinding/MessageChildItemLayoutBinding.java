/*
 * Gives typed access to the six required children of R.layout.message_child_item_layout. Both
 * inflate overloads lead to bind. bind finds each child by id in a fixed order, then wraps the
 * root LinearLayout with the results, or throws naming the first id it could not find.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class MessageChildItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageChildItemContent;

  @NonNull
  public final ImageView messageChildItemIv;

  @NonNull
  public final TextView messageChildItemTime;

  @NonNull
  public final TextView messageChildItemTitle;

  @NonNull
  public final TextView messageChildItemTopTime;

  @NonNull
  public final LinearLayout messageChildItemTopTimeLayout;

  /**
   * Private, and called only by bind after it has checked each view for null. The four TextView
   * parameters must stay in the same order as that call, since a swap would still compile.
   */
  private MessageChildItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageChildItemContent, @NonNull ImageView messageChildItemIv,
      @NonNull TextView messageChildItemTime, @NonNull TextView messageChildItemTitle,
      @NonNull TextView messageChildItemTopTime,
      @NonNull LinearLayout messageChildItemTopTimeLayout) {
    this.rootView = rootView;
    this.messageChildItemContent = messageChildItemContent;
    this.messageChildItemIv = messageChildItemIv;
    this.messageChildItemTime = messageChildItemTime;
    this.messageChildItemTitle = messageChildItemTitle;
    this.messageChildItemTopTime = messageChildItemTopTime;
    this.messageChildItemTopTimeLayout = messageChildItemTopTimeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it without a
   * check.
   */
  @NonNull
  public static MessageChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams suited to that
    // parent; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.message_child_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; otherwise the cast in the return throws ClassCastException
   * once every child has been found.
   */
  @NonNull
  public static MessageChildItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The first failed lookup ends the block with id still set to that view's id; the views after
    // it are not checked.
    missingId: {
      id = R.id.messageChildItemContent;
      TextView messageChildItemContent = ViewBindings.findChildViewById(rootView, id);
      if (messageChildItemContent == null) {
        break missingId;
      }

      id = R.id.messageChildItemIv;
      ImageView messageChildItemIv = ViewBindings.findChildViewById(rootView, id);
      if (messageChildItemIv == null) {
        break missingId;
      }

      id = R.id.messageChildItemTime;
      TextView messageChildItemTime = ViewBindings.findChildViewById(rootView, id);
      if (messageChildItemTime == null) {
        break missingId;
      }

      id = R.id.messageChildItemTitle;
      TextView messageChildItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageChildItemTitle == null) {
        break missingId;
      }

      id = R.id.messageChildItemTopTime;
      TextView messageChildItemTopTime = ViewBindings.findChildViewById(rootView, id);
      if (messageChildItemTopTime == null) {
        break missingId;
      }

      // If only this view were absent, the five earlier lookups succeed and the exception names
      // the resource for messageChildItemTopTimeLayout.
      id = R.id.messageChildItemTopTimeLayout;
      LinearLayout messageChildItemTopTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageChildItemTopTimeLayout == null) {
        break missingId;
      }

      return new MessageChildItemLayoutBinding((LinearLayout) rootView, messageChildItemContent,
          messageChildItemIv, messageChildItemTime, messageChildItemTitle, messageChildItemTopTime,
          messageChildItemTopTimeLayout);
    }
    // Resolves the id left by the failed step to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
