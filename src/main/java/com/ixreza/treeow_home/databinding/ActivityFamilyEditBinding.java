/*
 * Binds the activity_family_edit layout, the largest here: sixteen descendants looked up by id
 * plus the root LinearLayout. inflate builds the tree unattached, optionally adds it to the
 * parent, and passes the root to bind. bind walks the ids in a fixed order, assigning each to id
 * before the lookup so the error can name it. The first null breaks out to a single throw; only
 * when every lookup succeeds is the private constructor called with all views. layout_2 and
 * getRoot both give the root object.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityFamilyEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final TextView familyEditAddGroupTv;

  @NonNull
  public final RelativeLayout familyEditAddressLayout;

  @NonNull
  public final TextView familyEditAddressTv;

  @NonNull
  public final TextView familyEditDeleteFamilyTv;

  @NonNull
  public final TextView familyEditDeleteHintTv;

  @NonNull
  public final RecyclerView familyEditGroupRecycler;

  @NonNull
  public final TextView familyEditInDeviceTv;

  @NonNull
  public final TextView familyEditMemberCountTv;

  @NonNull
  public final RelativeLayout familyEditMemberLayout;

  @NonNull
  public final RelativeLayout familyEditNameLayout;

  @NonNull
  public final TextView familyEditNameTv;

  @NonNull
  public final RecyclerView familyEditUserRecycler;

  /**
   * The root itself, cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ImageView view1;

  @NonNull
  public final ImageView view2;

  /**
   * Takes the root plus seventeen views in the order of the fields. Several neighbours share a
   * type, such as the TextViews and the two RelativeLayouts. Swapping two of them in bind would
   * still compile but bind the wrong views to these names.
   */
  private ActivityFamilyEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomButtonLayout, @NonNull TextView familyEditAddGroupTv,
      @NonNull RelativeLayout familyEditAddressLayout, @NonNull TextView familyEditAddressTv,
      @NonNull TextView familyEditDeleteFamilyTv, @NonNull TextView familyEditDeleteHintTv,
      @NonNull RecyclerView familyEditGroupRecycler, @NonNull TextView familyEditInDeviceTv,
      @NonNull TextView familyEditMemberCountTv, @NonNull RelativeLayout familyEditMemberLayout,
      @NonNull RelativeLayout familyEditNameLayout, @NonNull TextView familyEditNameTv,
      @NonNull RecyclerView familyEditUserRecycler, @NonNull LinearLayout layout_2,
      @NonNull TextView textView1, @NonNull ImageView view1, @NonNull ImageView view2) {
    this.rootView = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.familyEditAddGroupTv = familyEditAddGroupTv;
    this.familyEditAddressLayout = familyEditAddressLayout;
    this.familyEditAddressTv = familyEditAddressTv;
    this.familyEditDeleteFamilyTv = familyEditDeleteFamilyTv;
    this.familyEditDeleteHintTv = familyEditDeleteHintTv;
    this.familyEditGroupRecycler = familyEditGroupRecycler;
    this.familyEditInDeviceTv = familyEditInDeviceTv;
    this.familyEditMemberCountTv = familyEditMemberCountTv;
    this.familyEditMemberLayout = familyEditMemberLayout;
    this.familyEditNameLayout = familyEditNameLayout;
    this.familyEditNameTv = familyEditNameTv;
    this.familyEditUserRecycler = familyEditUserRecycler;
    this.layout_2 = layout_2;
    this.textView1 = textView1;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no layout params and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, yet the parent still supplies layout params for the
    // root. addView below does the attaching and needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_family_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Sixteen lookups follow in this order, each overwriting id first. The error therefore names
      // the earliest missing view. For example, if familyEditNameTv and view2 are both absent,
      // only familyEditNameTv is reported.
      id = R.id.bottomButtonLayout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.familyEditAddGroupTv;
      TextView familyEditAddGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (familyEditAddGroupTv == null) {
        break missingId;
      }

      id = R.id.familyEditAddressLayout;
      // findChildViewById takes its type from the assignment. A view with this id but another
      // class throws ClassCastException here rather than reaching the missing-view message.
      RelativeLayout familyEditAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyEditAddressLayout == null) {
        break missingId;
      }

      id = R.id.familyEditAddressTv;
      TextView familyEditAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (familyEditAddressTv == null) {
        break missingId;
      }

      id = R.id.familyEditDeleteFamilyTv;
      TextView familyEditDeleteFamilyTv = ViewBindings.findChildViewById(rootView, id);
      if (familyEditDeleteFamilyTv == null) {
        break missingId;
      }

      id = R.id.familyEditDeleteHintTv;
      TextView familyEditDeleteHintTv = ViewBindings.findChildViewById(rootView, id);
      if (familyEditDeleteHintTv == null) {
        break missingId;
      }

      id = R.id.familyEditGroupRecycler;
      RecyclerView familyEditGroupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (familyEditGroupRecycler == null) {
        break missingId;
      }

      id = R.id.familyEditInDeviceTv;
      TextView familyEditInDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (familyEditInDeviceTv == null) {
        break missingId;
      }

      id = R.id.familyEditMemberCountTv;
      TextView familyEditMemberCountTv = ViewBindings.findChildViewById(rootView, id);
      if (familyEditMemberCountTv == null) {
        break missingId;
      }

      id = R.id.familyEditMemberLayout;
      RelativeLayout familyEditMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyEditMemberLayout == null) {
        break missingId;
      }

      id = R.id.familyEditNameLayout;
      RelativeLayout familyEditNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyEditNameLayout == null) {
        break missingId;
      }

      id = R.id.familyEditNameTv;
      TextView familyEditNameTv = ViewBindings.findChildViewById(rootView, id);
      if (familyEditNameTv == null) {
        break missingId;
      }

      id = R.id.familyEditUserRecycler;
      RecyclerView familyEditUserRecycler = ViewBindings.findChildViewById(rootView, id);
      if (familyEditUserRecycler == null) {
        break missingId;
      }

      // The root is cast mid-sequence, so a root that is not a LinearLayout throws
      // ClassCastException after the first thirteen lookups but before textView1, view1 and view2
      // are checked.
      LinearLayout layout_2 = (LinearLayout) rootView;

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.view1;
      // Like the other lookups, this search covers the root's descendants, so the root's own id
      // never satisfies it.
      ImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      ImageView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly, since same-typed views
      // would bind to the wrong fields if swapped.
      return new ActivityFamilyEditBinding((LinearLayout) rootView, bottomButtonLayout,
          familyEditAddGroupTv, familyEditAddressLayout, familyEditAddressTv,
          familyEditDeleteFamilyTv, familyEditDeleteHintTv, familyEditGroupRecycler,
          familyEditInDeviceTv, familyEditMemberCountTv, familyEditMemberLayout,
          familyEditNameLayout, familyEditNameTv, familyEditUserRecycler, layout_2, textView1, view1,
          view2);
    }
    // Only a break reaches this point. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
