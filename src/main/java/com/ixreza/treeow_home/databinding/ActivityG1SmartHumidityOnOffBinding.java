/*
 * Binds a RelativeLayout-rooted layout holding two TextViews and a WheelView into typed public
 * fields. The inflate overloads inflate the layout and call bind, which checks the three children
 * in declaration order, then reuses the root as layout_2. The first child not found stops the
 * checks and its resource name is thrown in a NullPointerException.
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

public final class ActivityG1SmartHumidityOnOffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView g1SmartHumConfirmTv;

  @NonNull
  public final TextView g1SmartHumTitleTv;

  @NonNull
  public final WheelView g1SmartHumWheel;

  @NonNull
  public final RelativeLayout layout_2;

  /**
   * Private; bind is the only caller, and it calls this only after all three lookups succeed.
   */
  private ActivityG1SmartHumidityOnOffBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView g1SmartHumConfirmTv, @NonNull TextView g1SmartHumTitleTv,
      @NonNull WheelView g1SmartHumWheel, @NonNull RelativeLayout layout_2) {
    this.rootView = rootView;
    this.g1SmartHumConfirmTv = g1SmartHumConfirmTv;
    this.g1SmartHumTitleTv = g1SmartHumTitleTv;
    this.g1SmartHumWheel = g1SmartHumWheel;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityG1SmartHumidityOnOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG1SmartHumidityOnOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attaching happens in the next step, which
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_g1_smart_humidity_on_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityG1SmartHumidityOnOffBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in order, so if both text views are missing, only g1SmartHumConfirmTv is
      // reported.
      id = R.id.g1SmartHumConfirmTv;
      TextView g1SmartHumConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (g1SmartHumConfirmTv == null) {
        break missingId;
      }

      id = R.id.g1SmartHumTitleTv;
      TextView g1SmartHumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (g1SmartHumTitleTv == null) {
        break missingId;
      }

      id = R.id.g1SmartHumWheel;
      WheelView g1SmartHumWheel = ViewBindings.findChildViewById(rootView, id);
      if (g1SmartHumWheel == null) {
        break missingId;
      }

      // layout_2 is the root itself; a root that is not a RelativeLayout fails this cast with
      // ClassCastException after the child checks have passed.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      return new ActivityG1SmartHumidityOnOffBinding((RelativeLayout) rootView,
          g1SmartHumConfirmTv, g1SmartHumTitleTv, g1SmartHumWheel, layout2);
    }
    // getResourceName gives the full package:type/entry form of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
