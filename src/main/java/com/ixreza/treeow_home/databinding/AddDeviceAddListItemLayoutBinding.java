/*
 * Binds the views of the add_device_add_list_item_layout resource to typed fields of one object.
 * Callers either inflate the layout, which ends in bind, or call bind on a view they already hold.
 * bind looks up nine required children by id and passes them, with the root, to the private
 * constructor. A missing child stops the lookups and throws with that child's resource name, so
 * every binding that is returned has all of its fields set. The root must be a RelativeLayout,
 * because bind casts it.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.view.AutoTextView;
import com.ixreza.treeow_home.common.utils.view.MyCircleProgressBar;

public final class AddDeviceAddListItemLayoutBinding implements ViewBinding {
  /**
   * The inflated or bound root, returned by getRoot; bind stores the same object in layout_2.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addDeviceAddListItemAddTv;

  /**
   * This field has the app's MyCircleProgressBar type, so the view with this id must be that class
   * or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyCircleProgressBar addDeviceAddListItemCircleProgressBar;

  @NonNull
  public final TextView addDeviceAddListItemCircleTimeTv;

  @NonNull
  public final TextView addDeviceAddListItemContentTv;

  @NonNull
  public final ImageView addDeviceAddListItemEditIv;

  @NonNull
  public final ImageView addDeviceAddListItemErrorIv;

  @NonNull
  public final ImageView addDeviceAddListItemIv;

  @NonNull
  public final AutoTextView addDeviceAddListItemTitleTv;

  @NonNull
  public final FrameLayout circleProgressLayout;

  /**
   * This view is not looked up by id: bind sets it to the root view itself, so it and getRoot
   * refer to one object.
   */
  @NonNull
  public final RelativeLayout layout_2;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private AddDeviceAddListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addDeviceAddListItemAddTv,
      @NonNull MyCircleProgressBar addDeviceAddListItemCircleProgressBar,
      @NonNull TextView addDeviceAddListItemCircleTimeTv,
      @NonNull TextView addDeviceAddListItemContentTv, @NonNull ImageView addDeviceAddListItemEditIv,
      @NonNull ImageView addDeviceAddListItemErrorIv, @NonNull ImageView addDeviceAddListItemIv,
      @NonNull AutoTextView addDeviceAddListItemTitleTv,
      @NonNull FrameLayout circleProgressLayout, @NonNull RelativeLayout layout_2) {
    this.rootView = rootView;
    this.addDeviceAddListItemAddTv = addDeviceAddListItemAddTv;
    this.addDeviceAddListItemCircleProgressBar = addDeviceAddListItemCircleProgressBar;
    this.addDeviceAddListItemCircleTimeTv = addDeviceAddListItemCircleTimeTv;
    this.addDeviceAddListItemContentTv = addDeviceAddListItemContentTv;
    this.addDeviceAddListItemEditIv = addDeviceAddListItemEditIv;
    this.addDeviceAddListItemErrorIv = addDeviceAddListItemErrorIv;
    this.addDeviceAddListItemIv = addDeviceAddListItemIv;
    this.addDeviceAddListItemTitleTv = addDeviceAddListItemTitleTv;
    this.circleProgressLayout = circleProgressLayout;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceAddListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceAddListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches the view itself. A non-null parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.add_device_add_list_item_layout, parent, false);
    // Attaching is done here instead, which requires a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceAddListItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup below breaks out of this block on a null result. That skips the return and falls
    // through to the throw, with id still holding the missing view's id.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this order is reported.
      id = R.id.addDeviceAddListItemAddTv;
      TextView addDeviceAddListItemAddTv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceAddListItemAddTv == null) {
        break missingId;
      }

      id = R.id.addDeviceAddListItemCircleProgressBar;
      MyCircleProgressBar addDeviceAddListItemCircleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceAddListItemCircleProgressBar == null) {
        break missingId;
      }

      id = R.id.addDeviceAddListItemCircleTimeTv;
      TextView addDeviceAddListItemCircleTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceAddListItemCircleTimeTv == null) {
        break missingId;
      }

      id = R.id.addDeviceAddListItemContentTv;
      TextView addDeviceAddListItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceAddListItemContentTv == null) {
        break missingId;
      }

      id = R.id.addDeviceAddListItemEditIv;
      ImageView addDeviceAddListItemEditIv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceAddListItemEditIv == null) {
        break missingId;
      }

      id = R.id.addDeviceAddListItemErrorIv;
      ImageView addDeviceAddListItemErrorIv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceAddListItemErrorIv == null) {
        break missingId;
      }

      id = R.id.addDeviceAddListItemIv;
      ImageView addDeviceAddListItemIv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceAddListItemIv == null) {
        break missingId;
      }

      id = R.id.addDeviceAddListItemTitleTv;
      AutoTextView addDeviceAddListItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceAddListItemTitleTv == null) {
        break missingId;
      }

      id = R.id.circleProgressLayout;
      FrameLayout circleProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressLayout == null) {
        break missingId;
      }

      // The root view also serves as layout_2; a root that is not a RelativeLayout makes this cast
      // throw ClassCastException.
      RelativeLayout layout_2 = (RelativeLayout) rootView;

      return new AddDeviceAddListItemLayoutBinding((RelativeLayout) rootView,
          addDeviceAddListItemAddTv, addDeviceAddListItemCircleProgressBar,
          addDeviceAddListItemCircleTimeTv, addDeviceAddListItemContentTv,
          addDeviceAddListItemEditIv, addDeviceAddListItemErrorIv, addDeviceAddListItemIv,
          addDeviceAddListItemTitleTv, circleProgressLayout, layout_2);
    }
    // Reached only through a break. For example, if addDeviceAddListItemContentTv is absent, id
    // still holds R.id.addDeviceAddListItemContentTv, and getResourceName turns it into a
    // package:id/addDeviceAddListItemContentTv string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
