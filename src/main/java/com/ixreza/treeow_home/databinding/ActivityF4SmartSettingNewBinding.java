/*
 * Holds typed references to the activity_f4_smart_setting_new layout, whose LinearLayout root
 * contains text, image, layout and slider views used for on, off, night and slider controls. Both
 * inflate overloads inflate the layout and pass its root to bind. bind casts the root first, then
 * looks up ten children in declaration order, and the first missing one stops binding with a
 * NullPointerException naming its id. When every lookup succeeds, the private constructor stores
 * all references in final fields, and nothing else is kept.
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

public final class ActivityF4SmartSettingNewBinding implements ViewBinding {
  /**
   * The same object as layout_2, since bind passes the cast root for both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: it refers to the root LinearLayout, so changes made through it affect
   * the whole screen's container.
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

  @NonNull
  public final MyHorizontalSliderSeekBar2 smartSettingSliderView;

  /**
   * Private and reached only from bind, which has already confirmed that each argument exists; no
   * checks are repeated here.
   */
  private ActivityF4SmartSettingNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout2, @NonNull TextView smartSettingModeTypeTv,
      @NonNull ImageView smartSettingNightHintIv, @NonNull ImageView smartSettingNightSwitchIv,
      @NonNull LinearLayout smartSettingOffLayout, @NonNull TextView smartSettingOffTv,
      @NonNull LinearLayout smartSettingOnLayout, @NonNull TextView smartSettingOnTv,
      @NonNull LinearLayout smartSettingSliderLayout, @NonNull ImageView smartSettingSliderShowIv,
      @NonNull LinearLayout smartSettingSliderShowLayout,
      @NonNull MyHorizontalSliderSeekBar2 smartSettingSliderView) {
    this.rootView = rootView;
    this.layout_2 = layout2;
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
  public static ActivityF4SmartSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityF4SmartSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false during inflation so bind receives the layout root; the view is added
    // to parent afterwards only if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_f4_smart_setting_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityF4SmartSettingNewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the id of the failed lookup survives the break and
    // reaches the error message.
    int id;
    missingId: {
      // Unlike the lookups, this cast runs first, so a root that is not a LinearLayout throws
      // ClassCastException before any child is checked.
      LinearLayout layout2 = (LinearLayout) rootView;

      // Lookups run in declaration order, and only the first absent view is reported. For example,
      // if smartSettingModeTypeTv through smartSettingOnTv are present but
      // smartSettingSliderLayout is not, the break leaves id equal to
      // R.id.smartSettingSliderLayout.
      id = R.id.smartSettingModeTypeTv;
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

      // Last required child; once it is found, every field of the holder has a non-null value.
      id = R.id.smartSettingSliderView;
      MyHorizontalSliderSeekBar2 smartSettingSliderView = ViewBindings.findChildViewById(rootView, id);
      if (smartSettingSliderView == null) {
        break missingId;
      }

      // layout2 and the cast rootView are the same reference, passed separately to fill both
      // rootView and layout_2.
      return new ActivityF4SmartSettingNewBinding((LinearLayout) rootView, layout2,
          smartSettingModeTypeTv, smartSettingNightHintIv, smartSettingNightSwitchIv,
          smartSettingOffLayout, smartSettingOffTv, smartSettingOnLayout, smartSettingOnTv,
          smartSettingSliderLayout, smartSettingSliderShowIv, smartSettingSliderShowLayout,
          smartSettingSliderView);
    }
    // Reached only by a break; getResourceName converts the numeric id into its package:id/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
