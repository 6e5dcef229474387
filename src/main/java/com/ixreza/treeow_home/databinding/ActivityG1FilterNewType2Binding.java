/*
 * Wraps a layout whose root is a LinearLayout and which must contain one TextView, exposing both
 * as typed fields. Both inflate overloads end in bind, which finds the child by ID, reuses the
 * root as main, and throws if the child is absent.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityG1FilterNewType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView g1FilterNewType2BuyTv;

  @NonNull
  public final LinearLayout main;

  /**
   * Private, so instances come only from bind once every required view is found.
   */
  private ActivityG1FilterNewType2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView g1FilterNewType2BuyTv, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.g1FilterNewType2BuyTv = g1FilterNewType2BuyTv;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityG1FilterNewType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG1FilterNewType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but attaching is done by hand below, so attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_g1_filter_new_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityG1FilterNewType2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.g1FilterNewType2BuyTv;
      TextView g1FilterNewType2BuyTv = ViewBindings.findChildViewById(rootView, id);
      if (g1FilterNewType2BuyTv == null) {
        break missingId;
      }

      // main and rootView are the same object; the cast fails with ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityG1FilterNewType2Binding((LinearLayout) rootView, g1FilterNewType2BuyTv,
          main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
