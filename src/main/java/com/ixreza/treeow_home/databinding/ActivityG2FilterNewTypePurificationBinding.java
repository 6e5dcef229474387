package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.view.MyHorizontalRoundProgressBar3;

/**
 * Holds direct references to the views of activity_g2_filter_new_type_purification, so callers
 * avoid repeated id lookups. Every field is non-null once bind returns.
 */
public final class ActivityG2FilterNewTypePurificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView g2FilterNewTypePurificationBuyTv;

  @NonNull
  public final TextView g2FilterNewTypePurificationHintTv;

  @NonNull
  public final TextView g2FilterNewTypePurificationProgressTv;

  @NonNull
  public final MyHorizontalRoundProgressBar3 g2FilterNewTypePurificationProgressView;

  @NonNull
  public final TextView g2FilterNewTypePurificationResetTv;

  /**
   * This is the same object as the root view, not a separate child, so bind takes it from the root
   * rather than looking it up.
   */
  @NonNull
  public final LinearLayout layout_2;

  private ActivityG2FilterNewTypePurificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView g2FilterNewTypePurificationBuyTv,
      @NonNull TextView g2FilterNewTypePurificationHintTv,
      @NonNull TextView g2FilterNewTypePurificationProgressTv,
      @NonNull MyHorizontalRoundProgressBar3 g2FilterNewTypePurificationProgressView,
      @NonNull TextView g2FilterNewTypePurificationResetTv, @NonNull LinearLayout layout_2) {
    this.rootView = rootView;
    this.g2FilterNewTypePurificationBuyTv = g2FilterNewTypePurificationBuyTv;
    this.g2FilterNewTypePurificationHintTv = g2FilterNewTypePurificationHintTv;
    this.g2FilterNewTypePurificationProgressTv = g2FilterNewTypePurificationProgressTv;
    this.g2FilterNewTypePurificationProgressView = g2FilterNewTypePurificationProgressView;
    this.g2FilterNewTypePurificationResetTv = g2FilterNewTypePurificationResetTv;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityG2FilterNewTypePurificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG2FilterNewTypePurificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given, so the parent only supplies layout params and the
    // view is added below exactly once. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_g2_filter_new_type_purification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityG2FilterNewTypePurificationBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with id still holding that child's id. The exception below
    // therefore names the first absent view in lookup order.
    missingId: {
      id = R.id.g2FilterNewTypePurificationBuyTv;
      TextView g2FilterNewTypePurificationBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (g2FilterNewTypePurificationBuyTv == null) {
        break missingId;
      }

      id = R.id.g2FilterNewTypePurificationHintTv;
      TextView g2FilterNewTypePurificationHintTv = ViewBindings.findChildViewById(rootView, id);
      if (g2FilterNewTypePurificationHintTv == null) {
        break missingId;
      }

      id = R.id.g2FilterNewTypePurificationProgressTv;
      TextView g2FilterNewTypePurificationProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (g2FilterNewTypePurificationProgressTv == null) {
        break missingId;
      }

      id = R.id.g2FilterNewTypePurificationProgressView;
      MyHorizontalRoundProgressBar3 g2FilterNewTypePurificationProgressView = ViewBindings.findChildViewById(rootView, id);
      if (g2FilterNewTypePurificationProgressView == null) {
        break missingId;
      }

      id = R.id.g2FilterNewTypePurificationResetTv;
      TextView g2FilterNewTypePurificationResetTv = ViewBindings.findChildViewById(rootView, id);
      if (g2FilterNewTypePurificationResetTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is ever changed from a LinearLayout.
      LinearLayout layout2 = (LinearLayout) rootView;

      return new ActivityG2FilterNewTypePurificationBinding((LinearLayout) rootView,
          g2FilterNewTypePurificationBuyTv, g2FilterNewTypePurificationHintTv,
          g2FilterNewTypePurificationProgressTv, g2FilterNewTypePurificationProgressView,
          g2FilterNewTypePurificationResetTv, layout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
