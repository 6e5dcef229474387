/*
 * Wraps an inflated pop_show_device_hint_new_layout tree with a RelativeLayout root, exposing a
 * ShadowLayout container, close and device image views, and title, device-title and confirm text
 * views. Both inflate overloads pass their result to bind, which can also take a root inflated
 * elsewhere. bind checks six children in a fixed order and constructs the binding only after all
 * are found, so every public field is non-null. This layout has a single confirm view and no
 * second answer view, unlike the two-choice hint layouts.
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

import com.lihang.ShadowLayout;
import com.ixreza.treeow_home.R;

public final class PopShowDeviceHintNewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ShadowLayout, so the layout must use that class under this id or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ShadowLayout addDeviceBottomLayout;

  @NonNull
  public final ImageView popHintCloseIv;

  @NonNull
  public final ImageView popHintDeviceIv;

  /**
   * Despite its suffix, this child is a TextView, and bind requires a TextView under this id.
   */
  @NonNull
  public final TextView popHintDeviceTitleIv;

  @NonNull
  public final TextView popHintTitleTv;

  @NonNull
  public final TextView popHintYesTv;

  private PopShowDeviceHintNewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowLayout addDeviceBottomLayout, @NonNull ImageView popHintCloseIv,
      @NonNull ImageView popHintDeviceIv, @NonNull TextView popHintDeviceTitleIv,
      @NonNull TextView popHintTitleTv, @NonNull TextView popHintYesTv) {
    this.rootView = rootView;
    this.addDeviceBottomLayout = addDeviceBottomLayout;
    this.popHintCloseIv = popHintCloseIv;
    this.popHintDeviceIv = popHintDeviceIv;
    this.popHintDeviceTitleIv = popHintDeviceTitleIv;
    this.popHintTitleTv = popHintTitleTv;
    this.popHintYesTv = popHintYesTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShowDeviceHintNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree whose root has no container layout params until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShowDeviceHintNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and false keeps the inflater from attaching the root but still derives
    // its layout params; the manual addView makes a null parent with attachToParent true throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.pop_show_device_hint_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShowDeviceHintNewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break leaves it naming the first missing child; for
    // example, without popHintDeviceIv the block exits after the third lookup and the later title
    // and confirm views are not searched.
    missingId: {
      id = R.id.addDeviceBottomLayout;
      ShadowLayout addDeviceBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceBottomLayout == null) {
        break missingId;
      }

      id = R.id.popHintCloseIv;
      ImageView popHintCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (popHintCloseIv == null) {
        break missingId;
      }

      id = R.id.popHintDeviceIv;
      ImageView popHintDeviceIv = ViewBindings.findChildViewById(rootView, id);
      if (popHintDeviceIv == null) {
        break missingId;
      }

      id = R.id.popHintDeviceTitleIv;
      TextView popHintDeviceTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (popHintDeviceTitleIv == null) {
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

      // The root must be a RelativeLayout; another root type throws ClassCastException here.
      return new PopShowDeviceHintNewLayoutBinding((RelativeLayout) rootView, addDeviceBottomLayout,
          popHintCloseIv, popHintDeviceIv, popHintDeviceTitleIv, popHintTitleTv, popHintYesTv);
    }
    // Builds the message from the id of the first child not found and throws it as a
    // NullPointerException, so no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
