/*
 * Inflates or wraps the activity_my_family layout and keeps typed references to its root and four
 * child views, so callers do not repeat view lookups. Both inflate overloads end in bind. bind
 * looks up each required child by id and stops at the first one it cannot find, throwing with that
 * id's resource name. When every child is found, bind builds the holder through the private
 * constructor, and its final fields never change afterwards.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.view.AutoTextView;

public final class ActivityMyFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same LinearLayout object as rootView, because bind casts the root itself instead
   * of looking up a child for it.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final RelativeLayout myFamilyNameLayout;

  @NonNull
  public final AutoTextView myFamilyNicknameTv;

  @NonNull
  public final RecyclerView myFamilyRecycler;

  @NonNull
  public final TextView text;

  private ActivityMyFamilyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout2,
      @NonNull RelativeLayout myFamilyNameLayout, @NonNull AutoTextView myFamilyNicknameTv,
      @NonNull RecyclerView myFamilyRecycler, @NonNull TextView text) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.myFamilyNameLayout = myFamilyNameLayout;
    this.myFamilyNicknameTv = myFamilyNicknameTv;
    this.myFamilyRecycler = myFamilyRecycler;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false leaves
    // attaching to the step below. parent must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_my_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFamilyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view error.
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.myFamilyNameLayout;
      RelativeLayout myFamilyNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (myFamilyNameLayout == null) {
        break missingId;
      }

      id = R.id.myFamilyNicknameTv;
      AutoTextView myFamilyNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (myFamilyNicknameTv == null) {
        break missingId;
      }

      id = R.id.myFamilyRecycler;
      RecyclerView myFamilyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myFamilyRecycler == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ActivityMyFamilyBinding((LinearLayout) rootView, layout2, myFamilyNameLayout,
          myFamilyNicknameTv, myFamilyRecycler, text);
    }
    // Example: if only the RecyclerView is absent, id still holds R.id.myFamilyRecycler here, and
    // the message ends with its full resource name in the form package:id/myFamilyRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
