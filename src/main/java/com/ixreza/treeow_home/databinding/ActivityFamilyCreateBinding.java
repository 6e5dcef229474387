/*
 * Binds the activity_family_create layout: a TextView and an EditText found by id under a
 * LinearLayout root. inflate feeds the fresh root to bind, and bind either returns a binding
 * holding all three views or throws naming the first id it could not find.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityFamilyCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView familyCreateTv;

  @NonNull
  public final EditText shareSelectEditUserEdit;

  private ActivityFamilyCreateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView familyCreateTv, @NonNull EditText shareSelectEditUserEdit) {
    this.rootView = rootView;
    this.familyCreateTv = familyCreateTv;
    this.shareSelectEditUserEdit = shareSelectEditUserEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached; the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, never by the inflater. It requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_family_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyCreateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The TextView is checked first, so its id wins the error message when both views are
      // missing.
      id = R.id.familyCreateTv;
      TextView familyCreateTv = ViewBindings.findChildViewById(rootView, id);
      if (familyCreateTv == null) {
        break missingId;
      }

      // A view with this id but not an EditText fails with ClassCastException at this assignment,
      // not with the missing-view error.
      id = R.id.shareSelectEditUserEdit;
      EditText shareSelectEditUserEdit = ViewBindings.findChildViewById(rootView, id);
      if (shareSelectEditUserEdit == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a non-LinearLayout root throws ClassCastException here
      // after both lookups passed.
      return new ActivityFamilyCreateBinding((LinearLayout) rootView, familyCreateTv,
          shareSelectEditUserEdit);
    }
    // id still holds the resource id of the first null lookup, which becomes its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
