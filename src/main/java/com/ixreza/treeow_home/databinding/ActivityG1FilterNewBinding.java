/*
 * Binds the views of R.layout.activity_g1_filter_new to typed final fields. The two inflate
 * overloads and a direct bind call all end in bind, which looks up eight required children by ID
 * in field order, treats the root itself as layout_2, and throws on the first view it cannot find.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.view.MyCircleProgressBar2;

public final class ActivityG1FilterNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView g1FilterNewHintTv;

  @NonNull
  public final LinearLayout g1FilterNewLayout1;

  /**
   * Both numbered filter layouts after the first are RelativeLayouts, while g1FilterNewLayout1 is
   * a LinearLayout; a view of a different class under these IDs fails with ClassCastException
   * inside bind.
   */
  @NonNull
  public final RelativeLayout g1FilterNewLayout2;

  @NonNull
  public final RelativeLayout g1FilterNewLayout3;

  /**
   * Typed as the project's MyCircleProgressBar2, so callers can use its own methods without
   * casting.
   */
  @NonNull
  public final MyCircleProgressBar2 g1FilterNewRemainingDayCircleView;

  @NonNull
  public final TextView g1FilterNewRemainingHourTv;

  @NonNull
  public final LinearLayout g1FilterNewWarningLayout;

  @NonNull
  public final TextView g1FilterNewWarningTv;

  /**
   * Same object as rootView, since bind passes the one cast root for both.
   */
  @NonNull
  public final LinearLayout layout_2;

  private ActivityG1FilterNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView g1FilterNewHintTv, @NonNull LinearLayout g1FilterNewLayout1,
      @NonNull RelativeLayout g1FilterNewLayout2, @NonNull RelativeLayout g1FilterNewLayout3,
      @NonNull MyCircleProgressBar2 g1FilterNewRemainingDayCircleView,
      @NonNull TextView g1FilterNewRemainingHourTv, @NonNull LinearLayout g1FilterNewWarningLayout,
      @NonNull TextView g1FilterNewWarningTv, @NonNull LinearLayout layout2) {
    this.rootView = rootView;
    this.g1FilterNewHintTv = g1FilterNewHintTv;
    this.g1FilterNewLayout1 = g1FilterNewLayout1;
    this.g1FilterNewLayout2 = g1FilterNewLayout2;
    this.g1FilterNewLayout3 = g1FilterNewLayout3;
    this.g1FilterNewRemainingDayCircleView = g1FilterNewRemainingDayCircleView;
    this.g1FilterNewRemainingHourTv = g1FilterNewRemainingHourTv;
    this.g1FilterNewWarningLayout = g1FilterNewWarningLayout;
    this.g1FilterNewWarningTv = g1FilterNewWarningTv;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityG1FilterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG1FilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; a non-null parent only supplies layout parameters, and attaching
    // is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_g1_filter_new, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException;
    // attaching happens before bind checks the IDs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityG1FilterNewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break out of this block leaves it naming the
    // first missing view in field order.
    missingId: {
      id = R.id.g1FilterNewHintTv;
      TextView g1FilterNewHintTv = ViewBindings.findChildViewById(rootView, id);
      if (g1FilterNewHintTv == null) {
        break missingId;
      }

      id = R.id.g1FilterNewLayout1;
      LinearLayout g1FilterNewLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (g1FilterNewLayout1 == null) {
        break missingId;
      }

      id = R.id.g1FilterNewLayout2;
      RelativeLayout g1FilterNewLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (g1FilterNewLayout2 == null) {
        break missingId;
      }

      id = R.id.g1FilterNewLayout3;
      RelativeLayout g1FilterNewLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (g1FilterNewLayout3 == null) {
        break missingId;
      }

      id = R.id.g1FilterNewRemainingDayCircleView;
      MyCircleProgressBar2 g1FilterNewRemainingDayCircleView = ViewBindings.findChildViewById(rootView, id);
      if (g1FilterNewRemainingDayCircleView == null) {
        break missingId;
      }

      id = R.id.g1FilterNewRemainingHourTv;
      TextView g1FilterNewRemainingHourTv = ViewBindings.findChildViewById(rootView, id);
      if (g1FilterNewRemainingHourTv == null) {
        break missingId;
      }

      id = R.id.g1FilterNewWarningLayout;
      LinearLayout g1FilterNewWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (g1FilterNewWarningLayout == null) {
        break missingId;
      }

      id = R.id.g1FilterNewWarningTv;
      TextView g1FilterNewWarningTv = ViewBindings.findChildViewById(rootView, id);
      if (g1FilterNewWarningTv == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another class throws ClassCastException here
      // rather than the missing-ID error.
      LinearLayout layout2 = (LinearLayout) rootView;

      return new ActivityG1FilterNewBinding((LinearLayout) rootView, g1FilterNewHintTv,
          g1FilterNewLayout1, g1FilterNewLayout2, g1FilterNewLayout3,
          g1FilterNewRemainingDayCircleView, g1FilterNewRemainingHourTv, g1FilterNewWarningLayout,
          g1FilterNewWarningTv, layout2);
    }
    // getResourceName maps the failing id to its full resource name for the message; for example a
    // missing g1FilterNewWarningTv gives a message ending in id/g1FilterNewWarningTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
