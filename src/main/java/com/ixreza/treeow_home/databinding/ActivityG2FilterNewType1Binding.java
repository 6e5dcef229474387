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
 * Holds the views of activity_g2_filter_new_type1. Every field is non-null after construction,
 * since bind refuses to build an instance with any view absent.
 */
public final class ActivityG2FilterNewType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView g2FilterNewType1BuyTv;

  @NonNull
  public final TextView g2FilterNewType1HintTv;

  @NonNull
  public final TextView g2FilterNewType1HoursTv;

  @NonNull
  public final TextView g2FilterNewType1ProgressTv;

  @NonNull
  public final MyHorizontalRoundProgressBar3 g2FilterNewType1ProgressView;

  @NonNull
  public final TextView g2FilterNewType1ResetTv;

  /**
   * The root itself, obtained by a cast in bind, not a separate child view.
   */
  @NonNull
  public final LinearLayout layout_2;

  private ActivityG2FilterNewType1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView g2FilterNewType1BuyTv, @NonNull TextView g2FilterNewType1HintTv,
      @NonNull TextView g2FilterNewType1HoursTv, @NonNull TextView g2FilterNewType1ProgressTv,
      @NonNull MyHorizontalRoundProgressBar3 g2FilterNewType1ProgressView,
      @NonNull TextView g2FilterNewType1ResetTv, @NonNull LinearLayout layout2) {
    this.rootView = rootView;
    this.g2FilterNewType1BuyTv = g2FilterNewType1BuyTv;
    this.g2FilterNewType1HintTv = g2FilterNewType1HintTv;
    this.g2FilterNewType1HoursTv = g2FilterNewType1HoursTv;
    this.g2FilterNewType1ProgressTv = g2FilterNewType1ProgressTv;
    this.g2FilterNewType1ProgressView = g2FilterNewType1ProgressView;
    this.g2FilterNewType1ResetTv = g2FilterNewType1ResetTv;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityG2FilterNewType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies LayoutParams only; attaching happens afterwards with addView and only when
   * requested. A null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static ActivityG2FilterNewType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_g2_filter_new_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in order and fails at the first missing one, which is the only one named in the
   * exception.
   */
  @NonNull
  public static ActivityG2FilterNewType1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.g2FilterNewType1BuyTv;
      TextView g2FilterNewType1BuyTv = ViewBindings.findChildViewById(rootView, id);
      if (g2FilterNewType1BuyTv == null) {
        break missingId;
      }

      id = R.id.g2FilterNewType1HintTv;
      TextView g2FilterNewType1HintTv = ViewBindings.findChildViewById(rootView, id);
      if (g2FilterNewType1HintTv == null) {
        break missingId;
      }

      id = R.id.g2FilterNewType1HoursTv;
      TextView g2FilterNewType1HoursTv = ViewBindings.findChildViewById(rootView, id);
      if (g2FilterNewType1HoursTv == null) {
        break missingId;
      }

      id = R.id.g2FilterNewType1ProgressTv;
      TextView g2FilterNewType1ProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (g2FilterNewType1ProgressTv == null) {
        break missingId;
      }

      id = R.id.g2FilterNewType1ProgressView;
      MyHorizontalRoundProgressBar3 g2FilterNewType1ProgressView = ViewBindings.findChildViewById(rootView, id);
      if (g2FilterNewType1ProgressView == null) {
        break missingId;
      }

      id = R.id.g2FilterNewType1ResetTv;
      TextView g2FilterNewType1ResetTv = ViewBindings.findChildViewById(rootView, id);
      if (g2FilterNewType1ResetTv == null) {
        break missingId;
      }

      // Taken from rootView because child lookups never return the root. A root of another type
      // throws ClassCastException.
      LinearLayout layout2 = (LinearLayout) rootView;

      return new ActivityG2FilterNewType1Binding((LinearLayout) rootView, g2FilterNewType1BuyTv,
          g2FilterNewType1HintTv, g2FilterNewType1HoursTv, g2FilterNewType1ProgressTv,
          g2FilterNewType1ProgressView, g2FilterNewType1ResetTv, layout2);
    }
    // Only reached through a break, so id still holds the R.id value of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
