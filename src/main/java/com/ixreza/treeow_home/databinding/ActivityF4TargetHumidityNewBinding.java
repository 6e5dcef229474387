/*
 * Maps the activity_f4_target_humidity_new layout onto typed fields. inflate builds the view tree
 * and hands its root to bind. bind finds the confirm TextView and the WheelView by id and passes
 * them to the private constructor. The root RelativeLayout is reachable through getRoot and
 * through the field main, and both are the same object.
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

public final class ActivityF4TargetHumidityNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView f4TargetHumidityNewConfirmTv;

  @NonNull
  public final WheelView f4TargetHumidityNewWheel;

  @NonNull
  public final RelativeLayout main;

  private ActivityF4TargetHumidityNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView f4TargetHumidityNewConfirmTv,
      @NonNull WheelView f4TargetHumidityNewWheel, @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.f4TargetHumidityNewConfirmTv = f4TargetHumidityNewConfirmTv;
    this.f4TargetHumidityNewWheel = f4TargetHumidityNewWheel;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityF4TargetHumidityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build layout params against,
    // and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityF4TargetHumidityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches. The parent is only used to build the root's layout
    // params, and addView below does the attaching. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_f4_target_humidity_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityF4TargetHumidityNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. If both views are absent, the
      // message names the confirm TextView's id.
      id = R.id.f4TargetHumidityNewConfirmTv;
      TextView f4TargetHumidityNewConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (f4TargetHumidityNewConfirmTv == null) {
        break missingId;
      }

      id = R.id.f4TargetHumidityNewWheel;
      WheelView f4TargetHumidityNewWheel = ViewBindings.findChildViewById(rootView, id);
      if (f4TargetHumidityNewWheel == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself. A root that is not a RelativeLayout
      // fails here with ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityF4TargetHumidityNewBinding((RelativeLayout) rootView,
          f4TargetHumidityNewConfirmTv, f4TargetHumidityNewWheel, main);
    }
    // Reached only by a break. id still holds the first missing view's id, which getResourceName
    // turns into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
