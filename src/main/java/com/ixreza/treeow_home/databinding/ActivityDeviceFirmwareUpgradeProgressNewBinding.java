/*
 * Binds a LinearLayout-rooted layout holding four text views, an image view and a
 * MyHorizontalRoundProgressBar as typed, non-null fields. Both inflate overloads funnel into bind,
 * which looks up the six children in a fixed order before calling the private constructor. A
 * missing child aborts with a NullPointerException naming the first id not found, so a returned
 * binding always has every field set.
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
import com.ixreza.treeow_home.common.utils.view.MyHorizontalRoundProgressBar;

public final class ActivityDeviceFirmwareUpgradeProgressNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firmwareNewBottomValueTv;

  @NonNull
  public final ImageView firmwareNewDeviceIv;

  @NonNull
  public final TextView firmwareNewProgressTv;

  @NonNull
  public final TextView firmwareNewProgressValueTv;

  @NonNull
  public final MyHorizontalRoundProgressBar firmwareNewProgressView;

  @NonNull
  public final TextView firmwareNewValueTv;

  /**
   * Alias of rootView under the root's own id, filled by casting rather than by lookup.
   */
  @NonNull
  public final LinearLayout main;

  private ActivityDeviceFirmwareUpgradeProgressNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firmwareNewBottomValueTv, @NonNull ImageView firmwareNewDeviceIv,
      @NonNull TextView firmwareNewProgressTv, @NonNull TextView firmwareNewProgressValueTv,
      @NonNull MyHorizontalRoundProgressBar firmwareNewProgressView,
      @NonNull TextView firmwareNewValueTv, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.firmwareNewBottomValueTv = firmwareNewBottomValueTv;
    this.firmwareNewDeviceIv = firmwareNewDeviceIv;
    this.firmwareNewProgressTv = firmwareNewProgressTv;
    this.firmwareNewProgressValueTv = firmwareNewProgressValueTv;
    this.firmwareNewProgressView = firmwareNewProgressView;
    this.firmwareNewValueTv = firmwareNewValueTv;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceFirmwareUpgradeProgressNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceFirmwareUpgradeProgressNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching is deferred to the addView below so
    // this method can always return the root.
    View root = inflater.inflate(R.layout.activity_device_firmware_upgrade_progress_new, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceFirmwareUpgradeProgressNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was not found.
    // Later lookups are skipped.
    missingId: {
      id = R.id.firmwareNewBottomValueTv;
      TextView firmwareNewBottomValueTv = ViewBindings.findChildViewById(rootView, id);
      if (firmwareNewBottomValueTv == null) {
        break missingId;
      }

      id = R.id.firmwareNewDeviceIv;
      ImageView firmwareNewDeviceIv = ViewBindings.findChildViewById(rootView, id);
      if (firmwareNewDeviceIv == null) {
        break missingId;
      }

      id = R.id.firmwareNewProgressTv;
      TextView firmwareNewProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (firmwareNewProgressTv == null) {
        break missingId;
      }

      id = R.id.firmwareNewProgressValueTv;
      TextView firmwareNewProgressValueTv = ViewBindings.findChildViewById(rootView, id);
      if (firmwareNewProgressValueTv == null) {
        break missingId;
      }

      id = R.id.firmwareNewProgressView;
      // The found view is cast to the custom progress bar type on assignment. A view with this id
      // of another class throws ClassCastException rather than breaking out.
      MyHorizontalRoundProgressBar firmwareNewProgressView = ViewBindings.findChildViewById(rootView, id);
      if (firmwareNewProgressView == null) {
        break missingId;
      }

      id = R.id.firmwareNewValueTv;
      TextView firmwareNewValueTv = ViewBindings.findChildViewById(rootView, id);
      if (firmwareNewValueTv == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById only searches the root's descendants.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityDeviceFirmwareUpgradeProgressNewBinding((LinearLayout) rootView,
          firmwareNewBottomValueTv, firmwareNewDeviceIv, firmwareNewProgressTv,
          firmwareNewProgressValueTv, firmwareNewProgressView, firmwareNewValueTv, main);
    }
    // Runs only after a break, when id holds the missing view's id. getResourceName gives its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
