/*
 * Inflates or wraps the activity_register_account_new layout and keeps typed references to its
 * LinearLayout root and ten child views: EditTexts, CheckBoxes, TextViews and a FrameLayout. Both
 * inflate overloads end in bind. bind first casts the root and then looks up each child by id,
 * throwing with the resource name of the first id it cannot find. When all are present it returns
 * a holder whose public final fields callers use in place of their own lookups.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityRegisterAccountNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root to fill it instead of finding
   * a child.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final FrameLayout loginOtherAgreementLayout;

  @NonNull
  public final TextView loginOtherAgreementTv;

  @NonNull
  public final CheckBox otherAgreementCb;

  @NonNull
  public final EditText registerCodeEdit;

  @NonNull
  public final TextView registerCodeSendTv;

  @NonNull
  public final EditText registerPasEdit;

  @NonNull
  public final CheckBox registerPassShowHideCb;

  @NonNull
  public final EditText registerPhoneEdit;

  @NonNull
  public final TextView registerTv;

  @NonNull
  public final TextView toLoginTv;

  /**
   * Private, so instances exist only after bind has checked all ten children.
   */
  private ActivityRegisterAccountNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout2, @NonNull FrameLayout loginOtherAgreementLayout,
      @NonNull TextView loginOtherAgreementTv, @NonNull CheckBox otherAgreementCb,
      @NonNull EditText registerCodeEdit, @NonNull TextView registerCodeSendTv,
      @NonNull EditText registerPasEdit, @NonNull CheckBox registerPassShowHideCb,
      @NonNull EditText registerPhoneEdit, @NonNull TextView registerTv,
      @NonNull TextView toLoginTv) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.loginOtherAgreementLayout = loginOtherAgreementLayout;
    this.loginOtherAgreementTv = loginOtherAgreementTv;
    this.otherAgreementCb = otherAgreementCb;
    this.registerCodeEdit = registerCodeEdit;
    this.registerCodeSendTv = registerCodeSendTv;
    this.registerPasEdit = registerPasEdit;
    this.registerPassShowHideCb = registerPassShowHideCb;
    this.registerPhoneEdit = registerPhoneEdit;
    this.registerTv = registerTv;
    this.toLoginTv = toLoginTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params are not taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attaching happens separately. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_register_account_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterAccountNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // This cast comes before the lookups, so a root of another type fails with
      // ClassCastException before any id is checked.
      LinearLayout layout2 = (LinearLayout) rootView;

      // Lookups follow a fixed order, so with several views absent only the earliest one is
      // reported. For example, if registerCodeEdit and toLoginTv are both missing, the message
      // names registerCodeEdit.
      id = R.id.loginOtherAgreementLayout;
      FrameLayout loginOtherAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherAgreementLayout == null) {
        break missingId;
      }

      id = R.id.loginOtherAgreementTv;
      TextView loginOtherAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherAgreementTv == null) {
        break missingId;
      }

      id = R.id.otherAgreementCb;
      CheckBox otherAgreementCb = ViewBindings.findChildViewById(rootView, id);
      if (otherAgreementCb == null) {
        break missingId;
      }

      id = R.id.registerCodeEdit;
      EditText registerCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (registerCodeEdit == null) {
        break missingId;
      }

      id = R.id.registerCodeSendTv;
      TextView registerCodeSendTv = ViewBindings.findChildViewById(rootView, id);
      if (registerCodeSendTv == null) {
        break missingId;
      }

      id = R.id.registerPasEdit;
      EditText registerPasEdit = ViewBindings.findChildViewById(rootView, id);
      if (registerPasEdit == null) {
        break missingId;
      }

      id = R.id.registerPassShowHideCb;
      CheckBox registerPassShowHideCb = ViewBindings.findChildViewById(rootView, id);
      if (registerPassShowHideCb == null) {
        break missingId;
      }

      id = R.id.registerPhoneEdit;
      EditText registerPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneEdit == null) {
        break missingId;
      }

      id = R.id.registerTv;
      TextView registerTv = ViewBindings.findChildViewById(rootView, id);
      if (registerTv == null) {
        break missingId;
      }

      // This is the final lookup, so getting past it means every required child exists.
      id = R.id.toLoginTv;
      TextView toLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (toLoginTv == null) {
        break missingId;
      }

      // rootView is cast again here, so both the root field and layout_2 end up holding the same
      // view.
      return new ActivityRegisterAccountNewBinding((LinearLayout) rootView, layout2,
          loginOtherAgreementLayout, loginOtherAgreementTv, otherAgreementCb, registerCodeEdit,
          registerCodeSendTv, registerPasEdit, registerPassShowHideCb, registerPhoneEdit,
          registerTv, toLoginTv);
    }
    // id holds the failing lookup's value, turned into a name such as
    // package:id/registerPhoneEdit, and NullPointerException is the type thrown for any missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
