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

/**
 * Holds the views of activity_g2_filter_new_type2. Only the buy text view is looked up; main is
 * the root.
 */
public final class ActivityG2FilterNewType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView g2FilterNewType2BuyTv;

  @NonNull
  public final LinearLayout main;

  private ActivityG2FilterNewType2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView g2FilterNewType2BuyTv, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.g2FilterNewType2BuyTv = g2FilterNewType2BuyTv;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityG2FilterNewType2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so root layout parameters are not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG2FilterNewType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_g2_filter_new_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityG2FilterNewType2Binding bind(@NonNull View rootView) {
    // With a single required child, a plain check replaces the labeled block used for longer
    // layouts.
    int id = R.id.g2FilterNewType2BuyTv;
    TextView g2FilterNewType2BuyTv = ViewBindings.findChildViewById(rootView, id);
    if (g2FilterNewType2BuyTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // main is the root itself, cast rather than searched for.
    LinearLayout main = (LinearLayout) rootView;

    return new ActivityG2FilterNewType2Binding((LinearLayout) rootView, g2FilterNewType2BuyTv,
        main);
  }
}
