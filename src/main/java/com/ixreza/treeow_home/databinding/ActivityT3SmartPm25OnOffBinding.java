/*
 * Binds the PM2.5 on/off layout. inflate builds the layout and hands its root to bind, which
 * checks three required children by id and returns an instance holding them together with the
 * root. Lookups stop at the first missing child, and that child's resource name goes into the
 * thrown exception.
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

public final class ActivityT3SmartPm25OnOffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView t3SmartPm25ConfirmTv;

  @NonNull
  public final TextView t3SmartPm25TitleTv;

  /**
   * A WheelView from the app's own view package; bind only checks that it is present.
   */
  @NonNull
  public final WheelView t3SmartPm25Wheel;

  private ActivityT3SmartPm25OnOffBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout2, @NonNull TextView t3SmartPm25ConfirmTv,
      @NonNull TextView t3SmartPm25TitleTv, @NonNull WheelView t3SmartPm25Wheel) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.t3SmartPm25ConfirmTv = t3SmartPm25ConfirmTv;
    this.t3SmartPm25TitleTv = t3SmartPm25TitleTv;
    this.t3SmartPm25Wheel = t3SmartPm25Wheel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT3SmartPm25OnOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT3SmartPm25OnOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_t3_smart_pm25_on_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT3SmartPm25OnOffBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root by a cast rather than a lookup, because findChildViewById skips
      // rootView itself. No id is set before this step, so a root that is not a RelativeLayout
      // gives ClassCastException, not the missing-view message.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.t3SmartPm25ConfirmTv;
      TextView t3SmartPm25ConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (t3SmartPm25ConfirmTv == null) {
        break missingId;
      }

      id = R.id.t3SmartPm25TitleTv;
      TextView t3SmartPm25TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (t3SmartPm25TitleTv == null) {
        break missingId;
      }

      id = R.id.t3SmartPm25Wheel;
      WheelView t3SmartPm25Wheel = ViewBindings.findChildViewById(rootView, id);
      if (t3SmartPm25Wheel == null) {
        break missingId;
      }

      // Reached when all three children were found; rootView and layout2 are passed as the same
      // reference.
      return new ActivityT3SmartPm25OnOffBinding((RelativeLayout) rootView, layout2,
          t3SmartPm25ConfirmTv, t3SmartPm25TitleTv, t3SmartPm25Wheel);
    }
    // Reached only by a break, with id naming the first of the three lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
