/*
 * Binds a LinearLayout-rooted layout that must hold a single TextView, giving callers typed fields
 * instead of lookups. Either inflate overload inflates and hands the root to bind, which resolves
 * the child by ID, exposes the root again as main, and throws naming the ID when the child cannot
 * be found.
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

public final class ActivityG1FilterNewType3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView g1FilterNewType3BuyTv;

  @NonNull
  public final LinearLayout main;

  private ActivityG1FilterNewType3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView g1FilterNewType3BuyTv, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.g1FilterNewType3BuyTv = g1FilterNewType3BuyTv;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityG1FilterNewType3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent-derived layout parameters and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG1FilterNewType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed; when attachToParent is true the view is added afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_g1_filter_new_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityG1FilterNewType3Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.g1FilterNewType3BuyTv;
      TextView g1FilterNewType3BuyTv = ViewBindings.findChildViewById(rootView, id);
      if (g1FilterNewType3BuyTv == null) {
        break missingId;
      }

      // Same object as rootView; a root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityG1FilterNewType3Binding((LinearLayout) rootView, g1FilterNewType3BuyTv,
          main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
