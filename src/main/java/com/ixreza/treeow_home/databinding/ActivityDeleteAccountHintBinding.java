/*
 * Binds activity_delete_account_hint, giving typed access to a confirm TextView and an app
 * RichTextView, with the RelativeLayout root available both through getRoot and as layout_2.
 * inflate creates the tree; bind checks the two looked-up children and then builds the binding. A
 * missing child makes bind throw a NullPointerException naming its id.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.view.RichTextView;

public final class ActivityDeleteAccountHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deleteAccountConfirmTv;

  @NonNull
  public final RichTextView deleteAccountConfirmWebTv;

  /**
   * Not looked up: bind fills it with the root itself, so it and getRoot() are one view.
   */
  @NonNull
  public final RelativeLayout layout_2;

  private ActivityDeleteAccountHintBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deleteAccountConfirmTv,
      @NonNull RichTextView deleteAccountConfirmWebTv,
      @NonNull RelativeLayout layout_2) {
    this.rootView = rootView;
    this.deleteAccountConfirmTv = deleteAccountConfirmTv;
    this.deleteAccountConfirmWebTv = deleteAccountConfirmWebTv;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached so bind gets the layout's root. The addView below needs a non-null parent when
    // attaching.
    View root = inflater.inflate(R.layout.activity_delete_account_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountHintBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    // With both children absent, the message names deleteAccountConfirmTv, the first lookup.
    missingId: {
      id = R.id.deleteAccountConfirmTv;
      TextView deleteAccountConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountConfirmTv == null) {
        break missingId;
      }

      id = R.id.deleteAccountConfirmWebTv;
      RichTextView deleteAccountConfirmWebTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountConfirmWebTv == null) {
        break missingId;
      }

      // Runs only after both lookups succeed, so a wrong root type shows as ClassCastException
      // only once the children are found.
      RelativeLayout layout_2 = (RelativeLayout) rootView;

      return new ActivityDeleteAccountHintBinding((RelativeLayout) rootView, deleteAccountConfirmTv,
          deleteAccountConfirmWebTv, layout_2);
    }
    // Builds the full resource name for the message. An id unknown to these resources throws
    // Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
