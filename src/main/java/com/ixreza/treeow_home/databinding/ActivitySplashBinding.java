/*
 * Binds the splash layout: a RelativeLayout root, also exposed as layout_2, plus one required
 * descendant held as a plain View. bind looks that descendant up and throws a NullPointerException
 * naming its id when it is absent.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so a widget of any class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View backgroundAlphaView;

  @NonNull
  public final RelativeLayout layout_2;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull View backgroundAlphaView, @NonNull RelativeLayout layout_2) {
    this.rootView = rootView;
    this.backgroundAlphaView = backgroundAlphaView;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.backgroundAlphaView;
      // This is the only lookup, so on failure id always names backgroundAlphaView.
      View backgroundAlphaView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundAlphaView == null) {
        break missingId;
      }

      // Here the root cast runs after the lookup, so a non-RelativeLayout root raises
      // ClassCastException only when the child exists; otherwise the missing-view exception comes
      // first.
      RelativeLayout layout_2 = (RelativeLayout) rootView;

      return new ActivitySplashBinding((RelativeLayout) rootView, backgroundAlphaView, layout_2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
