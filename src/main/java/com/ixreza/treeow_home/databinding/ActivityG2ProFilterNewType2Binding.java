/*
 * Binds the activity_g2_pro_filter_new_type2 layout, whose only required child is the
 * g2ProFilterNewType2BuyTv text view. inflate inflates the layout unattached, adds it to the
 * parent only when asked, and passes the root to bind. bind finds the child or throws
 * NullPointerException naming the missing ID. main and getRoot both return the root LinearLayout.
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

public final class ActivityG2ProFilterNewType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView g2ProFilterNewType2BuyTv;

  @NonNull
  public final LinearLayout main;

  private ActivityG2ProFilterNewType2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView g2ProFilterNewType2BuyTv, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.g2ProFilterNewType2BuyTv = g2ProFilterNewType2BuyTv;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityG2ProFilterNewType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG2ProFilterNewType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.activity_g2_pro_filter_new_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityG2ProFilterNewType2Binding bind(@NonNull View rootView) {
    int id;
    // The only break leaves this block when the buy view is absent, and id then still names it for
    // the error message.
    missingId: {
      id = R.id.g2ProFilterNewType2BuyTv;
      TextView g2ProFilterNewType2BuyTv = ViewBindings.findChildViewById(rootView, id);
      if (g2ProFilterNewType2BuyTv == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root, and main is the same object as rootView.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityG2ProFilterNewType2Binding((LinearLayout) rootView,
          g2ProFilterNewType2BuyTv, main);
    }
    // The resource name, not the raw integer, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
