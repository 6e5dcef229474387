/*
 * Holds typed references to the views of the reset-password layout, so callers can reach them
 * without doing their own id lookups. A caller gets an instance in one of two ways. The first is
 * inflate, which builds the view tree from R.layout.activity_reset_password_new and hands its root
 * to bind. The second is calling bind directly on a tree that is already inflated. bind resolves
 * every required child by id and throws if any is absent, so once an instance exists, every public
 * field refers to a live view in that tree.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityResetPasswordNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores the same object both here and in
   * layout_2.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts it from the root rather than finding it by id.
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
  public final RelativeLayout resetAgreementLayout;

  @NonNull
  public final EditText resetCodeEdit;

  @NonNull
  public final TextView resetCodeSendTv;

  @NonNull
  public final TextView resetHintTv;

  @NonNull
  public final EditText resetPasEdit;

  @NonNull
  public final CheckBox resetPassShowHideCb;

  @NonNull
  public final EditText resetPhoneEdit;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final TextView toLoginTv;

  /**
   * Private so that instances come only from bind, which has already checked that each view
   * argument is non-null.
   */
  private ActivityResetPasswordNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout_2, @NonNull FrameLayout loginOtherAgreementLayout,
      @NonNull TextView loginOtherAgreementTv, @NonNull CheckBox otherAgreementCb,
      @NonNull RelativeLayout resetAgreementLayout, @NonNull EditText resetCodeEdit,
      @NonNull TextView resetCodeSendTv, @NonNull TextView resetHintTv, @NonNull EditText resetPasEdit,
      @NonNull CheckBox resetPassShowHideCb, @NonNull EditText resetPhoneEdit,
      @NonNull TextView resetTv, @NonNull TextView toLoginTv) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.loginOtherAgreementLayout = loginOtherAgreementLayout;
    this.loginOtherAgreementTv = loginOtherAgreementTv;
    this.otherAgreementCb = otherAgreementCb;
    this.resetAgreementLayout = resetAgreementLayout;
    this.resetCodeEdit = resetCodeEdit;
    this.resetCodeSendTv = resetCodeSendTv;
    this.resetHintTv = resetHintTv;
    this.resetPasEdit = resetPasEdit;
    this.resetPassShowHideCb = resetPassShowHideCb;
    this.resetPhoneEdit = resetPhoneEdit;
    this.resetTv = resetTv;
    this.toLoginTv = toLoginTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static ActivityResetPasswordNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only so it can build layout params for that parent; attach is false,
   * so the add happens in the explicit addView below. Passing attachToParent true requires a
   * non-null parent, otherwise addView throws NullPointerException.
   */
  @NonNull
  public static ActivityResetPasswordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_password_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout, because the cast below throws
   * ClassCastException otherwise.
   */
  @NonNull
  public static ActivityResetPasswordNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before searching, so when a search returns null the break
    // leaves id naming exactly that view. Lookups run in field order and stop at the first miss;
    // for example, if resetCodeEdit is absent, resetCodeSendTv and every later view are never
    // searched.
    missingId: {
      LinearLayout layout_2 = (LinearLayout) rootView;

      // findChildViewById searches only rootView's descendants, so a view with this id elsewhere
      // in the window is not found here.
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

      id = R.id.resetAgreementLayout;
      RelativeLayout resetAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetAgreementLayout == null) {
        break missingId;
      }

      id = R.id.resetCodeEdit;
      EditText resetCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (resetCodeEdit == null) {
        break missingId;
      }

      id = R.id.resetCodeSendTv;
      TextView resetCodeSendTv = ViewBindings.findChildViewById(rootView, id);
      if (resetCodeSendTv == null) {
        break missingId;
      }

      id = R.id.resetHintTv;
      TextView resetHintTv = ViewBindings.findChildViewById(rootView, id);
      if (resetHintTv == null) {
        break missingId;
      }

      id = R.id.resetPasEdit;
      EditText resetPasEdit = ViewBindings.findChildViewById(rootView, id);
      if (resetPasEdit == null) {
        break missingId;
      }

      id = R.id.resetPassShowHideCb;
      CheckBox resetPassShowHideCb = ViewBindings.findChildViewById(rootView, id);
      if (resetPassShowHideCb == null) {
        break missingId;
      }

      id = R.id.resetPhoneEdit;
      EditText resetPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (resetPhoneEdit == null) {
        break missingId;
      }

      id = R.id.resetTv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.toLoginTv;
      TextView toLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (toLoginTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ActivityResetPasswordNewBinding((LinearLayout) rootView, layout_2,
          loginOtherAgreementLayout, loginOtherAgreementTv, otherAgreementCb,
          resetAgreementLayout, resetCodeEdit, resetCodeSendTv, resetHintTv, resetPasEdit,
          resetPassShowHideCb, resetPhoneEdit, resetTv, toLoginTv);
    }
    // Converts the failing id to its full resource name, so the exception message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
