/*
 * Binds a LinearLayout-rooted layout with an EditText and a TextView as typed, non-null fields,
 * with the root also exposed as layout_2. Both inflate overloads end in bind, which finds the two
 * children before building the binding. A missing child ends in a NullPointerException naming its
 * id.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityDeviceShareNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText deviceShareNewAccountEdit;

  @NonNull
  public final TextView deviceShareNewShareTopTv;

  /**
   * Same object as rootView; bind casts the root to fill it.
   */
  @NonNull
  public final LinearLayout layout_2;

  private ActivityDeviceShareNewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText deviceShareNewAccountEdit, @NonNull TextView deviceShareNewShareTopTv,
      @NonNull LinearLayout layout_2) {
    this.rootView = rootView;
    this.deviceShareNewAccountEdit = deviceShareNewAccountEdit;
    this.deviceShareNewShareTopTv = deviceShareNewShareTopTv;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceShareNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below does the attaching, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_share_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceShareNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If both children were missing, only deviceShareNewAccountEdit would be reported, since it is
    // checked first and the block is left at once.
    missingId: {
      id = R.id.deviceShareNewAccountEdit;
      EditText deviceShareNewAccountEdit = ViewBindings.findChildViewById(rootView, id);
      if (deviceShareNewAccountEdit == null) {
        break missingId;
      }

      id = R.id.deviceShareNewShareTopTv;
      TextView deviceShareNewShareTopTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceShareNewShareTopTv == null) {
        break missingId;
      }

      // The root's own id is bound by casting because findChildViewById looks only below the root.
      LinearLayout layout2 = (LinearLayout) rootView;

      return new ActivityDeviceShareNewBinding((LinearLayout) rootView, deviceShareNewAccountEdit,
          deviceShareNewShareTopTv, layout2);
    }
    // id still holds the missing view's id here; getResourceName gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
