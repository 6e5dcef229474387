/*
 * Binds the activity_f4_filter_new_type1 layout: inflate produces the view tree, and bind resolves
 * six named children plus the root into final fields of one immutable holder. Lookups run in
 * declaration order, and the first absent view aborts binding with a NullPointerException that
 * carries its resource name. Callers that inflate the layout themselves can skip inflate and call
 * bind with the root.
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

public final class ActivityF4FilterNewType1Binding implements ViewBinding {
  /**
   * Same reference as layout_2; both come from one cast of the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView f4FilterNewType1BuyTv;

  @NonNull
  public final TextView f4FilterNewType1HintTv;

  @NonNull
  public final TextView f4FilterNewType1HoursTv;

  @NonNull
  public final TextView f4FilterNewType1ProgressTv;

  @NonNull
  public final MyHorizontalRoundProgressBar3 f4FilterNewType1ProgressView;

  @NonNull
  public final TextView f4FilterNewType1ResetTv;

  @NonNull
  public final LinearLayout layout_2;

  /**
   * Reached only from bind, which guarantees every argument was found, so no null checks are
   * repeated here.
   */
  private ActivityF4FilterNewType1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView f4FilterNewType1BuyTv, @NonNull TextView f4FilterNewType1HintTv,
      @NonNull TextView f4FilterNewType1HoursTv, @NonNull TextView f4FilterNewType1ProgressTv,
      @NonNull MyHorizontalRoundProgressBar3 f4FilterNewType1ProgressView,
      @NonNull TextView f4FilterNewType1ResetTv, @NonNull LinearLayout layout2) {
    this.rootView = rootView;
    this.f4FilterNewType1BuyTv = f4FilterNewType1BuyTv;
    this.f4FilterNewType1HintTv = f4FilterNewType1HintTv;
    this.f4FilterNewType1HoursTv = f4FilterNewType1HoursTv;
    this.f4FilterNewType1ProgressTv = f4FilterNewType1ProgressTv;
    this.f4FilterNewType1ProgressView = f4FilterNewType1ProgressView;
    this.f4FilterNewType1ResetTv = f4FilterNewType1ResetTv;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityF4FilterNewType1Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, leaving the root detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityF4FilterNewType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching is done afterwards with addView so the
    // returned binding wraps the layout root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_f4_filter_new_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityF4FilterNewType1Binding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so a break out of the block leaves the failing id
    // behind. If the first five views exist but f4FilterNewType1ResetTv does not, id is
    // R.id.f4FilterNewType1ResetTv when the exception is built.
    int id;
    missingId: {
      id = R.id.f4FilterNewType1BuyTv;
      TextView f4FilterNewType1BuyTv = ViewBindings.findChildViewById(rootView, id);
      if (f4FilterNewType1BuyTv == null) {
        break missingId;
      }

      id = R.id.f4FilterNewType1HintTv;
      TextView f4FilterNewType1HintTv = ViewBindings.findChildViewById(rootView, id);
      if (f4FilterNewType1HintTv == null) {
        break missingId;
      }

      id = R.id.f4FilterNewType1HoursTv;
      TextView f4FilterNewType1HoursTv = ViewBindings.findChildViewById(rootView, id);
      if (f4FilterNewType1HoursTv == null) {
        break missingId;
      }

      id = R.id.f4FilterNewType1ProgressTv;
      TextView f4FilterNewType1ProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (f4FilterNewType1ProgressTv == null) {
        break missingId;
      }

      id = R.id.f4FilterNewType1ProgressView;
      MyHorizontalRoundProgressBar3 f4FilterNewType1ProgressView = ViewBindings.findChildViewById(rootView, id);
      if (f4FilterNewType1ProgressView == null) {
        break missingId;
      }

      id = R.id.f4FilterNewType1ResetTv;
      TextView f4FilterNewType1ResetTv = ViewBindings.findChildViewById(rootView, id);
      if (f4FilterNewType1ResetTv == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, after the child
      // checks have passed.
      LinearLayout layout2 = (LinearLayout) rootView;

      return new ActivityF4FilterNewType1Binding((LinearLayout) rootView, f4FilterNewType1BuyTv,
          f4FilterNewType1HintTv, f4FilterNewType1HoursTv, f4FilterNewType1ProgressTv,
          f4FilterNewType1ProgressView, f4FilterNewType1ResetTv, layout2);
    }
    // Only a failed lookup reaches this point; the id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
