/*
 * Gives typed access to the list_content_empty_message layout. It has the same shape as the device
 * empty-state binding: a LinearLayout root holding a TextView and an ImageView, both required,
 * each looked up by the same ID names but inflated from a different layout resource. bind verifies
 * both children in order and throws a NullPointerException naming the first one missing.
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

public final class ListContentEmptyMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyContentTv;

  @NonNull
  public final ImageView emptyIv;

  /**
   * Alias of the LinearLayout root. Both this field and rootView receive the same cast view from
   * bind.
   */
  @NonNull
  public final LinearLayout relative;

  private ListContentEmptyMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyContentTv, @NonNull ImageView emptyIv,
      @NonNull LinearLayout relative) {
    this.rootView = rootView;
    this.emptyContentTv = emptyContentTv;
    this.emptyIv = emptyIv;
    this.relative = relative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListContentEmptyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListContentEmptyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params, because attachToRoot is false. A true
    // attachToParent then adds the view itself, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_content_empty_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListContentEmptyMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The text view is checked before the image. The ID reported on failure is the first of the
      // two that is absent.
      id = R.id.emptyContentTv;
      TextView emptyContentTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentTv == null) {
        break missingId;
      }

      id = R.id.emptyIv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      // The root is cast after the children are found. A mismatched root type fails here with
      // ClassCastException rather than reaching the throw below.
      LinearLayout relative = (LinearLayout) rootView;

      return new ListContentEmptyMessageBinding((LinearLayout) rootView, emptyContentTv, emptyIv,
          relative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
