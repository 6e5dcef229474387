/*
 * Gives typed access to the home_more_home_item_layout layout: a RelativeLayout root with three
 * text views and one LinearLayout. Callers either inflate the layout or hand an existing root to
 * bind. bind casts the root first and then checks the four children in order, so a missing child
 * produces a NullPointerException naming the first ID not found.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class HomeMoreHomeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Alias of the root, not a nested view. bind stores the same object here and in rootView.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView popHomeSelectNameSeTv;

  @NonNull
  public final TextView popHomeSelectNameUnTv;

  @NonNull
  public final TextView popHomeSelectShareUnTv;

  @NonNull
  public final LinearLayout popHomeSelectUnLayout;

  /**
   * Private constructor: only bind creates instances, and it does so after all four children have
   * been found.
   */
  private HomeMoreHomeItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout2, @NonNull TextView popHomeSelectNameSeTv,
      @NonNull TextView popHomeSelectNameUnTv, @NonNull TextView popHomeSelectShareUnTv,
      @NonNull LinearLayout popHomeSelectUnLayout) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.popHomeSelectNameSeTv = popHomeSelectNameSeTv;
    this.popHomeSelectNameUnTv = popHomeSelectNameUnTv;
    this.popHomeSelectShareUnTv = popHomeSelectShareUnTv;
    this.popHomeSelectUnLayout = popHomeSelectUnLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMoreHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMoreHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_more_home_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMoreHomeItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookups. A root that is not a RelativeLayout fails here with
      // ClassCastException, before any missing-ID check.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      // Each lookup first sets id and then breaks on null. If popHomeSelectNameSeTv is present but
      // popHomeSelectNameUnTv is absent, the break leaves id at the second lookup's value, and
      // that is the ID the message reports.
      id = R.id.popHomeSelectNameSeTv;
      TextView popHomeSelectNameSeTv = ViewBindings.findChildViewById(rootView, id);
      if (popHomeSelectNameSeTv == null) {
        break missingId;
      }

      id = R.id.popHomeSelectNameUnTv;
      TextView popHomeSelectNameUnTv = ViewBindings.findChildViewById(rootView, id);
      if (popHomeSelectNameUnTv == null) {
        break missingId;
      }

      id = R.id.popHomeSelectShareUnTv;
      TextView popHomeSelectShareUnTv = ViewBindings.findChildViewById(rootView, id);
      if (popHomeSelectShareUnTv == null) {
        break missingId;
      }

      // The only non-text child. findChildViewById's result is cast to LinearLayout, so a
      // different view type under this ID throws ClassCastException instead of the missing-view
      // error.
      id = R.id.popHomeSelectUnLayout;
      LinearLayout popHomeSelectUnLayout = ViewBindings.findChildViewById(rootView, id);
      if (popHomeSelectUnLayout == null) {
        break missingId;
      }

      return new HomeMoreHomeItemLayoutBinding((RelativeLayout) rootView, layout2,
          popHomeSelectNameSeTv, popHomeSelectNameUnTv, popHomeSelectShareUnTv,
          popHomeSelectUnLayout);
    }
    // Reached only through a break. The numeric id is resolved to its resource name so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
