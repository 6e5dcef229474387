/*
 * Binds the activity_g2_pro_smart_humidity_on_off layout, exposing a confirm text view, a title
 * text view and a WheelView. The inflate overloads inflate the layout unattached, add it to a
 * parent only on request, and pass the root to bind. bind looks up the three children in order
 * (confirm, title, wheel) and throws at the first missing one, so a built instance never holds
 * null. The root must be a RelativeLayout, returned by both getRoot and layout_2.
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

/**
 * The constructor is private, so bind is the only way to build an instance, and bind has already
 * checked every field.
 */
public final class ActivityG2ProSmartHumidityOnOffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView g2ProSmartHumConfirmTv;

  @NonNull
  public final TextView g2ProSmartHumTitleTv;

  @NonNull
  public final WheelView g2ProSmartHumWheel;

  /**
   * Holds the same RelativeLayout object as rootView.
   */
  @NonNull
  public final RelativeLayout layout_2;

  private ActivityG2ProSmartHumidityOnOffBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView g2ProSmartHumConfirmTv, @NonNull TextView g2ProSmartHumTitleTv,
      @NonNull WheelView g2ProSmartHumWheel, @NonNull RelativeLayout layout_2) {
    this.rootView = rootView;
    this.g2ProSmartHumConfirmTv = g2ProSmartHumConfirmTv;
    this.g2ProSmartHumTitleTv = g2ProSmartHumTitleTv;
    this.g2ProSmartHumWheel = g2ProSmartHumWheel;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityG2ProSmartHumidityOnOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG2ProSmartHumidityOnOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, which bind needs, while addView
    // below still attaches it when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_g2_pro_smart_humidity_on_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityG2ProSmartHumidityOnOffBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id left at the missing view's ID; for example, if the
    // title view is absent, the wheel is never searched for.
    missingId: {
      id = R.id.g2ProSmartHumConfirmTv;
      TextView g2ProSmartHumConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProSmartHumConfirmTv == null) {
        break missingId;
      }

      id = R.id.g2ProSmartHumTitleTv;
      TextView g2ProSmartHumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProSmartHumTitleTv == null) {
        break missingId;
      }

      id = R.id.g2ProSmartHumWheel;
      // The generic lookup is cast to WheelView on assignment, so a view with this ID but of
      // another class throws ClassCastException.
      WheelView g2ProSmartHumWheel = ViewBindings.findChildViewById(rootView, id);
      if (g2ProSmartHumWheel == null) {
        break missingId;
      }

      // This cast requires the layout root to be a RelativeLayout.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      return new ActivityG2ProSmartHumidityOnOffBinding((RelativeLayout) rootView,
          g2ProSmartHumConfirmTv, g2ProSmartHumTitleTv, g2ProSmartHumWheel, layout2);
    }
    // Converts the failed id into its resource name, so the exception identifies which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
