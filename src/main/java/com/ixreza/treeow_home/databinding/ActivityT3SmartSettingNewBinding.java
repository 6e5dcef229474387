/*
 * Binds the smart settings layout, whose root is a LinearLayout. Its fields cover two divider
 * views, the on and off hint texts, and the HCHO and PM2.5 on/off layouts with their value text
 * views. They also cover the mode text, the night layout and the slider image with its layout.
 * inflate creates the layout and passes the root to bind, which checks each child in a fixed
 * order. The first missing child ends the checks with an exception naming its resource id. The
 * instance only hands out these references and holds no other state.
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

/**
 * All fields are final and assigned once by the private constructor, which only bind calls, after
 * every lookup has succeeded.
 */
public final class ActivityT3SmartSettingNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed under a second name; it is not found through a lookup.
   */
  @NonNull
  public final LinearLayout layout_2;

  /**
   * Typed as plain View, so any view class at this id satisfies the lookup; only its presence is
   * checked.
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
   * HCHO and PM2.5 each have an on pair and an off pair, each made of a LinearLayout and a value
   * TextView. bind checks HCHO off, then HCHO on, then the mode text and night layout, then PM2.5
   * off and PM2.5 on.
   */
  @NonNull
  public final LinearLayout t3SmartSettingHchoOffLayout;

  @NonNull
  public final TextView t3SmartSettingHchoOffValueTv;

  @NonNull
  public final LinearLayout t3SmartSettingHchoOnLayout;

  @NonNull
  public final TextView t3SmartSettingHchoOnValueTv;

  @NonNull
  public final TextView t3SmartSettingModeTypeTv;

  @NonNull
  public final LinearLayout t3SmartSettingNightLayout;

  @NonNull
  public final LinearLayout t3SmartSettingPm25OffLayout;

  @NonNull
  public final TextView t3SmartSettingPm25OffValueTv;

  @NonNull
  public final LinearLayout t3SmartSettingPm25OnLayout;

  @NonNull
  public final TextView t3SmartSettingPm25OnValueTv;

  /**
   * Checked just before the slider layout, which is the final lookup in bind.
   */
  @NonNull
  public final ImageView t3SmartSettingSliderShowIv;

  @NonNull
  public final LinearLayout t3SmartSettingSliderShowLayout;

  /**
   * Takes rootView and layout2 as separate parameters, although bind always passes the same object
   * for both.
   */
  private ActivityT3SmartSettingNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout2, @NonNull View line1, @NonNull View line2,
      @NonNull TextView offHintTv, @NonNull TextView onHintTv,
      @NonNull LinearLayout t3SmartSettingHchoOffLayout,
      @NonNull TextView t3SmartSettingHchoOffValueTv,
      @NonNull LinearLayout t3SmartSettingHchoOnLayout,
      @NonNull TextView t3SmartSettingHchoOnValueTv,
      @NonNull TextView t3SmartSettingModeTypeTv,
      @NonNull LinearLayout t3SmartSettingNightLayout,
      @NonNull LinearLayout t3SmartSettingPm25OffLayout,
      @NonNull TextView t3SmartSettingPm25OffValueTv,
      @NonNull LinearLayout t3SmartSettingPm25OnLayout,
      @NonNull TextView t3SmartSettingPm25OnValueTv,
      @NonNull ImageView t3SmartSettingSliderShowIv,
      @NonNull LinearLayout t3SmartSettingSliderShowLayout) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.line1 = line1;
    this.line2 = line2;
    this.offHintTv = offHintTv;
    this.onHintTv = onHintTv;
    this.t3SmartSettingHchoOffLayout = t3SmartSettingHchoOffLayout;
    this.t3SmartSettingHchoOffValueTv = t3SmartSettingHchoOffValueTv;
    this.t3SmartSettingHchoOnLayout = t3SmartSettingHchoOnLayout;
    this.t3SmartSettingHchoOnValueTv = t3SmartSettingHchoOnValueTv;
    this.t3SmartSettingModeTypeTv = t3SmartSettingModeTypeTv;
    this.t3SmartSettingNightLayout = t3SmartSettingNightLayout;
    this.t3SmartSettingPm25OffLayout = t3SmartSettingPm25OffLayout;
    this.t3SmartSettingPm25OffValueTv = t3SmartSettingPm25OffValueTv;
    this.t3SmartSettingPm25OnLayout = t3SmartSettingPm25OnLayout;
    this.t3SmartSettingPm25OnValueTv = t3SmartSettingPm25OnValueTv;
    this.t3SmartSettingSliderShowIv = t3SmartSettingSliderShowIv;
    this.t3SmartSettingSliderShowLayout = t3SmartSettingSliderShowLayout;
  }

  /**
   * Returns the root as a LinearLayout, so callers need no cast to use LinearLayout methods on it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT3SmartSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it without
   * a check.
   */
  @NonNull
  public static ActivityT3SmartSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false: a parent, when given, only supplies layout params for the root,
    // and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_t3_smart_setting_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent child. A root that is not a LinearLayout
   * fails at the first statement in the block, before any child lookup.
   */
  @NonNull
  public static ActivityT3SmartSettingNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById skips the root itself, so the root's own reference is taken by a cast.
      // This runs before id is set, so a wrong root type gives ClassCastException rather than the
      // missing-view message.
      LinearLayout layout2 = (LinearLayout) rootView;

      // From here on, id is set before each lookup. If line1 is present but line2 is not, the
      // second lookup returns null and the message carries R.id.line2's resource name.
      id = R.id.line1;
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

      id = R.id.t3SmartSettingHchoOffLayout;
      LinearLayout t3SmartSettingHchoOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3SmartSettingHchoOffLayout == null) {
        break missingId;
      }

      id = R.id.t3SmartSettingHchoOffValueTv;
      TextView t3SmartSettingHchoOffValueTv = ViewBindings.findChildViewById(rootView, id);
      if (t3SmartSettingHchoOffValueTv == null) {
        break missingId;
      }

      id = R.id.t3SmartSettingHchoOnLayout;
      LinearLayout t3SmartSettingHchoOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3SmartSettingHchoOnLayout == null) {
        break missingId;
      }

      id = R.id.t3SmartSettingHchoOnValueTv;
      TextView t3SmartSettingHchoOnValueTv = ViewBindings.findChildViewById(rootView, id);
      if (t3SmartSettingHchoOnValueTv == null) {
        break missingId;
      }

      id = R.id.t3SmartSettingModeTypeTv;
      TextView t3SmartSettingModeTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (t3SmartSettingModeTypeTv == null) {
        break missingId;
      }

      id = R.id.t3SmartSettingNightLayout;
      LinearLayout t3SmartSettingNightLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3SmartSettingNightLayout == null) {
        break missingId;
      }

      id = R.id.t3SmartSettingPm25OffLayout;
      LinearLayout t3SmartSettingPm25OffLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3SmartSettingPm25OffLayout == null) {
        break missingId;
      }

      id = R.id.t3SmartSettingPm25OffValueTv;
      TextView t3SmartSettingPm25OffValueTv = ViewBindings.findChildViewById(rootView, id);
      if (t3SmartSettingPm25OffValueTv == null) {
        break missingId;
      }

      id = R.id.t3SmartSettingPm25OnLayout;
      LinearLayout t3SmartSettingPm25OnLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3SmartSettingPm25OnLayout == null) {
        break missingId;
      }

      id = R.id.t3SmartSettingPm25OnValueTv;
      TextView t3SmartSettingPm25OnValueTv = ViewBindings.findChildViewById(rootView, id);
      if (t3SmartSettingPm25OnValueTv == null) {
        break missingId;
      }

      id = R.id.t3SmartSettingSliderShowIv;
      ImageView t3SmartSettingSliderShowIv = ViewBindings.findChildViewById(rootView, id);
      if (t3SmartSettingSliderShowIv == null) {
        break missingId;
      }

      id = R.id.t3SmartSettingSliderShowLayout;
      LinearLayout t3SmartSettingSliderShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (t3SmartSettingSliderShowLayout == null) {
        break missingId;
      }

      // Reached only after all seventeen child lookups have returned non-null views.
      return new ActivityT3SmartSettingNewBinding((LinearLayout) rootView, layout2, line1, line2,
          offHintTv, onHintTv, t3SmartSettingHchoOffLayout, t3SmartSettingHchoOffValueTv,
          t3SmartSettingHchoOnLayout, t3SmartSettingHchoOnValueTv, t3SmartSettingModeTypeTv,
          t3SmartSettingNightLayout, t3SmartSettingPm25OffLayout, t3SmartSettingPm25OffValueTv,
          t3SmartSettingPm25OnLayout, t3SmartSettingPm25OnValueTv, t3SmartSettingSliderShowIv,
          t3SmartSettingSliderShowLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
