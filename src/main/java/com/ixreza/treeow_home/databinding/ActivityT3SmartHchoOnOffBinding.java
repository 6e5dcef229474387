/*
 * Holds typed references to the HCHO on/off layout: a title, a confirm text and a wheel picker.
 * Both inflate methods end in bind, which checks the three children in order and either builds the
 * holder or throws an exception naming the first missing ID.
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

public final class ActivityT3SmartHchoOnOffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind fills it by casting the root itself.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView t3SmartHchoConfirmTv;

  @NonNull
  public final TextView t3SmartHchoTitleTv;

  @NonNull
  public final WheelView t3SmartHchoWheel;

  private ActivityT3SmartHchoOnOffBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout2, @NonNull TextView t3SmartHchoConfirmTv,
      @NonNull TextView t3SmartHchoTitleTv, @NonNull WheelView t3SmartHchoWheel) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.t3SmartHchoConfirmTv = t3SmartHchoConfirmTv;
    this.t3SmartHchoTitleTv = t3SmartHchoTitleTv;
    this.t3SmartHchoWheel = t3SmartHchoWheel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT3SmartHchoOnOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT3SmartHchoOnOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached by hand only when asked, so bind always receives
    // the bare root view.
    View root = inflater.inflate(R.layout.activity_t3_smart_hcho_on_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT3SmartHchoOnOffBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so a break leaves the name of the missing view available to the
    // code below.
    int id;
    missingId: {
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.t3SmartHchoConfirmTv;
      TextView t3SmartHchoConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (t3SmartHchoConfirmTv == null) {
        break missingId;
      }

      id = R.id.t3SmartHchoTitleTv;
      TextView t3SmartHchoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (t3SmartHchoTitleTv == null) {
        break missingId;
      }

      id = R.id.t3SmartHchoWheel;
      WheelView t3SmartHchoWheel = ViewBindings.findChildViewById(rootView, id);
      if (t3SmartHchoWheel == null) {
        break missingId;
      }

      // Reached only when the title, confirm text and wheel were all found below the root.
      return new ActivityT3SmartHchoOnOffBinding((RelativeLayout) rootView, layout2,
          t3SmartHchoConfirmTv, t3SmartHchoTitleTv, t3SmartHchoWheel);
    }
    // For example, if the wheel is absent the message ends with
    // "com.ixreza.treeow_home:id/t3SmartHchoWheel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
