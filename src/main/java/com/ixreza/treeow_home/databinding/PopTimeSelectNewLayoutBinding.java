/*
 * Binds the pop_time_select_new_layout tree: four checkboxes, four RelativeLayouts paired with
 * them by name, and an OK text view, all held as final fields under a RelativeLayout root. Both
 * inflate overloads inflate the layout detached, optionally add it to the parent, and pass the
 * result to bind. bind resolves each child by id in a fixed order and throws on the first one
 * missing, so a binding exists only when all nine children were found.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class PopTimeSelectNewLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is cast from the passed root only after all nine lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox popTimeSelect1Cb;

  /**
   * Looked up by its own id, separately from popTimeSelect1Cb; the same Cb and CbLayout pattern
   * repeats for 2, 3 and 4.
   */
  @NonNull
  public final RelativeLayout popTimeSelect1CbLayout;

  @NonNull
  public final CheckBox popTimeSelect2Cb;

  @NonNull
  public final RelativeLayout popTimeSelect2CbLayout;

  @NonNull
  public final CheckBox popTimeSelect3Cb;

  @NonNull
  public final RelativeLayout popTimeSelect3CbLayout;

  @NonNull
  public final CheckBox popTimeSelect4Cb;

  @NonNull
  public final RelativeLayout popTimeSelect4CbLayout;

  /**
   * The one TextView in this layout; every other child field is a CheckBox or a RelativeLayout.
   */
  @NonNull
  public final TextView popTimeSelectOkTv;

  /**
   * Private, so a binding can only be built by bind once every child reference is non-null.
   */
  private PopTimeSelectNewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox popTimeSelect1Cb, @NonNull RelativeLayout popTimeSelect1CbLayout,
      @NonNull CheckBox popTimeSelect2Cb, @NonNull RelativeLayout popTimeSelect2CbLayout,
      @NonNull CheckBox popTimeSelect3Cb, @NonNull RelativeLayout popTimeSelect3CbLayout,
      @NonNull CheckBox popTimeSelect4Cb, @NonNull RelativeLayout popTimeSelect4CbLayout,
      @NonNull TextView popTimeSelectOkTv) {
    this.rootView = rootView;
    this.popTimeSelect1Cb = popTimeSelect1Cb;
    this.popTimeSelect1CbLayout = popTimeSelect1CbLayout;
    this.popTimeSelect2Cb = popTimeSelect2Cb;
    this.popTimeSelect2CbLayout = popTimeSelect2CbLayout;
    this.popTimeSelect3Cb = popTimeSelect3Cb;
    this.popTimeSelect3CbLayout = popTimeSelect3CbLayout;
    this.popTimeSelect4Cb = popTimeSelect4Cb;
    this.popTimeSelect4CbLayout = popTimeSelect4CbLayout;
    this.popTimeSelectOkTv = popTimeSelectOkTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTimeSelectNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root is neither attached nor
    // given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTimeSelectNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params, and attaching happens in the addView below.
    // A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_time_select_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTimeSelectNewLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Each null lookup breaks out of this labeled block and skips the return, so the binding is
    // built only when all nine lookups succeed.
    missingId: {
      id = R.id.popTimeSelect1Cb;
      CheckBox popTimeSelect1Cb = ViewBindings.findChildViewById(rootView, id);
      if (popTimeSelect1Cb == null) {
        break missingId;
      }

      id = R.id.popTimeSelect1CbLayout;
      RelativeLayout popTimeSelect1CbLayout = ViewBindings.findChildViewById(rootView, id);
      if (popTimeSelect1CbLayout == null) {
        break missingId;
      }

      id = R.id.popTimeSelect2Cb;
      CheckBox popTimeSelect2Cb = ViewBindings.findChildViewById(rootView, id);
      if (popTimeSelect2Cb == null) {
        break missingId;
      }

      id = R.id.popTimeSelect2CbLayout;
      RelativeLayout popTimeSelect2CbLayout = ViewBindings.findChildViewById(rootView, id);
      if (popTimeSelect2CbLayout == null) {
        break missingId;
      }

      // Example: if the layout lacks popTimeSelect3Cb, id is set to R.id.popTimeSelect3Cb here and
      // the break fires. The 3CbLayout lookup and every later one never run, and the thrown
      // message names popTimeSelect3Cb.
      id = R.id.popTimeSelect3Cb;
      CheckBox popTimeSelect3Cb = ViewBindings.findChildViewById(rootView, id);
      if (popTimeSelect3Cb == null) {
        break missingId;
      }

      id = R.id.popTimeSelect3CbLayout;
      RelativeLayout popTimeSelect3CbLayout = ViewBindings.findChildViewById(rootView, id);
      if (popTimeSelect3CbLayout == null) {
        break missingId;
      }

      id = R.id.popTimeSelect4Cb;
      CheckBox popTimeSelect4Cb = ViewBindings.findChildViewById(rootView, id);
      if (popTimeSelect4Cb == null) {
        break missingId;
      }

      id = R.id.popTimeSelect4CbLayout;
      RelativeLayout popTimeSelect4CbLayout = ViewBindings.findChildViewById(rootView, id);
      if (popTimeSelect4CbLayout == null) {
        break missingId;
      }

      id = R.id.popTimeSelectOkTv;
      TextView popTimeSelectOkTv = ViewBindings.findChildViewById(rootView, id);
      if (popTimeSelectOkTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after the lookups, so a missing child is
      // reported before a wrong root type would be.
      return new PopTimeSelectNewLayoutBinding((RelativeLayout) rootView, popTimeSelect1Cb,
          popTimeSelect1CbLayout, popTimeSelect2Cb, popTimeSelect2CbLayout, popTimeSelect3Cb,
          popTimeSelect3CbLayout, popTimeSelect4Cb, popTimeSelect4CbLayout, popTimeSelectOkTv);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
