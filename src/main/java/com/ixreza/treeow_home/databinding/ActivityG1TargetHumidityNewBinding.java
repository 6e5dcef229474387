/*
 * Binds a RelativeLayout-rooted layout holding a confirm TextView and a WheelView to typed fields.
 * inflate creates the tree and delegates to bind, which looks up both children by ID, then reuses
 * the root as main. If either lookup fails the method throws a NullPointerException carrying the
 * missing view's resource name.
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

public final class ActivityG1TargetHumidityNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView g1TargetHumidityNewConfirmTv;

  @NonNull
  public final WheelView g1TargetHumidityNewWheel;

  @NonNull
  public final RelativeLayout main;

  /**
   * Private; reached only from bind after both children are found, with main and rootView being
   * one object.
   */
  private ActivityG1TargetHumidityNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView g1TargetHumidityNewConfirmTv,
      @NonNull WheelView g1TargetHumidityNewWheel, @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.g1TargetHumidityNewConfirmTv = g1TargetHumidityNewConfirmTv;
    this.g1TargetHumidityNewWheel = g1TargetHumidityNewWheel;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityG1TargetHumidityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG1TargetHumidityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fixed false keeps the returned view the layout root rather than parent; attaching then
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_g1_target_humidity_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityG1TargetHumidityNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.g1TargetHumidityNewConfirmTv;
      TextView g1TargetHumidityNewConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (g1TargetHumidityNewConfirmTv == null) {
        break missingId;
      }

      // Runs only if the confirm text view was found, so with both absent the error names
      // g1TargetHumidityNewConfirmTv.
      id = R.id.g1TargetHumidityNewWheel;
      WheelView g1TargetHumidityNewWheel = ViewBindings.findChildViewById(rootView, id);
      if (g1TargetHumidityNewWheel == null) {
        break missingId;
      }

      // The cast comes after the lookups: a root that is not a RelativeLayout but has both
      // children present throws ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityG1TargetHumidityNewBinding((RelativeLayout) rootView,
          g1TargetHumidityNewConfirmTv, g1TargetHumidityNewWheel, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
