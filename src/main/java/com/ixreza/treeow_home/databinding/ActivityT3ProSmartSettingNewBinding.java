/*
 * Holds typed references to every view of the smart-mode settings layout: on and off value rows
 * for HCHO and PM2.5, night and slider toggles, hint texts and two divider views. Both inflate
 * methods end in bind, which also accepts an existing tree. bind looks up eighteen children in a
 * fixed order and either builds the holder or throws an exception naming the first absent ID. The
 * holder only stores these views and sets no text, state or listeners.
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

public final class ActivityT3ProSmartSettingNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind fills it by casting the root. A layout whose
   * root is not a LinearLayout therefore fails with ClassCastException before any ID is checked.
   */
  @NonNull
  public final LinearLayout layout_2;

  /**
   * Typed as plain View, so the layout may use any view class for this ID without breaking the
   * cast in bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView offHintTv;

  @NonNull
  public final TextView onHintTv;

  /**
   * Each on or off layout field is paired with the value TextView declared after it, one pair for
   * each of the two readings.
   */
  @NonNull
  public final LinearLayout t3ProSmartSettingHchoOffLayout;

  @NonNull
  public final TextView t3ProSmartSettingHchoOffValueTv;

  @NonNull
  public final LinearLayout t3ProSmartSettingHchoOnLayout;

  @NonNull
  public final TextView t3ProSmartSettingHchoOnValueTv;

  @NonNull
  public final ImageView t3ProSmartSettingHintIv;

  @NonNull
  public final TextView t3ProSmartSettingModeTypeTv;

  @NonNull
  public final LinearLayout t3ProSmartSettingNightLayout;

  @NonNull
  public final ImageView t3ProSmartSettingNightSwitchIv;

  @NonNull
  public final LinearLayout t3ProSmartSettingPm25OffLayout;

  @NonNull
  public final TextView t3ProSmartSettingPm25OffValueTv;

  @NonNull
  public final LinearLayout t3ProSmartSettingPm25OnLayout;

  @NonNull
  public final TextView t3ProSmartSettingPm25OnValueTv;

  @NonNull
  public final ImageView t3ProSmartSettingSliderShowIv;

  @NonNull
  public final LinearLayout t3ProSmartSettingSliderShowLayout;

  /**
   * Receives the root twice, as rootView and as layout2, which fills the two fields that point at
   * the same view.
   */
  private ActivityT3ProSmartSettingNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout2, @NonNull View line1, @NonNull View line2,
      @NonNull TextView offHintTv, @NonNull TextView onHintTv,
      @NonNull LinearLayout t3ProSmartSettingHchoOffLayout,
      @NonNull TextView t3ProSmartSettingHchoOffValueTv,
      @NonNull LinearLayout t3ProSmartSettingHchoOnLayout,
      @NonNull TextView t3ProSmartSettingHchoOnValueTv, @NonNull ImageView t3ProSmartSettingHintIv,
      @NonNull TextView t3ProSmartSettingModeTypeTv,
      @NonNull LinearLayout t3ProSmartSettingNightLayout,
      @NonNull ImageView t3ProSmartSettingNightSwitchIv,
      @NonNull LinearLayout t3ProSmartSettingPm25OffLayout,
      @NonNull TextView t3ProSmartSettingPm25OffValueTv,
      @NonNull LinearLayout t3ProSmartSettingPm25OnLayout,
      @NonNull TextView t3ProSmartSettingPm25OnValueTv,
      @NonNull ImageView t3ProSmartSettingSliderShowIv,
      @NonNull LinearLayout t3ProSmartSettingSliderShowLayout) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.line1 = line1;
    this.line2 = line2;
    this.offHintTv = offHintTv;
    this.onHintTv = onHintTv;
    this.t3ProSmartSettingHchoOffLayout = t3ProSmartSettingHchoOffLayout;
    this.t3ProSmartSettingHchoOffValueTv = t3ProSmartSettingHchoOffValueTv;
    this.t3ProSmartSettingHchoOnLayout = t3ProSmartSettingHchoOnLayout;
    this.t3ProSmartSettingHchoOnValueTv = t3ProSmartSettingHchoOnValueTv;
    this.t3ProSmartSettingHintIv = t3ProSmartSettingHintIv;
    this.t3ProSmartSettingModeTypeTv = t3ProSmartSettingModeTypeTv;
    this.t3ProSmartSettingNightLayout = t3ProSmartSettingNightLayout;
    this.t3ProSmartSettingNightSwitchIv = t3ProSmartSettingNightSwitchIv;
    this.t3ProSmartSettingPm25OffLayout = t3ProSmartSettingPm25OffLayout;
    this.t3ProSmartSettingPm25OffValueTv = t3ProSmartSettingPm25OffValueTv;
    this.t3ProSmartSettingPm25OnLayout = t3ProSmartSettingPm25OnLayout;
    this.t3ProSmartSettingPm25OnValueTv = t3ProSmartSettingPm25OnValueTv;
    this.t3ProSmartSettingSliderShowIv = t3ProSmartSettingSliderShowIv;
    this.t3ProSmartSettingSliderShowLayout = t3ProSmartSettingSliderShowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT3ProSmartSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT3ProSmartSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at this point and the view is added by hand below, so bind
    // works on the same tree in both cases.
    View root = inflater.inflate(R.layout.activity_t3_pro_smart_setting_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT3ProSmartSettingNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. Views are checked in field order, so only
    // the first absent one is reported, even when several are missing.
    missingId: {
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.line1;
      // findChildViewById searches the root's descendants, not the root itself, so an ID set on
      // the root view would be treated as missing.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.offHintTv;
      TextView offHintTv = ViewBindings.findChildViewById(rootView, id);
      if (offHintTv == null) {
        break missingId;
      }

      id = R.id.onHintTv;
      TextView onHintTv = ViewBindings.findChildViewById(rootView, id);
      if (onHintTv == null) {
        break missingId;
      }

      id = R.id.t3ProSmartSettingHchoOffLayout;
      // The result is cast on assignment. A view with this ID but of another class throws
      // ClassCastException instead of the missing-view exception.
      LinearLayout t3ProSmartSettingHchoOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ProSmartSettingHchoOffLayout == null) {
        break missingId;
      }

      id = R.id.t3ProSmartSettingHchoOffValueTv;
      TextView t3ProSmartSettingHchoOffValueTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProSmartSettingHchoOffValueTv == null) {
        break missingId;
      }

      id = R.id.t3ProSmartSettingHchoOnLayout;
      LinearLayout t3ProSmartSettingHchoOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ProSmartSettingHchoOnLayout == null) {
        break missingId;
      }

      id = R.id.t3ProSmartSettingHchoOnValueTv;
      TextView t3ProSmartSettingHchoOnValueTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProSmartSettingHchoOnValueTv == null) {
        break missingId;
      }

      id = R.id.t3ProSmartSettingHintIv;
      ImageView t3ProSmartSettingHintIv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProSmartSettingHintIv == null) {
        break missingId;
      }

      id = R.id.t3ProSmartSettingModeTypeTv;
      TextView t3ProSmartSettingModeTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProSmartSettingModeTypeTv == null) {
        break missingId;
      }

      id = R.id.t3ProSmartSettingNightLayout;
      LinearLayout t3ProSmartSettingNightLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ProSmartSettingNightLayout == null) {
        break missingId;
      }

      id = R.id.t3ProSmartSettingNightSwitchIv;
      // A missing night switch stops the checks here, so the three PM2.5 rows and both slider
      // views after it are never looked up.
      ImageView t3ProSmartSettingNightSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProSmartSettingNightSwitchIv == null) {
        break missingId;
      }

      id = R.id.t3ProSmartSettingPm25OffLayout;
      LinearLayout t3ProSmartSettingPm25OffLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ProSmartSettingPm25OffLayout == null) {
        break missingId;
      }

      id = R.id.t3ProSmartSettingPm25OffValueTv;
      TextView t3ProSmartSettingPm25OffValueTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProSmartSettingPm25OffValueTv == null) {
        break missingId;
      }

      id = R.id.t3ProSmartSettingPm25OnLayout;
      LinearLayout t3ProSmartSettingPm25OnLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ProSmartSettingPm25OnLayout == null) {
        break missingId;
      }

      id = R.id.t3ProSmartSettingPm25OnValueTv;
      TextView t3ProSmartSettingPm25OnValueTv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProSmartSettingPm25OnValueTv == null) {
        break missingId;
      }

      id = R.id.t3ProSmartSettingSliderShowIv;
      ImageView t3ProSmartSettingSliderShowIv = ViewBindings.findChildViewById(rootView, id);
      if (t3ProSmartSettingSliderShowIv == null) {
        break missingId;
      }

      id = R.id.t3ProSmartSettingSliderShowLayout;
      LinearLayout t3ProSmartSettingSliderShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3ProSmartSettingSliderShowLayout == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null, which is what makes every field
      // non-null.
      return new ActivityT3ProSmartSettingNewBinding((LinearLayout) rootView, layout2, line1, line2,
          offHintTv, onHintTv, t3ProSmartSettingHchoOffLayout, t3ProSmartSettingHchoOffValueTv,
          t3ProSmartSettingHchoOnLayout, t3ProSmartSettingHchoOnValueTv, t3ProSmartSettingHintIv,
          t3ProSmartSettingModeTypeTv, t3ProSmartSettingNightLayout, t3ProSmartSettingNightSwitchIv,
          t3ProSmartSettingPm25OffLayout, t3ProSmartSettingPm25OffValueTv,
          t3ProSmartSettingPm25OnLayout, t3ProSmartSettingPm25OnValueTv, t3ProSmartSettingSliderShowIv,
          t3ProSmartSettingSliderShowLayout);
    }
    // Reached only through a break. For example, if the slider layout is absent, id holds
    // R.id.t3ProSmartSettingSliderShowLayout and the message ends with
    // "com.ixreza.treeow_home:id/t3ProSmartSettingSliderShowLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so handlers that catch only other exception types
    // will not intercept a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
