/*
 * Binds the views of the activity_g2_pro_filter_new_type1 layout to typed fields, so callers can
 * reach them without repeated lookups. Callers either use inflate, which inflates the layout and
 * hands its root to bind, or call bind directly on a root view that already exists. bind looks up
 * each required child by resource ID in a fixed order and throws at the first one it cannot find,
 * so a constructed instance holds only non-null references. The layout root must be a
 * LinearLayout, and layout_2 and getRoot both return that same object.
 */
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
 * Holds one reference per required child plus the root, and the private constructor means
 * instances come only from bind.
 */
public final class ActivityG2ProFilterNewType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView g2ProFilterNewType1BuyTv;

  @NonNull
  public final TextView g2ProFilterNewType1HintTv;

  @NonNull
  public final TextView g2ProFilterNewType1ProgressTv;

  @NonNull
  public final MyHorizontalRoundProgressBar3 g2ProFilterNewType1ProgressView;

  @NonNull
  public final TextView g2ProFilterNewType1ResetTv;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final LinearLayout layout_2;

  private ActivityG2ProFilterNewType1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView g2ProFilterNewType1BuyTv, @NonNull TextView g2ProFilterNewType1HintTv,
      @NonNull TextView g2ProFilterNewType1ProgressTv,
      @NonNull MyHorizontalRoundProgressBar3 g2ProFilterNewType1ProgressView,
      @NonNull TextView g2ProFilterNewType1ResetTv, @NonNull LinearLayout layout_2) {
    this.rootView = rootView;
    this.g2ProFilterNewType1BuyTv = g2ProFilterNewType1BuyTv;
    this.g2ProFilterNewType1HintTv = g2ProFilterNewType1HintTv;
    this.g2ProFilterNewType1ProgressTv = g2ProFilterNewType1ProgressTv;
    this.g2ProFilterNewType1ProgressView = g2ProFilterNewType1ProgressView;
    this.g2ProFilterNewType1ResetTv = g2ProFilterNewType1ResetTv;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityG2ProFilterNewType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG2ProFilterNewType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the inflated layout root as the returned
    // view; with true, LayoutInflater would return the parent instead, and bind would search the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_g2_pro_filter_new_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityG2ProFilterNewType1Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path while id still holds the ID
    // that was not found; reaching the return inside the block means every lookup succeeded.
    missingId: {
      id = R.id.g2ProFilterNewType1BuyTv;
      TextView g2ProFilterNewType1BuyTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProFilterNewType1BuyTv == null) {
        break missingId;
      }

      id = R.id.g2ProFilterNewType1HintTv;
      TextView g2ProFilterNewType1HintTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProFilterNewType1HintTv == null) {
        break missingId;
      }

      id = R.id.g2ProFilterNewType1ProgressTv;
      TextView g2ProFilterNewType1ProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProFilterNewType1ProgressTv == null) {
        break missingId;
      }

      id = R.id.g2ProFilterNewType1ProgressView;
      // The generic lookup is cast to the declared type on assignment, so a view with this ID but
      // of another class fails with ClassCastException rather than the missing-view error.
      MyHorizontalRoundProgressBar3 g2ProFilterNewType1ProgressView = ViewBindings.findChildViewById(rootView, id);
      if (g2ProFilterNewType1ProgressView == null) {
        break missingId;
      }

      id = R.id.g2ProFilterNewType1ResetTv;
      TextView g2ProFilterNewType1ResetTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProFilterNewType1ResetTv == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout, and any other root class throws
      // ClassCastException.
      LinearLayout layout2 = (LinearLayout) rootView;

      return new ActivityG2ProFilterNewType1Binding((LinearLayout) rootView,
          g2ProFilterNewType1BuyTv, g2ProFilterNewType1HintTv, g2ProFilterNewType1ProgressTv,
          g2ProFilterNewType1ProgressView, g2ProFilterNewType1ResetTv, layout2);
    }
    // Reached only through a break, where getResourceName turns the numeric id into its
    // package:type/name form; for example, a missing hint view reports the resource name of
    // g2ProFilterNewType1HintTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
