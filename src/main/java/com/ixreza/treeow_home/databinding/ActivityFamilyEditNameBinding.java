/*
 * Binds the activity_family_edit_name layout: an EditText, a TextView and an ImageView found by id
 * under a LinearLayout root. inflate produces the root and hands it to bind. bind checks the three
 * ids in order and builds the binding only when all are present; otherwise it throws naming the
 * first missing id.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityFamilyEditNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText familyEditNameEdit;

  @NonNull
  public final TextView familyEditNameTv;

  /**
   * Kept under its layout id, which bind looks up as an ImageView.
   */
  @NonNull
  public final ImageView personalNickNameCloseIv;

  private ActivityFamilyEditNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText familyEditNameEdit, @NonNull TextView familyEditNameTv,
      @NonNull ImageView personalNickNameCloseIv) {
    this.rootView = rootView;
    this.familyEditNameEdit = familyEditNameEdit;
    this.familyEditNameTv = familyEditNameTv;
    this.personalNickNameCloseIv = personalNickNameCloseIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does when asked, and needs parent non-null
    // then.
    View root = inflater.inflate(R.layout.activity_family_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyEditNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The EditText is checked first, so it is named in the error if it and a later view are both
      // missing.
      id = R.id.familyEditNameEdit;
      EditText familyEditNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (familyEditNameEdit == null) {
        break missingId;
      }

      id = R.id.familyEditNameTv;
      TextView familyEditNameTv = ViewBindings.findChildViewById(rootView, id);
      if (familyEditNameTv == null) {
        break missingId;
      }

      // A view with this id that is not an ImageView throws ClassCastException at this assignment
      // instead of the missing-view error.
      id = R.id.personalNickNameCloseIv;
      ImageView personalNickNameCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (personalNickNameCloseIv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException after all three lookups succeed.
      return new ActivityFamilyEditNameBinding((LinearLayout) rootView, familyEditNameEdit,
          familyEditNameTv, personalNickNameCloseIv);
    }
    // id holds the resource id from the lookup that broke out, and getResourceName converts it
    // into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
