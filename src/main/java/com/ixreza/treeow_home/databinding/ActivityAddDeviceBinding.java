/*
 * Binds the add-device layout to typed fields. The layout is a LinearLayout root holding three
 * RecyclerViews, several image and text views, nested LinearLayouts, a ShadowLayout and a custom
 * horizontal progress bar. Both inflate methods end in bind, which resolves seventeen children one
 * by one in a fixed order. Once all are found, bind passes them with the root to the private
 * constructor. layout_2 is the root view itself rather than a looked-up child, so it and getRoot
 * return one object. A missing child stops the lookups at that point and becomes an exception
 * naming its id, so a partly filled binding is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.view.MyHorizontalRoundProgressBar;

public final class ActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addDeviceAddContentRecycler;

  @NonNull
  public final RecyclerView addDeviceAddTabRecycler;

  @NonNull
  public final ImageView addDeviceBottomCloseIv;

  @NonNull
  public final ImageView addDeviceBottomHintCloseIv;

  @NonNull
  public final LinearLayout addDeviceBottomHintLayout;

  @NonNull
  public final TextView addDeviceBottomHintNoTv;

  @NonNull
  public final TextView addDeviceBottomHintYesTv;

  @NonNull
  public final ShadowLayout addDeviceBottomLayout;

  @NonNull
  public final ImageView addDeviceGifIv;

  @NonNull
  public final TextView addDeviceTopAddTv;

  @NonNull
  public final LinearLayout addDeviceTopErrorLayout;

  @NonNull
  public final LinearLayout addDeviceTopFindLayout;

  @NonNull
  public final LinearLayout addDeviceTopLayout1;

  @NonNull
  public final LinearLayout addDeviceTopLayout2;

  @NonNull
  public final RecyclerView addDeviceTopRecycler;

  @NonNull
  public final TextView addDeviceTopRetestTv;

  /**
   * Holds the same object as rootView; bind sets it from the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout layout_2;

  /**
   * The type is the app's own progress bar class, so bind fails with ClassCastException if the
   * view under this id is of another class.
   */
  @NonNull
  public final MyHorizontalRoundProgressBar progressView;

  /**
   * The parameter order must match the return statement in bind, its only caller. Many arguments
   * share a type, so reordering one side without the other would swap views silently instead of
   * failing to compile.
   */
  private ActivityAddDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addDeviceAddContentRecycler,
      @NonNull RecyclerView addDeviceAddTabRecycler, @NonNull ImageView addDeviceBottomCloseIv,
      @NonNull ImageView addDeviceBottomHintCloseIv,
      @NonNull LinearLayout addDeviceBottomHintLayout, @NonNull TextView addDeviceBottomHintNoTv,
      @NonNull TextView addDeviceBottomHintYesTv, @NonNull ShadowLayout addDeviceBottomLayout,
      @NonNull ImageView addDeviceGifIv, @NonNull TextView addDeviceTopAddTv,
      @NonNull LinearLayout addDeviceTopErrorLayout,
      @NonNull LinearLayout addDeviceTopFindLayout, @NonNull LinearLayout addDeviceTopLayout1,
      @NonNull LinearLayout addDeviceTopLayout2, @NonNull RecyclerView addDeviceTopRecycler,
      @NonNull TextView addDeviceTopRetestTv, @NonNull LinearLayout layout_2,
      @NonNull MyHorizontalRoundProgressBar progressView) {
    this.rootView = rootView;
    this.addDeviceAddContentRecycler = addDeviceAddContentRecycler;
    this.addDeviceAddTabRecycler = addDeviceAddTabRecycler;
    this.addDeviceBottomCloseIv = addDeviceBottomCloseIv;
    this.addDeviceBottomHintCloseIv = addDeviceBottomHintCloseIv;
    this.addDeviceBottomHintLayout = addDeviceBottomHintLayout;
    this.addDeviceBottomHintNoTv = addDeviceBottomHintNoTv;
    this.addDeviceBottomHintYesTv = addDeviceBottomHintYesTv;
    this.addDeviceBottomLayout = addDeviceBottomLayout;
    this.addDeviceGifIv = addDeviceGifIv;
    this.addDeviceTopAddTv = addDeviceTopAddTv;
    this.addDeviceTopErrorLayout = addDeviceTopErrorLayout;
    this.addDeviceTopFindLayout = addDeviceTopFindLayout;
    this.addDeviceTopLayout1 = addDeviceTopLayout1;
    this.addDeviceTopLayout2 = addDeviceTopLayout2;
    this.addDeviceTopRecycler = addDeviceTopRecycler;
    this.addDeviceTopRetestTv = addDeviceTopRetestTv;
    this.layout_2 = layout_2;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off here, so the inflater returns the new view and not the parent. The
    // parent still decides which layout params the root gets.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // As a trace, if only addDeviceTopRetestTv were absent, fifteen lookups would succeed and the
    // sixteenth would break out with id set to it. The layout_2 cast and the progressView lookup
    // would then never run.
    missingId: {
      id = R.id.addDeviceAddContentRecycler;
      RecyclerView addDeviceAddContentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceAddContentRecycler == null) {
        break missingId;
      }

      id = R.id.addDeviceAddTabRecycler;
      RecyclerView addDeviceAddTabRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceAddTabRecycler == null) {
        break missingId;
      }

      id = R.id.addDeviceBottomCloseIv;
      ImageView addDeviceBottomCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceBottomCloseIv == null) {
        break missingId;
      }

      id = R.id.addDeviceBottomHintCloseIv;
      ImageView addDeviceBottomHintCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceBottomHintCloseIv == null) {
        break missingId;
      }

      id = R.id.addDeviceBottomHintLayout;
      LinearLayout addDeviceBottomHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceBottomHintLayout == null) {
        break missingId;
      }

      id = R.id.addDeviceBottomHintNoTv;
      TextView addDeviceBottomHintNoTv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceBottomHintNoTv == null) {
        break missingId;
      }

      id = R.id.addDeviceBottomHintYesTv;
      TextView addDeviceBottomHintYesTv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceBottomHintYesTv == null) {
        break missingId;
      }

      id = R.id.addDeviceBottomLayout;
      // The found view is cast to ShadowLayout, so this id must name a view of that class in the
      // layout; any other class throws ClassCastException here.
      ShadowLayout addDeviceBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceBottomLayout == null) {
        break missingId;
      }

      id = R.id.addDeviceGifIv;
      ImageView addDeviceGifIv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceGifIv == null) {
        break missingId;
      }

      id = R.id.addDeviceTopAddTv;
      TextView addDeviceTopAddTv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceTopAddTv == null) {
        break missingId;
      }

      id = R.id.addDeviceTopErrorLayout;
      LinearLayout addDeviceTopErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceTopErrorLayout == null) {
        break missingId;
      }

      id = R.id.addDeviceTopFindLayout;
      LinearLayout addDeviceTopFindLayout = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceTopFindLayout == null) {
        break missingId;
      }

      id = R.id.addDeviceTopLayout1;
      LinearLayout addDeviceTopLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceTopLayout1 == null) {
        break missingId;
      }

      id = R.id.addDeviceTopLayout2;
      LinearLayout addDeviceTopLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceTopLayout2 == null) {
        break missingId;
      }

      id = R.id.addDeviceTopRecycler;
      RecyclerView addDeviceTopRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceTopRecycler == null) {
        break missingId;
      }

      id = R.id.addDeviceTopRetestTv;
      TextView addDeviceTopRetestTv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceTopRetestTv == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException before progressView is checked. It needs no null check, because
      // rootView is the view bind was given.
      LinearLayout layout_2 = (LinearLayout) rootView;

      // This is the last lookup; id is set first so that an absent progress bar is reported by its
      // own name.
      id = R.id.progressView;
      MyHorizontalRoundProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The argument order here mirrors the constructor, and rootView is cast again for the root
      // field, which points to the same object as layout_2.
      return new ActivityAddDeviceBinding((LinearLayout) rootView, addDeviceAddContentRecycler,
          addDeviceAddTabRecycler, addDeviceBottomCloseIv, addDeviceBottomHintCloseIv,
          addDeviceBottomHintLayout, addDeviceBottomHintNoTv, addDeviceBottomHintYesTv,
          addDeviceBottomLayout, addDeviceGifIv, addDeviceTopAddTv, addDeviceTopErrorLayout,
          addDeviceTopFindLayout, addDeviceTopLayout1, addDeviceTopLayout2, addDeviceTopRecycler,
          addDeviceTopRetestTv, layout_2, progressView);
    }
    // Reached only by a break, so id names the first of the seventeen lookups that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
