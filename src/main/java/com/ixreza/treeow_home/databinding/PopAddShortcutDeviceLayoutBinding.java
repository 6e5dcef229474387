/*
 * Collects the eight required children of R.layout.pop_add_shortcut_device_layout behind typed
 * fields, with a RelativeLayout as the root. inflate creates the tree, adds it to a parent if
 * asked, and passes the root to bind. bind resolves each id in the order declared, then either
 * builds the binding or throws a NullPointerException carrying the name of the first id it could
 * not find.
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

/**
 * getRoot returns the RelativeLayout that bind received; the other fields are children found by id
 * under it.
 */
public final class PopAddShortcutDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popHintNoTv;

  @NonNull
  public final TextView popHintYesTv;

  @NonNull
  public final ImageView popShortcutHintCloseIv;

  @NonNull
  public final TextView popShortcutHintContentTv;

  @NonNull
  public final ImageView popShortcutHintDeviceIv;

  @NonNull
  public final LinearLayout popShortcutHintDeviceLayout;

  @NonNull
  public final TextView popShortcutHintDeviceTv;

  @NonNull
  public final TextView popShortcutHintTitleTv;

  /**
   * Private, and reached only from bind. Five parameters are TextViews and two are ImageViews, so
   * the order must match bind's call exactly, or views land in the wrong fields with no compile
   * error.
   */
  private PopAddShortcutDeviceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView popHintNoTv, @NonNull TextView popHintYesTv,
      @NonNull ImageView popShortcutHintCloseIv, @NonNull TextView popShortcutHintContentTv,
      @NonNull ImageView popShortcutHintDeviceIv,
      @NonNull LinearLayout popShortcutHintDeviceLayout,
      @NonNull TextView popShortcutHintDeviceTv, @NonNull TextView popShortcutHintTitleTv) {
    this.rootView = rootView;
    this.popHintNoTv = popHintNoTv;
    this.popHintYesTv = popHintYesTv;
    this.popShortcutHintCloseIv = popShortcutHintCloseIv;
    this.popShortcutHintContentTv = popShortcutHintContentTv;
    this.popShortcutHintDeviceIv = popShortcutHintDeviceIv;
    this.popShortcutHintDeviceLayout = popShortcutHintDeviceLayout;
    this.popShortcutHintDeviceTv = popShortcutHintDeviceTv;
    this.popShortcutHintTitleTv = popShortcutHintTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddShortcutDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true and parent is null, the call fails at addView, because parent is
   * used without a check.
   */
  @NonNull
  public static PopAddShortcutDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root parent-matched LayoutParams and leaves
    // the single add to the branch below.
    View root = inflater.inflate(R.layout.pop_add_shortcut_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; any other type can pass every lookup and then fail the cast
   * in the return.
   */
  @NonNull
  public static PopAddShortcutDeviceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order only decides which missing id gets reported: the first null lookup breaks out, and
    // the ids after it are never searched.
    missingId: {
      id = R.id.popHintNoTv;
      TextView popHintNoTv = ViewBindings.findChildViewById(rootView, id);
      if (popHintNoTv == null) {
        break missingId;
      }

      id = R.id.popHintYesTv;
      TextView popHintYesTv = ViewBindings.findChildViewById(rootView, id);
      if (popHintYesTv == null) {
        break missingId;
      }

      id = R.id.popShortcutHintCloseIv;
      ImageView popShortcutHintCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (popShortcutHintCloseIv == null) {
        break missingId;
      }

      id = R.id.popShortcutHintContentTv;
      TextView popShortcutHintContentTv = ViewBindings.findChildViewById(rootView, id);
      if (popShortcutHintContentTv == null) {
        break missingId;
      }

      id = R.id.popShortcutHintDeviceIv;
      ImageView popShortcutHintDeviceIv = ViewBindings.findChildViewById(rootView, id);
      if (popShortcutHintDeviceIv == null) {
        break missingId;
      }

      id = R.id.popShortcutHintDeviceLayout;
      LinearLayout popShortcutHintDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (popShortcutHintDeviceLayout == null) {
        break missingId;
      }

      id = R.id.popShortcutHintDeviceTv;
      TextView popShortcutHintDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (popShortcutHintDeviceTv == null) {
        break missingId;
      }

      // For instance, if this is the only absent view, the seven lookups before it succeed, id
      // stays R.id.popShortcutHintTitleTv, and the exception message ends with its resource name.
      id = R.id.popShortcutHintTitleTv;
      TextView popShortcutHintTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (popShortcutHintTitleTv == null) {
        break missingId;
      }

      return new PopAddShortcutDeviceLayoutBinding((RelativeLayout) rootView, popHintNoTv,
          popHintYesTv, popShortcutHintCloseIv, popShortcutHintContentTv, popShortcutHintDeviceIv,
          popShortcutHintDeviceLayout, popShortcutHintDeviceTv, popShortcutHintTitleTv);
    }
    // Maps the id held at the break to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
