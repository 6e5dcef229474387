/*
 * Gives typed access to the views of the layout activity_g2_pro_filter_new. It works the same way
 * as the other binding: inflate inflates the layout and optionally attaches it, then bind checks
 * each required id in order and builds the instance. A missing view ends bind with a
 * NullPointerException that names the id.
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

public final class ActivityG2ProFilterNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView g2ProFilterNewHintTv;

  /**
   * The custom MyCircleProgressBar2 type is enforced by the cast in bind, so the layout must use
   * that class under this id.
   */
  @NonNull
  public final MyCircleProgressBar2 g2ProFilterNewRemainingDayCircleView;

  @NonNull
  public final LinearLayout g2ProFilterNewType1Layout;

  /**
   * This and Type3 are RelativeLayouts while Type1 is a LinearLayout. Changing a container's class
   * in the layout means changing the type here as well, or bind throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout g2ProFilterNewType2Layout;

  @NonNull
  public final RelativeLayout g2ProFilterNewType3Layout;

  @NonNull
  public final LinearLayout g2ProFilterNewWarningLayout;

  @NonNull
  public final TextView g2ProFilterNewWarningTv;

  @NonNull
  public final LinearLayout layout_2;

  private ActivityG2ProFilterNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView g2ProFilterNewHintTv,
      @NonNull MyCircleProgressBar2 g2ProFilterNewRemainingDayCircleView,
      @NonNull LinearLayout g2ProFilterNewType1Layout,
      @NonNull RelativeLayout g2ProFilterNewType2Layout,
      @NonNull RelativeLayout g2ProFilterNewType3Layout,
      @NonNull LinearLayout g2ProFilterNewWarningLayout, @NonNull TextView g2ProFilterNewWarningTv,
      @NonNull LinearLayout layout2) {
    this.rootView = rootView;
    this.g2ProFilterNewHintTv = g2ProFilterNewHintTv;
    this.g2ProFilterNewRemainingDayCircleView = g2ProFilterNewRemainingDayCircleView;
    this.g2ProFilterNewType1Layout = g2ProFilterNewType1Layout;
    this.g2ProFilterNewType2Layout = g2ProFilterNewType2Layout;
    this.g2ProFilterNewType3Layout = g2ProFilterNewType3Layout;
    this.g2ProFilterNewWarningLayout = g2ProFilterNewWarningLayout;
    this.g2ProFilterNewWarningTv = g2ProFilterNewWarningTv;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityG2ProFilterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG2ProFilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_g2_pro_filter_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityG2ProFilterNewBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id still in `id`.
    int id;
    // Each lookup sets id first, so a break leaves the missing id for the message below. With
    // several views missing, the first one in this order is the one reported.
    missingId: {
      id = R.id.g2ProFilterNewHintTv;
      TextView g2ProFilterNewHintTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProFilterNewHintTv == null) {
        break missingId;
      }

      id = R.id.g2ProFilterNewRemainingDayCircleView;
      MyCircleProgressBar2 g2ProFilterNewRemainingDayCircleView = ViewBindings.findChildViewById(rootView, id);
      if (g2ProFilterNewRemainingDayCircleView == null) {
        break missingId;
      }

      id = R.id.g2ProFilterNewType1Layout;
      LinearLayout g2ProFilterNewType1Layout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProFilterNewType1Layout == null) {
        break missingId;
      }

      id = R.id.g2ProFilterNewType2Layout;
      RelativeLayout g2ProFilterNewType2Layout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProFilterNewType2Layout == null) {
        break missingId;
      }

      id = R.id.g2ProFilterNewType3Layout;
      RelativeLayout g2ProFilterNewType3Layout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProFilterNewType3Layout == null) {
        break missingId;
      }

      id = R.id.g2ProFilterNewWarningLayout;
      LinearLayout g2ProFilterNewWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2ProFilterNewWarningLayout == null) {
        break missingId;
      }

      id = R.id.g2ProFilterNewWarningTv;
      TextView g2ProFilterNewWarningTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProFilterNewWarningTv == null) {
        break missingId;
      }

      // The root itself becomes layout_2 with no lookup, and a non-LinearLayout root throws a
      // ClassCastException here.
      LinearLayout layout2 = (LinearLayout) rootView;

      return new ActivityG2ProFilterNewBinding((LinearLayout) rootView, g2ProFilterNewHintTv,
          g2ProFilterNewRemainingDayCircleView, g2ProFilterNewType1Layout,
          g2ProFilterNewType2Layout, g2ProFilterNewType3Layout, g2ProFilterNewWarningLayout,
          g2ProFilterNewWarningTv, layout2);
    }
    // Reached only through a break. getResourceName gives the id's readable name, and the throw
    // that follows stops any partly filled binding from reaching the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
