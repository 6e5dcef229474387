/*
 * Inflates or wraps the activity_personal_nick_name_new layout, whose root is a RelativeLayout,
 * and keeps typed references to an ImageView, an EditText and a TextView found beneath it. Both
 * inflate overloads delegate to bind. bind resolves the three children in order and throws on the
 * first missing one. Otherwise it returns a holder whose fields are fixed for its lifetime.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityPersonalNickNameNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView personalNickNameCloseIv;

  @NonNull
  public final EditText personalNickNameEdit;

  @NonNull
  public final TextView personalNickNameSaveTv;

  /**
   * Private, so an instance exists only after bind has found all three views.
   */
  private ActivityPersonalNickNameNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView personalNickNameCloseIv, @NonNull EditText personalNickNameEdit,
      @NonNull TextView personalNickNameSaveTv) {
    this.rootView = rootView;
    this.personalNickNameCloseIv = personalNickNameCloseIv;
    this.personalNickNameEdit = personalNickNameEdit;
    this.personalNickNameSaveTv = personalNickNameSaveTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalNickNameNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params are not taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalNickNameNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching is done explicitly afterwards. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_personal_nick_name_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalNickNameNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Because the close icon is checked first, a layout missing every view reports
      // personalNickNameCloseIv.
      id = R.id.personalNickNameCloseIv;
      ImageView personalNickNameCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (personalNickNameCloseIv == null) {
        break missingId;
      }

      id = R.id.personalNickNameEdit;
      EditText personalNickNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (personalNickNameEdit == null) {
        break missingId;
      }

      id = R.id.personalNickNameSaveTv;
      TextView personalNickNameSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (personalNickNameSaveTv == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all three lookups succeed. A root of any
      // other type throws ClassCastException here.
      return new ActivityPersonalNickNameNewBinding((RelativeLayout) rootView,
          personalNickNameCloseIv, personalNickNameEdit, personalNickNameSaveTv);
    }
    // Example: if only the save TextView is missing, id equals R.id.personalNickNameSaveTv, and
    // the message ends with a name such as package:id/personalNickNameSaveTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
