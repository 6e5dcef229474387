/*
 * Binds the base_layout resource: a RelativeLayout root with twelve required children found by id,
 * plus the root itself exposed as baseLayout. inflate creates the tree and passes its root to
 * bind. bind walks the ids in a fixed order and throws naming the first one not found. Otherwise
 * it hands the root and all thirteen field values to the private constructor. Because baseLayout
 * is the cast root, rootView and baseLayout are one object, and getRoot returns it.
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

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.view.AutoTextView;

public final class BaseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout baseContentLayout;

  /**
   * Not a child: bind assigns the root view cast to RelativeLayout, so this field equals rootView.
   */
  @NonNull
  public final RelativeLayout baseLayout;

  @NonNull
  public final ImageView baseLeftNewIv;

  @NonNull
  public final RelativeLayout baseLeftNewLayout;

  @NonNull
  public final ImageView baseNewBgIv;

  @NonNull
  public final ImageView baseRightAddNewIv;

  @NonNull
  public final ImageView baseRightMoreNewIv;

  @NonNull
  public final LinearLayout baseRightNewLayout;

  @NonNull
  public final TextView baseRightSaveNewTv;

  @NonNull
  public final RelativeLayout baseTitleNewLayout;

  /**
   * Uses the app's AutoTextView type, so the view with this id must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoTextView baseTitleNewTv;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View baseTopView;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * The constructor is private; bind is its only caller and passes only non-null views.
   */
  private BaseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout baseContentLayout, @NonNull RelativeLayout baseLayout,
      @NonNull ImageView baseLeftNewIv, @NonNull RelativeLayout baseLeftNewLayout,
      @NonNull ImageView baseNewBgIv, @NonNull ImageView baseRightAddNewIv,
      @NonNull ImageView baseRightMoreNewIv, @NonNull LinearLayout baseRightNewLayout,
      @NonNull TextView baseRightSaveNewTv, @NonNull RelativeLayout baseTitleNewLayout,
      @NonNull AutoTextView baseTitleNewTv, @NonNull View baseTopView,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.baseContentLayout = baseContentLayout;
    this.baseLayout = baseLayout;
    this.baseLeftNewIv = baseLeftNewIv;
    this.baseLeftNewLayout = baseLeftNewLayout;
    this.baseNewBgIv = baseNewBgIv;
    this.baseRightAddNewIv = baseRightAddNewIv;
    this.baseRightMoreNewIv = baseRightMoreNewIv;
    this.baseRightNewLayout = baseRightNewLayout;
    this.baseRightSaveNewTv = baseRightSaveNewTv;
    this.baseTitleNewLayout = baseTitleNewLayout;
    this.baseTitleNewTv = baseTitleNewTv;
    this.baseTopView = baseTopView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a non-null parent only provides layout params for the
    // root.
    View root = inflater.inflate(R.layout.base_layout, parent, false);
    // attachToParent true needs a non-null parent, because the view is added here directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every failed lookup below breaks out of this block, so the constructor call is reached only
    // when all twelve children exist.
    missingId: {
      id = R.id.baseContentLayout;
      LinearLayout baseContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseContentLayout == null) {
        break missingId;
      }

      // The root cast sits between lookups. If the root is not a RelativeLayout, this throws
      // ClassCastException even though baseContentLayout was found, and no later id is checked.
      RelativeLayout baseLayout = (RelativeLayout) rootView;

      // The remaining ids are tried in this order, so with several views missing the exception
      // names the earliest one here.
      id = R.id.baseLeftNewIv;
      ImageView baseLeftNewIv = ViewBindings.findChildViewById(rootView, id);
      if (baseLeftNewIv == null) {
        break missingId;
      }

      id = R.id.baseLeftNewLayout;
      RelativeLayout baseLeftNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseLeftNewLayout == null) {
        break missingId;
      }

      id = R.id.baseNewBgIv;
      ImageView baseNewBgIv = ViewBindings.findChildViewById(rootView, id);
      if (baseNewBgIv == null) {
        break missingId;
      }

      id = R.id.baseRightAddNewIv;
      ImageView baseRightAddNewIv = ViewBindings.findChildViewById(rootView, id);
      if (baseRightAddNewIv == null) {
        break missingId;
      }

      id = R.id.baseRightMoreNewIv;
      ImageView baseRightMoreNewIv = ViewBindings.findChildViewById(rootView, id);
      if (baseRightMoreNewIv == null) {
        break missingId;
      }

      id = R.id.baseRightNewLayout;
      LinearLayout baseRightNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseRightNewLayout == null) {
        break missingId;
      }

      id = R.id.baseRightSaveNewTv;
      TextView baseRightSaveNewTv = ViewBindings.findChildViewById(rootView, id);
      if (baseRightSaveNewTv == null) {
        break missingId;
      }

      id = R.id.baseTitleNewLayout;
      RelativeLayout baseTitleNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleNewLayout == null) {
        break missingId;
      }

      id = R.id.baseTitleNewTv;
      AutoTextView baseTitleNewTv = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleNewTv == null) {
        break missingId;
      }

      // A View lookup needs no narrower type, so only an absent view can fail here.
      id = R.id.baseTopView;
      View baseTopView = ViewBindings.findChildViewById(rootView, id);
      if (baseTopView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // baseLayout and the first argument are the same root, cast twice to RelativeLayout.
      return new BaseLayoutBinding((RelativeLayout) rootView, baseContentLayout, baseLayout,
          baseLeftNewIv, baseLeftNewLayout, baseNewBgIv, baseRightAddNewIv, baseRightMoreNewIv,
          baseRightNewLayout, baseRightSaveNewTv, baseTitleNewLayout, baseTitleNewTv, baseTopView,
          titleLayout);
    }
    // For example, if baseTitleNewTv is missing, id still holds R.id.baseTitleNewTv, and the
    // message ends in id/baseTitleNewTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
