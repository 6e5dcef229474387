/*
 * Binds the views of the activity_g2_filter_new layout into typed final fields. inflate builds the
 * view tree and passes its root to bind. bind finds the eleven required children in a fixed order
 * and passes them, together with the root, to the private constructor. The first missing ID ends
 * the search with a NullPointerException that names that resource. The root also serves as
 * layout_2, so both references point to one LinearLayout.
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
import com.ixreza.treeow_home.common.utils.view.MyCircleProgressBar2;

public final class ActivityG2FilterNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView g2FilterIconIv;

  @NonNull
  public final TextView g2FilterNewHintTv;

  /**
   * Typed as the app's MyCircleProgressBar2, so the layout must declare that class or a subclass
   * for this ID, or bind fails with a ClassCastException.
   */
  @NonNull
  public final MyCircleProgressBar2 g2FilterNewRemainingDayCircleView;

  @NonNull
  public final TextView g2FilterNewRemainingDayTv;

  /**
   * This container is a LinearLayout, while the Type2 and Type3 containers are RelativeLayouts.
   * Changing any of their container types in the layout requires changing the matching field and
   * lookup here.
   */
  @NonNull
  public final LinearLayout g2FilterNewType1Layout;

  @NonNull
  public final RelativeLayout g2FilterNewType2Layout;

  @NonNull
  public final RelativeLayout g2FilterNewType3Layout;

  @NonNull
  public final TextView g2FilterNewUsageTimeTv;

  @NonNull
  public final LinearLayout g2FilterNewWarningLayout;

  @NonNull
  public final TextView g2FilterNewWarningTv;

  @NonNull
  public final TextView g2FilterTitleTv;

  /**
   * Same object as rootView: bind fills both from the root view rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout layout_2;

  /**
   * Called only from bind with every view already found. Arguments are positional, and several
   * neighbours share a type, so the order must match bind's call exactly.
   */
  private ActivityG2FilterNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView g2FilterIconIv, @NonNull TextView g2FilterNewHintTv,
      @NonNull MyCircleProgressBar2 g2FilterNewRemainingDayCircleView,
      @NonNull TextView g2FilterNewRemainingDayTv,
      @NonNull LinearLayout g2FilterNewType1Layout,
      @NonNull RelativeLayout g2FilterNewType2Layout,
      @NonNull RelativeLayout g2FilterNewType3Layout,
      @NonNull TextView g2FilterNewUsageTimeTv,
      @NonNull LinearLayout g2FilterNewWarningLayout, @NonNull TextView g2FilterNewWarningTv,
      @NonNull TextView g2FilterTitleTv, @NonNull LinearLayout layout2) {
    this.rootView = rootView;
    this.g2FilterIconIv = g2FilterIconIv;
    this.g2FilterNewHintTv = g2FilterNewHintTv;
    this.g2FilterNewRemainingDayCircleView = g2FilterNewRemainingDayCircleView;
    this.g2FilterNewRemainingDayTv = g2FilterNewRemainingDayTv;
    this.g2FilterNewType1Layout = g2FilterNewType1Layout;
    this.g2FilterNewType2Layout = g2FilterNewType2Layout;
    this.g2FilterNewType3Layout = g2FilterNewType3Layout;
    this.g2FilterNewUsageTimeTv = g2FilterNewUsageTimeTv;
    this.g2FilterNewWarningLayout = g2FilterNewWarningLayout;
    this.g2FilterNewWarningTv = g2FilterNewWarningTv;
    this.g2FilterTitleTv = g2FilterTitleTv;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityG2FilterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG2FilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout's root rather than
    // the parent; the parent, if present, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_g2_filter_new, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityG2FilterNewBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that the error path after the block can name the ID that
    // failed.
    int id;
    // A break from any failed lookup skips the return and falls through to the exception below.
    missingId: {
      id = R.id.g2FilterIconIv;
      ImageView g2FilterIconIv = ViewBindings.findChildViewById(rootView, id);
      if (g2FilterIconIv == null) {
        break missingId;
      }

      id = R.id.g2FilterNewHintTv;
      TextView g2FilterNewHintTv = ViewBindings.findChildViewById(rootView, id);
      if (g2FilterNewHintTv == null) {
        break missingId;
      }

      id = R.id.g2FilterNewRemainingDayCircleView;
      // The lookup result is cast to MyCircleProgressBar2 on assignment; a view of another class
      // with this ID throws a ClassCastException rather than taking the break.
      MyCircleProgressBar2 g2FilterNewRemainingDayCircleView = ViewBindings.findChildViewById(rootView, id);
      if (g2FilterNewRemainingDayCircleView == null) {
        break missingId;
      }

      id = R.id.g2FilterNewRemainingDayTv;
      TextView g2FilterNewRemainingDayTv = ViewBindings.findChildViewById(rootView, id);
      if (g2FilterNewRemainingDayTv == null) {
        break missingId;
      }

      id = R.id.g2FilterNewType1Layout;
      LinearLayout g2FilterNewType1Layout = ViewBindings.findChildViewById(rootView, id);
      if (g2FilterNewType1Layout == null) {
        break missingId;
      }

      id = R.id.g2FilterNewType2Layout;
      RelativeLayout g2FilterNewType2Layout = ViewBindings.findChildViewById(rootView, id);
      if (g2FilterNewType2Layout == null) {
        break missingId;
      }

      id = R.id.g2FilterNewType3Layout;
      RelativeLayout g2FilterNewType3Layout = ViewBindings.findChildViewById(rootView, id);
      if (g2FilterNewType3Layout == null) {
        break missingId;
      }

      id = R.id.g2FilterNewUsageTimeTv;
      TextView g2FilterNewUsageTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (g2FilterNewUsageTimeTv == null) {
        break missingId;
      }

      id = R.id.g2FilterNewWarningLayout;
      LinearLayout g2FilterNewWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2FilterNewWarningLayout == null) {
        break missingId;
      }

      id = R.id.g2FilterNewWarningTv;
      TextView g2FilterNewWarningTv = ViewBindings.findChildViewById(rootView, id);
      if (g2FilterNewWarningTv == null) {
        break missingId;
      }

      id = R.id.g2FilterTitleTv;
      TextView g2FilterTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (g2FilterTitleTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and a root that is not a LinearLayout throws a
      // ClassCastException here.
      LinearLayout layout2 = (LinearLayout) rootView;

      return new ActivityG2FilterNewBinding((LinearLayout) rootView, g2FilterIconIv,
          g2FilterNewHintTv, g2FilterNewRemainingDayCircleView, g2FilterNewRemainingDayTv,
          g2FilterNewType1Layout, g2FilterNewType2Layout, g2FilterNewType3Layout,
          g2FilterNewUsageTimeTv, g2FilterNewWarningLayout, g2FilterNewWarningTv,
          g2FilterTitleTv, layout2);
    }
    // Only a break reaches this point. The raw ID still held in id is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
