/*
 * Gives typed access to the views of the activity_g2_target_humidity_new layout: a confirm
 * TextView, a WheelView from the app's own view utilities, and the root RelativeLayout. inflate
 * creates the layout and passes the root to bind. bind requires both children by id and throws a
 * NullPointerException naming the first one missing. main is not looked up; it is the root itself.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.view.WheelView;

public final class ActivityG2TargetHumidityNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView g2TargetHumidityNewConfirmTv;

  /**
   * A custom view class, so the layout must place a WheelView under this id. A view of another
   * class there fails with ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final WheelView g2TargetHumidityNewWheel;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final RelativeLayout main;

  private ActivityG2TargetHumidityNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView g2TargetHumidityNewConfirmTv, @NonNull WheelView g2TargetHumidityNewWheel,
      @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.g2TargetHumidityNewConfirmTv = g2TargetHumidityNewConfirmTv;
    this.g2TargetHumidityNewWheel = g2TargetHumidityNewWheel;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityG2TargetHumidityNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG2TargetHumidityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for LayoutParams and attaches through addView, so bind receives this
    // layout's root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_g2_target_humidity_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityG2TargetHumidityNewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The confirm text is checked first, so if both views are absent the error names
      // g2TargetHumidityNewConfirmTv.
      id = R.id.g2TargetHumidityNewConfirmTv;
      TextView g2TargetHumidityNewConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (g2TargetHumidityNewConfirmTv == null) {
        break missingId;
      }

      id = R.id.g2TargetHumidityNewWheel;
      WheelView g2TargetHumidityNewWheel = ViewBindings.findChildViewById(rootView, id);
      if (g2TargetHumidityNewWheel == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here rather than the
      // missing-view error.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityG2TargetHumidityNewBinding((RelativeLayout) rootView,
          g2TargetHumidityNewConfirmTv, g2TargetHumidityNewWheel, main);
    }
    // Converts the failing id to its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
