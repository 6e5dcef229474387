/*
 * Binds the pop_edit_hint_new_layout tree, using the same seven view ids and field names as
 * PopEditHintLayoutBinding but a different layout resource. The two classes are separate types, so
 * code written for one cannot take the other. inflate creates the views and passes the root to
 * bind. bind finds every child by id in a fixed order and throws a NullPointerException naming the
 * first one that is missing.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class PopEditHintNewLayoutBinding implements ViewBinding {
  /**
   * Holds the root view. bind casts the given view to RelativeLayout, so the new layout must also
   * have a RelativeLayout as its top element.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView popEditHintCloseIv;

  @NonNull
  public final LinearLayout popEditHintContentLayout;

  /**
   * Holds the text input. Its id is shared with the older edit-hint layout, so one id constant
   * resolves correctly in either tree.
   */
  @NonNull
  public final EditText popEditHintEdit;

  @NonNull
  public final ImageView popEditHintEditClearIv;

  @NonNull
  public final TextView popEditHintNoTv;

  @NonNull
  public final TextView popEditHintTitleTv;

  @NonNull
  public final TextView popEditHintYesTv;

  private PopEditHintNewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView popEditHintCloseIv, @NonNull LinearLayout popEditHintContentLayout,
      @NonNull EditText popEditHintEdit, @NonNull ImageView popEditHintEditClearIv,
      @NonNull TextView popEditHintNoTv, @NonNull TextView popEditHintTitleTv,
      @NonNull TextView popEditHintYesTv) {
    this.rootView = rootView;
    this.popEditHintCloseIv = popEditHintCloseIv;
    this.popEditHintContentLayout = popEditHintContentLayout;
    this.popEditHintEdit = popEditHintEdit;
    this.popEditHintEditClearIv = popEditHintEditClearIv;
    this.popEditHintNoTv = popEditHintNoTv;
    this.popEditHintTitleTv = popEditHintTitleTv;
    this.popEditHintYesTv = popEditHintYesTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditHintNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditHintNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the new variant. If parent is given with attachToParent false, it only shapes the
    // layout params, and the root returned to bind is still this layout's own root.
    View root = inflater.inflate(R.layout.pop_edit_hint_new_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditHintNewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so a break carries the failing id out of the block.
    // If popEditHintEdit is absent, the message names popEditHintEdit and the four later views are
    // skipped.
    missingId: {
      id = R.id.popEditHintCloseIv;
      ImageView popEditHintCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (popEditHintCloseIv == null) {
        break missingId;
      }

      id = R.id.popEditHintContentLayout;
      LinearLayout popEditHintContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (popEditHintContentLayout == null) {
        break missingId;
      }

      id = R.id.popEditHintEdit;
      EditText popEditHintEdit = ViewBindings.findChildViewById(rootView, id);
      if (popEditHintEdit == null) {
        break missingId;
      }

      id = R.id.popEditHintEditClearIv;
      ImageView popEditHintEditClearIv = ViewBindings.findChildViewById(rootView, id);
      if (popEditHintEditClearIv == null) {
        break missingId;
      }

      id = R.id.popEditHintNoTv;
      TextView popEditHintNoTv = ViewBindings.findChildViewById(rootView, id);
      if (popEditHintNoTv == null) {
        break missingId;
      }

      id = R.id.popEditHintTitleTv;
      TextView popEditHintTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (popEditHintTitleTv == null) {
        break missingId;
      }

      id = R.id.popEditHintYesTv;
      TextView popEditHintYesTv = ViewBindings.findChildViewById(rootView, id);
      if (popEditHintYesTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, so the resulting binding holds no null
      // fields.
      return new PopEditHintNewLayoutBinding((RelativeLayout) rootView, popEditHintCloseIv,
          popEditHintContentLayout, popEditHintEdit, popEditHintEditClearIv, popEditHintNoTv,
          popEditHintTitleTv, popEditHintYesTv);
    }
    // Maps the failing int id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
