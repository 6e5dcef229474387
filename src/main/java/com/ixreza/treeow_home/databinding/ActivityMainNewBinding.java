/*
 * Wraps the activity_main_new layout, whose root is a RelativeLayout, in final fields. These cover
 * a FrameLayout, a ShadowLayout, mainBottomLayout, mainWeatherIv, and four groups of a
 * LinearLayout, an ImageView and a TextView (mainHome, mainIntelligent, mainMall, mainMine).
 * inflate inflates the layout and passes the root to bind. bind looks up sixteen views in a fixed
 * order and throws at the first absent one, so a returned binding never has a null field. getRoot
 * returns the typed RelativeLayout in place of the plain View the interface declares.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.ixreza.treeow_home.R;

public final class ActivityMainNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentFrame;

  /**
   * Refers to the same RelativeLayout as rootView, since bind passes the one cast root for both.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final LinearLayout mainBottomLayout;

  @NonNull
  public final ImageView mainHomeIv;

  @NonNull
  public final LinearLayout mainHomeLayout;

  @NonNull
  public final TextView mainHomeTv;

  @NonNull
  public final ImageView mainIntelligentIv;

  @NonNull
  public final LinearLayout mainIntelligentLayout;

  @NonNull
  public final TextView mainIntelligentTv;

  @NonNull
  public final ImageView mainMallIv;

  @NonNull
  public final LinearLayout mainMallLayout;

  @NonNull
  public final TextView mainMallTv;

  @NonNull
  public final ImageView mainMineIv;

  @NonNull
  public final LinearLayout mainMineLayout;

  @NonNull
  public final TextView mainMineTv;

  @NonNull
  public final ImageView mainWeatherIv;

  /**
   * Comes from the com.lihang library. The view with this id must be that class, or the typed
   * assignment in bind fails.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * Private and called only from bind, after every lookup has returned non-null.
   */
  private ActivityMainNewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentFrame, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout mainBottomLayout, @NonNull ImageView mainHomeIv,
      @NonNull LinearLayout mainHomeLayout, @NonNull TextView mainHomeTv,
      @NonNull ImageView mainIntelligentIv, @NonNull LinearLayout mainIntelligentLayout,
      @NonNull TextView mainIntelligentTv, @NonNull ImageView mainMallIv,
      @NonNull LinearLayout mainMallLayout, @NonNull TextView mainMallTv,
      @NonNull ImageView mainMineIv, @NonNull LinearLayout mainMineLayout,
      @NonNull TextView mainMineTv, @NonNull ImageView mainWeatherIv,
      @NonNull ShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.fragmentFrame = fragmentFrame;
    this.layout_2 = rootLayout;
    this.mainBottomLayout = mainBottomLayout;
    this.mainHomeIv = mainHomeIv;
    this.mainHomeLayout = mainHomeLayout;
    this.mainHomeTv = mainHomeTv;
    this.mainIntelligentIv = mainIntelligentIv;
    this.mainIntelligentLayout = mainIntelligentLayout;
    this.mainIntelligentTv = mainIntelligentTv;
    this.mainMallIv = mainMallIv;
    this.mainMallLayout = mainMallLayout;
    this.mainMallTv = mainMallTv;
    this.mainMineIv = mainMineIv;
    this.mainMineLayout = mainMineLayout;
    this.mainMineTv = mainMineTv;
    this.mainWeatherIv = mainWeatherIv;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, is returned for bind. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root may already be a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // fragmentFrame is checked before the root is cast. So a missing fragmentFrame is reported
      // even when the root is not a RelativeLayout, and a ClassCastException from the cast comes
      // up only after this lookup succeeds.
      id = R.id.fragmentFrame;
      FrameLayout fragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFrame == null) {
        break missingId;
      }

      // A root of any other class fails here with ClassCastException, before the remaining fifteen
      // lookups run.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.mainBottomLayout;
      LinearLayout mainBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomLayout == null) {
        break missingId;
      }

      // The icon, container and label of each group are all required. If mainHomeTv and mainMineIv
      // were both missing, only mainHomeTv would be reported, because it is checked first.
      id = R.id.mainHomeIv;
      ImageView mainHomeIv = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeIv == null) {
        break missingId;
      }

      id = R.id.mainHomeLayout;
      LinearLayout mainHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeLayout == null) {
        break missingId;
      }

      id = R.id.mainHomeTv;
      TextView mainHomeTv = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeTv == null) {
        break missingId;
      }

      id = R.id.mainIntelligentIv;
      ImageView mainIntelligentIv = ViewBindings.findChildViewById(rootView, id);
      if (mainIntelligentIv == null) {
        break missingId;
      }

      id = R.id.mainIntelligentLayout;
      LinearLayout mainIntelligentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainIntelligentLayout == null) {
        break missingId;
      }

      id = R.id.mainIntelligentTv;
      TextView mainIntelligentTv = ViewBindings.findChildViewById(rootView, id);
      if (mainIntelligentTv == null) {
        break missingId;
      }

      id = R.id.mainMallIv;
      ImageView mainMallIv = ViewBindings.findChildViewById(rootView, id);
      if (mainMallIv == null) {
        break missingId;
      }

      id = R.id.mainMallLayout;
      LinearLayout mainMallLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainMallLayout == null) {
        break missingId;
      }

      id = R.id.mainMallTv;
      TextView mainMallTv = ViewBindings.findChildViewById(rootView, id);
      if (mainMallTv == null) {
        break missingId;
      }

      id = R.id.mainMineIv;
      ImageView mainMineIv = ViewBindings.findChildViewById(rootView, id);
      if (mainMineIv == null) {
        break missingId;
      }

      id = R.id.mainMineLayout;
      LinearLayout mainMineLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainMineLayout == null) {
        break missingId;
      }

      id = R.id.mainMineTv;
      TextView mainMineTv = ViewBindings.findChildViewById(rootView, id);
      if (mainMineTv == null) {
        break missingId;
      }

      id = R.id.mainWeatherIv;
      ImageView mainWeatherIv = ViewBindings.findChildViewById(rootView, id);
      if (mainWeatherIv == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      // findChildViewById is generic, so the view is cast to ShadowLayout when it is assigned. A
      // view of another class with this id throws ClassCastException rather than the missing-view
      // error.
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      return new ActivityMainNewBinding((RelativeLayout) rootView, fragmentFrame, rootLayout,
          mainBottomLayout, mainHomeIv, mainHomeLayout, mainHomeTv, mainIntelligentIv,
          mainIntelligentLayout, mainIntelligentTv, mainMallIv, mainMallLayout, mainMallTv,
          mainMineIv, mainMineLayout, mainMineTv, mainWeatherIv, shadowLayout);
    }
    // id holds the last value set, which is that of the failed lookup. It becomes a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
