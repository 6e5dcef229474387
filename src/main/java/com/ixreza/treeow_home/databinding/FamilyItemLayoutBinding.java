/*
 * Holds typed references into a family_item_layout tree rooted at a LinearLayout: a RecyclerView,
 * two TextViews and a RelativeLayout, plus the root itself. Inflation goes through inflate, which
 * passes the new tree to bind, and bind finds the four children by id before constructing the
 * object. A missing child stops binding with an exception naming that view's id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class FamilyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView familyItemRecycler;

  @NonNull
  public final TextView familyItemShareTv;

  @NonNull
  public final TextView familyItemTitle;

  @NonNull
  public final RelativeLayout familyItemTopLayout;

  /**
   * Set in bind by casting the root rather than by a lookup, so it is the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layout_2;

  private FamilyItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView familyItemRecycler, @NonNull TextView familyItemShareTv,
      @NonNull TextView familyItemTitle, @NonNull RelativeLayout familyItemTopLayout,
      @NonNull LinearLayout layout2) {
    this.rootView = rootView;
    this.familyItemRecycler = familyItemRecycler;
    this.familyItemShareTv = familyItemShareTv;
    this.familyItemTitle = familyItemTitle;
    this.familyItemTopLayout = familyItemTopLayout;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent, so the root gets no layout params from a
   * parent and is not attached anywhere.
   */
  @NonNull
  public static FamilyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.family_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Checks run in field order, starting with the RecyclerView. The first null breaks out to the
    // throw below, so only one missing view is reported even when several are absent.
    missingId: {
      id = R.id.familyItemRecycler;
      RecyclerView familyItemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (familyItemRecycler == null) {
        break missingId;
      }

      id = R.id.familyItemShareTv;
      TextView familyItemShareTv = ViewBindings.findChildViewById(rootView, id);
      if (familyItemShareTv == null) {
        break missingId;
      }

      id = R.id.familyItemTitle;
      TextView familyItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (familyItemTitle == null) {
        break missingId;
      }

      id = R.id.familyItemTopLayout;
      RelativeLayout familyItemTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyItemTopLayout == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so a root that is not a LinearLayout fails
      // here with ClassCastException instead of reaching the constructor.
      LinearLayout layout2 = (LinearLayout) rootView;

      return new FamilyItemLayoutBinding((LinearLayout) rootView, familyItemRecycler,
          familyItemShareTv, familyItemTitle, familyItemTopLayout, layout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
