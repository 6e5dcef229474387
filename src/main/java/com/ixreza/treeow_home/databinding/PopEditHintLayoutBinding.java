/*
 * Binds the pop_edit_hint_layout tree: a close icon, a content container, a text input with a
 * clear icon, a title, and yes and no text views. inflate builds the tree and passes its root to
 * bind. bind resolves the seven children in a fixed order and builds the binding only when every
 * lookup succeeds. The first failed lookup ends in a NullPointerException naming that id, and the
 * caller then works through getRoot() and the public fields.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class PopEditHintLayoutBinding implements ViewBinding {
  /**
   * Holds the root returned by getRoot. bind casts the incoming view to RelativeLayout, so binding
   * a view of another type fails before any field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView popEditHintCloseIv;

  /**
   * Is a LinearLayout container rather than a text view. Callers can add to or read its children,
   * but the layout decides what it holds at first.
   */
  @NonNull
  public final LinearLayout popEditHintContentLayout;

  /**
   * Is the one editable field in this dialog, and the view that popEditHintEditClearIv sits beside
   * in the layout.
   */
  @NonNull
  public final EditText popEditHintEdit;

  @NonNull
  public final ImageView popEditHintEditClearIv;

  @NonNull
  public final TextView popEditHintNoTv;

  @NonNull
  public final TextView popEditHintTitleTv;

  @NonNull
  public final TextView popEditHintYesTv;

  private PopEditHintLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView popEditHintCloseIv, @NonNull LinearLayout popEditHintContentLayout,
      @NonNull EditText popEditHintEdit, @NonNull ImageView popEditHintEditClearIv,
      @NonNull TextView popEditHintNoTv, @NonNull TextView popEditHintTitleTv,
      @NonNull TextView popEditHintYesTv) {
    this.rootView = rootView;
    this.popEditHintCloseIv = popEditHintCloseIv;
    this.popEditHintContentLayout = popEditHintContentLayout;
    this.popEditHintEdit = popEditHintEdit;
    this.popEditHintEditClearIv = popEditHintEditClearIv;
    this.popEditHintNoTv = popEditHintNoTv;
    this.popEditHintTitleTv = popEditHintTitleTv;
    this.popEditHintYesTv = popEditHintYesTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params here; it gains the view only if
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.pop_edit_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditHintLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error code, with id
    // still set to the view that failed. For example, if popEditHintNoTv is missing, the title and
    // yes views are not searched.
    missingId: {
      id = R.id.popEditHintCloseIv;
      // findChildViewById returns a generic type, so the declared type here acts as the cast. If a
      // view with this id exists but is not an ImageView, the assignment throws a
      // ClassCastException instead of breaking to the missing-id path.
      ImageView popEditHintCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (popEditHintCloseIv == null) {
        break missingId;
      }

      id = R.id.popEditHintContentLayout;
      LinearLayout popEditHintContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (popEditHintContentLayout == null) {
        break missingId;
      }

      id = R.id.popEditHintEdit;
      EditText popEditHintEdit = ViewBindings.findChildViewById(rootView, id);
      if (popEditHintEdit == null) {
        break missingId;
      }

      id = R.id.popEditHintEditClearIv;
      ImageView popEditHintEditClearIv = ViewBindings.findChildViewById(rootView, id);
      if (popEditHintEditClearIv == null) {
        break missingId;
      }

      id = R.id.popEditHintNoTv;
      TextView popEditHintNoTv = ViewBindings.findChildViewById(rootView, id);
      if (popEditHintNoTv == null) {
        break missingId;
      }

      id = R.id.popEditHintTitleTv;
      TextView popEditHintTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (popEditHintTitleTv == null) {
        break missingId;
      }

      id = R.id.popEditHintYesTv;
      TextView popEditHintYesTv = ViewBindings.findChildViewById(rootView, id);
      if (popEditHintYesTv == null) {
        break missingId;
      }

      // Only runs once all seven views are found, so none of the public fields can be null.
      return new PopEditHintLayoutBinding((RelativeLayout) rootView, popEditHintCloseIv,
          popEditHintContentLayout, popEditHintEdit, popEditHintEditClearIv, popEditHintNoTv,
          popEditHintTitleTv, popEditHintYesTv);
    }
    // Looks up the name of whichever id was last assigned, which is always the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
