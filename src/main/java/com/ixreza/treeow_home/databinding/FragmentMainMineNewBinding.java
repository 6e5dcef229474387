/*
 * Gives typed access to the views of the fragment_main_mine_new layout: two TextViews, an
 * ImageView, a RoundedImageView and five RelativeLayouts under a LinearLayout root. inflate builds
 * the tree and passes its root to bind, which finds each of the nine children by id and hands them
 * to the private constructor. A missing id stops bind with a NullPointerException naming the first
 * absent view, so no binding ever has a null field.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixreza.treeow_home.R;

public final class FragmentMainMineNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageTitleNumberCount;

  @NonNull
  public final RelativeLayout mineCustomerServiceLayout;

  @NonNull
  public final RelativeLayout mineDeviceManagerLayout;

  @NonNull
  public final RelativeLayout mineFamilyManagerLayout;

  @NonNull
  public final RelativeLayout mineMessageLayout;

  @NonNull
  public final RelativeLayout mineProductManualLayout;

  @NonNull
  public final ImageView mineSettingIv;

  /**
   * Typed as RoundedImageView from the makeramen library, so the layout must use that class at
   * this id, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RoundedImageView mineUserIv;

  @NonNull
  public final TextView mineUserNameTv;

  /**
   * Five parameters share the RelativeLayout type, so a reordering here or in the call in bind
   * would compile and silently swap rows.
   */
  private FragmentMainMineNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageTitleNumberCount,
      @NonNull RelativeLayout mineCustomerServiceLayout,
      @NonNull RelativeLayout mineDeviceManagerLayout,
      @NonNull RelativeLayout mineFamilyManagerLayout, @NonNull RelativeLayout mineMessageLayout,
      @NonNull RelativeLayout mineProductManualLayout, @NonNull ImageView mineSettingIv,
      @NonNull RoundedImageView mineUserIv, @NonNull TextView mineUserNameTv) {
    this.rootView = rootView;
    this.messageTitleNumberCount = messageTitleNumberCount;
    this.mineCustomerServiceLayout = mineCustomerServiceLayout;
    this.mineDeviceManagerLayout = mineDeviceManagerLayout;
    this.mineFamilyManagerLayout = mineFamilyManagerLayout;
    this.mineMessageLayout = mineMessageLayout;
    this.mineProductManualLayout = mineProductManualLayout;
    this.mineSettingIv = mineSettingIv;
    this.mineUserIv = mineUserIv;
    this.mineUserNameTv = mineUserNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMineNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that bind receives the layout's own root instead of the
    // parent; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_main_mine_new, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all nine ids among its descendants. The root itself is
   * not searched, and it is kept only in rootView.
   */
  @NonNull
  public static FragmentMainMineNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Views are checked in declaration order, and only the first missing one is reported. For
      // example, with both mineSettingIv and mineUserIv absent, the message names mineSettingIv
      // and the lookup for mineUserIv never runs.
      id = R.id.messageTitleNumberCount;
      TextView messageTitleNumberCount = ViewBindings.findChildViewById(rootView, id);
      if (messageTitleNumberCount == null) {
        break missingId;
      }

      id = R.id.mineCustomerServiceLayout;
      RelativeLayout mineCustomerServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineCustomerServiceLayout == null) {
        break missingId;
      }

      id = R.id.mineDeviceManagerLayout;
      RelativeLayout mineDeviceManagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineDeviceManagerLayout == null) {
        break missingId;
      }

      id = R.id.mineFamilyManagerLayout;
      RelativeLayout mineFamilyManagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineFamilyManagerLayout == null) {
        break missingId;
      }

      id = R.id.mineMessageLayout;
      RelativeLayout mineMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineMessageLayout == null) {
        break missingId;
      }

      id = R.id.mineProductManualLayout;
      RelativeLayout mineProductManualLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineProductManualLayout == null) {
        break missingId;
      }

      id = R.id.mineSettingIv;
      ImageView mineSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (mineSettingIv == null) {
        break missingId;
      }

      id = R.id.mineUserIv;
      RoundedImageView mineUserIv = ViewBindings.findChildViewById(rootView, id);
      if (mineUserIv == null) {
        break missingId;
      }

      id = R.id.mineUserNameTv;
      TextView mineUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mineUserNameTv == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new FragmentMainMineNewBinding((LinearLayout) rootView, messageTitleNumberCount,
          mineCustomerServiceLayout, mineDeviceManagerLayout, mineFamilyManagerLayout,
          mineMessageLayout, mineProductManualLayout, mineSettingIv, mineUserIv, mineUserNameTv);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
