/*
 * Gives typed, direct access to the views of the fragment_main_home_new layout, so callers need no
 * repeated lookups. A binding is created only through inflate or bind: inflate builds the view
 * tree and hands its root to bind, which finds each required child by id and passes them all to
 * the private constructor. Every field is final and set once, so a binding stays tied to the one
 * view tree it was built from. If a layout edit drops or renames any of these ids, the first bind
 * fails with a NullPointerException that names the id, instead of leaving a null field for later.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.view.SemicircleNumberProgressView2;

public final class FragmentMainHomeNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyAddLayout;

  @NonNull
  public final ImageView emptyDeviceIv;

  /**
   * This is the same object as the root, not a child: bind casts rootView itself into this field
   * instead of searching for it. Anything done through layout_2 therefore acts on the whole
   * layout.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout mainHomeAqiLayout;

  /**
   * Both progress fields use the app's own SemicircleNumberProgressView2 type. The layout must
   * declare that exact class at these ids, or the typed assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final SemicircleNumberProgressView2 mainHomeAqiProgressVie;

  @NonNull
  public final TextView mainHomeAqiTv;

  @NonNull
  public final TextView mainHomeEmptyAddTv;

  /**
   * Typed as the ShadowLayout from the com.lihang library, so the XML element at this id must be
   * that class for bind to succeed.
   */
  @NonNull
  public final ShadowLayout mainHomeEmptyLayout;

  @NonNull
  public final LinearLayout mainHomeHumidityLayout;

  @NonNull
  public final SemicircleNumberProgressView2 mainHomeHumidityProgressVie;

  @NonNull
  public final TextView mainHomeHumidityTv;

  @NonNull
  public final TextView mainHomeLocationTv;

  @NonNull
  public final ImageView mainHomeMessageIv;

  @NonNull
  public final ImageView mainHomeMoreAddIv;

  @NonNull
  public final LinearLayout mainHomeNameLayout;

  @NonNull
  public final TextView mainHomeNameTv;

  @NonNull
  public final TextView mainHomeNewAddHintTitleTv;

  @NonNull
  public final RecyclerView mainHomeRecycler;

  @NonNull
  public final ImageView mainHomeRefreshIv;

  @NonNull
  public final TextView mainHomeTempTv;

  @NonNull
  public final TextView mainHomeTitleTv1;

  @NonNull
  public final TextView mainHomeTitleTv2;

  @NonNull
  public final LinearLayout mainHomeTopLayout;

  @NonNull
  public final ImageView mainHomeWeatherIv;

  @NonNull
  public final TextView mainHomeWeatherTv;

  @NonNull
  public final TextView topTitleNumberCount;

  /**
   * The constructor is private, so only bind can create an instance, and only after it has
   * confirmed that every view exists. The arguments must stay in the same order as the call in
   * bind, because many parameters share a type and a swap would still compile.
   */
  private FragmentMainHomeNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyAddLayout, @NonNull ImageView emptyDeviceIv,
      @NonNull LinearLayout layout2, @NonNull LinearLayout mainHomeAqiLayout,
      @NonNull SemicircleNumberProgressView2 mainHomeAqiProgressVie,
      @NonNull TextView mainHomeAqiTv, @NonNull TextView mainHomeEmptyAddTv,
      @NonNull ShadowLayout mainHomeEmptyLayout, @NonNull LinearLayout mainHomeHumidityLayout,
      @NonNull SemicircleNumberProgressView2 mainHomeHumidityProgressVie,
      @NonNull TextView mainHomeHumidityTv, @NonNull TextView mainHomeLocationTv,
      @NonNull ImageView mainHomeMessageIv, @NonNull ImageView mainHomeMoreAddIv,
      @NonNull LinearLayout mainHomeNameLayout, @NonNull TextView mainHomeNameTv,
      @NonNull TextView mainHomeNewAddHintTitleTv, @NonNull RecyclerView mainHomeRecycler,
      @NonNull ImageView mainHomeRefreshIv, @NonNull TextView mainHomeTempTv,
      @NonNull TextView mainHomeTitleTv1, @NonNull TextView mainHomeTitleTv2,
      @NonNull LinearLayout mainHomeTopLayout, @NonNull ImageView mainHomeWeatherIv,
      @NonNull TextView mainHomeWeatherTv, @NonNull TextView topTitleNumberCount) {
    this.rootView = rootView;
    this.emptyAddLayout = emptyAddLayout;
    this.emptyDeviceIv = emptyDeviceIv;
    this.layout_2 = layout2;
    this.mainHomeAqiLayout = mainHomeAqiLayout;
    this.mainHomeAqiProgressVie = mainHomeAqiProgressVie;
    this.mainHomeAqiTv = mainHomeAqiTv;
    this.mainHomeEmptyAddTv = mainHomeEmptyAddTv;
    this.mainHomeEmptyLayout = mainHomeEmptyLayout;
    this.mainHomeHumidityLayout = mainHomeHumidityLayout;
    this.mainHomeHumidityProgressVie = mainHomeHumidityProgressVie;
    this.mainHomeHumidityTv = mainHomeHumidityTv;
    this.mainHomeLocationTv = mainHomeLocationTv;
    this.mainHomeMessageIv = mainHomeMessageIv;
    this.mainHomeMoreAddIv = mainHomeMoreAddIv;
    this.mainHomeNameLayout = mainHomeNameLayout;
    this.mainHomeNameTv = mainHomeNameTv;
    this.mainHomeNewAddHintTitleTv = mainHomeNewAddHintTitleTv;
    this.mainHomeRecycler = mainHomeRecycler;
    this.mainHomeRefreshIv = mainHomeRefreshIv;
    this.mainHomeTempTv = mainHomeTempTv;
    this.mainHomeTitleTv1 = mainHomeTitleTv1;
    this.mainHomeTitleTv2 = mainHomeTitleTv2;
    this.mainHomeTopLayout = mainHomeTopLayout;
    this.mainHomeWeatherIv = mainHomeWeatherIv;
    this.mainHomeWeatherTv = mainHomeWeatherTv;
    this.topTitleNumberCount = topTitleNumberCount;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, which matches the cast applied
   * to the root in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout parameters are not resolved against any
   * container. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentMainHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the parent only supplies layout parameters for
    // the root. LayoutInflater returns the parent, not the layout's root, when it attaches;
    // attaching separately below means bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_main_home_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere. rootView must be a LinearLayout, and every required id
   * must sit among its descendants, because findChildViewById searches the root's children rather
   * than the root itself.
   */
  @NonNull
  public static FragmentMainHomeNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups run in declaration order, and id is reassigned before each one, so after a break it
    // names only the first missing view and the later ids go unchecked. For example, if
    // mainHomeAqiTv were absent, id would hold R.id.mainHomeAqiTv and every lookup from
    // mainHomeEmptyAddTv onward would be skipped.
    missingId: {
      id = R.id.emptyAddLayout;
      LinearLayout emptyAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddLayout == null) {
        break missingId;
      }

      id = R.id.emptyDeviceIv;
      ImageView emptyDeviceIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyDeviceIv == null) {
        break missingId;
      }

      // No lookup or null check is needed, because the root itself fills this slot, and id keeps
      // the previous value. If the root is not a LinearLayout, bind stops here with a
      // ClassCastException rather than the missing-view message.
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.mainHomeAqiLayout;
      LinearLayout mainHomeAqiLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeAqiLayout == null) {
        break missingId;
      }

      id = R.id.mainHomeAqiProgressVie;
      // findChildViewById is generic, so a view of the wrong class at this id fails at this
      // assignment with a ClassCastException, not with the missing-view error below.
      SemicircleNumberProgressView2 mainHomeAqiProgressVie = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeAqiProgressVie == null) {
        break missingId;
      }

      id = R.id.mainHomeAqiTv;
      TextView mainHomeAqiTv = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeAqiTv == null) {
        break missingId;
      }

      id = R.id.mainHomeEmptyAddTv;
      TextView mainHomeEmptyAddTv = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeEmptyAddTv == null) {
        break missingId;
      }

      id = R.id.mainHomeEmptyLayout;
      ShadowLayout mainHomeEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeEmptyLayout == null) {
        break missingId;
      }

      id = R.id.mainHomeHumidityLayout;
      LinearLayout mainHomeHumidityLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeHumidityLayout == null) {
        break missingId;
      }

      id = R.id.mainHomeHumidityProgressVie;
      SemicircleNumberProgressView2 mainHomeHumidityProgressVie = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeHumidityProgressVie == null) {
        break missingId;
      }

      id = R.id.mainHomeHumidityTv;
      TextView mainHomeHumidityTv = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeHumidityTv == null) {
        break missingId;
      }

      id = R.id.mainHomeLocationTv;
      TextView mainHomeLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeLocationTv == null) {
        break missingId;
      }

      id = R.id.mainHomeMessageIv;
      ImageView mainHomeMessageIv = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeMessageIv == null) {
        break missingId;
      }

      id = R.id.mainHomeMoreAddIv;
      ImageView mainHomeMoreAddIv = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeMoreAddIv == null) {
        break missingId;
      }

      id = R.id.mainHomeNameLayout;
      LinearLayout mainHomeNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeNameLayout == null) {
        break missingId;
      }

      id = R.id.mainHomeNameTv;
      TextView mainHomeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeNameTv == null) {
        break missingId;
      }

      id = R.id.mainHomeNewAddHintTitleTv;
      TextView mainHomeNewAddHintTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeNewAddHintTitleTv == null) {
        break missingId;
      }

      id = R.id.mainHomeRecycler;
      RecyclerView mainHomeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeRecycler == null) {
        break missingId;
      }

      id = R.id.mainHomeRefreshIv;
      ImageView mainHomeRefreshIv = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeRefreshIv == null) {
        break missingId;
      }

      id = R.id.mainHomeTempTv;
      TextView mainHomeTempTv = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeTempTv == null) {
        break missingId;
      }

      id = R.id.mainHomeTitleTv1;
      TextView mainHomeTitleTv1 = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeTitleTv1 == null) {
        break missingId;
      }

      id = R.id.mainHomeTitleTv2;
      TextView mainHomeTitleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeTitleTv2 == null) {
        break missingId;
      }

      id = R.id.mainHomeTopLayout;
      LinearLayout mainHomeTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeTopLayout == null) {
        break missingId;
      }

      id = R.id.mainHomeWeatherIv;
      ImageView mainHomeWeatherIv = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeWeatherIv == null) {
        break missingId;
      }

      id = R.id.mainHomeWeatherTv;
      TextView mainHomeWeatherTv = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeWeatherTv == null) {
        break missingId;
      }

      id = R.id.topTitleNumberCount;
      TextView topTitleNumberCount = ViewBindings.findChildViewById(rootView, id);
      if (topTitleNumberCount == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the binding's root and layout_2 end up as
      // one object.
      return new FragmentMainHomeNewBinding((LinearLayout) rootView, emptyAddLayout, emptyDeviceIv,
          layout2, mainHomeAqiLayout, mainHomeAqiProgressVie, mainHomeAqiTv, mainHomeEmptyAddTv,
          mainHomeEmptyLayout, mainHomeHumidityLayout, mainHomeHumidityProgressVie,
          mainHomeHumidityTv, mainHomeLocationTv, mainHomeMessageIv, mainHomeMoreAddIv,
          mainHomeNameLayout, mainHomeNameTv, mainHomeNewAddHintTitleTv, mainHomeRecycler,
          mainHomeRefreshIv, mainHomeTempTv, mainHomeTitleTv1, mainHomeTitleTv2, mainHomeTopLayout,
          mainHomeWeatherIv, mainHomeWeatherTv, topTitleNumberCount);
    }
    // This line is reached only after a break, and id holds the id that failed. getResourceName
    // gives the full package:type/entry form, so the message ends with something like
    // id/mainHomeAqiTv.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind, and also either inflate overload, without returning any partly
    // built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
