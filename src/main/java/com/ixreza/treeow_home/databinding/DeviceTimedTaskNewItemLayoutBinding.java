/*
 * Binds a LinearLayout tree to three TextViews and one ImageView found by id. It also exposes the
 * root itself under layout_2. Each inflate overload ends in bind, which casts the root once and
 * then resolves the four children in order. If any child is absent it throws a
 * NullPointerException naming that id; otherwise it stores everything in final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class DeviceTimedTaskNewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is the root view again, not a separate child. The constructor stores its layout
   * parameter here, and bind passes the root for it.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView timedTaskNewItemModeTv;

  /**
   * Assigned through a generic lookup, so a view with this id that is not an ImageView throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ImageView timedTaskNewItemSwitchIv;

  @NonNull
  public final TextView timedTaskNewItemTimeTv;

  @NonNull
  public final TextView timedTaskNewItemTypeTv;

  /**
   * The parameter named layout fills the field layout_2. Callers of this private constructor must
   * pass the root in that position.
   */
  private DeviceTimedTaskNewItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView timedTaskNewItemModeTv,
      @NonNull ImageView timedTaskNewItemSwitchIv, @NonNull TextView timedTaskNewItemTimeTv,
      @NonNull TextView timedTaskNewItemTypeTv) {
    this.rootView = rootView;
    this.layout_2 = layout;
    this.timedTaskNewItemModeTv = timedTaskNewItemModeTv;
    this.timedTaskNewItemSwitchIv = timedTaskNewItemSwitchIv;
    this.timedTaskNewItemTimeTv = timedTaskNewItemTimeTv;
    this.timedTaskNewItemTypeTv = timedTaskNewItemTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceTimedTaskNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceTimedTaskNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so bind gets the inflated root. addView then
    // attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_timed_task_new_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceTimedTaskNewItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The block's only exits are the return and the break to the error path below. id therefore
    // always holds a resource id by the time the exception is built.
    missingId: {
      // This cast comes before any lookup and is not null-checked. A root that is not a
      // LinearLayout throws ClassCastException here, before any child is searched. id is still
      // unassigned at this point, which is allowed because no break can occur before the first
      // lookup sets it.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.timedTaskNewItemModeTv;
      TextView timedTaskNewItemModeTv = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskNewItemModeTv == null) {
        break missingId;
      }

      id = R.id.timedTaskNewItemSwitchIv;
      ImageView timedTaskNewItemSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskNewItemSwitchIv == null) {
        break missingId;
      }

      id = R.id.timedTaskNewItemTimeTv;
      TextView timedTaskNewItemTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskNewItemTimeTv == null) {
        break missingId;
      }

      id = R.id.timedTaskNewItemTypeTv;
      TextView timedTaskNewItemTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (timedTaskNewItemTypeTv == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView and once as the already cast
      // layout, so both fields name the same object.
      return new DeviceTimedTaskNewItemLayoutBinding((LinearLayout) rootView, layout,
          timedTaskNewItemModeTv, timedTaskNewItemSwitchIv, timedTaskNewItemTimeTv,
          timedTaskNewItemTypeTv);
    }
    // The name comes from the view's Resources, so the message shows the full "package:id/name"
    // form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
