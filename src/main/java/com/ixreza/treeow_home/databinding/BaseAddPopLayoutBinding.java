/*
 * Binds the base_add_pop_layout resource: a LinearLayout root holding three RelativeLayout
 * children found by id. inflate creates the tree and passes the root to bind. bind checks the
 * three children in order and throws naming the first missing one. Otherwise it returns a binding
 * whose layout_2 is the root itself.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class BaseAddPopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the next two share the RelativeLayout type. If the layout changes any of them
   * to another view class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout addPopAddLayout;

  @NonNull
  public final RelativeLayout addPopHomeLayout;

  @NonNull
  public final RelativeLayout addPopScanLayout;

  /**
   * Holds the root view, not a looked-up child; it equals rootView.
   */
  @NonNull
  public final LinearLayout layout_2;

  private BaseAddPopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addPopAddLayout, @NonNull RelativeLayout addPopHomeLayout,
      @NonNull RelativeLayout addPopScanLayout, @NonNull LinearLayout layout_2) {
    this.rootView = rootView;
    this.addPopAddLayout = addPopAddLayout;
    this.addPopHomeLayout = addPopHomeLayout;
    this.addPopScanLayout = addPopScanLayout;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseAddPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAddPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params; attaching is decided on the
    // next line.
    View root = inflater.inflate(R.layout.base_add_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseAddPopLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out of this block to the throw; reaching the return means all three
    // views were found.
    missingId: {
      id = R.id.addPopAddLayout;
      RelativeLayout addPopAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPopAddLayout == null) {
        break missingId;
      }

      id = R.id.addPopHomeLayout;
      RelativeLayout addPopHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPopHomeLayout == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the add and home layouts were both found.
      id = R.id.addPopScanLayout;
      RelativeLayout addPopScanLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPopScanLayout == null) {
        break missingId;
      }

      // Casts the root; a root that is not a LinearLayout throws ClassCastException instead of the
      // missing-view exception.
      LinearLayout layout_2 = (LinearLayout) rootView;

      return new BaseAddPopLayoutBinding((LinearLayout) rootView, addPopAddLayout, addPopHomeLayout,
          addPopScanLayout, layout_2);
    }
    // id still holds the last id tried, which is the one that was missing, for example
    // R.id.addPopHomeLayout giving a message ending in id/addPopHomeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
