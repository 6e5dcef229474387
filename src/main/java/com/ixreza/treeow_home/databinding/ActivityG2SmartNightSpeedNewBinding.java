/*
 * Gives typed access to the views of the activity_g2_smart_night_speed_new layout, so callers can
 * use six gear rows, a confirm text and text1 without their own lookups. Both inflate overloads
 * create the layout and pass its root to bind. bind resolves every required child by id in a fixed
 * order and builds the instance only when all of them are found. If any child is absent, the
 * lookup stops at that id and bind throws a NullPointerException naming the resource. The layout
 * root must be a RelativeLayout, because bind casts it to one.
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
 * Every field is final and is set once by the private constructor, so instances come only from
 * bind, after every view has been found.
 */
public final class ActivityG2SmartNightSpeedNewBinding implements ViewBinding {
  /**
   * The top view of the layout, handed back by getRoot; it is private, so callers reach it only
   * through that method.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each of the six gear levels, G1 to G6, has a CheckBox and the RelativeLayout row named with
   * it. bind requires both views, so neither field can be null on a built instance.
   */
  @NonNull
  public final CheckBox smartNightGearG1Cb;

  @NonNull
  public final RelativeLayout smartNightGearG1Layout;

  @NonNull
  public final CheckBox smartNightGearG2Cb;

  @NonNull
  public final RelativeLayout smartNightGearG2Layout;

  @NonNull
  public final CheckBox smartNightGearG3Cb;

  @NonNull
  public final RelativeLayout smartNightGearG3Layout;

  @NonNull
  public final CheckBox smartNightGearG4Cb;

  @NonNull
  public final RelativeLayout smartNightGearG4Layout;

  @NonNull
  public final CheckBox smartNightGearG5Cb;

  @NonNull
  public final RelativeLayout smartNightGearG5Layout;

  @NonNull
  public final CheckBox smartNightGearG6Cb;

  @NonNull
  public final RelativeLayout smartNightGearG6Layout;

  @NonNull
  public final TextView smartNightSpeedConfirm;

  /**
   * The lookup for this view uses the app's own R.id.text1, not android.R.id.text1, so the layout
   * must declare the id under the app's namespace.
   */
  @NonNull
  public final TextView text1;

  private ActivityG2SmartNightSpeedNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox smartNightGearG1Cb, @NonNull RelativeLayout smartNightGearG1Layout,
      @NonNull CheckBox smartNightGearG2Cb, @NonNull RelativeLayout smartNightGearG2Layout,
      @NonNull CheckBox smartNightGearG3Cb, @NonNull RelativeLayout smartNightGearG3Layout,
      @NonNull CheckBox smartNightGearG4Cb, @NonNull RelativeLayout smartNightGearG4Layout,
      @NonNull CheckBox smartNightGearG5Cb, @NonNull RelativeLayout smartNightGearG5Layout,
      @NonNull CheckBox smartNightGearG6Cb, @NonNull RelativeLayout smartNightGearG6Layout,
      @NonNull TextView smartNightSpeedConfirm, @NonNull TextView text1) {
    this.rootView = rootView;
    this.smartNightGearG1Cb = smartNightGearG1Cb;
    this.smartNightGearG1Layout = smartNightGearG1Layout;
    this.smartNightGearG2Cb = smartNightGearG2Cb;
    this.smartNightGearG2Layout = smartNightGearG2Layout;
    this.smartNightGearG3Cb = smartNightGearG3Cb;
    this.smartNightGearG3Layout = smartNightGearG3Layout;
    this.smartNightGearG4Cb = smartNightGearG4Cb;
    this.smartNightGearG4Layout = smartNightGearG4Layout;
    this.smartNightGearG5Cb = smartNightGearG5Cb;
    this.smartNightGearG5Layout = smartNightGearG5Layout;
    this.smartNightGearG6Cb = smartNightGearG6Cb;
    this.smartNightGearG6Layout = smartNightGearG6Layout;
    this.smartNightSpeedConfirm = smartNightSpeedConfirm;
    this.text1 = text1;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind; this is the view a caller attaches to
   * its screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_ attributes on the XML root are not turned into LayoutParams,
   * and the new root is left detached.
   */
  @NonNull
  public static ActivityG2SmartNightSpeedNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG2SmartNightSpeedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and uses the parent only to build LayoutParams of the right
    // type. Attaching happens through addView, so bind always receives the layout root rather than
    // the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_g2_smart_night_speed_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree that is already inflated, as long as its root is this layout's
   * RelativeLayout.
   */
  @NonNull
  public static ActivityG2SmartNightSpeedNewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in field order, so when several views are absent the error names the earliest
    // one. For example, with smartNightGearG3Cb and text1 both missing, the message names
    // smartNightGearG3Cb.
    missingId: {
      id = R.id.smartNightGearG1Cb;
      // findChildViewById returns null instead of throwing when the id is absent, which lets each
      // step branch to the error path.
      CheckBox smartNightGearG1Cb = ViewBindings.findChildViewById(rootView, id);
      if (smartNightGearG1Cb == null) {
        break missingId;
      }

      id = R.id.smartNightGearG1Layout;
      RelativeLayout smartNightGearG1Layout = ViewBindings.findChildViewById(rootView, id);
      if (smartNightGearG1Layout == null) {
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

      id = R.id.smartNightGearG6Cb;
      CheckBox smartNightGearG6Cb = ViewBindings.findChildViewById(rootView, id);
      if (smartNightGearG6Cb == null) {
        break missingId;
      }

      id = R.id.smartNightGearG6Layout;
      RelativeLayout smartNightGearG6Layout = ViewBindings.findChildViewById(rootView, id);
      if (smartNightGearG6Layout == null) {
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

      // The cast throws ClassCastException if the root is some other view type; it runs only after
      // all fourteen children were found.
      return new ActivityG2SmartNightSpeedNewBinding((RelativeLayout) rootView, smartNightGearG1Cb,
          smartNightGearG1Layout, smartNightGearG2Cb, smartNightGearG2Layout, smartNightGearG3Cb,
          smartNightGearG3Layout, smartNightGearG4Cb, smartNightGearG4Layout, smartNightGearG5Cb,
          smartNightGearG5Layout, smartNightGearG6Cb, smartNightGearG6Layout,
          smartNightSpeedConfirm, text1);
    }
    // getResourceName turns the int id into its package:type/name form for the message, such as
    // com.ixreza.treeow_home:id/text1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
