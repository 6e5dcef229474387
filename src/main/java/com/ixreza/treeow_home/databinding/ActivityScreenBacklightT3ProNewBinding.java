/*
 * Wraps one inflated screen layout and gives typed references to its RelativeLayout root (also
 * exposed as layout_2) and to three required descendants: a RelativeLayout, a TextView and a
 * WheelView. Both inflate methods end in bind, and callers holding an already inflated root can
 * call bind directly. bind checks every required view before building the object, so a returned
 * binding never has a null field.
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

public final class ActivityScreenBacklightT3ProNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView screenBacklightNewConfirmTv;

  @NonNull
  public final WheelView screenBacklightNewWheel;

  /**
   * layout_2 comes before layout1 and both are RelativeLayouts, so bind must pass them in exactly
   * this order; swapping them would still compile.
   */
  private ActivityScreenBacklightT3ProNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout_2, @NonNull RelativeLayout layout1,
      @NonNull TextView screenBacklightNewConfirmTv, @NonNull WheelView screenBacklightNewWheel) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.layout1 = layout1;
    this.screenBacklightNewConfirmTv = screenBacklightNewConfirmTv;
    this.screenBacklightNewWheel = screenBacklightNewWheel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenBacklightT3ProNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenBacklightT3ProNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params, and attachToRoot
    // stays false; the view is added below only when attachToParent is true, and that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_screen_backlight_t3_pro_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenBacklightT3ProNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // layout_2 is the root itself, so this cast throws ClassCastException before any lookup if
      // the layout's top view is not a RelativeLayout.
      RelativeLayout layout_2 = (RelativeLayout) rootView;

      id = R.id.layout1;
      // For example, if the TextView is absent, layout1 is found, the next check breaks out with
      // id set to screenBacklightNewConfirmTv, and the wheel is never searched.
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.screenBacklightNewConfirmTv;
      TextView screenBacklightNewConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (screenBacklightNewConfirmTv == null) {
        break missingId;
      }

      id = R.id.screenBacklightNewWheel;
      WheelView screenBacklightNewWheel = ViewBindings.findChildViewById(rootView, id);
      if (screenBacklightNewWheel == null) {
        break missingId;
      }

      return new ActivityScreenBacklightT3ProNewBinding((RelativeLayout) rootView, layout_2,
          layout1, screenBacklightNewConfirmTv, screenBacklightNewWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
