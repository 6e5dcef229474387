/*
 * Binds the activity_t3_pro_smart_hcho_on_off layout, whose root is a RelativeLayout, to typed
 * fields: two TextViews and a WheelView from the app's own view utilities. inflate builds the tree
 * and passes its root to bind. bind looks up the three children by id in order and throws on the
 * first one missing; otherwise it returns a binding whose root also serves as layout_2.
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

public final class ActivityT3ProSmartHchoOnOffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind fills it with the cast root rather than with a lookup.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView t3ProSmartHchoConfirmTv;

  @NonNull
  public final TextView t3ProSmartHchoTitleTv;

  /**
   * Typed as the app's WheelView, so the view with this id must be that class or a subclass, or
   * the assignment in bind fails.
   */
  @NonNull
  public final WheelView t3ProSmartHchoWheel;

  private ActivityT3ProSmartHchoOnOffBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout_2, @NonNull TextView t3ProSmartHchoConfirmTv,
      @NonNull TextView t3ProSmartHchoTitleTv, @NonNull WheelView t3ProSmartHchoWheel) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.t3ProSmartHchoConfirmTv = t3ProSmartHchoConfirmTv;
    this.t3ProSmartHchoTitleTv = t3ProSmartHchoTitleTv;
    this.t3ProSmartHchoWheel = t3ProSmartHchoWheel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT3ProSmartHchoOnOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT3ProSmartHchoOnOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs, while a
    // non-null parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_t3_pro_smart_hcho_on_off, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT3ProSmartHchoOnOffBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the return and lands on the throw, with id still naming
    // that view.
    missingId: {
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.t3ProSmartHchoConfirmTv;
      TextView t3ProSmartHchoConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProSmartHchoConfirmTv == null) {
        break missingId;
      }

      id = R.id.t3ProSmartHchoTitleTv;
      TextView t3ProSmartHchoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProSmartHchoTitleTv == null) {
        break missingId;
      }

      id = R.id.t3ProSmartHchoWheel;
      WheelView t3ProSmartHchoWheel = ViewBindings.findChildViewById(rootView, id);
      if (t3ProSmartHchoWheel == null) {
        break missingId;
      }

      return new ActivityT3ProSmartHchoOnOffBinding((RelativeLayout) rootView, root,
          t3ProSmartHchoConfirmTv, t3ProSmartHchoTitleTv, t3ProSmartHchoWheel);
    }
    // Converts the failing id into its resource name so the message identifies which of the three
    // views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
