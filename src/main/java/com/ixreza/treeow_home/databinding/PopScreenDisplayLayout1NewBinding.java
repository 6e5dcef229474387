/*
 * Wraps an inflated pop_screen_display_layout1_new tree with a LinearLayout root, exposing a plain
 * spacer-like view, a close icon, a save text view and a WheelView. Both inflate overloads funnel
 * into bind, which is also usable on a root inflated elsewhere. bind checks four children in order
 * and only then constructs the binding, so each public field refers to a real view. The wheel's
 * type comes from the app's own view package, so the layout must declare that exact class or a
 * subclass for the typed lookup to succeed.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.view.WheelView;

public final class PopScreenDisplayLayout1NewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any widget type with this id satisfies the lookup; only its
   * absence makes bind fail.
   */
  @NonNull
  public final View middle;

  @NonNull
  public final ImageView popScreenDisplayLayout1CloseIv;

  @NonNull
  public final TextView popScreenDisplayLayout1SaveTv;

  /**
   * Typed as the app's WheelView; a different view class under this id throws ClassCastException
   * during bind.
   */
  @NonNull
  public final WheelView popScreenDisplayLayout1Wheel;

  private PopScreenDisplayLayout1NewBinding(@NonNull LinearLayout rootView, @NonNull View middle,
      @NonNull ImageView popScreenDisplayLayout1CloseIv,
      @NonNull TextView popScreenDisplayLayout1SaveTv,
      @NonNull WheelView popScreenDisplayLayout1Wheel) {
    this.rootView = rootView;
    this.middle = middle;
    this.popScreenDisplayLayout1CloseIv = popScreenDisplayLayout1CloseIv;
    this.popScreenDisplayLayout1SaveTv = popScreenDisplayLayout1SaveTv;
    this.popScreenDisplayLayout1Wheel = popScreenDisplayLayout1Wheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopScreenDisplayLayout1NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopScreenDisplayLayout1NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params, then adds the root manually when asked; a
    // null parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.pop_screen_display_layout1_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopScreenDisplayLayout1NewBinding bind(@NonNull View rootView) {
    int id;
    // The block exits at the first absent child with id still naming it; for example, a tree
    // without popScreenDisplayLayout1SaveTv stops at the third lookup and the wheel is never
    // searched.
    missingId: {
      id = R.id.middle;
      View middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.popScreenDisplayLayout1CloseIv;
      ImageView popScreenDisplayLayout1CloseIv = ViewBindings.findChildViewById(rootView, id);
      if (popScreenDisplayLayout1CloseIv == null) {
        break missingId;
      }

      id = R.id.popScreenDisplayLayout1SaveTv;
      TextView popScreenDisplayLayout1SaveTv = ViewBindings.findChildViewById(rootView, id);
      if (popScreenDisplayLayout1SaveTv == null) {
        break missingId;
      }

      id = R.id.popScreenDisplayLayout1Wheel;
      WheelView popScreenDisplayLayout1Wheel = ViewBindings.findChildViewById(rootView, id);
      if (popScreenDisplayLayout1Wheel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast throws ClassCastException for any other root
      // type.
      return new PopScreenDisplayLayout1NewBinding((LinearLayout) rootView, middle,
          popScreenDisplayLayout1CloseIv, popScreenDisplayLayout1SaveTv,
          popScreenDisplayLayout1Wheel);
    }
    // id is always assigned here because every break follows an assignment; the resource name goes
    // into a NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
