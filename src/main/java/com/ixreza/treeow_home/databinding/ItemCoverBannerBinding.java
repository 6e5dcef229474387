/*
 * Gives typed access to the item_cover_banner layout: a LinearLayout root holding one required
 * ImageView. The inflate methods delegate to bind, which finds the image by ID, exposes the root
 * both as getRoot() and as layout_2, and throws if the image is missing.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ItemCoverBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  /**
   * Same object as rootView. bind passes the cast root view to both fields.
   */
  @NonNull
  public final LinearLayout layout_2;

  private ItemCoverBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerImage,
      @NonNull LinearLayout layout2) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoverBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoverBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cover_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoverBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup that can break out of the block, so on failure the message always
      // names bannerImage.
      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // The cast follows the image lookup and does not touch id. A root of another type therefore
      // throws ClassCastException, not the missing-view error.
      LinearLayout layout2 = (LinearLayout) rootView;

      return new ItemCoverBannerBinding((LinearLayout) rootView, bannerImage, layout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
