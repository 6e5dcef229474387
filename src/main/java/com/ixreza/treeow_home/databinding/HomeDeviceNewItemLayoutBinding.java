/*
 * Gives typed access to the views of the home_device_new_item_layout layout, so callers can fill
 * in a device card without repeated lookups. Both inflate methods end in bind, which finds every
 * required child by ID and fails with a NullPointerException naming the first one that is absent.
 * A finished instance holds only final references into a hierarchy that the caller owns. Its root
 * is a ShadowLayout, and that root is exposed twice: through getRoot and through layout_2.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.view.MyHorizontalRoundProgressBar2;

public final class HomeDeviceNewItemLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. It must be a ShadowLayout, because bind casts the root view to
   * that type without checking it first.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final LinearLayout homeDeviceNewItemAddLayout;

  @NonNull
  public final FrameLayout homeDeviceNewItemContentLayout;

  /**
   * Custom progress view. It is typed by its own class, so the layout must declare exactly this
   * class (or a subclass) under the matching ID.
   */
  @NonNull
  public final MyHorizontalRoundProgressBar2 homeDeviceNewItemFilterProgressView;

  @NonNull
  public final TextView homeDeviceNewItemFilterTitleTv;

  @NonNull
  public final TextView homeDeviceNewItemFilterValue2Tv;

  @NonNull
  public final TextView homeDeviceNewItemFilterValueTv;

  @NonNull
  public final ImageView homeDeviceNewItemIconIv;

  @NonNull
  public final FrameLayout homeDeviceNewItemIconLayout;

  @NonNull
  public final TextView homeDeviceNewItemNameTv;

  @NonNull
  public final TextView homeDeviceNewItemStatusTv;

  @NonNull
  public final ImageView homeDeviceNewItemSwitchIv;

  @NonNull
  public final TextView homeDeviceNewItemUnit1TitleTv;

  @NonNull
  public final TextView homeDeviceNewItemUnit1ValueTv;

  @NonNull
  public final TextView homeDeviceNewItemUnit2TitleTv;

  @NonNull
  public final TextView homeDeviceNewItemUnit2ValueTv;

  /**
   * This is not a separate child view. bind passes the root view here as well, so this field and
   * getRoot() always refer to the same object.
   */
  @NonNull
  public final ShadowLayout layout_2;

  @NonNull
  public final TextView mainHomeEmptyAddTv;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found in the hierarchy.
   */
  private HomeDeviceNewItemLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull LinearLayout homeDeviceNewItemAddLayout,
      @NonNull FrameLayout homeDeviceNewItemContentLayout,
      @NonNull MyHorizontalRoundProgressBar2 homeDeviceNewItemFilterProgressView,
      @NonNull TextView homeDeviceNewItemFilterTitleTv,
      @NonNull TextView homeDeviceNewItemFilterValue2Tv,
      @NonNull TextView homeDeviceNewItemFilterValueTv, @NonNull ImageView homeDeviceNewItemIconIv,
      @NonNull FrameLayout homeDeviceNewItemIconLayout, @NonNull TextView homeDeviceNewItemNameTv,
      @NonNull TextView homeDeviceNewItemStatusTv, @NonNull ImageView homeDeviceNewItemSwitchIv,
      @NonNull TextView homeDeviceNewItemUnit1TitleTv,
      @NonNull TextView homeDeviceNewItemUnit1ValueTv,
      @NonNull TextView homeDeviceNewItemUnit2TitleTv,
      @NonNull TextView homeDeviceNewItemUnit2ValueTv, @NonNull ShadowLayout layout2,
      @NonNull TextView mainHomeEmptyAddTv) {
    this.rootView = rootView;
    this.homeDeviceNewItemAddLayout = homeDeviceNewItemAddLayout;
    this.homeDeviceNewItemContentLayout = homeDeviceNewItemContentLayout;
    this.homeDeviceNewItemFilterProgressView = homeDeviceNewItemFilterProgressView;
    this.homeDeviceNewItemFilterTitleTv = homeDeviceNewItemFilterTitleTv;
    this.homeDeviceNewItemFilterValue2Tv = homeDeviceNewItemFilterValue2Tv;
    this.homeDeviceNewItemFilterValueTv = homeDeviceNewItemFilterValueTv;
    this.homeDeviceNewItemIconIv = homeDeviceNewItemIconIv;
    this.homeDeviceNewItemIconLayout = homeDeviceNewItemIconLayout;
    this.homeDeviceNewItemNameTv = homeDeviceNewItemNameTv;
    this.homeDeviceNewItemStatusTv = homeDeviceNewItemStatusTv;
    this.homeDeviceNewItemSwitchIv = homeDeviceNewItemSwitchIv;
    this.homeDeviceNewItemUnit1TitleTv = homeDeviceNewItemUnit1TitleTv;
    this.homeDeviceNewItemUnit1ValueTv = homeDeviceNewItemUnit1ValueTv;
    this.homeDeviceNewItemUnit2TitleTv = homeDeviceNewItemUnit2TitleTv;
    this.homeDeviceNewItemUnit2ValueTv = homeDeviceNewItemUnit2ValueTv;
    this.layout_2 = layout2;
    this.mainHomeEmptyAddTv = mainHomeEmptyAddTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore receives no layout params from a container and is
   * left unattached.
   */
  @NonNull
  public static HomeDeviceNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDeviceNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attachToRoot is always false and the view is added explicitly below. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.home_device_new_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView. If a child is missing, the exception is thrown even
    // though the root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static HomeDeviceNewItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup. A failed lookup breaks out with id still set to the
    // missing view's ID, and the message after the block reports it.
    int id;
    // Labeled block: every failed lookup breaks to the throw below, and only a complete set of
    // children reaches the return inside.
    missingId: {
      id = R.id.homeDeviceNewItemAddLayout;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // ID. The result is cast to the declared type, so a view of a different class under this ID
      // throws ClassCastException instead.
      LinearLayout homeDeviceNewItemAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceNewItemAddLayout == null) {
        break missingId;
      }

      id = R.id.homeDeviceNewItemContentLayout;
      FrameLayout homeDeviceNewItemContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceNewItemContentLayout == null) {
        break missingId;
      }

      id = R.id.homeDeviceNewItemFilterProgressView;
      MyHorizontalRoundProgressBar2 homeDeviceNewItemFilterProgressView = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceNewItemFilterProgressView == null) {
        break missingId;
      }

      id = R.id.homeDeviceNewItemFilterTitleTv;
      TextView homeDeviceNewItemFilterTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceNewItemFilterTitleTv == null) {
        break missingId;
      }

      id = R.id.homeDeviceNewItemFilterValue2Tv;
      TextView homeDeviceNewItemFilterValue2Tv = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceNewItemFilterValue2Tv == null) {
        break missingId;
      }

      id = R.id.homeDeviceNewItemFilterValueTv;
      TextView homeDeviceNewItemFilterValueTv = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceNewItemFilterValueTv == null) {
        break missingId;
      }

      id = R.id.homeDeviceNewItemIconIv;
      ImageView homeDeviceNewItemIconIv = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceNewItemIconIv == null) {
        break missingId;
      }

      id = R.id.homeDeviceNewItemIconLayout;
      FrameLayout homeDeviceNewItemIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceNewItemIconLayout == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and only the first absent ID is reported. For example, if
      // both the name and status views are missing, the message names homeDeviceNewItemNameTv
      // because it is checked first.
      id = R.id.homeDeviceNewItemNameTv;
      TextView homeDeviceNewItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceNewItemNameTv == null) {
        break missingId;
      }

      id = R.id.homeDeviceNewItemStatusTv;
      TextView homeDeviceNewItemStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceNewItemStatusTv == null) {
        break missingId;
      }

      id = R.id.homeDeviceNewItemSwitchIv;
      ImageView homeDeviceNewItemSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceNewItemSwitchIv == null) {
        break missingId;
      }

      id = R.id.homeDeviceNewItemUnit1TitleTv;
      TextView homeDeviceNewItemUnit1TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceNewItemUnit1TitleTv == null) {
        break missingId;
      }

      id = R.id.homeDeviceNewItemUnit1ValueTv;
      TextView homeDeviceNewItemUnit1ValueTv = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceNewItemUnit1ValueTv == null) {
        break missingId;
      }

      id = R.id.homeDeviceNewItemUnit2TitleTv;
      TextView homeDeviceNewItemUnit2TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceNewItemUnit2TitleTv == null) {
        break missingId;
      }

      id = R.id.homeDeviceNewItemUnit2ValueTv;
      TextView homeDeviceNewItemUnit2ValueTv = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceNewItemUnit2ValueTv == null) {
        break missingId;
      }

      // This cast does not update id. A root that is not a ShadowLayout therefore throws
      // ClassCastException here rather than the missing-view error, even though the cast sits
      // inside the block.
      ShadowLayout layout2 = (ShadowLayout) rootView;

      // This required child is checked after the root cast, so a missing one is reported only when
      // the root already has the right type.
      id = R.id.mainHomeEmptyAddTv;
      TextView mainHomeEmptyAddTv = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeEmptyAddTv == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. It is the same object as layout2.
      return new HomeDeviceNewItemLayoutBinding((ShadowLayout) rootView, homeDeviceNewItemAddLayout,
          homeDeviceNewItemContentLayout, homeDeviceNewItemFilterProgressView,
          homeDeviceNewItemFilterTitleTv, homeDeviceNewItemFilterValue2Tv,
          homeDeviceNewItemFilterValueTv, homeDeviceNewItemIconIv, homeDeviceNewItemIconLayout,
          homeDeviceNewItemNameTv, homeDeviceNewItemStatusTv, homeDeviceNewItemSwitchIv,
          homeDeviceNewItemUnit1TitleTv, homeDeviceNewItemUnit1ValueTv,
          homeDeviceNewItemUnit2TitleTv, homeDeviceNewItemUnit2ValueTv, layout2,
          mainHomeEmptyAddTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
