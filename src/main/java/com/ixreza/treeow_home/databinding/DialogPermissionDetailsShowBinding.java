/*
 * Binds a LinearLayout tree to two TextViews and an ImageView found by the ids content, ivIc and
 * title. Both inflate overloads delegate to bind. bind either returns an object whose three public
 * fields are all non-null or throws a NullPointerException naming the first absent id.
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

public final class DialogPermissionDetailsShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * The lookup assigns to ImageView, so another view class with this id throws ClassCastException
   * during bind.
   */
  @NonNull
  public final ImageView ivIc;

  @NonNull
  public final TextView title;

  private DialogPermissionDetailsShowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull ImageView ivIc, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.ivIc = ivIc;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionDetailsShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no LayoutParams from a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionDetailsShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is attached only by the explicit addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_permission_details_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionDetailsShowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The lookups run content, ivIc, then title. Only the first absent one is reported, because
    // the break skips the rest.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivIc;
      ImageView ivIc = ViewBindings.findChildViewById(rootView, id);
      if (ivIc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout and runs only after all
      // three children were found.
      return new DialogPermissionDetailsShowBinding((LinearLayout) rootView, content, ivIc, title);
    }
    // Converts the numeric id into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
