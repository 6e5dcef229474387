/*
 * Gives typed access to the views of R.layout.activity_screen_backlight_f4_new: an inner
 * RelativeLayout, a confirm text view and a WheelView. inflate builds the tree and passes its root
 * to bind, which looks each view up by id and throws if one is missing, so a returned instance
 * always holds non-null references.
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

public final class ActivityScreenBacklightF4NewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not searched by id: bind casts the root itself into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final TextView screenBacklightNewConfirmTv;

  @NonNull
  public final WheelView screenBacklightNewWheel;

  private ActivityScreenBacklightF4NewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout_2, @NonNull RelativeLayout layout1,
      @NonNull TextView screenBacklightNewConfirmTv, @NonNull WheelView screenBacklightNewWheel) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.layout1 = layout1;
    this.screenBacklightNewConfirmTv = screenBacklightNewConfirmTv;
    this.screenBacklightNewWheel = screenBacklightNewWheel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenBacklightF4NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent. The inflater gets parent only for
   * layout params, and the add happens in the explicit addView.
   */
  @NonNull
  public static ActivityScreenBacklightF4NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_screen_backlight_f4_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static ActivityScreenBacklightF4NewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so a break reports the first missing view; for example, if
    // layout1 is absent, neither the confirm text view nor the wheel is searched.
    missingId: {
      RelativeLayout layout_2 = (RelativeLayout) rootView;

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.screenBacklightNewConfirmTv;
      TextView screenBacklightNewConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (screenBacklightNewConfirmTv == null) {
        break missingId;
      }

      id = R.id.screenBacklightNewWheel;
      WheelView screenBacklightNewWheel = ViewBindings.findChildViewById(rootView, id);
      if (screenBacklightNewWheel == null) {
        break missingId;
      }

      return new ActivityScreenBacklightF4NewBinding((RelativeLayout) rootView, layout_2, layout1,
          screenBacklightNewConfirmTv, screenBacklightNewWheel);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
