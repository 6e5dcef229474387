/*
 * Wraps the views of R.layout.message_child_home_item_layout in one object, so callers reach each
 * child through a typed field instead of repeated lookups. Both inflate overloads create the view
 * tree and hand its root to bind. bind looks up each of the eighteen required children by id in a
 * fixed order, then either builds the binding or throws. Every field is final, so the binding
 * never changes after construction; only the views it points to change state.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

/**
 * getRoot returns the LinearLayout that bind received; every other field is a child found by id
 * under that root.
 */
public final class MessageChildHomeItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentViewLayout;

  /**
   * The field keeps the spelling of its id, R.id.messageChildHOmeItemRedIv; renaming the field
   * alone does not change the lookup in bind.
   */
  @NonNull
  public final ImageView messageChildHOmeItemRedIv;

  @NonNull
  public final TextView messageChildHomeItem1ButtonTv;

  @NonNull
  public final TextView messageChildHomeItem1ContentTv;

  @NonNull
  public final TextView messageChildHomeItem1TitleTv;

  @NonNull
  public final TextView messageChildHomeItem2ContentTv;

  @NonNull
  public final TextView messageChildHomeItem2NoTv;

  @NonNull
  public final TextView messageChildHomeItem2TitleTv;

  @NonNull
  public final TextView messageChildHomeItem2YesTv;

  @NonNull
  public final CheckBox messageChildHomeItemAllCb;

  @NonNull
  public final LinearLayout messageChildHomeItemAllLayout;

  @NonNull
  public final TextView messageChildHomeItemAllTv;

  @NonNull
  public final CheckBox messageChildHomeItemCb;

  @NonNull
  public final FrameLayout messageChildHomeItemCbLayout;

  @NonNull
  public final LinearLayout messageChildHomeItemLayout1;

  @NonNull
  public final LinearLayout messageChildHomeItemLayout2;

  @NonNull
  public final TextView messageChildItemHomeTopTime;

  @NonNull
  public final LinearLayout messageChildItemHomeTopTimeLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Most parameters are TextView or LinearLayout, so a swapped argument in bind's call would still
   * compile and put views in the wrong fields.
   */
  private MessageChildHomeItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentViewLayout, @NonNull ImageView messageChildHOmeItemRedIv,
      @NonNull TextView messageChildHomeItem1ButtonTv,
      @NonNull TextView messageChildHomeItem1ContentTv,
      @NonNull TextView messageChildHomeItem1TitleTv,
      @NonNull TextView messageChildHomeItem2ContentTv, @NonNull TextView messageChildHomeItem2NoTv,
      @NonNull TextView messageChildHomeItem2TitleTv, @NonNull TextView messageChildHomeItem2YesTv,
      @NonNull CheckBox messageChildHomeItemAllCb,
      @NonNull LinearLayout messageChildHomeItemAllLayout,
      @NonNull TextView messageChildHomeItemAllTv, @NonNull CheckBox messageChildHomeItemCb,
      @NonNull FrameLayout messageChildHomeItemCbLayout,
      @NonNull LinearLayout messageChildHomeItemLayout1,
      @NonNull LinearLayout messageChildHomeItemLayout2,
      @NonNull TextView messageChildItemHomeTopTime,
      @NonNull LinearLayout messageChildItemHomeTopTimeLayout) {
    this.rootView = rootView;
    this.contentViewLayout = contentViewLayout;
    this.messageChildHOmeItemRedIv = messageChildHOmeItemRedIv;
    this.messageChildHomeItem1ButtonTv = messageChildHomeItem1ButtonTv;
    this.messageChildHomeItem1ContentTv = messageChildHomeItem1ContentTv;
    this.messageChildHomeItem1TitleTv = messageChildHomeItem1TitleTv;
    this.messageChildHomeItem2ContentTv = messageChildHomeItem2ContentTv;
    this.messageChildHomeItem2NoTv = messageChildHomeItem2NoTv;
    this.messageChildHomeItem2TitleTv = messageChildHomeItem2TitleTv;
    this.messageChildHomeItem2YesTv = messageChildHomeItem2YesTv;
    this.messageChildHomeItemAllCb = messageChildHomeItemAllCb;
    this.messageChildHomeItemAllLayout = messageChildHomeItemAllLayout;
    this.messageChildHomeItemAllTv = messageChildHomeItemAllTv;
    this.messageChildHomeItemCb = messageChildHomeItemCb;
    this.messageChildHomeItemCbLayout = messageChildHomeItemCbLayout;
    this.messageChildHomeItemLayout1 = messageChildHomeItemLayout1;
    this.messageChildHomeItemLayout2 = messageChildHomeItemLayout2;
    this.messageChildItemHomeTopTime = messageChildItemHomeTopTime;
    this.messageChildItemHomeTopTimeLayout = messageChildItemHomeTopTimeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root element are not turned
   * into LayoutParams. Use the three-argument form when the root will sit in a known ViewGroup.
   */
  @NonNull
  public static MessageChildHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it without
   * a check.
   */
  @NonNull
  public static MessageChildHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams that match the parent's type,
    // while the add is left to the step below, so the root is attached at most once.
    View root = inflater.inflate(R.layout.message_child_home_item_layout, parent, false);
    // The root is added at the end of the parent's children before bind runs, so a missing child
    // still throws even though the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated view, not only on ones from inflate. rootView must be a LinearLayout, or
   * the cast in the return throws ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static MessageChildHomeItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before it searches, so a break carries out the id of the view it failed to
    // find. Later views are not checked, so only the first missing one is reported.
    missingId: {
      id = R.id.contentViewLayout;
      LinearLayout contentViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentViewLayout == null) {
        break missingId;
      }

      id = R.id.messageChildHOmeItemRedIv;
      ImageView messageChildHOmeItemRedIv = ViewBindings.findChildViewById(rootView, id);
      if (messageChildHOmeItemRedIv == null) {
        break missingId;
      }

      id = R.id.messageChildHomeItem1ButtonTv;
      TextView messageChildHomeItem1ButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (messageChildHomeItem1ButtonTv == null) {
        break missingId;
      }

      id = R.id.messageChildHomeItem1ContentTv;
      TextView messageChildHomeItem1ContentTv = ViewBindings.findChildViewById(rootView, id);
      if (messageChildHomeItem1ContentTv == null) {
        break missingId;
      }

      id = R.id.messageChildHomeItem1TitleTv;
      TextView messageChildHomeItem1TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (messageChildHomeItem1TitleTv == null) {
        break missingId;
      }

      id = R.id.messageChildHomeItem2ContentTv;
      TextView messageChildHomeItem2ContentTv = ViewBindings.findChildViewById(rootView, id);
      if (messageChildHomeItem2ContentTv == null) {
        break missingId;
      }

      id = R.id.messageChildHomeItem2NoTv;
      TextView messageChildHomeItem2NoTv = ViewBindings.findChildViewById(rootView, id);
      if (messageChildHomeItem2NoTv == null) {
        break missingId;
      }

      id = R.id.messageChildHomeItem2TitleTv;
      TextView messageChildHomeItem2TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (messageChildHomeItem2TitleTv == null) {
        break missingId;
      }

      id = R.id.messageChildHomeItem2YesTv;
      TextView messageChildHomeItem2YesTv = ViewBindings.findChildViewById(rootView, id);
      if (messageChildHomeItem2YesTv == null) {
        break missingId;
      }

      // For example, if only this view were absent, the nine lookups above succeed, id is still
      // R.id.messageChildHomeItemAllCb at the break, and the message ends with that id's resource
      // name.
      id = R.id.messageChildHomeItemAllCb;
      CheckBox messageChildHomeItemAllCb = ViewBindings.findChildViewById(rootView, id);
      if (messageChildHomeItemAllCb == null) {
        break missingId;
      }

      id = R.id.messageChildHomeItemAllLayout;
      LinearLayout messageChildHomeItemAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageChildHomeItemAllLayout == null) {
        break missingId;
      }

      id = R.id.messageChildHomeItemAllTv;
      TextView messageChildHomeItemAllTv = ViewBindings.findChildViewById(rootView, id);
      if (messageChildHomeItemAllTv == null) {
        break missingId;
      }

      id = R.id.messageChildHomeItemCb;
      CheckBox messageChildHomeItemCb = ViewBindings.findChildViewById(rootView, id);
      if (messageChildHomeItemCb == null) {
        break missingId;
      }

      id = R.id.messageChildHomeItemCbLayout;
      FrameLayout messageChildHomeItemCbLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageChildHomeItemCbLayout == null) {
        break missingId;
      }

      id = R.id.messageChildHomeItemLayout1;
      LinearLayout messageChildHomeItemLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (messageChildHomeItemLayout1 == null) {
        break missingId;
      }

      id = R.id.messageChildHomeItemLayout2;
      LinearLayout messageChildHomeItemLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (messageChildHomeItemLayout2 == null) {
        break missingId;
      }

      id = R.id.messageChildItemHomeTopTime;
      TextView messageChildItemHomeTopTime = ViewBindings.findChildViewById(rootView, id);
      if (messageChildItemHomeTopTime == null) {
        break missingId;
      }

      id = R.id.messageChildItemHomeTopTimeLayout;
      LinearLayout messageChildItemHomeTopTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageChildItemHomeTopTimeLayout == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null, so no field of the binding is
      // ever null.
      return new MessageChildHomeItemLayoutBinding((LinearLayout) rootView, contentViewLayout,
          messageChildHOmeItemRedIv, messageChildHomeItem1ButtonTv, messageChildHomeItem1ContentTv,
          messageChildHomeItem1TitleTv, messageChildHomeItem2ContentTv, messageChildHomeItem2NoTv,
          messageChildHomeItem2TitleTv, messageChildHomeItem2YesTv, messageChildHomeItemAllCb,
          messageChildHomeItemAllLayout, messageChildHomeItemAllTv, messageChildHomeItemCb,
          messageChildHomeItemCbLayout, messageChildHomeItemLayout1, messageChildHomeItemLayout2,
          messageChildItemHomeTopTime, messageChildItemHomeTopTimeLayout);
    }
    // Turns the numeric id left by the failed step into its resource name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id surfaces as a NullPointerException, so callers must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
