/*
 * Binds the pop_version_upgrade_layout tree, exposing one ImageView and five TextViews (named for
 * close, title, version, content, yes and no) under a RelativeLayout root. Inflation through
 * either overload runs the layout through bind, which is also the entry point for a root inflated
 * elsewhere. bind finds the six children by id in a fixed order and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class PopVersionUpgradeLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the passed root, cast to RelativeLayout only after every child has
   * been found.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only ImageView here; the other five children are TextViews, and each must have its
   * declared type or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView popVerUpgradeCloseIv;

  @NonNull
  public final TextView popVerUpgradeContentTv;

  @NonNull
  public final TextView popVerUpgradeNoTv;

  @NonNull
  public final TextView popVerUpgradeTitleTv;

  @NonNull
  public final TextView popVerUpgradeVersionTv;

  @NonNull
  public final TextView popVerUpgradeYesTv;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that no field is
   * null.
   */
  private PopVersionUpgradeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView popVerUpgradeCloseIv, @NonNull TextView popVerUpgradeContentTv,
      @NonNull TextView popVerUpgradeNoTv, @NonNull TextView popVerUpgradeTitleTv,
      @NonNull TextView popVerUpgradeVersionTv, @NonNull TextView popVerUpgradeYesTv) {
    this.rootView = rootView;
    this.popVerUpgradeCloseIv = popVerUpgradeCloseIv;
    this.popVerUpgradeContentTv = popVerUpgradeContentTv;
    this.popVerUpgradeNoTv = popVerUpgradeNoTv;
    this.popVerUpgradeTitleTv = popVerUpgradeTitleTv;
    this.popVerUpgradeVersionTv = popVerUpgradeVersionTv;
    this.popVerUpgradeYesTv = popVerUpgradeYesTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVersionUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVersionUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params, while attaching happens
    // only in the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_version_upgrade_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVersionUpgradeLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    missingId: {
      // The lookup order is close, content, no, title, version, yes; when several ids are absent,
      // only the first in this order is reported.
      id = R.id.popVerUpgradeCloseIv;
      ImageView popVerUpgradeCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (popVerUpgradeCloseIv == null) {
        break missingId;
      }

      id = R.id.popVerUpgradeContentTv;
      TextView popVerUpgradeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (popVerUpgradeContentTv == null) {
        break missingId;
      }

      id = R.id.popVerUpgradeNoTv;
      TextView popVerUpgradeNoTv = ViewBindings.findChildViewById(rootView, id);
      if (popVerUpgradeNoTv == null) {
        break missingId;
      }

      id = R.id.popVerUpgradeTitleTv;
      TextView popVerUpgradeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (popVerUpgradeTitleTv == null) {
        break missingId;
      }

      id = R.id.popVerUpgradeVersionTv;
      TextView popVerUpgradeVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (popVerUpgradeVersionTv == null) {
        break missingId;
      }

      id = R.id.popVerUpgradeYesTv;
      TextView popVerUpgradeYesTv = ViewBindings.findChildViewById(rootView, id);
      if (popVerUpgradeYesTv == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new PopVersionUpgradeLayoutBinding((RelativeLayout) rootView, popVerUpgradeCloseIv,
          popVerUpgradeContentTv, popVerUpgradeNoTv, popVerUpgradeTitleTv, popVerUpgradeVersionTv,
          popVerUpgradeYesTv);
    }
    // Only a break reaches this point, so id is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
