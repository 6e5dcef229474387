/*
 * Binds the account-security layout to typed fields for an account row, its text view and two
 * further rows. Both inflate methods end in bind, which looks up four children by id in order and
 * stops at the first one that is missing. The layout_2 field is not looked up; it is taken from
 * the root view itself, so it and getRoot refer to the same object.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout accountSecurityAccountLayout;

  @NonNull
  public final TextView accountSecurityAccountTv;

  @NonNull
  public final RelativeLayout accountSecurityChangeDeleteAccountLayout;

  @NonNull
  public final RelativeLayout accountSecurityChangePasLayout;

  @NonNull
  public final LinearLayout layout_2;

  /**
   * When built by bind, rootView and layout_2 arrive here as the same view.
   */
  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout accountSecurityAccountLayout,
      @NonNull TextView accountSecurityAccountTv,
      @NonNull RelativeLayout accountSecurityChangeDeleteAccountLayout,
      @NonNull RelativeLayout accountSecurityChangePasLayout, @NonNull LinearLayout layout_2) {
    this.rootView = rootView;
    this.accountSecurityAccountLayout = accountSecurityAccountLayout;
    this.accountSecurityAccountTv = accountSecurityAccountTv;
    this.accountSecurityChangeDeleteAccountLayout = accountSecurityChangeDeleteAccountLayout;
    this.accountSecurityChangePasLayout = accountSecurityChangePasLayout;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false in the inflater call so it returns the new view rather than the
    // parent; parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A break carries the id of the first absent view out of this block. With all four present,
    // control reaches the return and nothing is thrown.
    missingId: {
      id = R.id.accountSecurityAccountLayout;
      RelativeLayout accountSecurityAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurityAccountLayout == null) {
        break missingId;
      }

      id = R.id.accountSecurityAccountTv;
      TextView accountSecurityAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurityAccountTv == null) {
        break missingId;
      }

      id = R.id.accountSecurityChangeDeleteAccountLayout;
      RelativeLayout accountSecurityChangeDeleteAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurityChangeDeleteAccountLayout == null) {
        break missingId;
      }

      id = R.id.accountSecurityChangePasLayout;
      RelativeLayout accountSecurityChangePasLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurityChangePasLayout == null) {
        break missingId;
      }

      // The root is reused here because findChildViewById searches only descendants and could not
      // match the root's own id. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout layout_2 = (LinearLayout) rootView;

      return new ActivityAccountSecurityBinding((LinearLayout) rootView,
          accountSecurityAccountLayout, accountSecurityAccountTv,
          accountSecurityChangeDeleteAccountLayout, accountSecurityChangePasLayout, layout_2);
    }
    // This line is reached only through a break, so id holds a view for which the lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
