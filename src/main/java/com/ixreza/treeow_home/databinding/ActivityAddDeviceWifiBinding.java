/*
 * Binds the views of the activity_add_device_wifi layout to final fields on a LinearLayout root.
 * These are two edit fields, an image, a check box and a text view. Either inflate overload builds
 * the tree and passes the root to bind. bind finds the five children by id in field order and
 * returns a binding only when all are present; otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityAddDeviceWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addDeviceWifiAccountEdit;

  @NonNull
  public final ImageView addDeviceWifiAccountIv;

  @NonNull
  public final TextView addDeviceWifiNextTv;

  @NonNull
  public final EditText addDeviceWifiPasEdit;

  @NonNull
  public final CheckBox addDeviceWifiPasEditCb;

  /**
   * Same object as rootView, filled by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout layout_2;

  private ActivityAddDeviceWifiBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addDeviceWifiAccountEdit, @NonNull ImageView addDeviceWifiAccountIv,
      @NonNull TextView addDeviceWifiNextTv, @NonNull EditText addDeviceWifiPasEdit,
      @NonNull CheckBox addDeviceWifiPasEditCb, @NonNull LinearLayout layout2) {
    this.rootView = rootView;
    this.addDeviceWifiAccountEdit = addDeviceWifiAccountEdit;
    this.addDeviceWifiAccountIv = addDeviceWifiAccountIv;
    this.addDeviceWifiNextTv = addDeviceWifiNextTv;
    this.addDeviceWifiPasEdit = addDeviceWifiPasEdit;
    this.addDeviceWifiPasEditCb = addDeviceWifiPasEditCb;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root, not the parent, and bind
    // receives the view it must search; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_add_device_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceWifiBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // If addDeviceWifiPasEdit is missing, the first three lookups pass and id becomes
    // R.id.addDeviceWifiPasEdit. The check box is then never searched, and control drops to the
    // throw after the block.
    missingId: {
      id = R.id.addDeviceWifiAccountEdit;
      EditText addDeviceWifiAccountEdit = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceWifiAccountEdit == null) {
        break missingId;
      }

      id = R.id.addDeviceWifiAccountIv;
      ImageView addDeviceWifiAccountIv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceWifiAccountIv == null) {
        break missingId;
      }

      id = R.id.addDeviceWifiNextTv;
      TextView addDeviceWifiNextTv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceWifiNextTv == null) {
        break missingId;
      }

      id = R.id.addDeviceWifiPasEdit;
      EditText addDeviceWifiPasEdit = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceWifiPasEdit == null) {
        break missingId;
      }

      id = R.id.addDeviceWifiPasEditCb;
      CheckBox addDeviceWifiPasEditCb = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceWifiPasEditCb == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, and only after all five
      // children were found.
      LinearLayout layout2 = (LinearLayout) rootView;

      return new ActivityAddDeviceWifiBinding((LinearLayout) rootView, addDeviceWifiAccountEdit,
          addDeviceWifiAccountIv, addDeviceWifiNextTv, addDeviceWifiPasEdit, addDeviceWifiPasEditCb,
          layout2);
    }
    // The int id is turned into its package:type/entry resource name so that the message shows
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
