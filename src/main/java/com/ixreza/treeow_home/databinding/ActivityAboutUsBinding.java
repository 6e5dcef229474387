/*
 * Binds the about-us layout to typed fields, so callers can reach its rows, version text and image
 * without their own findViewById calls. A caller can inflate the layout through either inflate
 * method, both of which end in bind, or can hand an already inflated view straight to bind. bind
 * looks up each of the eight children by id in a fixed order. Only when all are found does it call
 * the private constructor, which stores them in final fields. If a child is missing, the first
 * missing one ends in an exception instead, and getRoot returns the LinearLayout that was passed
 * to bind.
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

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aboutUsDataLayout;

  @NonNull
  public final RelativeLayout aboutUsPrivacyPolicyLayout;

  @NonNull
  public final RelativeLayout aboutUsPrivacySettingLayout;

  @NonNull
  public final RelativeLayout aboutUsUserAgreementLayout;

  @NonNull
  public final RelativeLayout aboutUsVersionLayout;

  @NonNull
  public final TextView aboutUsVersionTv;

  @NonNull
  public final RelativeLayout aboutUsVersionUpdateLayout;

  @NonNull
  public final ImageView view4;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each argument is non-null.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout aboutUsDataLayout, @NonNull RelativeLayout aboutUsPrivacyPolicyLayout,
      @NonNull RelativeLayout aboutUsPrivacySettingLayout,
      @NonNull RelativeLayout aboutUsUserAgreementLayout,
      @NonNull RelativeLayout aboutUsVersionLayout, @NonNull TextView aboutUsVersionTv,
      @NonNull RelativeLayout aboutUsVersionUpdateLayout, @NonNull ImageView view4) {
    this.rootView = rootView;
    this.aboutUsDataLayout = aboutUsDataLayout;
    this.aboutUsPrivacyPolicyLayout = aboutUsPrivacyPolicyLayout;
    this.aboutUsPrivacySettingLayout = aboutUsPrivacySettingLayout;
    this.aboutUsUserAgreementLayout = aboutUsUserAgreementLayout;
    this.aboutUsVersionLayout = aboutUsVersionLayout;
    this.aboutUsVersionTv = aboutUsVersionTv;
    this.aboutUsVersionUpdateLayout = aboutUsVersionUpdateLayout;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it. Attaching is held
    // at false here and done by hand below, so the value returned is always the inflated view and
    // never the parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Any break below skips the return and lands at the name lookup, with id holding the first
    // view not found. For example, if aboutUsVersionTv is absent, the five earlier lookups pass
    // and the message ends with that id's name.
    missingId: {
      id = R.id.aboutUsDataLayout;
      // findChildViewById searches the root's descendants, not the root itself. The result is cast
      // to the declared type, so a view of another class fails with ClassCastException instead of
      // the missing-view error.
      RelativeLayout aboutUsDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsDataLayout == null) {
        break missingId;
      }

      id = R.id.aboutUsPrivacyPolicyLayout;
      RelativeLayout aboutUsPrivacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsPrivacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.aboutUsPrivacySettingLayout;
      RelativeLayout aboutUsPrivacySettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsPrivacySettingLayout == null) {
        break missingId;
      }

      id = R.id.aboutUsUserAgreementLayout;
      RelativeLayout aboutUsUserAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsUserAgreementLayout == null) {
        break missingId;
      }

      id = R.id.aboutUsVersionLayout;
      RelativeLayout aboutUsVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsVersionLayout == null) {
        break missingId;
      }

      id = R.id.aboutUsVersionTv;
      TextView aboutUsVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsVersionTv == null) {
        break missingId;
      }

      id = R.id.aboutUsVersionUpdateLayout;
      RelativeLayout aboutUsVersionUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsVersionUpdateLayout == null) {
        break missingId;
      }

      id = R.id.view4;
      ImageView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a root that is not a
      // LinearLayout raises ClassCastException rather than the missing-view exception.
      return new ActivityAboutUsBinding((LinearLayout) rootView, aboutUsDataLayout,
          aboutUsPrivacyPolicyLayout, aboutUsPrivacySettingLayout, aboutUsUserAgreementLayout,
          aboutUsVersionLayout, aboutUsVersionTv, aboutUsVersionUpdateLayout, view4);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
