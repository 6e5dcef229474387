/*
 * Binds the activity_t3_pro_filter_list_new layout. Either inflate overload inflates it and hands
 * the root to bind, which casts the root to LinearLayout, finds each required child by id and
 * stores them in final fields through the private constructor. The children form two parallel
 * groups, A and B, each with a hint text, a MyCircleProgressBar2, a type layout, a warning layout
 * and a warning text. All of group A is looked up before group B. A missing child makes bind throw
 * a NullPointerException naming the first absent id, so no partly filled instance is returned.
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
import com.ixreza.treeow_home.common.utils.view.MyCircleProgressBar2;

public final class ActivityT3ProFilterListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds the root itself, not a child, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView t3ProFilterANewHintTv;

  /**
   * This field is typed as the app's MyCircleProgressBar2. The element with this id must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MyCircleProgressBar2 t3ProFilterANewRemainingDayCircleView;

  @NonNull
  public final LinearLayout t3ProFilterANewTypeLayout;

  @NonNull
  public final LinearLayout t3ProFilterANewWarningLayout;

  @NonNull
  public final TextView t3ProFilterANewWarningTv;

  @NonNull
  public final TextView t3ProFilterBNewHintTv;

  @NonNull
  public final MyCircleProgressBar2 t3ProFilterBNewRemainingDayCircleView;

  @NonNull
  public final LinearLayout t3ProFilterBNewTypeLayout;

  @NonNull
  public final LinearLayout t3ProFilterBNewWarningLayout;

  @NonNull
  public final TextView t3ProFilterBNewWarningTv;

  /**
   * The constructor is private and only bind fills it. The A and B arguments share types pairwise,
   * so swapping an A view with its B counterpart would compile but bind each field to the other
   * group's view.
   */
  private ActivityT3ProFilterListNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout_2, @NonNull TextView t3ProFilterANewHintTv,
      @NonNull MyCircleProgressBar2 t3ProFilterANewRemainingDayCircleView,
      @NonNull LinearLayout t3ProFilterANewTypeLayout,
      @NonNull LinearLayout t3ProFilterANewWarningLayout,
      @NonNull TextView t3ProFilterANewWarningTv, @NonNull TextView t3ProFilterBNewHintTv,
      @NonNull MyCircleProgressBar2 t3ProFilterBNewRemainingDayCircleView,
      @NonNull LinearLayout t3ProFilterBNewTypeLayout,
      @NonNull LinearLayout t3ProFilterBNewWarningLayout,
      @NonNull TextView t3ProFilterBNewWarningTv) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.t3ProFilterANewHintTv = t3ProFilterANewHintTv;
    this.t3ProFilterANewRemainingDayCircleView = t3ProFilterANewRemainingDayCircleView;
    this.t3ProFilterANewTypeLayout = t3ProFilterANewTypeLayout;
    this.t3ProFilterANewWarningLayout = t3ProFilterANewWarningLayout;
    this.t3ProFilterANewWarningTv = t3ProFilterANewWarningTv;
    this.t3ProFilterBNewHintTv = t3ProFilterBNewHintTv;
    this.t3ProFilterBNewRemainingDayCircleView = t3ProFilterBNewRemainingDayCircleView;
    this.t3ProFilterBNewTypeLayout = t3ProFilterBNewTypeLayout;
    this.t3ProFilterBNewWarningLayout = t3ProFilterBNewWarningLayout;
    this.t3ProFilterBNewWarningTv = t3ProFilterBNewWarningTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT3ProFilterListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT3ProFilterListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false takes the root's layout params from parent while
    // returning the new root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_t3_pro_filter_list_new, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT3ProFilterListNewBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block so the last looked-up id can be reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException, not the missing-view message.
      LinearLayout layout_2 = (LinearLayout) rootView;

      id = R.id.t3ProFilterANewHintTv;
      TextView t3ProFilterANewHintTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProFilterANewHintTv == null) {
        break missingId;
      }

      id = R.id.t3ProFilterANewRemainingDayCircleView;
      MyCircleProgressBar2 t3ProFilterANewRemainingDayCircleView = ViewBindings.findChildViewById(rootView, id);
      if (t3ProFilterANewRemainingDayCircleView == null) {
        break missingId;
      }

      id = R.id.t3ProFilterANewTypeLayout;
      LinearLayout t3ProFilterANewTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ProFilterANewTypeLayout == null) {
        break missingId;
      }

      id = R.id.t3ProFilterANewWarningLayout;
      LinearLayout t3ProFilterANewWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ProFilterANewWarningLayout == null) {
        break missingId;
      }

      id = R.id.t3ProFilterANewWarningTv;
      TextView t3ProFilterANewWarningTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProFilterANewWarningTv == null) {
        break missingId;
      }

      // The B lookups start only after all five A views are found. If one A view and one B view
      // are both missing, only the A id is reported.
      id = R.id.t3ProFilterBNewHintTv;
      TextView t3ProFilterBNewHintTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProFilterBNewHintTv == null) {
        break missingId;
      }

      id = R.id.t3ProFilterBNewRemainingDayCircleView;
      MyCircleProgressBar2 t3ProFilterBNewRemainingDayCircleView = ViewBindings.findChildViewById(rootView, id);
      if (t3ProFilterBNewRemainingDayCircleView == null) {
        break missingId;
      }

      id = R.id.t3ProFilterBNewTypeLayout;
      LinearLayout t3ProFilterBNewTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ProFilterBNewTypeLayout == null) {
        break missingId;
      }

      id = R.id.t3ProFilterBNewWarningLayout;
      LinearLayout t3ProFilterBNewWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ProFilterBNewWarningLayout == null) {
        break missingId;
      }

      id = R.id.t3ProFilterBNewWarningTv;
      TextView t3ProFilterBNewWarningTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProFilterBNewWarningTv == null) {
        break missingId;
      }

      // Reached only when all ten child lookups succeed. The root is passed twice, once as
      // rootView and once as layout_2.
      return new ActivityT3ProFilterListNewBinding((LinearLayout) rootView, layout_2,
          t3ProFilterANewHintTv, t3ProFilterANewRemainingDayCircleView, t3ProFilterANewTypeLayout,
          t3ProFilterANewWarningLayout, t3ProFilterANewWarningTv, t3ProFilterBNewHintTv,
          t3ProFilterBNewRemainingDayCircleView, t3ProFilterBNewTypeLayout,
          t3ProFilterBNewWarningLayout, t3ProFilterBNewWarningTv);
    }
    // Runs only after a break. id holds the failing id, which getResourceName turns into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
