/*
 * Gives callers typed, non-null access to every required view in one layout, so they don't need
 * repeated id lookups. Both inflate overloads end in bind, which finds each required child, casts
 * the root, and only then calls the private constructor. A binding is therefore never built with a
 * missing view. The first absent id stops construction with a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityDeviceFirmwareUpgradeNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView firmwareUpgradeNewInstructions1Tv;

  @NonNull
  public final ImageView firmwareUpgradeNewIv;

  @NonNull
  public final TextView firmwareUpgradeNewNoTv;

  @NonNull
  public final TextView firmwareUpgradeNewTopTv;

  @NonNull
  public final RecyclerView firmwareUpgradeNewValueRecycler;

  @NonNull
  public final TextView firmwareUpgradeNewYesTv;

  /**
   * Same object as rootView, exposed under the root's own id because bind casts the root instead
   * of searching for it.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView switchHintTv;

  @NonNull
  public final ImageView switchIv;

  private ActivityDeviceFirmwareUpgradeNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView firmwareUpgradeNewInstructions1Tv,
      @NonNull ImageView firmwareUpgradeNewIv, @NonNull TextView firmwareUpgradeNewNoTv,
      @NonNull TextView firmwareUpgradeNewTopTv,
      @NonNull RecyclerView firmwareUpgradeNewValueRecycler,
      @NonNull TextView firmwareUpgradeNewYesTv, @NonNull LinearLayout main,
      @NonNull TextView switchHintTv, @NonNull ImageView switchIv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firmwareUpgradeNewInstructions1Tv = firmwareUpgradeNewInstructions1Tv;
    this.firmwareUpgradeNewIv = firmwareUpgradeNewIv;
    this.firmwareUpgradeNewNoTv = firmwareUpgradeNewNoTv;
    this.firmwareUpgradeNewTopTv = firmwareUpgradeNewTopTv;
    this.firmwareUpgradeNewValueRecycler = firmwareUpgradeNewValueRecycler;
    this.firmwareUpgradeNewYesTv = firmwareUpgradeNewYesTv;
    this.main = main;
    this.switchHintTv = switchHintTv;
    this.switchIv = switchIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceFirmwareUpgradeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceFirmwareUpgradeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when attaching is requested, so the root can be added by
    // hand below and still be returned. The parent is still passed so its layout parameters apply
    // to the root.
    View root = inflater.inflate(R.layout.activity_device_firmware_upgrade_new, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceFirmwareUpgradeNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the id just tried, so
    // only the first missing view is reported. If firmwareUpgradeNewNoTv and switchIv were both
    // absent, the message would name firmwareUpgradeNewNoTv, since it is checked earlier.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.firmwareUpgradeNewInstructions1Tv;
      TextView firmwareUpgradeNewInstructions1Tv = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpgradeNewInstructions1Tv == null) {
        break missingId;
      }

      id = R.id.firmwareUpgradeNewIv;
      ImageView firmwareUpgradeNewIv = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpgradeNewIv == null) {
        break missingId;
      }

      id = R.id.firmwareUpgradeNewNoTv;
      TextView firmwareUpgradeNewNoTv = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpgradeNewNoTv == null) {
        break missingId;
      }

      id = R.id.firmwareUpgradeNewTopTv;
      TextView firmwareUpgradeNewTopTv = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpgradeNewTopTv == null) {
        break missingId;
      }

      id = R.id.firmwareUpgradeNewValueRecycler;
      RecyclerView firmwareUpgradeNewValueRecycler = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpgradeNewValueRecycler == null) {
        break missingId;
      }

      id = R.id.firmwareUpgradeNewYesTv;
      TextView firmwareUpgradeNewYesTv = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpgradeNewYesTv == null) {
        break missingId;
      }

      // findChildViewById searches below the root, not the root itself, so the root's own id is
      // bound by casting. A root that isn't a LinearLayout throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.switchHintTv;
      TextView switchHintTv = ViewBindings.findChildViewById(rootView, id);
      if (switchHintTv == null) {
        break missingId;
      }

      id = R.id.switchIv;
      ImageView switchIv = ViewBindings.findChildViewById(rootView, id);
      if (switchIv == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new ActivityDeviceFirmwareUpgradeNewBinding((LinearLayout) rootView, contentLayout,
          firmwareUpgradeNewInstructions1Tv, firmwareUpgradeNewIv, firmwareUpgradeNewNoTv,
          firmwareUpgradeNewTopTv, firmwareUpgradeNewValueRecycler, firmwareUpgradeNewYesTv, main,
          switchHintTv, switchIv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
