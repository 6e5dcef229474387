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
 * Holds the views of activity_g2_filter_new_type3. Only the buy text view is looked up; main is
 * the root.
 */
public final class ActivityG2FilterNewType3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView g2FilterNewType3BuyTv;

  @NonNull
  public final LinearLayout main;

  private ActivityG2FilterNewType3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView g2FilterNewType3BuyTv, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.g2FilterNewType3BuyTv = g2FilterNewType3BuyTv;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityG2FilterNewType3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so root layout parameters are not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG2FilterNewType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_g2_filter_new_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityG2FilterNewType3Binding bind(@NonNull View rootView) {
    // With one required child, a direct null check is enough and the exception names that child.
    int id = R.id.g2FilterNewType3BuyTv;
    TextView g2FilterNewType3BuyTv = ViewBindings.findChildViewById(rootView, id);
    if (g2FilterNewType3BuyTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // main is the same object as rootView. A non-LinearLayout root throws ClassCastException.
    LinearLayout main = (LinearLayout) rootView;

    return new ActivityG2FilterNewType3Binding((LinearLayout) rootView, g2FilterNewType3BuyTv,
        main);
  }
}
