/*
 * Inflates or wraps the activity_personal layout and keeps typed references to its LinearLayout
 * root and five child views, including a RoundedImageView from the makeramen library. Both inflate
 * overloads pass the new root to bind. bind looks up each child by id in a fixed order and throws
 * as soon as one is missing. Only when all five are found does bind construct the holder, so every
 * public field is non-null once an instance exists.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixreza.treeow_home.R;

public final class ActivityPersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout personalIconFrame;

  @NonNull
  public final RoundedImageView personalIconIv;

  @NonNull
  public final RelativeLayout personalNickNameLayout;

  @NonNull
  public final TextView personalNickNameTv;

  @NonNull
  public final TextView personalUserIdTv;

  /**
   * Private, so instances come only from bind, after every view has been checked.
   */
  private ActivityPersonalBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout personalIconFrame, @NonNull RoundedImageView personalIconIv,
      @NonNull RelativeLayout personalNickNameLayout, @NonNull TextView personalNickNameTv,
      @NonNull TextView personalUserIdTv) {
    this.rootView = rootView;
    this.personalIconFrame = personalIconFrame;
    this.personalIconIv = personalIconIv;
    this.personalNickNameLayout = personalNickNameLayout;
    this.personalNickNameTv = personalNickNameTv;
    this.personalUserIdTv = personalUserIdTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which suits a root that becomes an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching happens separately below. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // The lookups run in a fixed order, so if several views are absent, the exception names only
      // the first one checked. For example, if personalIconFrame and personalUserIdTv are both
      // missing, the message names personalIconFrame.
      id = R.id.personalIconFrame;
      FrameLayout personalIconFrame = ViewBindings.findChildViewById(rootView, id);
      if (personalIconFrame == null) {
        break missingId;
      }

      id = R.id.personalIconIv;
      RoundedImageView personalIconIv = ViewBindings.findChildViewById(rootView, id);
      if (personalIconIv == null) {
        break missingId;
      }

      id = R.id.personalNickNameLayout;
      RelativeLayout personalNickNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalNickNameLayout == null) {
        break missingId;
      }

      id = R.id.personalNickNameTv;
      TextView personalNickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (personalNickNameTv == null) {
        break missingId;
      }

      id = R.id.personalUserIdTv;
      TextView personalUserIdTv = ViewBindings.findChildViewById(rootView, id);
      if (personalUserIdTv == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException at this point, not earlier.
      return new ActivityPersonalBinding((LinearLayout) rootView, personalIconFrame, personalIconIv,
          personalNickNameLayout, personalNickNameTv, personalUserIdTv);
    }
    // id holds whichever lookup failed last, so getResourceName turns it into a readable name such
    // as package:id/personalNickNameTv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
