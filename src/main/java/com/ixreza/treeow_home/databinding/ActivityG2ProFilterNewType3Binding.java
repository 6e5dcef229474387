/*
 * Binds the activity_g2_pro_filter_new_type3 layout and exposes its single required child,
 * g2ProFilterNewType3BuyTv, as a typed field. Both inflate overloads end in bind, which looks the
 * child up under the root and throws NullPointerException with the resource name when it is
 * missing. The root must be a LinearLayout, held both as rootView and as main.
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

public final class ActivityG2ProFilterNewType3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView g2ProFilterNewType3BuyTv;

  @NonNull
  public final LinearLayout main;

  private ActivityG2ProFilterNewType3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView g2ProFilterNewType3BuyTv, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.g2ProFilterNewType3BuyTv = g2ProFilterNewType3BuyTv;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityG2ProFilterNewType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG2ProFilterNewType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the result; attaching happens separately below
    // through addView.
    View root = inflater.inflate(R.layout.activity_g2_pro_filter_new_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityG2ProFilterNewType3Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the exception path with id set to
    // the lookup that failed.
    missingId: {
      id = R.id.g2ProFilterNewType3BuyTv;
      TextView g2ProFilterNewType3BuyTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProFilterNewType3BuyTv == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout throws ClassCastException here, and main
      // shares the root object.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityG2ProFilterNewType3Binding((LinearLayout) rootView,
          g2ProFilterNewType3BuyTv, main);
    }
    // getResourceName converts id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
