/*
 * Holds typed references to the views of the PM2.5 on/off layout, so callers use fields instead of
 * repeated lookups. Both inflate methods end in bind, which is also the entry point for a view
 * tree that already exists. bind finds each required child and builds the holder, or throws if any
 * of them is absent.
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

public final class ActivityT3ProSmartPm25OnOffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView t3ProSmartPm25ConfirmTv;

  @NonNull
  public final TextView t3ProSmartPm25TitleTv;

  @NonNull
  public final WheelView t3ProSmartPm25Wheel;

  private ActivityT3ProSmartPm25OnOffBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout2, @NonNull TextView t3ProSmartPm25ConfirmTv,
      @NonNull TextView t3ProSmartPm25TitleTv, @NonNull WheelView t3ProSmartPm25Wheel) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.t3ProSmartPm25ConfirmTv = t3ProSmartPm25ConfirmTv;
    this.t3ProSmartPm25TitleTv = t3ProSmartPm25TitleTv;
    this.t3ProSmartPm25Wheel = t3ProSmartPm25Wheel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT3ProSmartPm25OnOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT3ProSmartPm25OnOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added by hand afterwards, so bind sees the same
    // tree either way. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_t3_pro_smart_pm25_on_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT3ProSmartPm25OnOffBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID of the first view that was not
    // found.
    int id;
    // A null lookup breaks out of this block, which skips the constructor and falls through to the
    // exception below.
    missingId: {
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.t3ProSmartPm25ConfirmTv;
      TextView t3ProSmartPm25ConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProSmartPm25ConfirmTv == null) {
        break missingId;
      }

      id = R.id.t3ProSmartPm25TitleTv;
      TextView t3ProSmartPm25TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProSmartPm25TitleTv == null) {
        break missingId;
      }

      id = R.id.t3ProSmartPm25Wheel;
      WheelView t3ProSmartPm25Wheel = ViewBindings.findChildViewById(rootView, id);
      if (t3ProSmartPm25Wheel == null) {
        break missingId;
      }

      return new ActivityT3ProSmartPm25OnOffBinding((RelativeLayout) rootView, layout2,
          t3ProSmartPm25ConfirmTv, t3ProSmartPm25TitleTv, t3ProSmartPm25Wheel);
    }
    // Turns the numeric ID into its resource name, giving for example
    // "com.ixreza.treeow_home:id/t3ProSmartPm25Wheel" when the wheel is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
