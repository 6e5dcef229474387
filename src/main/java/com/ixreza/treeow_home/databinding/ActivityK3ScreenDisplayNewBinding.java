/*
 * Wraps the view tree of the activity_k3_screen_display_new layout in an object whose final fields
 * point at its child views, so callers reach each view without doing their own lookups. An
 * instance comes from inflate, which inflates the layout and passes the root to bind, or from bind
 * called directly on a tree inflated elsewhere. bind looks up fifteen child views by id in a fixed
 * order. If any of them is absent, it throws instead of returning a partly filled object, so every
 * binding it returns has all fields set. The object keeps no other state and adds no listeners.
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

/**
 * Implementing ViewBinding lets code that only knows the interface still get the root view through
 * getRoot.
 */
public final class ActivityK3ScreenDisplayNewBinding implements ViewBinding {
  /**
   * Handed out by getRoot. It is the same object as layout_2, because bind passes the one cast
   * root for both constructor arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view again under this name, so a change made through layout_2 is also seen
   * through getRoot.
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

  private ActivityK3ScreenDisplayNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout screenDisplayLayout1,
      @NonNull TextView screenDisplayLayout1HintTv, @NonNull LinearLayout screenDisplayLayout2,
      @NonNull TextView screenDisplayLayout2HintTv, @NonNull TextView screenDisplaySaveTv,
      @NonNull ImageView screenDisplaySettingIv, @NonNull CheckBox screenDisplaySwitchHchoCb,
      @NonNull FrameLayout screenDisplaySwitchHchoLayout,
      @NonNull TextView screenDisplaySwitchHchoTv, @NonNull CheckBox screenDisplaySwitchPm25Cb,
      @NonNull FrameLayout screenDisplaySwitchPm25Layout,
      @NonNull TextView screenDisplaySwitchPm25Tv, @NonNull CheckBox screenDisplaySwitchSpeedCb,
      @NonNull FrameLayout screenDisplaySwitchSpeedLayout,
      @NonNull TextView screenDisplaySwitchSpeedTv) {
    this.rootView = rootView;
    this.layout_2 = rootLayout;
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
    return rootView;
  }

  /**
   * Passes a null parent, so the root is not attached anywhere and gets no layout params from a
   * parent. The caller has to place getRoot() in a window or view itself.
   */
  @NonNull
  public static ActivityK3ScreenDisplayNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityK3ScreenDisplayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because LayoutInflater with attach true
    // returns the parent rather than the inflated root, and bind needs the root. The parent, when
    // given, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_k3_screen_display_new, parent, false);
    // When the flag is true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ActivityK3ScreenDisplayNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException and not with the missing-view message.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Lookups stop at the first absent view. If screenDisplaySaveTv and
      // screenDisplaySwitchSpeedTv were both missing, only screenDisplaySaveTv would be named in
      // the exception.
      id = R.id.screenDisplayLayout1;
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

      // Each of the three switch rows adds a CheckBox, a FrameLayout and a TextView, and all three
      // are required.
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

      // Reached only when all fifteen lookups succeeded. The second cast of rootView yields the
      // same object as rootLayout.
      return new ActivityK3ScreenDisplayNewBinding((LinearLayout) rootView, rootLayout,
          screenDisplayLayout1, screenDisplayLayout1HintTv, screenDisplayLayout2,
          screenDisplayLayout2HintTv, screenDisplaySaveTv, screenDisplaySettingIv,
          screenDisplaySwitchHchoCb, screenDisplaySwitchHchoLayout, screenDisplaySwitchHchoTv,
          screenDisplaySwitchPm25Cb, screenDisplaySwitchPm25Layout, screenDisplaySwitchPm25Tv,
          screenDisplaySwitchSpeedCb, screenDisplaySwitchSpeedLayout, screenDisplaySwitchSpeedTv);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a complete binding or throws, so neither bind nor inflate ever gives
    // back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
