/*
 * Holds typed references to the views of the night speed layout, so callers reach them without
 * repeated id lookups. An instance comes from inflate, which builds the layout and passes its root
 * to bind, or from bind alone when given a root that has already been inflated. bind looks up
 * every required child by id in a fixed order and stops at the first one it cannot find. It then
 * puts that id's resource name into the exception message. A finished instance only exposes the
 * root and the final view fields, keeps no other state and does no further lookups.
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

/**
 * Every field is final and set once in the private constructor, so pointing at a different view
 * tree needs a new instance.
 */
public final class ActivityT3SmartNightSpeedNewBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so the layout's top element has to be of that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each gear option (G1 to G5, Max, Sleep) has the same three fields: a check box, a
   * RelativeLayout and a text view. The seven trios are looked up in bind in this same order.
   */
  @NonNull
  public final CheckBox smartNightGearG1Cb;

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
   * Looked up after all seven gear trios, so a missing gear view is reported before this one.
   */
  @NonNull
  public final TextView smartNightSpeedConfirm;

  /**
   * Last id checked in bind; its absence is reported only when every other view was found.
   */
  @NonNull
  public final TextView text1;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null
   * before this call.
   */
  private ActivityT3SmartNightSpeedNewBinding(@NonNull RelativeLayout rootView,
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
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast to use the root
   * as that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater cannot create parent-based layout params for the
   * root.
   */
  @NonNull
  public static ActivityT3SmartNightSpeedNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because parent.addView is then called
   * on it directly.
   */
  @NonNull
  public static ActivityT3SmartNightSpeedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A parent, when given, is only used so the inflater can
    // build matching layout params for the root. Attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_t3_smart_night_speed_new, parent, false);
    // Attaching happens before bind, so if a required view is missing, the root is already in the
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the id if a required child is absent. The cast of rootView
   * to RelativeLayout happens only after every lookup succeeds, so a missing child is reported
   * before a wrong root type.
   */
  @NonNull
  public static ActivityT3SmartNightSpeedNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block that can only be left through a break, because it ends in a return. At each
    // break, id still holds the id that was just tried.
    missingId: {
      // id is reassigned before each lookup, so at a break it names exactly the view that came
      // back null. For example, if G1's three views exist but smartNightGearG2Cb does not, the
      // fourth lookup returns null and the message carries the name of R.id.smartNightGearG2Cb.
      id = R.id.smartNightGearG1Cb;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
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

      // Reached only when all 23 lookups succeeded.
      return new ActivityT3SmartNightSpeedNewBinding((RelativeLayout) rootView, smartNightGearG1Cb,
          smartNightGearG1Layout, smartNightGearG1Tv, smartNightGearG2Cb, smartNightGearG2Layout,
          smartNightGearG2Tv, smartNightGearG3Cb, smartNightGearG3Layout, smartNightGearG3Tv,
          smartNightGearG4Cb, smartNightGearG4Layout, smartNightGearG4Tv, smartNightGearG5Cb,
          smartNightGearG5Layout, smartNightGearG5Tv, smartNightGearMaxCb, smartNightGearMaxLayout,
          smartNightGearMaxTv, smartNightGearSleepCb, smartNightGearSleepLayout,
          smartNightGearSleepTv, smartNightSpeedConfirm, text1);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named, even if several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
