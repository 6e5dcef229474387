/*
 * Binds the activity_family_remove_member layout: a RecyclerView and a TextView found by id, and
 * the LinearLayout root stored as both rootView and layout_2. inflate builds the tree unattached,
 * adds it to the parent only on request, then calls bind. bind returns the binding or throws on
 * the first id it cannot find.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityFamilyRemoveMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView familyRemoveMemberRecycler;

  @NonNull
  public final TextView familyRemoveMemberTv;

  /**
   * Same object as rootView; bind fills it by casting the root instead of searching.
   */
  @NonNull
  public final LinearLayout layout_2;

  private ActivityFamilyRemoveMemberBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView familyRemoveMemberRecycler, @NonNull TextView familyRemoveMemberTv,
      @NonNull LinearLayout layout_2) {
    this.rootView = rootView;
    this.familyRemoveMemberRecycler = familyRemoveMemberRecycler;
    this.familyRemoveMemberTv = familyRemoveMemberTv;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyRemoveMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from one and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyRemoveMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means addView below does any attaching. attachToParent true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_family_remove_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyRemoveMemberBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The recycler is searched first, so it is reported when both views are missing.
      id = R.id.familyRemoveMemberRecycler;
      RecyclerView familyRemoveMemberRecycler = ViewBindings.findChildViewById(rootView, id);
      if (familyRemoveMemberRecycler == null) {
        break missingId;
      }

      id = R.id.familyRemoveMemberTv;
      TextView familyRemoveMemberTv = ViewBindings.findChildViewById(rootView, id);
      if (familyRemoveMemberTv == null) {
        break missingId;
      }

      // The cast follows both lookups, so a non-LinearLayout root throws ClassCastException only
      // after both children were found.
      LinearLayout layout_2 = (LinearLayout) rootView;

      // The same root object is passed twice, as rootView and as layout_2.
      return new ActivityFamilyRemoveMemberBinding((LinearLayout) rootView,
          familyRemoveMemberRecycler, familyRemoveMemberTv, layout_2);
    }
    // Reached only through a break. The id last assigned names the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
