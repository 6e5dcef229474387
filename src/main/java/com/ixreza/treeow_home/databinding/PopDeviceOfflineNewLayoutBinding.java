/*
 * Binds R.layout.pop_device_offline_new_layout to typed fields: eight children found by id, plus
 * popLayout, which is the root RelativeLayout itself. inflate creates the tree and forwards its
 * root to bind. bind checks each id in order and either returns the binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class PopDeviceOfflineNewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout1;

  @NonNull
  public final LinearLayout contentLayout2;

  @NonNull
  public final LinearLayout contentLayout3;

  @NonNull
  public final ImageView popHintCloseIv;

  @NonNull
  public final ImageView popHintContentIv;

  @NonNull
  public final TextView popHintContentTv;

  @NonNull
  public final TextView popHintTitleTv;

  @NonNull
  public final TextView popHintYesTv;

  /**
   * Always the same object as rootView and as getRoot's result, because bind takes it from the
   * root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout popLayout;

  /**
   * Private. bind passes the root twice, once as rootView and once as popLayout. Several
   * parameters share a type, so the order must match that call.
   */
  private PopDeviceOfflineNewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout1, @NonNull LinearLayout contentLayout2,
      @NonNull LinearLayout contentLayout3, @NonNull ImageView popHintCloseIv,
      @NonNull ImageView popHintContentIv, @NonNull TextView popHintContentTv,
      @NonNull TextView popHintTitleTv, @NonNull TextView popHintYesTv,
      @NonNull RelativeLayout popLayout) {
    this.rootView = rootView;
    this.contentLayout1 = contentLayout1;
    this.contentLayout2 = contentLayout2;
    this.contentLayout3 = contentLayout3;
    this.popHintCloseIv = popHintCloseIv;
    this.popHintContentIv = popHintContentIv;
    this.popHintContentTv = popHintContentTv;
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
  public static PopDeviceOfflineNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDeviceOfflineNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-matched LayoutParams. The add happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_device_offline_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; otherwise the cast for popLayout throws ClassCastException,
   * and only after all eight lookups have succeeded.
   */
  @NonNull
  public static PopDeviceOfflineNewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The first missing child breaks out with id still naming it, so at most one missing id is
    // reported per call.
    missingId: {
      id = R.id.contentLayout1;
      LinearLayout contentLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout1 == null) {
        break missingId;
      }

      id = R.id.contentLayout2;
      LinearLayout contentLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout2 == null) {
        break missingId;
      }

      id = R.id.contentLayout3;
      LinearLayout contentLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout3 == null) {
        break missingId;
      }

      id = R.id.popHintCloseIv;
      ImageView popHintCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (popHintCloseIv == null) {
        break missingId;
      }

      id = R.id.popHintContentIv;
      ImageView popHintContentIv = ViewBindings.findChildViewById(rootView, id);
      if (popHintContentIv == null) {
        break missingId;
      }

      id = R.id.popHintContentTv;
      TextView popHintContentTv = ViewBindings.findChildViewById(rootView, id);
      if (popHintContentTv == null) {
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

      // No lookup and no null check here, because popLayout is the root and cannot be missing; id
      // is also not updated for it.
      RelativeLayout popLayout = (RelativeLayout) rootView;

      return new PopDeviceOfflineNewLayoutBinding((RelativeLayout) rootView, contentLayout1,
          contentLayout2, contentLayout3, popHintCloseIv, popHintContentIv, popHintContentTv,
          popHintTitleTv, popHintYesTv, popLayout);
    }
    // Converts the last id assigned, which is the one whose lookup failed, to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
