/*
 * Binds the activity_family_create_group layout: a "next" TextView and a RecyclerView found by id,
 * with the LinearLayout root kept twice, as rootView and as layout_2. inflate creates the tree
 * unattached, optionally adds it to the parent, and hands it to bind. bind stops at the first id
 * with no matching descendant and throws a NullPointerException carrying that id's resource name.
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

public final class ActivityFamilyCreateGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView familyCreateGroupNextTv;

  @NonNull
  public final RecyclerView familyCreateRecycler;

  /**
   * Not looked up: bind stores the root cast to LinearLayout here, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layout_2;

  private ActivityFamilyCreateGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView familyCreateGroupNextTv, @NonNull RecyclerView familyCreateRecycler,
      @NonNull LinearLayout layout_2) {
    this.rootView = rootView;
    this.familyCreateGroupNextTv = familyCreateGroupNextTv;
    this.familyCreateRecycler = familyCreateRecycler;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from one and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the addView call below. A true attachToParent with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.activity_family_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyCreateGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Checked before the recycler, so when both are missing the error names this TextView's id.
      id = R.id.familyCreateGroupNextTv;
      TextView familyCreateGroupNextTv = ViewBindings.findChildViewById(rootView, id);
      if (familyCreateGroupNextTv == null) {
        break missingId;
      }

      id = R.id.familyCreateRecycler;
      RecyclerView familyCreateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (familyCreateRecycler == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a wrong root type surfaces only once both children
      // were found.
      LinearLayout layout_2 = (LinearLayout) rootView;

      return new ActivityFamilyCreateGroupBinding((LinearLayout) rootView, familyCreateGroupNextTv,
          familyCreateRecycler, layout_2);
    }
    // Reached only through break missingId. The last value assigned to id is the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
