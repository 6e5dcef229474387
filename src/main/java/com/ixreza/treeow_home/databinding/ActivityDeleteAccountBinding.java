/*
 * Binds the activity_delete_account layout, exposing its phone field, code field, send-code label
 * and confirm label as typed fields alongside the root LinearLayout. Both inflate overloads
 * inflate that layout and delegate to bind, which looks up the four children by id and constructs
 * the binding only when every one is found. Otherwise bind throws a NullPointerException that
 * names the first id it could not find.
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

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteAccountCodeSendTv;

  @NonNull
  public final EditText deleteAccountCodeTv;

  @NonNull
  public final TextView deleteAccountConfirmTv;

  @NonNull
  public final EditText deleteAccountPhoneEdit;

  /**
   * Private, so a binding exists only after bind has found all four children.
   */
  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteAccountCodeSendTv, @NonNull EditText deleteAccountCodeTv,
      @NonNull TextView deleteAccountConfirmTv, @NonNull EditText deleteAccountPhoneEdit) {
    this.rootView = rootView;
    this.deleteAccountCodeSendTv = deleteAccountCodeSendTv;
    this.deleteAccountCodeTv = deleteAccountCodeTv;
    this.deleteAccountConfirmTv = deleteAccountConfirmTv;
    this.deleteAccountPhoneEdit = deleteAccountPhoneEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always unattached so the inflated root, not parent, goes to bind.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here, since addView is called on parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    // If deleteAccountCodeTv and deleteAccountPhoneEdit are both absent, the message names
    // deleteAccountCodeTv, the earlier lookup.
    missingId: {
      id = R.id.deleteAccountCodeSendTv;
      TextView deleteAccountCodeSendTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountCodeSendTv == null) {
        break missingId;
      }

      id = R.id.deleteAccountCodeTv;
      EditText deleteAccountCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountCodeTv == null) {
        break missingId;
      }

      id = R.id.deleteAccountConfirmTv;
      TextView deleteAccountConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountConfirmTv == null) {
        break missingId;
      }

      id = R.id.deleteAccountPhoneEdit;
      EditText deleteAccountPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountPhoneEdit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityDeleteAccountBinding((LinearLayout) rootView, deleteAccountCodeSendTv,
          deleteAccountCodeTv, deleteAccountConfirmTv, deleteAccountPhoneEdit);
    }
    // Produces a name like "com.ixreza.treeow_home:id/deleteAccountPhoneEdit". An unknown id throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
