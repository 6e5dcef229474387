/*
 * Holds typed references to the views of the activity_t2_smart_hcho_on_off layout: a
 * RelativeLayout root, two TextViews and a WheelView. The inflate overloads build the view tree
 * from that layout and pass it to bind. bind looks up each required child by id and either returns
 * a filled instance or throws, naming the first id it could not find. Callers show getRoot and
 * reach the children through the public fields.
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

public final class ActivityT2SmartHchoOnOffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself to fill it, so no
   * lookup for it can fail.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView t2SmartHchoConfirmTv;

  @NonNull
  public final TextView t2SmartHchoTitleTv;

  @NonNull
  public final WheelView t2SmartHchoWheel;

  private ActivityT2SmartHchoOnOffBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout2, @NonNull TextView t2SmartHchoConfirmTv,
      @NonNull TextView t2SmartHchoTitleTv, @NonNull WheelView t2SmartHchoWheel) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.t2SmartHchoConfirmTv = t2SmartHchoConfirmTv;
    this.t2SmartHchoTitleTv = t2SmartHchoTitleTv;
    this.t2SmartHchoWheel = t2SmartHchoWheel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2SmartHchoOnOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2SmartHchoOnOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params for the root's attributes
    // while attaching stays under the flag's control; a true flag needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_t2_smart_hcho_on_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2SmartHchoOnOffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.t2SmartHchoConfirmTv;
      // Lookups run in a fixed order and stop at the first null, so only the first missing view is
      // ever reported.
      TextView t2SmartHchoConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (t2SmartHchoConfirmTv == null) {
        break missingId;
      }

      id = R.id.t2SmartHchoTitleTv;
      TextView t2SmartHchoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (t2SmartHchoTitleTv == null) {
        break missingId;
      }

      id = R.id.t2SmartHchoWheel;
      WheelView t2SmartHchoWheel = ViewBindings.findChildViewById(rootView, id);
      if (t2SmartHchoWheel == null) {
        break missingId;
      }

      return new ActivityT2SmartHchoOnOffBinding((RelativeLayout) rootView, layout2,
          t2SmartHchoConfirmTv, t2SmartHchoTitleTv, t2SmartHchoWheel);
    }
    // id still holds the lookup that broke out, for example R.id.t2SmartHchoWheel when only the
    // wheel is absent, so that name goes in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
