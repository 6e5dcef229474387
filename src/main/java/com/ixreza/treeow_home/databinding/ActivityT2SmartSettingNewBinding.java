/*
 * Holds typed references to the views of the activity_t2_smart_setting_new layout, so callers
 * reach them without their own lookups. Either inflate overload creates the view tree and passes
 * its root to bind. bind can also be called directly on a root that is already inflated. It looks
 * up each required child by ID and hands them all to the private constructor. If any child is
 * absent, bind throws instead of returning a partial object, so every looked-up field of a
 * returned instance is non-null, and all fields are final once built.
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

public final class ActivityT2SmartSettingNewBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the same object as layout_2 because
   * bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind fills it with the root itself, so it aliases rootView rather than
   * naming a nested LinearLayout.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView offHintTv;

  @NonNull
  public final TextView onHintTv;

  @NonNull
  public final LinearLayout t2SmartSettingHchoOffLayout;

  @NonNull
  public final TextView t2SmartSettingHchoOffValueTv;

  @NonNull
  public final LinearLayout t2SmartSettingHchoOnLayout;

  @NonNull
  public final TextView t2SmartSettingHchoOnValueTv;

  @NonNull
  public final TextView t2SmartSettingModeTypeTv;

  @NonNull
  public final LinearLayout t2SmartSettingNightLayout;

  @NonNull
  public final LinearLayout t2SmartSettingPm25OffLayout;

  @NonNull
  public final TextView t2SmartSettingPm25OffValueTv;

  @NonNull
  public final LinearLayout t2SmartSettingPm25OnLayout;

  @NonNull
  public final TextView t2SmartSettingPm25OnValueTv;

  @NonNull
  public final ImageView t2SmartSettingSliderShowIv;

  @NonNull
  public final LinearLayout t2SmartSettingSliderShowLayout;

  /**
   * Only reachable through bind, which has already checked every argument. The parameter order
   * must match the order bind passes them, since many neighbouring parameters share a type and a
   * swap would still compile.
   */
  private ActivityT2SmartSettingNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout2, @NonNull View line1, @NonNull View line2,
      @NonNull TextView offHintTv, @NonNull TextView onHintTv,
      @NonNull LinearLayout t2SmartSettingHchoOffLayout,
      @NonNull TextView t2SmartSettingHchoOffValueTv,
      @NonNull LinearLayout t2SmartSettingHchoOnLayout,
      @NonNull TextView t2SmartSettingHchoOnValueTv,
      @NonNull TextView t2SmartSettingModeTypeTv,
      @NonNull LinearLayout t2SmartSettingNightLayout,
      @NonNull LinearLayout t2SmartSettingPm25OffLayout,
      @NonNull TextView t2SmartSettingPm25OffValueTv,
      @NonNull LinearLayout t2SmartSettingPm25OnLayout,
      @NonNull TextView t2SmartSettingPm25OnValueTv,
      @NonNull ImageView t2SmartSettingSliderShowIv,
      @NonNull LinearLayout t2SmartSettingSliderShowLayout) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.line1 = line1;
    this.line2 = line2;
    this.offHintTv = offHintTv;
    this.onHintTv = onHintTv;
    this.t2SmartSettingHchoOffLayout = t2SmartSettingHchoOffLayout;
    this.t2SmartSettingHchoOffValueTv = t2SmartSettingHchoOffValueTv;
    this.t2SmartSettingHchoOnLayout = t2SmartSettingHchoOnLayout;
    this.t2SmartSettingHchoOnValueTv = t2SmartSettingHchoOnValueTv;
    this.t2SmartSettingModeTypeTv = t2SmartSettingModeTypeTv;
    this.t2SmartSettingNightLayout = t2SmartSettingNightLayout;
    this.t2SmartSettingPm25OffLayout = t2SmartSettingPm25OffLayout;
    this.t2SmartSettingPm25OffValueTv = t2SmartSettingPm25OffValueTv;
    this.t2SmartSettingPm25OnLayout = t2SmartSettingPm25OnLayout;
    this.t2SmartSettingPm25OnValueTv = t2SmartSettingPm25OnValueTv;
    this.t2SmartSettingSliderShowIv = t2SmartSettingSliderShowIv;
    this.t2SmartSettingSliderShowLayout = t2SmartSettingSliderShowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2SmartSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no layout parameters from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2SmartSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the parent only
    // supplies matching layout parameters. With true, inflate would return the parent, and bind
    // would then receive the wrong root; attaching is done separately below instead.
    View root = inflater.inflate(R.layout.activity_t2_smart_setting_new, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2SmartSettingNewBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, otherwise this cast throws ClassCastException before any
    // child lookup runs.
    LinearLayout layout2 = (LinearLayout) rootView;

    // id always holds the last ID tried, so when the block below is left early it identifies the
    // view that was missing.
    int id;
    // The labelled block runs the lookups in a fixed order and breaks out at the first miss. Only
    // a full pass reaches the return inside it, so falling out of the block always means a
    // required view was absent.
    missingId: {
      id = R.id.line1;
      // findChildViewById searches the views under the root, so a required view may sit at any
      // depth inside the layout.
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

      id = R.id.t2SmartSettingHchoOffLayout;
      LinearLayout t2SmartSettingHchoOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (t2SmartSettingHchoOffLayout == null) {
        break missingId;
      }

      id = R.id.t2SmartSettingHchoOffValueTv;
      TextView t2SmartSettingHchoOffValueTv = ViewBindings.findChildViewById(rootView, id);
      if (t2SmartSettingHchoOffValueTv == null) {
        break missingId;
      }

      id = R.id.t2SmartSettingHchoOnLayout;
      LinearLayout t2SmartSettingHchoOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (t2SmartSettingHchoOnLayout == null) {
        break missingId;
      }

      id = R.id.t2SmartSettingHchoOnValueTv;
      TextView t2SmartSettingHchoOnValueTv = ViewBindings.findChildViewById(rootView, id);
      if (t2SmartSettingHchoOnValueTv == null) {
        break missingId;
      }

      id = R.id.t2SmartSettingModeTypeTv;
      TextView t2SmartSettingModeTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (t2SmartSettingModeTypeTv == null) {
        break missingId;
      }

      id = R.id.t2SmartSettingNightLayout;
      LinearLayout t2SmartSettingNightLayout = ViewBindings.findChildViewById(rootView, id);
      if (t2SmartSettingNightLayout == null) {
        break missingId;
      }

      id = R.id.t2SmartSettingPm25OffLayout;
      LinearLayout t2SmartSettingPm25OffLayout = ViewBindings.findChildViewById(rootView, id);
      if (t2SmartSettingPm25OffLayout == null) {
        break missingId;
      }

      id = R.id.t2SmartSettingPm25OffValueTv;
      TextView t2SmartSettingPm25OffValueTv = ViewBindings.findChildViewById(rootView, id);
      if (t2SmartSettingPm25OffValueTv == null) {
        break missingId;
      }

      id = R.id.t2SmartSettingPm25OnLayout;
      LinearLayout t2SmartSettingPm25OnLayout = ViewBindings.findChildViewById(rootView, id);
      if (t2SmartSettingPm25OnLayout == null) {
        break missingId;
      }

      id = R.id.t2SmartSettingPm25OnValueTv;
      TextView t2SmartSettingPm25OnValueTv = ViewBindings.findChildViewById(rootView, id);
      if (t2SmartSettingPm25OnValueTv == null) {
        break missingId;
      }

      id = R.id.t2SmartSettingSliderShowIv;
      ImageView t2SmartSettingSliderShowIv = ViewBindings.findChildViewById(rootView, id);
      if (t2SmartSettingSliderShowIv == null) {
        break missingId;
      }

      id = R.id.t2SmartSettingSliderShowLayout;
      LinearLayout t2SmartSettingSliderShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (t2SmartSettingSliderShowLayout == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as layout2, so the root field and layout_2
      // both end up referring to one view.
      return new ActivityT2SmartSettingNewBinding((LinearLayout) rootView, layout2, line1, line2,
          offHintTv, onHintTv, t2SmartSettingHchoOffLayout, t2SmartSettingHchoOffValueTv,
          t2SmartSettingHchoOnLayout, t2SmartSettingHchoOnValueTv, t2SmartSettingModeTypeTv,
          t2SmartSettingNightLayout, t2SmartSettingPm25OffLayout, t2SmartSettingPm25OffValueTv,
          t2SmartSettingPm25OnLayout, t2SmartSettingPm25OnValueTv, t2SmartSettingSliderShowIv,
          t2SmartSettingSliderShowLayout);
    }
    // getResourceName turns the numeric ID into its full resource name, in the package:type/entry
    // form. For example, if line1 was found but line2 was not, id still equals R.id.line2, and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means a caller can never hold an instance with an
    // unset required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
