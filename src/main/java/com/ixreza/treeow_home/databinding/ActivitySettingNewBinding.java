/*
 * Binds the settings screen layout: fifteen public final fields give typed access to the root (as
 * layout_2) and to fourteen required descendants, made up of RelativeLayout rows, TextViews, one
 * LinearLayout and two ImageViews. Both inflate methods funnel into bind, which looks up each
 * descendant in a fixed order. It either returns a fully populated binding or throws a
 * NullPointerException naming the first absent id. The object holds nothing but these final
 * references, so each instance maps to exactly one inflated view tree.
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

public final class ActivitySettingNewBinding implements ViewBinding {
  /**
   * Same object as layout_2; it stays private and is handed out only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself rather than a child, and is set from the same cast in bind.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final RelativeLayout settingAboutUsLayout;

  @NonNull
  public final RelativeLayout settingAccountSecurityLayout;

  @NonNull
  public final RelativeLayout settingClearCacheLayout;

  @NonNull
  public final TextView settingClearCacheTv;

  @NonNull
  public final TextView settingLanguageTv;

  @NonNull
  public final RelativeLayout settingLogOpenLayout;

  @NonNull
  public final TextView settingLogOpenTv;

  @NonNull
  public final TextView settingLogOutTv;

  @NonNull
  public final RelativeLayout settingPersonalLayout;

  @NonNull
  public final TextView settingSwitchAccountTv;

  @NonNull
  public final RelativeLayout settingSwitchLanguageLayout;

  /**
   * The only LinearLayout among the row containers; the variable in bind has this type, so a view
   * of another class under this id fails with ClassCastException when bind runs.
   */
  @NonNull
  public final LinearLayout settingTestLogSaveLayout;

  @NonNull
  public final ImageView settingTestLogSaveSwitchIv;

  @NonNull
  public final ImageView view3;

  /**
   * Sixteen parameters, many sharing a type (eight RelativeLayouts including the root, five
   * TextViews, two ImageViews), so bind's arguments must match this list position by position;
   * swapping two same-typed ones compiles and silently binds the wrong view.
   */
  private ActivitySettingNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout_2, @NonNull RelativeLayout settingAboutUsLayout,
      @NonNull RelativeLayout settingAccountSecurityLayout,
      @NonNull RelativeLayout settingClearCacheLayout, @NonNull TextView settingClearCacheTv,
      @NonNull TextView settingLanguageTv, @NonNull RelativeLayout settingLogOpenLayout,
      @NonNull TextView settingLogOpenTv, @NonNull TextView settingLogOutTv,
      @NonNull RelativeLayout settingPersonalLayout, @NonNull TextView settingSwitchAccountTv,
      @NonNull RelativeLayout settingSwitchLanguageLayout,
      @NonNull LinearLayout settingTestLogSaveLayout,
      @NonNull ImageView settingTestLogSaveSwitchIv, @NonNull ImageView view3) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.settingAboutUsLayout = settingAboutUsLayout;
    this.settingAccountSecurityLayout = settingAccountSecurityLayout;
    this.settingClearCacheLayout = settingClearCacheLayout;
    this.settingClearCacheTv = settingClearCacheTv;
    this.settingLanguageTv = settingLanguageTv;
    this.settingLogOpenLayout = settingLogOpenLayout;
    this.settingLogOpenTv = settingLogOpenTv;
    this.settingLogOutTv = settingLogOutTv;
    this.settingPersonalLayout = settingPersonalLayout;
    this.settingSwitchAccountTv = settingSwitchAccountTv;
    this.settingSwitchLanguageLayout = settingSwitchLanguageLayout;
    this.settingTestLogSaveLayout = settingTestLogSaveLayout;
    this.settingTestLogSaveSwitchIv = settingTestLogSaveSwitchIv;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, with attachToRoot false; adding happens explicitly
    // below and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_setting_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view exception.
      RelativeLayout layout_2 = (RelativeLayout) rootView;

      // id is reassigned before every lookup so that, when the block is left, it names the view
      // whose check just failed.
      id = R.id.settingAboutUsLayout;
      RelativeLayout settingAboutUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingAboutUsLayout == null) {
        break missingId;
      }

      id = R.id.settingAccountSecurityLayout;
      RelativeLayout settingAccountSecurityLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingAccountSecurityLayout == null) {
        break missingId;
      }

      id = R.id.settingClearCacheLayout;
      RelativeLayout settingClearCacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingClearCacheLayout == null) {
        break missingId;
      }

      id = R.id.settingClearCacheTv;
      TextView settingClearCacheTv = ViewBindings.findChildViewById(rootView, id);
      if (settingClearCacheTv == null) {
        break missingId;
      }

      id = R.id.settingLanguageTv;
      TextView settingLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (settingLanguageTv == null) {
        break missingId;
      }

      id = R.id.settingLogOpenLayout;
      RelativeLayout settingLogOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLogOpenLayout == null) {
        break missingId;
      }

      id = R.id.settingLogOpenTv;
      TextView settingLogOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (settingLogOpenTv == null) {
        break missingId;
      }

      // Worked case: if settingLogOutTv is missing, the seven earlier lookups succeed, id becomes
      // R.id.settingLogOutTv, the check breaks out, and the six later views are never searched.
      id = R.id.settingLogOutTv;
      TextView settingLogOutTv = ViewBindings.findChildViewById(rootView, id);
      if (settingLogOutTv == null) {
        break missingId;
      }

      id = R.id.settingPersonalLayout;
      RelativeLayout settingPersonalLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingPersonalLayout == null) {
        break missingId;
      }

      id = R.id.settingSwitchAccountTv;
      TextView settingSwitchAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitchAccountTv == null) {
        break missingId;
      }

      id = R.id.settingSwitchLanguageLayout;
      RelativeLayout settingSwitchLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitchLanguageLayout == null) {
        break missingId;
      }

      id = R.id.settingTestLogSaveLayout;
      LinearLayout settingTestLogSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingTestLogSaveLayout == null) {
        break missingId;
      }

      id = R.id.settingTestLogSaveSwitchIv;
      ImageView settingTestLogSaveSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (settingTestLogSaveSwitchIv == null) {
        break missingId;
      }

      // This is the last required view; only when it is also found does control reach the
      // constructor.
      id = R.id.view3;
      ImageView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null, which is what keeps the @NonNull
      // fields true.
      return new ActivitySettingNewBinding((RelativeLayout) rootView, layout_2,
          settingAboutUsLayout, settingAccountSecurityLayout, settingClearCacheLayout,
          settingClearCacheTv, settingLanguageTv, settingLogOpenLayout, settingLogOpenTv,
          settingLogOutTv, settingPersonalLayout, settingSwitchAccountTv,
          settingSwitchLanguageLayout, settingTestLogSaveLayout, settingTestLogSaveSwitchIv, view3);
    }
    // Reached only through a break, with id still holding the failed lookup's id; getResourceName
    // turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
