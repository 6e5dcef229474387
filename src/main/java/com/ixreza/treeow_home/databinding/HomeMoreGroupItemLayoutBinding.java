/*
 * Gives typed access to the home_more_group_item_layout layout, whose RelativeLayout root contains
 * one required text view. Both inflate paths reach bind, which casts the root, looks up that text
 * view and throws if it is absent.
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

public final class HomeMoreGroupItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Alias of the root. bind passes the same cast root view here and to rootView.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView popGroupSelectNameSeTv;

  private HomeMoreGroupItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout2, @NonNull TextView popGroupSelectNameSeTv) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.popGroupSelectNameSeTv = popGroupSelectNameSeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMoreGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMoreGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_more_group_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMoreGroupItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any ID is assigned. A root of the wrong type throws
      // ClassCastException, and id is never read on that path.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      // This is the only lookup, so it is the only way to reach the missing-view throw.
      id = R.id.popGroupSelectNameSeTv;
      TextView popGroupSelectNameSeTv = ViewBindings.findChildViewById(rootView, id);
      if (popGroupSelectNameSeTv == null) {
        break missingId;
      }

      return new HomeMoreGroupItemLayoutBinding((RelativeLayout) rootView, layout2,
          popGroupSelectNameSeTv);
    }
    // Runs only after the lookup above fails. At that point id is popGroupSelectNameSeTv, and its
    // resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
