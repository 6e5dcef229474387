/*
 * Holds typed references to the views of the activity_k2_screen_display_new layout so callers
 * don't have to repeat findViewById lookups. The inflate overloads build the view hierarchy from
 * that layout resource and hand its root to bind. bind looks up each of fifteen child views by ID,
 * then either builds the binding or throws an exception naming the first ID it could not find.
 * Every field is final and is set once in the private constructor, so inflate or bind is the only
 * way to get an instance.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityK2ScreenDisplayNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root to LinearLayout and passes it for
   * both parameters instead of looking up a child by ID.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout screenDisplayLayout1;

  @NonNull
  public final TextView screenDisplayLayout1HintTv;

  @NonNull
  public final LinearLayout screenDisplayLayout2;

  @NonNull
  public final TextView screenDisplayLayout2HintTv;

  @NonNull
  public final TextView screenDisplaySaveTv;

  @NonNull
  public final ImageView screenDisplaySettingIv;

  @NonNull
  public final CheckBox screenDisplaySwitchHchoCb;

  @NonNull
  public final FrameLayout screenDisplaySwitchHchoLayout;

  @NonNull
  public final TextView screenDisplaySwitchHchoTv;

  @NonNull
  public final CheckBox screenDisplaySwitchPm25Cb;

  @NonNull
  public final FrameLayout screenDisplaySwitchPm25Layout;

  @NonNull
  public final TextView screenDisplaySwitchPm25Tv;

  @NonNull
  public final CheckBox screenDisplaySwitchSpeedCb;

  @NonNull
  public final FrameLayout screenDisplaySwitchSpeedLayout;

  @NonNull
  public final TextView screenDisplaySwitchSpeedTv;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument reaches
   * here as null.
   */
  private ActivityK2ScreenDisplayNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout2, @NonNull LinearLayout screenDisplayLayout1,
      @NonNull TextView screenDisplayLayout1HintTv, @NonNull LinearLayout screenDisplayLayout2,
      @NonNull TextView screenDisplayLayout2HintTv, @NonNull TextView screenDisplaySaveTv,
      @NonNull ImageView screenDisplaySettingIv, @NonNull CheckBox screenDisplaySwitchHchoCb,
      @NonNull FrameLayout screenDisplaySwitchHchoLayout, @NonNull TextView screenDisplaySwitchHchoTv,
      @NonNull CheckBox screenDisplaySwitchPm25Cb,
      @NonNull FrameLayout screenDisplaySwitchPm25Layout, @NonNull TextView screenDisplaySwitchPm25Tv,
      @NonNull CheckBox screenDisplaySwitchSpeedCb,
      @NonNull FrameLayout screenDisplaySwitchSpeedLayout,
      @NonNull TextView screenDisplaySwitchSpeedTv) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.screenDisplayLayout1 = screenDisplayLayout1;
    this.screenDisplayLayout1HintTv = screenDisplayLayout1HintTv;
    this.screenDisplayLayout2 = screenDisplayLayout2;
    this.screenDisplayLayout2HintTv = screenDisplayLayout2HintTv;
    this.screenDisplaySaveTv = screenDisplaySaveTv;
    this.screenDisplaySettingIv = screenDisplaySettingIv;
    this.screenDisplaySwitchHchoCb = screenDisplaySwitchHchoCb;
    this.screenDisplaySwitchHchoLayout = screenDisplaySwitchHchoLayout;
    this.screenDisplaySwitchHchoTv = screenDisplaySwitchHchoTv;
    this.screenDisplaySwitchPm25Cb = screenDisplaySwitchPm25Cb;
    this.screenDisplaySwitchPm25Layout = screenDisplaySwitchPm25Layout;
    this.screenDisplaySwitchPm25Tv = screenDisplaySwitchPm25Tv;
    this.screenDisplaySwitchSpeedCb = screenDisplaySwitchSpeedCb;
    this.screenDisplaySwitchSpeedLayout = screenDisplaySwitchSpeedLayout;
    this.screenDisplaySwitchSpeedTv = screenDisplaySwitchSpeedTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the layout's own top-level LinearLayout, not any parent it may have been added
    // to.
    return rootView;
  }

  @NonNull
  public static ActivityK2ScreenDisplayNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is built without parent layout params, so the
    // caller must put getRoot() into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityK2ScreenDisplayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attach set to false and adds the root by hand afterwards. That way the
    // value passed to bind is the layout's own root: with attach set to true,
    // LayoutInflater.inflate would return the parent instead. A non-null parent still supplies the
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_k2_screen_display_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityK2ScreenDisplayNewBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, the lookup stores its ID in id. A break therefore leaves id holding the
    // ID that failed, and control skips the constructor call and reaches the throw below. The
    // lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      // The root has no ID check. If the layout's top-level view is not a LinearLayout, this cast
      // throws a ClassCastException before any lookup runs.
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.screenDisplayLayout1;
      // findChildViewById returns null when no view below rootView has this ID, and the null check
      // after it turns that into a break.
      LinearLayout screenDisplayLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (screenDisplayLayout1 == null) {
        break missingId;
      }

      id = R.id.screenDisplayLayout1HintTv;
      TextView screenDisplayLayout1HintTv = ViewBindings.findChildViewById(rootView, id);
      if (screenDisplayLayout1HintTv == null) {
        break missingId;
      }

      id = R.id.screenDisplayLayout2;
      LinearLayout screenDisplayLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (screenDisplayLayout2 == null) {
        break missingId;
      }

      id = R.id.screenDisplayLayout2HintTv;
      TextView screenDisplayLayout2HintTv = ViewBindings.findChildViewById(rootView, id);
      if (screenDisplayLayout2HintTv == null) {
        break missingId;
      }

      id = R.id.screenDisplaySaveTv;
      TextView screenDisplaySaveTv = ViewBindings.findChildViewById(rootView, id);
      if (screenDisplaySaveTv == null) {
        break missingId;
      }

      id = R.id.screenDisplaySettingIv;
      ImageView screenDisplaySettingIv = ViewBindings.findChildViewById(rootView, id);
      if (screenDisplaySettingIv == null) {
        break missingId;
      }

      id = R.id.screenDisplaySwitchHchoCb;
      CheckBox screenDisplaySwitchHchoCb = ViewBindings.findChildViewById(rootView, id);
      if (screenDisplaySwitchHchoCb == null) {
        break missingId;
      }

      id = R.id.screenDisplaySwitchHchoLayout;
      FrameLayout screenDisplaySwitchHchoLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenDisplaySwitchHchoLayout == null) {
        break missingId;
      }

      id = R.id.screenDisplaySwitchHchoTv;
      TextView screenDisplaySwitchHchoTv = ViewBindings.findChildViewById(rootView, id);
      if (screenDisplaySwitchHchoTv == null) {
        break missingId;
      }

      id = R.id.screenDisplaySwitchPm25Cb;
      CheckBox screenDisplaySwitchPm25Cb = ViewBindings.findChildViewById(rootView, id);
      if (screenDisplaySwitchPm25Cb == null) {
        break missingId;
      }

      id = R.id.screenDisplaySwitchPm25Layout;
      FrameLayout screenDisplaySwitchPm25Layout = ViewBindings.findChildViewById(rootView, id);
      if (screenDisplaySwitchPm25Layout == null) {
        break missingId;
      }

      id = R.id.screenDisplaySwitchPm25Tv;
      TextView screenDisplaySwitchPm25Tv = ViewBindings.findChildViewById(rootView, id);
      if (screenDisplaySwitchPm25Tv == null) {
        break missingId;
      }

      id = R.id.screenDisplaySwitchSpeedCb;
      CheckBox screenDisplaySwitchSpeedCb = ViewBindings.findChildViewById(rootView, id);
      if (screenDisplaySwitchSpeedCb == null) {
        break missingId;
      }

      id = R.id.screenDisplaySwitchSpeedLayout;
      FrameLayout screenDisplaySwitchSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenDisplaySwitchSpeedLayout == null) {
        break missingId;
      }

      id = R.id.screenDisplaySwitchSpeedTv;
      TextView screenDisplaySwitchSpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (screenDisplaySwitchSpeedTv == null) {
        break missingId;
      }

      // The root is cast a second time here, which is why getRoot() and layout_2 end up referring
      // to the same view.
      return new ActivityK2ScreenDisplayNewBinding((LinearLayout) rootView, layout2,
          screenDisplayLayout1, screenDisplayLayout1HintTv, screenDisplayLayout2,
          screenDisplayLayout2HintTv, screenDisplaySaveTv, screenDisplaySettingIv,
          screenDisplaySwitchHchoCb, screenDisplaySwitchHchoLayout, screenDisplaySwitchHchoTv,
          screenDisplaySwitchPm25Cb, screenDisplaySwitchPm25Layout, screenDisplaySwitchPm25Tv,
          screenDisplaySwitchSpeedCb, screenDisplaySwitchSpeedLayout, screenDisplaySwitchSpeedTv);
    }
    // getResourceName turns the numeric ID into package:type/entry form, for example
    // com.ixreza.treeow_home:id/screenDisplaySaveTv, so the message names the view that is
    // missing. If the ID does not resolve, this call itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this line means at least one of the fifteen required children is absent from the
    // inflated layout. The binding is never returned partly filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
