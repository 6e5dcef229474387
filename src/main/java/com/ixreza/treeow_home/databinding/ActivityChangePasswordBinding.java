/*
 * Wraps the view tree of the activity_change_password layout so callers reach its ten named
 * children through typed final fields instead of repeated lookups. An instance comes only from
 * bind or from an inflate overload, and both inflate overloads inflate the layout and then hand
 * its root to bind. bind resolves every child by id before the private constructor runs, so a
 * returned binding never has a null field. A layout lacking any of these ids fails the whole bind
 * with a NullPointerException naming the first missing id.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and exposed through getRoot. bind casts it to
   * RelativeLayout, so a layout with any other root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText changeOldPasEdit1;

  @NonNull
  public final CheckBox changeOldPassShowHideCb1;

  @NonNull
  public final TextView changePasCodeSendTv;

  @NonNull
  public final EditText changePasCodeTv;

  @NonNull
  public final TextView changePasConfirmTv;

  @NonNull
  public final EditText changePasEdit1;

  @NonNull
  public final EditText changePasEdit2;

  @NonNull
  public final EditText changePasPhoneEdit;

  @NonNull
  public final CheckBox changePassShowHideCb1;

  @NonNull
  public final CheckBox changePassShowHideCb2;

  /**
   * Private, so every instance passes through bind, which has already checked that each argument
   * is non-null.
   */
  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText changeOldPasEdit1, @NonNull CheckBox changeOldPassShowHideCb1,
      @NonNull TextView changePasCodeSendTv, @NonNull EditText changePasCodeTv,
      @NonNull TextView changePasConfirmTv, @NonNull EditText changePasEdit1,
      @NonNull EditText changePasEdit2, @NonNull EditText changePasPhoneEdit,
      @NonNull CheckBox changePassShowHideCb1, @NonNull CheckBox changePassShowHideCb2) {
    this.rootView = rootView;
    this.changeOldPasEdit1 = changeOldPasEdit1;
    this.changeOldPassShowHideCb1 = changeOldPassShowHideCb1;
    this.changePasCodeSendTv = changePasCodeSendTv;
    this.changePasCodeTv = changePasCodeTv;
    this.changePasConfirmTv = changePasConfirmTv;
    this.changePasEdit1 = changePasEdit1;
    this.changePasEdit2 = changePasEdit2;
    this.changePasPhoneEdit = changePasPhoneEdit;
    this.changePassShowHideCb1 = changePassShowHideCb1;
    this.changePassShowHideCb2 = changePassShowHideCb2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout's own root rather than parent,
    // which is what bind needs. Parent is still passed so the inflater can give the root layout
    // params suited to that container.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so with both changePasEdit1 and changePasEdit2 absent the error
   * names changePasEdit1. Each result takes the type of the local it is assigned to, so a view
   * found under an id but of another class fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    // id is reassigned before every lookup so that on break it still holds the id that failed,
    // which the code after the block turns into a name.
    missingId: {
      id = R.id.changeOldPasEdit1;
      EditText changeOldPasEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (changeOldPasEdit1 == null) {
        break missingId;
      }

      id = R.id.changeOldPassShowHideCb1;
      CheckBox changeOldPassShowHideCb1 = ViewBindings.findChildViewById(rootView, id);
      if (changeOldPassShowHideCb1 == null) {
        break missingId;
      }

      id = R.id.changePasCodeSendTv;
      TextView changePasCodeSendTv = ViewBindings.findChildViewById(rootView, id);
      if (changePasCodeSendTv == null) {
        break missingId;
      }

      id = R.id.changePasCodeTv;
      EditText changePasCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (changePasCodeTv == null) {
        break missingId;
      }

      id = R.id.changePasConfirmTv;
      TextView changePasConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (changePasConfirmTv == null) {
        break missingId;
      }

      id = R.id.changePasEdit1;
      EditText changePasEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (changePasEdit1 == null) {
        break missingId;
      }

      id = R.id.changePasEdit2;
      EditText changePasEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (changePasEdit2 == null) {
        break missingId;
      }

      id = R.id.changePasPhoneEdit;
      EditText changePasPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (changePasPhoneEdit == null) {
        break missingId;
      }

      id = R.id.changePassShowHideCb1;
      CheckBox changePassShowHideCb1 = ViewBindings.findChildViewById(rootView, id);
      if (changePassShowHideCb1 == null) {
        break missingId;
      }

      id = R.id.changePassShowHideCb2;
      CheckBox changePassShowHideCb2 = ViewBindings.findChildViewById(rootView, id);
      if (changePassShowHideCb2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast here can still throw if the
      // layout's top view is not a RelativeLayout.
      return new ActivityChangePasswordBinding((RelativeLayout) rootView, changeOldPasEdit1,
          changeOldPassShowHideCb1, changePasCodeSendTv, changePasCodeTv, changePasConfirmTv,
          changePasEdit1, changePasEdit2, changePasPhoneEdit, changePassShowHideCb1,
          changePassShowHideCb2);
    }
    // This gives the full resource name, e.g. "com.ixreza.treeow_home:id/changePasEdit1". An id
    // these resources do not know throws here, before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
