/*
 * Binds the activity_f4_smart_humidity_on_off layout, whose root is a RelativeLayout holding two
 * TextViews and a WheelView. inflate delegates to bind, which resolves the three children in order
 * and stops at the first absent one with a NullPointerException naming it. The holder's fields are
 * final and set once.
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

public final class ActivityF4SmartHumidityOnOffBinding implements ViewBinding {
  /**
   * Same object as layout_2, typed as RelativeLayout because the root is cast to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView f4SmartHumConfirmTv;

  @NonNull
  public final TextView f4SmartHumTitleTv;

  @NonNull
  public final WheelView f4SmartHumWheel;

  @NonNull
  public final RelativeLayout layout_2;

  private ActivityF4SmartHumidityOnOffBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView f4SmartHumConfirmTv, @NonNull TextView f4SmartHumTitleTv,
      @NonNull WheelView f4SmartHumWheel, @NonNull RelativeLayout layout2) {
    this.rootView = rootView;
    this.f4SmartHumConfirmTv = f4SmartHumConfirmTv;
    this.f4SmartHumTitleTv = f4SmartHumTitleTv;
    this.f4SmartHumWheel = f4SmartHumWheel;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityF4SmartHumidityOnOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityF4SmartHumidityOnOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches manually, so the returned binding wraps the layout root; a
    // true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_f4_smart_humidity_on_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityF4SmartHumidityOnOffBinding bind(@NonNull View rootView) {
    // Holds the id being checked so that, after a break, the exception can name it; if only
    // f4SmartHumWheel is absent, id is R.id.f4SmartHumWheel at that point.
    int id;
    missingId: {
      id = R.id.f4SmartHumConfirmTv;
      TextView f4SmartHumConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (f4SmartHumConfirmTv == null) {
        break missingId;
      }

      id = R.id.f4SmartHumTitleTv;
      TextView f4SmartHumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (f4SmartHumTitleTv == null) {
        break missingId;
      }

      id = R.id.f4SmartHumWheel;
      WheelView f4SmartHumWheel = ViewBindings.findChildViewById(rootView, id);
      if (f4SmartHumWheel == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other type throws ClassCastException after
      // the child checks.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      return new ActivityF4SmartHumidityOnOffBinding((RelativeLayout) rootView,
          f4SmartHumConfirmTv, f4SmartHumTitleTv, f4SmartHumWheel, layout2);
    }
    // Only a break from the labeled block leads here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
