/*
 * Wraps an inflated pop_select_home_group_layout tree with a LinearLayout root holding two
 * RecyclerViews, one for homes and one for groups. Either inflate overload produces the tree and
 * passes it to bind, or a caller binds an existing root. bind aliases the root as layout_2, finds
 * both lists by id and builds the binding only when both exist; setting adapters and layout
 * managers on the lists is left to the caller.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class PopSelectHomeGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself under another name, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final RecyclerView popSelectGroupRecycler;

  @NonNull
  public final RecyclerView popSelectHomeRecycler;

  private PopSelectHomeGroupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout_2, @NonNull RecyclerView popSelectGroupRecycler,
      @NonNull RecyclerView popSelectHomeRecycler) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.popSelectGroupRecycler = popSelectGroupRecycler;
    this.popSelectHomeRecycler = popSelectHomeRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectHomeGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectHomeGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView attaches the root afterwards when asked, so true
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.pop_select_home_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectHomeGroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a LinearLayout throws
      // ClassCastException before either list is searched.
      LinearLayout layout_2 = (LinearLayout) rootView;

      // If the group list is missing, the block exits here and the home list is never looked up,
      // so the message names only popSelectGroupRecycler.
      id = R.id.popSelectGroupRecycler;
      RecyclerView popSelectGroupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (popSelectGroupRecycler == null) {
        break missingId;
      }

      id = R.id.popSelectHomeRecycler;
      RecyclerView popSelectHomeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (popSelectHomeRecycler == null) {
        break missingId;
      }

      return new PopSelectHomeGroupLayoutBinding((LinearLayout) rootView, layout_2,
          popSelectGroupRecycler, popSelectHomeRecycler);
    }
    // Every break follows an id assignment, so id names the missing list when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
