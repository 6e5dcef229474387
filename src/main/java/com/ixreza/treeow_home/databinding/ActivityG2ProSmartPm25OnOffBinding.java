/*
 * Binds the activity_g2_pro_smart_pm25_on_off layout to typed fields for its confirm text view,
 * title text view and WheelView. inflate produces the root without attaching it, optionally adds
 * it to the parent, then calls bind. bind checks the children in the order confirm, title, wheel,
 * and the first absent one ends the call with a NullPointerException that names its resource. The
 * root is cast to RelativeLayout and exposed through both getRoot and layout_2.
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
 * Instances come only from bind, so every public field is non-null once construction succeeds.
 */
public final class ActivityG2ProSmartPm25OnOffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView g2ProSmartPm25ConfirmTv;

  @NonNull
  public final TextView g2ProSmartPm25TitleTv;

  @NonNull
  public final WheelView g2ProSmartPm25Wheel;

  /**
   * Holds the same RelativeLayout object as rootView, because bind passes the cast root twice.
   */
  @NonNull
  public final RelativeLayout layout_2;

  private ActivityG2ProSmartPm25OnOffBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView g2ProSmartPm25ConfirmTv, @NonNull TextView g2ProSmartPm25TitleTv,
      @NonNull WheelView g2ProSmartPm25Wheel, @NonNull RelativeLayout layout_2) {
    this.rootView = rootView;
    this.g2ProSmartPm25ConfirmTv = g2ProSmartPm25ConfirmTv;
    this.g2ProSmartPm25TitleTv = g2ProSmartPm25TitleTv;
    this.g2ProSmartPm25Wheel = g2ProSmartPm25Wheel;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityG2ProSmartPm25OnOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG2ProSmartPm25OnOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the layout root, not the parent, is returned; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_g2_pro_smart_pm25_on_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityG2ProSmartPm25OnOffBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the constructor call, with id still set to the ID
    // whose lookup failed.
    missingId: {
      id = R.id.g2ProSmartPm25ConfirmTv;
      TextView g2ProSmartPm25ConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProSmartPm25ConfirmTv == null) {
        break missingId;
      }

      id = R.id.g2ProSmartPm25TitleTv;
      TextView g2ProSmartPm25TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProSmartPm25TitleTv == null) {
        break missingId;
      }

      id = R.id.g2ProSmartPm25Wheel;
      // Assignment casts the found view to WheelView, so a view of another class under this ID
      // throws ClassCastException instead of the missing-view error.
      WheelView g2ProSmartPm25Wheel = ViewBindings.findChildViewById(rootView, id);
      if (g2ProSmartPm25Wheel == null) {
        break missingId;
      }

      // This cast requires the layout root to be a RelativeLayout.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      return new ActivityG2ProSmartPm25OnOffBinding((RelativeLayout) rootView,
          g2ProSmartPm25ConfirmTv, g2ProSmartPm25TitleTv, g2ProSmartPm25Wheel, layout2);
    }
    // The message carries the resource name of the first missing child; for example, a layout
    // lacking the confirm view reports the resource name of g2ProSmartPm25ConfirmTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
