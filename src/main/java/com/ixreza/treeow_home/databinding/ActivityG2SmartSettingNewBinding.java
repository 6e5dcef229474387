/*
 * Gives typed access to the views of the activity_g2_smart_setting_new layout: the HumOff and
 * HumOn rows with their Hun value texts, a mode text, a night row, and a slider row with its
 * image. inflate creates the layout and hands the root to bind. bind resolves eight required
 * children by id in order and throws a NullPointerException naming the first one it cannot find.
 * The root LinearLayout is held twice: once as the private rootView behind getRoot, and once as
 * the public layout_2 field.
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

public final class ActivityG2SmartSettingNewBinding implements ViewBinding {
  /**
   * The top LinearLayout, returned by getRoot; it is the same object that layout_2 holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout g2SmartSettingHumOffLayout;

  @NonNull
  public final LinearLayout g2SmartSettingHumOnLayout;

  @NonNull
  public final TextView g2SmartSettingHunOffValueTv;

  @NonNull
  public final TextView g2SmartSettingHunOnValueTv;

  @NonNull
  public final TextView g2SmartSettingModeTypeTv;

  @NonNull
  public final LinearLayout g2SmartSettingNightLayout;

  @NonNull
  public final ImageView g2SmartSettingSliderShowIv;

  @NonNull
  public final LinearLayout g2SmartSettingSliderShowLayout;

  /**
   * This view is never looked up by id. It always refers to the root itself, so any change made
   * through layout_2 or through getRoot affects the same view.
   */
  @NonNull
  public final LinearLayout layout_2;

  /**
   * The last parameter, rootLayout, is stored in layout_2, and bind passes the root view for it.
   */
  private ActivityG2SmartSettingNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout g2SmartSettingHumOffLayout,
      @NonNull LinearLayout g2SmartSettingHumOnLayout, @NonNull TextView g2SmartSettingHunOffValueTv,
      @NonNull TextView g2SmartSettingHunOnValueTv, @NonNull TextView g2SmartSettingModeTypeTv,
      @NonNull LinearLayout g2SmartSettingNightLayout,
      @NonNull ImageView g2SmartSettingSliderShowIv,
      @NonNull LinearLayout g2SmartSettingSliderShowLayout, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.g2SmartSettingHumOffLayout = g2SmartSettingHumOffLayout;
    this.g2SmartSettingHumOnLayout = g2SmartSettingHumOnLayout;
    this.g2SmartSettingHunOffValueTv = g2SmartSettingHunOffValueTv;
    this.g2SmartSettingHunOnValueTv = g2SmartSettingHunOnValueTv;
    this.g2SmartSettingModeTypeTv = g2SmartSettingModeTypeTv;
    this.g2SmartSettingNightLayout = g2SmartSettingNightLayout;
    this.g2SmartSettingSliderShowIv = g2SmartSettingSliderShowIv;
    this.g2SmartSettingSliderShowLayout = g2SmartSettingSliderShowLayout;
    this.layout_2 = rootLayout;
  }

  /**
   * Returns the LinearLayout that bind received; it is identical to layout_2.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the XML root's layout_ attributes produce no
   * LayoutParams.
   */
  @NonNull
  public static ActivityG2SmartSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG2SmartSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only to build matching LayoutParams and attaches separately, so bind gets the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_g2_smart_setting_new, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityG2SmartSettingNewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The eight lookups run in field order, and the first null ends the block. For example, if
    // only g2SmartSettingNightLayout is absent, the first five lookups succeed and the error names
    // that id.
    missingId: {
      id = R.id.g2SmartSettingHumOffLayout;
      LinearLayout g2SmartSettingHumOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2SmartSettingHumOffLayout == null) {
        break missingId;
      }

      id = R.id.g2SmartSettingHumOnLayout;
      LinearLayout g2SmartSettingHumOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2SmartSettingHumOnLayout == null) {
        break missingId;
      }

      id = R.id.g2SmartSettingHunOffValueTv;
      TextView g2SmartSettingHunOffValueTv = ViewBindings.findChildViewById(rootView, id);
      if (g2SmartSettingHunOffValueTv == null) {
        break missingId;
      }

      id = R.id.g2SmartSettingHunOnValueTv;
      TextView g2SmartSettingHunOnValueTv = ViewBindings.findChildViewById(rootView, id);
      if (g2SmartSettingHunOnValueTv == null) {
        break missingId;
      }

      id = R.id.g2SmartSettingModeTypeTv;
      TextView g2SmartSettingModeTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (g2SmartSettingModeTypeTv == null) {
        break missingId;
      }

      id = R.id.g2SmartSettingNightLayout;
      LinearLayout g2SmartSettingNightLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2SmartSettingNightLayout == null) {
        break missingId;
      }

      id = R.id.g2SmartSettingSliderShowIv;
      ImageView g2SmartSettingSliderShowIv = ViewBindings.findChildViewById(rootView, id);
      if (g2SmartSettingSliderShowIv == null) {
        break missingId;
      }

      id = R.id.g2SmartSettingSliderShowLayout;
      LinearLayout g2SmartSettingSliderShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (g2SmartSettingSliderShowLayout == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a LinearLayout throws
      // ClassCastException here, after all children were found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivityG2SmartSettingNewBinding((LinearLayout) rootView,
          g2SmartSettingHumOffLayout, g2SmartSettingHumOnLayout, g2SmartSettingHunOffValueTv,
          g2SmartSettingHunOnValueTv, g2SmartSettingModeTypeTv, g2SmartSettingNightLayout,
          g2SmartSettingSliderShowIv, g2SmartSettingSliderShowLayout, rootLayout);
    }
    // Builds a message such as com.ixreza.treeow_home:id/g2SmartSettingModeTypeTv from the id that
    // stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
