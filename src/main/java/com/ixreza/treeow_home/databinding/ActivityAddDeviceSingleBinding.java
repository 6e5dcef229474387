/*
 * Binds the views of the activity_add_device_single layout to final public fields. Its
 * LinearLayout root holds a check box, an image, several text views and three text layouts. Either
 * inflate overload builds the tree and hands its root to bind. bind looks up all eleven children
 * by id in field order and stops at the first one that is missing, throwing a NullPointerException
 * that names it.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityAddDeviceSingleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox addDeviceSingleCb;

  @NonNull
  public final LinearLayout addDeviceSingleCbLayout;

  @NonNull
  public final TextView addDeviceSingleContent1Tv;

  @NonNull
  public final TextView addDeviceSingleContent2Tv;

  @NonNull
  public final TextView addDeviceSingleContent3Tv;

  @NonNull
  public final TextView addDeviceSingleNextTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView loginOtherAgreementTv;

  @NonNull
  public final LinearLayout textLayout1;

  @NonNull
  public final LinearLayout textLayout2;

  @NonNull
  public final LinearLayout textLayout3;

  /**
   * Only bind calls this constructor, and only after every child lookup has returned non-null, so
   * none of these final fields is null.
   */
  private ActivityAddDeviceSingleBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox addDeviceSingleCb, @NonNull LinearLayout addDeviceSingleCbLayout,
      @NonNull TextView addDeviceSingleContent1Tv, @NonNull TextView addDeviceSingleContent2Tv,
      @NonNull TextView addDeviceSingleContent3Tv, @NonNull TextView addDeviceSingleNextTv,
      @NonNull ImageView iconIv, @NonNull TextView loginOtherAgreementTv,
      @NonNull LinearLayout textLayout1, @NonNull LinearLayout textLayout2,
      @NonNull LinearLayout textLayout3) {
    this.rootView = rootView;
    this.addDeviceSingleCb = addDeviceSingleCb;
    this.addDeviceSingleCbLayout = addDeviceSingleCbLayout;
    this.addDeviceSingleContent1Tv = addDeviceSingleContent1Tv;
    this.addDeviceSingleContent2Tv = addDeviceSingleContent2Tv;
    this.addDeviceSingleContent3Tv = addDeviceSingleContent3Tv;
    this.addDeviceSingleNextTv = addDeviceSingleNextTv;
    this.iconIv = iconIv;
    this.loginOtherAgreementTv = loginOtherAgreementTv;
    this.textLayout1 = textLayout1;
    this.textLayout2 = textLayout2;
    this.textLayout3 = textLayout3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the caller must attach getRoot() itself, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would then return the
    // parent rather than the inflated root that bind expects; parent still supplies layout params,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_add_device_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceSingleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // In this labelled block, a break leaves with id holding the view that was not found, and only
    // then does the code after the block run; a full pass returns from inside. If textLayout2 is
    // missing, the nine earlier lookups succeed, id is R.id.textLayout2, and textLayout3 is never
    // searched.
    missingId: {
      id = R.id.addDeviceSingleCb;
      CheckBox addDeviceSingleCb = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceSingleCb == null) {
        break missingId;
      }

      id = R.id.addDeviceSingleCbLayout;
      LinearLayout addDeviceSingleCbLayout = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceSingleCbLayout == null) {
        break missingId;
      }

      id = R.id.addDeviceSingleContent1Tv;
      TextView addDeviceSingleContent1Tv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceSingleContent1Tv == null) {
        break missingId;
      }

      id = R.id.addDeviceSingleContent2Tv;
      TextView addDeviceSingleContent2Tv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceSingleContent2Tv == null) {
        break missingId;
      }

      id = R.id.addDeviceSingleContent3Tv;
      TextView addDeviceSingleContent3Tv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceSingleContent3Tv == null) {
        break missingId;
      }

      id = R.id.addDeviceSingleNextTv;
      TextView addDeviceSingleNextTv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceSingleNextTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.loginOtherAgreementTv;
      TextView loginOtherAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherAgreementTv == null) {
        break missingId;
      }

      id = R.id.textLayout1;
      LinearLayout textLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (textLayout1 == null) {
        break missingId;
      }

      id = R.id.textLayout2;
      LinearLayout textLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textLayout2 == null) {
        break missingId;
      }

      id = R.id.textLayout3;
      LinearLayout textLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (textLayout3 == null) {
        break missingId;
      }

      // The root is cast here, after all eleven lookups. A root that is not a LinearLayout
      // therefore fails with ClassCastException rather than the missing-view error.
      return new ActivityAddDeviceSingleBinding((LinearLayout) rootView, addDeviceSingleCb,
          addDeviceSingleCbLayout, addDeviceSingleContent1Tv, addDeviceSingleContent2Tv,
          addDeviceSingleContent3Tv, addDeviceSingleNextTv, iconIv, loginOtherAgreementTv,
          textLayout1, textLayout2, textLayout3);
    }
    // getResourceName turns the int id into its package:type/entry name. This gives a readable
    // message, such as one ending in id/textLayout2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
