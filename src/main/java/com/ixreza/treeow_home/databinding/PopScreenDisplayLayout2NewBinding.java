/*
 * Wraps an inflated pop_screen_display_layout2_new tree with a RelativeLayout root, exposing a
 * hint text view, close icon, save text view, a WheelView and an AutoTextView. Both inflate
 * overloads end in bind, which can also take a root inflated by other code. bind looks up five
 * children in a fixed order and returns a binding only when all exist, so no public field is null.
 * Two of the children are typed with the app's own view classes, so the layout must use those
 * classes for the typed lookups to succeed.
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
import com.ixreza.treeow_home.common.utils.view.AutoTextView;
import com.ixreza.treeow_home.common.utils.view.WheelView;

public final class PopScreenDisplayLayout2NewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView popScreenDisplayLayout2CloseIv;

  @NonNull
  public final TextView popScreenDisplayLayout2SaveTv;

  @NonNull
  public final WheelView popScreenDisplayLayout2Wheel;

  /**
   * Typed as AutoTextView, so a plain TextView under the id text throws ClassCastException inside
   * bind rather than a missing-view error.
   */
  @NonNull
  public final AutoTextView text;

  private PopScreenDisplayLayout2NewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hintTv, @NonNull ImageView popScreenDisplayLayout2CloseIv,
      @NonNull TextView popScreenDisplayLayout2SaveTv,
      @NonNull WheelView popScreenDisplayLayout2Wheel, @NonNull AutoTextView text) {
    this.rootView = rootView;
    this.hintTv = hintTv;
    this.popScreenDisplayLayout2CloseIv = popScreenDisplayLayout2CloseIv;
    this.popScreenDisplayLayout2SaveTv = popScreenDisplayLayout2SaveTv;
    this.popScreenDisplayLayout2Wheel = popScreenDisplayLayout2Wheel;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopScreenDisplayLayout2NewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a tree with no parent and no layout params from a container; the caller attaches
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopScreenDisplayLayout2NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params without attaching it; attaching happens below
    // only when requested, so true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.pop_screen_display_layout2_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopScreenDisplayLayout2NewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order and stop at the first absent child, leaving id on that child; if
    // both hintTv and text were missing, only hintTv is reported because it is searched first.
    missingId: {
      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.popScreenDisplayLayout2CloseIv;
      ImageView popScreenDisplayLayout2CloseIv = ViewBindings.findChildViewById(rootView, id);
      if (popScreenDisplayLayout2CloseIv == null) {
        break missingId;
      }

      id = R.id.popScreenDisplayLayout2SaveTv;
      TextView popScreenDisplayLayout2SaveTv = ViewBindings.findChildViewById(rootView, id);
      if (popScreenDisplayLayout2SaveTv == null) {
        break missingId;
      }

      id = R.id.popScreenDisplayLayout2Wheel;
      WheelView popScreenDisplayLayout2Wheel = ViewBindings.findChildViewById(rootView, id);
      if (popScreenDisplayLayout2Wheel == null) {
        break missingId;
      }

      id = R.id.text;
      AutoTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; any other root type throws ClassCastException after all five
      // children were found.
      return new PopScreenDisplayLayout2NewBinding((RelativeLayout) rootView, hintTv,
          popScreenDisplayLayout2CloseIv, popScreenDisplayLayout2SaveTv,
          popScreenDisplayLayout2Wheel, text);
    }
    // The name comes from the id left by the failed lookup, in package:type/entry form, and is
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
