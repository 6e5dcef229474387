/*
 * Holds typed references to the views of the activity_f4_filter_new layout so callers can reach
 * them without repeated id lookups. Both inflate methods end in bind, and a caller with an already
 * inflated root can call bind directly. bind looks up seven child views in a fixed order, stops at
 * the first one that is absent and throws a NullPointerException naming it. Otherwise it passes
 * every reference to the private constructor, and the object keeps no further state.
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

public final class ActivityF4FilterNewBinding implements ViewBinding {
  /**
   * Filled by casting the view handed to bind, so it is the very same object as layout_2.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView f4FilterNewHintTv;

  @NonNull
  public final LinearLayout f4FilterNewLayout1;

  @NonNull
  public final RelativeLayout f4FilterNewLayout3;

  @NonNull
  public final MyCircleProgressBar2 f4FilterNewRemainingDayCircleView;

  @NonNull
  public final TextView f4FilterNewRemainingHourTv;

  @NonNull
  public final LinearLayout f4FilterNewWarningLayout;

  @NonNull
  public final TextView f4FilterNewWarningTv;

  @NonNull
  public final LinearLayout layout_2;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * itself copies references and checks nothing.
   */
  private ActivityF4FilterNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView f4FilterNewHintTv, @NonNull LinearLayout f4FilterNewLayout1,
      @NonNull RelativeLayout f4FilterNewLayout3,
      @NonNull MyCircleProgressBar2 f4FilterNewRemainingDayCircleView,
      @NonNull TextView f4FilterNewRemainingHourTv, @NonNull LinearLayout f4FilterNewWarningLayout,
      @NonNull TextView f4FilterNewWarningTv, @NonNull LinearLayout layout2) {
    this.rootView = rootView;
    this.f4FilterNewHintTv = f4FilterNewHintTv;
    this.f4FilterNewLayout1 = f4FilterNewLayout1;
    this.f4FilterNewLayout3 = f4FilterNewLayout3;
    this.f4FilterNewRemainingDayCircleView = f4FilterNewRemainingDayCircleView;
    this.f4FilterNewRemainingHourTv = f4FilterNewRemainingHourTv;
    this.f4FilterNewWarningLayout = f4FilterNewWarningLayout;
    this.f4FilterNewWarningTv = f4FilterNewWarningTv;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityF4FilterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityF4FilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, so bind gets the
    // layout's own root rather than parent; a non-null parent still supplies layout parameters.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_f4_filter_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityF4FilterNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed. For example, if f4FilterNewHintTv is found but f4FilterNewLayout1 is not, id equals
    // R.id.f4FilterNewLayout1 at the break and the message names that view.
    int id;
    missingId: {
      id = R.id.f4FilterNewHintTv;
      TextView f4FilterNewHintTv = ViewBindings.findChildViewById(rootView, id);
      if (f4FilterNewHintTv == null) {
        break missingId;
      }

      id = R.id.f4FilterNewLayout1;
      LinearLayout f4FilterNewLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (f4FilterNewLayout1 == null) {
        break missingId;
      }

      id = R.id.f4FilterNewLayout3;
      RelativeLayout f4FilterNewLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (f4FilterNewLayout3 == null) {
        break missingId;
      }

      id = R.id.f4FilterNewRemainingDayCircleView;
      MyCircleProgressBar2 f4FilterNewRemainingDayCircleView = ViewBindings.findChildViewById(rootView, id);
      if (f4FilterNewRemainingDayCircleView == null) {
        break missingId;
      }

      id = R.id.f4FilterNewRemainingHourTv;
      TextView f4FilterNewRemainingHourTv = ViewBindings.findChildViewById(rootView, id);
      if (f4FilterNewRemainingHourTv == null) {
        break missingId;
      }

      id = R.id.f4FilterNewWarningLayout;
      LinearLayout f4FilterNewWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (f4FilterNewWarningLayout == null) {
        break missingId;
      }

      id = R.id.f4FilterNewWarningTv;
      TextView f4FilterNewWarningTv = ViewBindings.findChildViewById(rootView, id);
      if (f4FilterNewWarningTv == null) {
        break missingId;
      }

      // The root is obtained by a cast, not a lookup; a root that is not a LinearLayout fails here
      // with a ClassCastException, only after all seven children were found.
      LinearLayout layout2 = (LinearLayout) rootView;

      return new ActivityF4FilterNewBinding((LinearLayout) rootView, f4FilterNewHintTv,
          f4FilterNewLayout1, f4FilterNewLayout3, f4FilterNewRemainingDayCircleView,
          f4FilterNewRemainingHourTv, f4FilterNewWarningLayout, f4FilterNewWarningTv, layout2);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
