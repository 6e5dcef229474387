/*
 * Binds a LinearLayout-rooted settings layout, with its text views, images, sub-layouts and a
 * MyHorizontalSliderSeekBar2, to typed public fields. inflate builds the view tree and hands its
 * root to bind, which verifies eleven required children one after another and builds the binding
 * only when all exist. The root is exposed twice, through getRoot and as layout_2. A child not
 * found aborts binding with a NullPointerException naming its ID.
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
import com.ixreza.treeow_home.common.utils.view.MyHorizontalSliderSeekBar2;

public final class ActivityG1SmartSettingNewBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same view as layout_2.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view: bind fills it by casting the root, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView smartSettingModeTypeTv;

  @NonNull
  public final ImageView smartSettingNightHintIv;

  @NonNull
  public final ImageView smartSettingNightSwitchIv;

  @NonNull
  public final LinearLayout smartSettingOffLayout;

  @NonNull
  public final TextView smartSettingOffTv;

  @NonNull
  public final LinearLayout smartSettingOnLayout;

  @NonNull
  public final TextView smartSettingOnTv;

  @NonNull
  public final LinearLayout smartSettingSliderLayout;

  @NonNull
  public final ImageView smartSettingSliderShowIv;

  @NonNull
  public final LinearLayout smartSettingSliderShowLayout;

  /**
   * The only field of a project-specific view type; bind finds it like the others, by ID under the
   * root.
   */
  @NonNull
  public final MyHorizontalSliderSeekBar2 smartSettingSliderView;

  /**
   * Private constructor; its thirteen arguments arrive from bind in the same order as the fields.
   */
  private ActivityG1SmartSettingNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout_2, @NonNull TextView smartSettingModeTypeTv,
      @NonNull ImageView smartSettingNightHintIv, @NonNull ImageView smartSettingNightSwitchIv,
      @NonNull LinearLayout smartSettingOffLayout, @NonNull TextView smartSettingOffTv,
      @NonNull LinearLayout smartSettingOnLayout, @NonNull TextView smartSettingOnTv,
      @NonNull LinearLayout smartSettingSliderLayout, @NonNull ImageView smartSettingSliderShowIv,
      @NonNull LinearLayout smartSettingSliderShowLayout,
      @NonNull MyHorizontalSliderSeekBar2 smartSettingSliderView) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.smartSettingModeTypeTv = smartSettingModeTypeTv;
    this.smartSettingNightHintIv = smartSettingNightHintIv;
    this.smartSettingNightSwitchIv = smartSettingNightSwitchIv;
    this.smartSettingOffLayout = smartSettingOffLayout;
    this.smartSettingOffTv = smartSettingOffTv;
    this.smartSettingOnLayout = smartSettingOnLayout;
    this.smartSettingOnTv = smartSettingOnTv;
    this.smartSettingSliderLayout = smartSettingSliderLayout;
    this.smartSettingSliderShowIv = smartSettingSliderShowIv;
    this.smartSettingSliderShowLayout = smartSettingSliderShowLayout;
    this.smartSettingSliderView = smartSettingSliderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityG1SmartSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so no parent layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG1SmartSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false, so root is the inflated layout's own root rather than
    // parent; a true flag then attaches it below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_g1_smart_setting_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityG1SmartSettingNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Unlike the lookups below, this cast runs first, so a root that is not a LinearLayout
      // throws ClassCastException before any missing-ID check.
      LinearLayout layout2 = (LinearLayout) rootView;

      // Checks go in field order; for example, if smartSettingOffTv and smartSettingSliderView are
      // both absent, only smartSettingOffTv reaches the error message.
      id = R.id.smartSettingModeTypeTv;
      // findChildViewById searches the root's descendants and yields null when no view carries the
      // ID.
      TextView smartSettingModeTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (smartSettingModeTypeTv == null) {
        break missingId;
      }

      id = R.id.smartSettingNightHintIv;
      ImageView smartSettingNightHintIv = ViewBindings.findChildViewById(rootView, id);
      if (smartSettingNightHintIv == null) {
        break missingId;
      }

      id = R.id.smartSettingNightSwitchIv;
      ImageView smartSettingNightSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (smartSettingNightSwitchIv == null) {
        break missingId;
      }

      id = R.id.smartSettingOffLayout;
      LinearLayout smartSettingOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartSettingOffLayout == null) {
        break missingId;
      }

      id = R.id.smartSettingOffTv;
      TextView smartSettingOffTv = ViewBindings.findChildViewById(rootView, id);
      if (smartSettingOffTv == null) {
        break missingId;
      }

      id = R.id.smartSettingOnLayout;
      LinearLayout smartSettingOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartSettingOnLayout == null) {
        break missingId;
      }

      id = R.id.smartSettingOnTv;
      TextView smartSettingOnTv = ViewBindings.findChildViewById(rootView, id);
      if (smartSettingOnTv == null) {
        break missingId;
      }

      id = R.id.smartSettingSliderLayout;
      LinearLayout smartSettingSliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartSettingSliderLayout == null) {
        break missingId;
      }

      id = R.id.smartSettingSliderShowIv;
      ImageView smartSettingSliderShowIv = ViewBindings.findChildViewById(rootView, id);
      if (smartSettingSliderShowIv == null) {
        break missingId;
      }

      id = R.id.smartSettingSliderShowLayout;
      LinearLayout smartSettingSliderShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartSettingSliderShowLayout == null) {
        break missingId;
      }

      id = R.id.smartSettingSliderView;
      // Last check; reaching the constructor below means all eleven lookups returned non-null.
      MyHorizontalSliderSeekBar2 smartSettingSliderView = ViewBindings.findChildViewById(rootView, id);
      if (smartSettingSliderView == null) {
        break missingId;
      }

      return new ActivityG1SmartSettingNewBinding((LinearLayout) rootView, layout2,
          smartSettingModeTypeTv, smartSettingNightHintIv, smartSettingNightSwitchIv,
          smartSettingOffLayout, smartSettingOffTv, smartSettingOnLayout, smartSettingOnTv,
          smartSettingSliderLayout, smartSettingSliderShowIv, smartSettingSliderShowLayout,
          smartSettingSliderView);
    }
    // id still holds the value set just before the failing lookup, so this names the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
