/*
 * Wraps the activity_switch_language layout in a typed holder. inflate builds the view tree, bind
 * looks up the five required child views by id, and the private constructor stores them with the
 * RelativeLayout root. Callers read the views through the public final fields and the root through
 * getRoot.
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

public final class ActivitySwitchLanguageBinding implements ViewBinding {
  /**
   * bind fills this by casting the given view to RelativeLayout, so a root of any other class
   * fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView switchLanguageConfirmTv;

  @NonNull
  public final CheckBox switchLanguageEnCb;

  @NonNull
  public final RelativeLayout switchLanguageEnLayout;

  @NonNull
  public final CheckBox switchLanguageZhCb;

  @NonNull
  public final RelativeLayout switchLanguageZhLayout;

  private ActivitySwitchLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView switchLanguageConfirmTv, @NonNull CheckBox switchLanguageEnCb,
      @NonNull RelativeLayout switchLanguageEnLayout, @NonNull CheckBox switchLanguageZhCb,
      @NonNull RelativeLayout switchLanguageZhLayout) {
    this.rootView = rootView;
    this.switchLanguageConfirmTv = switchLanguageConfirmTv;
    this.switchLanguageEnCb = switchLanguageEnCb;
    this.switchLanguageEnLayout = switchLanguageEnLayout;
    this.switchLanguageZhCb = switchLanguageZhCb;
    this.switchLanguageZhLayout = switchLanguageZhLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes get no parent to turn them into
   * layout parameters, and the root is attached nowhere.
   */
  @NonNull
  public static ActivitySwitchLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself, which bind
    // needs; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_switch_language, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup must succeed before the next one runs. Finding all five leads to the constructor,
   * and any gap falls through to the exception below.
   */
  @NonNull
  public static ActivitySwitchLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.switchLanguageConfirmTv;
      TextView switchLanguageConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (switchLanguageConfirmTv == null) {
        break missingId;
      }

      id = R.id.switchLanguageEnCb;
      CheckBox switchLanguageEnCb = ViewBindings.findChildViewById(rootView, id);
      if (switchLanguageEnCb == null) {
        break missingId;
      }

      id = R.id.switchLanguageEnLayout;
      RelativeLayout switchLanguageEnLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLanguageEnLayout == null) {
        break missingId;
      }

      id = R.id.switchLanguageZhCb;
      CheckBox switchLanguageZhCb = ViewBindings.findChildViewById(rootView, id);
      if (switchLanguageZhCb == null) {
        break missingId;
      }

      id = R.id.switchLanguageZhLayout;
      RelativeLayout switchLanguageZhLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLanguageZhLayout == null) {
        break missingId;
      }

      return new ActivitySwitchLanguageBinding((RelativeLayout) rootView,
          switchLanguageConfirmTv, switchLanguageEnCb, switchLanguageEnLayout, switchLanguageZhCb,
          switchLanguageZhLayout);
    }
    // Only reached through a break, so id holds the constant that failed. getResourceName turns it
    // into package:type/entry form, for example com.ixreza.treeow_home:id/switchLanguageZhCb when
    // only that checkbox is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
