/*
 * Holds typed references to the views of the activity_t2_smart_pm25_on_off layout: a
 * RelativeLayout root, two TextViews and a WheelView. The inflate overloads create the tree from
 * that layout and pass it to bind. bind looks up each required child by id and returns a filled
 * instance only if all are found; otherwise it throws with the first missing id's name. Callers
 * display getRoot and reach the children through the public fields.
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

public final class ActivityT2SmartPm25OnOffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root itself, because bind casts rootView into it, so it never needs a separate
   * lookup.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView t2SmartPm25ConfirmTv;

  @NonNull
  public final TextView t2SmartPm25TitleTv;

  @NonNull
  public final WheelView t2SmartPm25Wheel;

  private ActivityT2SmartPm25OnOffBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout2, @NonNull TextView t2SmartPm25ConfirmTv,
      @NonNull TextView t2SmartPm25TitleTv, @NonNull WheelView t2SmartPm25Wheel) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.t2SmartPm25ConfirmTv = t2SmartPm25ConfirmTv;
    this.t2SmartPm25TitleTv = t2SmartPm25TitleTv;
    this.t2SmartPm25Wheel = t2SmartPm25Wheel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2SmartPm25OnOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2SmartPm25OnOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params for the root while attaching
    // stays under the flag's control; a true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_t2_smart_pm25_on_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2SmartPm25OnOffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with a
      // ClassCastException.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.t2SmartPm25ConfirmTv;
      // Lookups run in a fixed order and stop at the first null, so only the first absent view is
      // reported.
      TextView t2SmartPm25ConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (t2SmartPm25ConfirmTv == null) {
        break missingId;
      }

      id = R.id.t2SmartPm25TitleTv;
      TextView t2SmartPm25TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (t2SmartPm25TitleTv == null) {
        break missingId;
      }

      id = R.id.t2SmartPm25Wheel;
      WheelView t2SmartPm25Wheel = ViewBindings.findChildViewById(rootView, id);
      if (t2SmartPm25Wheel == null) {
        break missingId;
      }

      return new ActivityT2SmartPm25OnOffBinding((RelativeLayout) rootView, layout2,
          t2SmartPm25ConfirmTv, t2SmartPm25TitleTv, t2SmartPm25Wheel);
    }
    // id still holds the failed lookup, for example R.id.t2SmartPm25TitleTv when only the title is
    // absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
