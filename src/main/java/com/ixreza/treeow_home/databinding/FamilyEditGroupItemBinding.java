/*
 * Wraps one inflated family_edit_group_item view tree, whose root is a SwipeMenuLayout, and keeps
 * typed references to its child views so callers need no further id lookups. Both inflate
 * overloads create the tree and pass it to bind, and bind can also take a tree inflated elsewhere.
 * bind resolves every required child by id before building the instance and throws otherwise, so
 * every public field is non-null once an instance exists.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelsarix.swipemenu.SwipeMenuLayout;

import com.ixreza.treeow_home.R;

public final class FamilyEditGroupItemBinding implements ViewBinding {
  /**
   * Same object as layout_2; kept private and exposed through getRoot.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FrameLayout deleteLayout;

  @NonNull
  public final TextView familyEditGroupItemDeviceSizeTv;

  @NonNull
  public final TextView familyEditGroupItemTitleTv;

  /**
   * No lookup fills this field: bind casts the root itself into it, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final SwipeMenuLayout layout_2;

  @NonNull
  public final ImageView view1;

  @NonNull
  public final LinearLayout viewLayout;

  /**
   * Private so that instances come only from bind, which has already null-checked each argument.
   */
  private FamilyEditGroupItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull FrameLayout deleteLayout,
      @NonNull TextView familyEditGroupItemDeviceSizeTv, @NonNull TextView familyEditGroupItemTitleTv,
      @NonNull SwipeMenuLayout layout2, @NonNull ImageView view1,
      @NonNull LinearLayout viewLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.deleteLayout = deleteLayout;
    this.familyEditGroupItemDeviceSizeTv = familyEditGroupItemDeviceSizeTv;
    this.familyEditGroupItemTitleTv = familyEditGroupItemTitleTv;
    this.layout_2 = layout2;
    this.view1 = view1;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyEditGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent with attachToRoot false, so the parent supplies layout params for
   * the root without adding it. The root is added separately only when attachToParent is true, so
   * a true flag needs a non-null parent.
   */
  @NonNull
  public static FamilyEditGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.family_edit_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyEditGroupItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any null check skips the return and falls through to the error path below, with
    // id still holding the id that failed.
    missingId: {
      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      FrameLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.familyEditGroupItemDeviceSizeTv;
      TextView familyEditGroupItemDeviceSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (familyEditGroupItemDeviceSizeTv == null) {
        break missingId;
      }

      id = R.id.familyEditGroupItemTitleTv;
      TextView familyEditGroupItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (familyEditGroupItemTitleTv == null) {
        break missingId;
      }

      // The root must be a SwipeMenuLayout; otherwise this cast throws ClassCastException rather
      // than the missing-view error.
      SwipeMenuLayout layout2 = (SwipeMenuLayout) rootView;

      id = R.id.view1;
      ImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewLayout;
      LinearLayout viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      return new FamilyEditGroupItemBinding((SwipeMenuLayout) rootView, contentLayout, deleteLayout,
          familyEditGroupItemDeviceSizeTv, familyEditGroupItemTitleTv, layout2, view1, viewLayout);
    }
    // Lookups run in fixed order and only the first miss is reported. Example: if contentLayout is
    // found but deleteLayout is not, id equals R.id.deleteLayout here, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
