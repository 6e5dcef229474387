/*
 * Binds the activity_t3_pro_smart_night_speed_new layout, rooted at a RelativeLayout, to typed
 * fields. Seven gear groups (G1 to G5, Max and Sleep) each contribute a CheckBox, a RelativeLayout
 * and a TextView, and the layout also supplies a confirm TextView and text1. inflate produces the
 * tree and passes its root to bind. bind checks the twenty-three ids in field order, throws on the
 * first missing one, and only otherwise calls the private constructor. No field besides rootView
 * refers to the root.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityT3ProSmartNightSpeedNewBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts it to RelativeLayout only when building the instance, after all
   * lookups.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every gear group follows one pattern, CheckBox then RelativeLayout then TextView, and bind
   * fills them in that order. Adding a group means adding three fields, three lookups and three
   * constructor arguments in matching positions.
   */
  @NonNull
  public final CheckBox smartNightGearG1Cb;

  /**
   * Declared RelativeLayout, so the view with this id must be one; any other container type fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout smartNightGearG1Layout;

  @NonNull
  public final TextView smartNightGearG1Tv;

  @NonNull
  public final CheckBox smartNightGearG2Cb;

  @NonNull
  public final RelativeLayout smartNightGearG2Layout;

  @NonNull
  public final TextView smartNightGearG2Tv;

  @NonNull
  public final CheckBox smartNightGearG3Cb;

  @NonNull
  public final RelativeLayout smartNightGearG3Layout;

  @NonNull
  public final TextView smartNightGearG3Tv;

  @NonNull
  public final CheckBox smartNightGearG4Cb;

  @NonNull
  public final RelativeLayout smartNightGearG4Layout;

  @NonNull
  public final TextView smartNightGearG4Tv;

  @NonNull
  public final CheckBox smartNightGearG5Cb;

  @NonNull
  public final RelativeLayout smartNightGearG5Layout;

  @NonNull
  public final TextView smartNightGearG5Tv;

  /**
   * Max and Sleep keep the same CheckBox, RelativeLayout and TextView triple as the numbered
   * groups, and bind checks them after G5.
   */
  @NonNull
  public final CheckBox smartNightGearMaxCb;

  @NonNull
  public final RelativeLayout smartNightGearMaxLayout;

  @NonNull
  public final TextView smartNightGearMaxTv;

  @NonNull
  public final CheckBox smartNightGearSleepCb;

  @NonNull
  public final RelativeLayout smartNightGearSleepLayout;

  @NonNull
  public final TextView smartNightGearSleepTv;

  /**
   * The first of the two views outside the gear groups; it is looked up after all seven groups.
   */
  @NonNull
  public final TextView smartNightSpeedConfirm;

  /**
   * Looked up with R.id.text1 from this app's imported R class, not android.R.
   */
  @NonNull
  public final TextView text1;

  /**
   * Parameter order must match the argument order at the end of bind exactly. Because many
   * neighbouring parameters share a type, a swapped pair would still compile but bind the wrong
   * views.
   */
  private ActivityT3ProSmartNightSpeedNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox smartNightGearG1Cb, @NonNull RelativeLayout smartNightGearG1Layout,
      @NonNull TextView smartNightGearG1Tv, @NonNull CheckBox smartNightGearG2Cb,
      @NonNull RelativeLayout smartNightGearG2Layout, @NonNull TextView smartNightGearG2Tv,
      @NonNull CheckBox smartNightGearG3Cb, @NonNull RelativeLayout smartNightGearG3Layout,
      @NonNull TextView smartNightGearG3Tv, @NonNull CheckBox smartNightGearG4Cb,
      @NonNull RelativeLayout smartNightGearG4Layout, @NonNull TextView smartNightGearG4Tv,
      @NonNull CheckBox smartNightGearG5Cb, @NonNull RelativeLayout smartNightGearG5Layout,
      @NonNull TextView smartNightGearG5Tv, @NonNull CheckBox smartNightGearMaxCb,
      @NonNull RelativeLayout smartNightGearMaxLayout, @NonNull TextView smartNightGearMaxTv,
      @NonNull CheckBox smartNightGearSleepCb, @NonNull RelativeLayout smartNightGearSleepLayout,
      @NonNull TextView smartNightGearSleepTv, @NonNull TextView smartNightSpeedConfirm,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.smartNightGearG1Cb = smartNightGearG1Cb;
    this.smartNightGearG1Layout = smartNightGearG1Layout;
    this.smartNightGearG1Tv = smartNightGearG1Tv;
    this.smartNightGearG2Cb = smartNightGearG2Cb;
    this.smartNightGearG2Layout = smartNightGearG2Layout;
    this.smartNightGearG2Tv = smartNightGearG2Tv;
    this.smartNightGearG3Cb = smartNightGearG3Cb;
    this.smartNightGearG3Layout = smartNightGearG3Layout;
    this.smartNightGearG3Tv = smartNightGearG3Tv;
    this.smartNightGearG4Cb = smartNightGearG4Cb;
    this.smartNightGearG4Layout = smartNightGearG4Layout;
    this.smartNightGearG4Tv = smartNightGearG4Tv;
    this.smartNightGearG5Cb = smartNightGearG5Cb;
    this.smartNightGearG5Layout = smartNightGearG5Layout;
    this.smartNightGearG5Tv = smartNightGearG5Tv;
    this.smartNightGearMaxCb = smartNightGearMaxCb;
    this.smartNightGearMaxLayout = smartNightGearMaxLayout;
    this.smartNightGearMaxTv = smartNightGearMaxTv;
    this.smartNightGearSleepCb = smartNightGearSleepCb;
    this.smartNightGearSleepLayout = smartNightGearSleepLayout;
    this.smartNightGearSleepTv = smartNightGearSleepTv;
    this.smartNightSpeedConfirm = smartNightSpeedConfirm;
    this.text1 = text1;
  }

  /**
   * Returns the same RelativeLayout passed to bind, typed narrower than View so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so the root's layout attributes have no
   * container to build LayoutParams from.
   */
  @NonNull
  public static ActivityT3ProSmartNightSpeedNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT3ProSmartNightSpeedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind requires; a
    // non-null parent is still used to create matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_t3_pro_smart_night_speed_new, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT3ProSmartNightSpeedNewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    missingId: {
      // There is no upfront cast here, so a root of the wrong type is discovered only at the
      // constructor call, after every lookup has succeeded.
      id = R.id.smartNightGearG1Cb;
      CheckBox smartNightGearG1Cb = ViewBindings.findChildViewById(rootView, id);
      if (smartNightGearG1Cb == null) {
        break missingId;
      }

      id = R.id.smartNightGearG1Layout;
      RelativeLayout smartNightGearG1Layout = ViewBindings.findChildViewById(rootView, id);
      if (smartNightGearG1Layout == null) {
        break missingId;
      }

      id = R.id.smartNightGearG1Tv;
      TextView smartNightGearG1Tv = ViewBindings.findChildViewById(rootView, id);
      if (smartNightGearG1Tv == null) {
        break missingId;
      }

      id = R.id.smartNightGearG2Cb;
      CheckBox smartNightGearG2Cb = ViewBindings.findChildViewById(rootView, id);
      if (smartNightGearG2Cb == null) {
        break missingId;
      }

      id = R.id.smartNightGearG2Layout;
      RelativeLayout smartNightGearG2Layout = ViewBindings.findChildViewById(rootView, id);
      if (smartNightGearG2Layout == null) {
        break missingId;
      }

      id = R.id.smartNightGearG2Tv;
      TextView smartNightGearG2Tv = ViewBindings.findChildViewById(rootView, id);
      if (smartNightGearG2Tv == null) {
        break missingId;
      }

      id = R.id.smartNightGearG3Cb;
      CheckBox smartNightGearG3Cb = ViewBindings.findChildViewById(rootView, id);
      if (smartNightGearG3Cb == null) {
        break missingId;
      }

      id = R.id.smartNightGearG3Layout;
      RelativeLayout smartNightGearG3Layout = ViewBindings.findChildViewById(rootView, id);
      if (smartNightGearG3Layout == null) {
        break missingId;
      }

      id = R.id.smartNightGearG3Tv;
      TextView smartNightGearG3Tv = ViewBindings.findChildViewById(rootView, id);
      if (smartNightGearG3Tv == null) {
        break missingId;
      }

      id = R.id.smartNightGearG4Cb;
      CheckBox smartNightGearG4Cb = ViewBindings.findChildViewById(rootView, id);
      if (smartNightGearG4Cb == null) {
        break missingId;
      }

      id = R.id.smartNightGearG4Layout;
      RelativeLayout smartNightGearG4Layout = ViewBindings.findChildViewById(rootView, id);
      if (smartNightGearG4Layout == null) {
        break missingId;
      }

      id = R.id.smartNightGearG4Tv;
      TextView smartNightGearG4Tv = ViewBindings.findChildViewById(rootView, id);
      if (smartNightGearG4Tv == null) {
        break missingId;
      }

      id = R.id.smartNightGearG5Cb;
      CheckBox smartNightGearG5Cb = ViewBindings.findChildViewById(rootView, id);
      if (smartNightGearG5Cb == null) {
        break missingId;
      }

      id = R.id.smartNightGearG5Layout;
      RelativeLayout smartNightGearG5Layout = ViewBindings.findChildViewById(rootView, id);
      if (smartNightGearG5Layout == null) {
        break missingId;
      }

      id = R.id.smartNightGearG5Tv;
      TextView smartNightGearG5Tv = ViewBindings.findChildViewById(rootView, id);
      if (smartNightGearG5Tv == null) {
        break missingId;
      }

      // Checks continue past G5 with Max and then Sleep; the first absent id in this sequence is
      // the only one reported.
      id = R.id.smartNightGearMaxCb;
      CheckBox smartNightGearMaxCb = ViewBindings.findChildViewById(rootView, id);
      if (smartNightGearMaxCb == null) {
        break missingId;
      }

      id = R.id.smartNightGearMaxLayout;
      RelativeLayout smartNightGearMaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartNightGearMaxLayout == null) {
        break missingId;
      }

      id = R.id.smartNightGearMaxTv;
      TextView smartNightGearMaxTv = ViewBindings.findChildViewById(rootView, id);
      if (smartNightGearMaxTv == null) {
        break missingId;
      }

      id = R.id.smartNightGearSleepCb;
      CheckBox smartNightGearSleepCb = ViewBindings.findChildViewById(rootView, id);
      if (smartNightGearSleepCb == null) {
        break missingId;
      }

      id = R.id.smartNightGearSleepLayout;
      RelativeLayout smartNightGearSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartNightGearSleepLayout == null) {
        break missingId;
      }

      id = R.id.smartNightGearSleepTv;
      TextView smartNightGearSleepTv = ViewBindings.findChildViewById(rootView, id);
      if (smartNightGearSleepTv == null) {
        break missingId;
      }

      // The confirm view and text1 are checked last, so a layout missing both a gear view and one
      // of these reports the gear view.
      id = R.id.smartNightSpeedConfirm;
      TextView smartNightSpeedConfirm = ViewBindings.findChildViewById(rootView, id);
      if (smartNightSpeedConfirm == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The only RelativeLayout cast happens here; if rootView is another ViewGroup type,
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivityT3ProSmartNightSpeedNewBinding((RelativeLayout) rootView,
          smartNightGearG1Cb, smartNightGearG1Layout, smartNightGearG1Tv, smartNightGearG2Cb,
          smartNightGearG2Layout, smartNightGearG2Tv, smartNightGearG3Cb, smartNightGearG3Layout,
          smartNightGearG3Tv, smartNightGearG4Cb, smartNightGearG4Layout, smartNightGearG4Tv,
          smartNightGearG5Cb, smartNightGearG5Layout, smartNightGearG5Tv, smartNightGearMaxCb,
          smartNightGearMaxLayout, smartNightGearMaxTv, smartNightGearSleepCb,
          smartNightGearSleepLayout, smartNightGearSleepTv, smartNightSpeedConfirm, text1);
    }
    // Reached only through a break. For example, when the G3 CheckBox is absent, id holds
    // R.id.smartNightGearG3Cb, and getResourceName renders it as a name ending in
    // id/smartNightGearG3Cb.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates to the caller of bind, or through inflate to its caller; no partly filled binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
