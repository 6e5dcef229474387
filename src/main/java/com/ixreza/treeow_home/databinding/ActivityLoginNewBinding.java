/*
 * Wraps the activity_login_new layout, whose root is a LinearLayout. inflate inflates it and hands
 * the root to bind. bind finds nine required child views by id: four TextView, two EditText, two
 * CheckBox and one FrameLayout. It stores them with the root in final fields and throws on the
 * first one that is missing, so no caller gets a binding with a null field. The object only holds
 * view references. It reads no input and sets no listeners.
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

public final class ActivityLoginNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the one cast root for both.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView loginLoginTv;

  @NonNull
  public final FrameLayout loginOtherAgreementLayout;

  @NonNull
  public final TextView loginOtherAgreementTv;

  @NonNull
  public final EditText loginPasEdit;

  @NonNull
  public final CheckBox loginPassShowHideCb;

  @NonNull
  public final EditText loginPhoneEdit;

  @NonNull
  public final TextView loginRegisterTv;

  @NonNull
  public final TextView loginResetPasswordTv;

  @NonNull
  public final CheckBox otherAgreementCb;

  /**
   * Private and reached only from bind, once all nine lookups have succeeded.
   */
  private ActivityLoginNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView loginLoginTv,
      @NonNull FrameLayout loginOtherAgreementLayout, @NonNull TextView loginOtherAgreementTv,
      @NonNull EditText loginPasEdit, @NonNull CheckBox loginPassShowHideCb,
      @NonNull EditText loginPhoneEdit, @NonNull TextView loginRegisterTv,
      @NonNull TextView loginResetPasswordTv, @NonNull CheckBox otherAgreementCb) {
    this.rootView = rootView;
    this.layout_2 = rootLayout;
    this.loginLoginTv = loginLoginTv;
    this.loginOtherAgreementLayout = loginOtherAgreementLayout;
    this.loginOtherAgreementTv = loginOtherAgreementTv;
    this.loginPasEdit = loginPasEdit;
    this.loginPassShowHideCb = loginPassShowHideCb;
    this.loginPhoneEdit = loginPhoneEdit;
    this.loginRegisterTv = loginRegisterTv;
    this.loginResetPasswordTv = loginResetPasswordTv;
    this.otherAgreementCb = otherAgreementCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind needs. A
    // true attachToParent then adds it to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id makes bind throw after the root may already be attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before any
      // lookup.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The lookup order decides which id is reported. If loginPhoneEdit and otherAgreementCb were
      // both absent, the message would name only loginPhoneEdit, because it is checked first.
      id = R.id.loginLoginTv;
      TextView loginLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginLoginTv == null) {
        break missingId;
      }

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

      id = R.id.loginPasEdit;
      EditText loginPasEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginPasEdit == null) {
        break missingId;
      }

      id = R.id.loginPassShowHideCb;
      CheckBox loginPassShowHideCb = ViewBindings.findChildViewById(rootView, id);
      if (loginPassShowHideCb == null) {
        break missingId;
      }

      id = R.id.loginPhoneEdit;
      EditText loginPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneEdit == null) {
        break missingId;
      }

      id = R.id.loginRegisterTv;
      TextView loginRegisterTv = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterTv == null) {
        break missingId;
      }

      id = R.id.loginResetPasswordTv;
      TextView loginResetPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (loginResetPasswordTv == null) {
        break missingId;
      }

      id = R.id.otherAgreementCb;
      CheckBox otherAgreementCb = ViewBindings.findChildViewById(rootView, id);
      if (otherAgreementCb == null) {
        break missingId;
      }

      return new ActivityLoginNewBinding((LinearLayout) rootView, rootLayout, loginLoginTv,
          loginOtherAgreementLayout, loginOtherAgreementTv, loginPasEdit, loginPassShowHideCb,
          loginPhoneEdit, loginRegisterTv, loginResetPasswordTv, otherAgreementCb);
    }
    // id is the one whose lookup just failed, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
