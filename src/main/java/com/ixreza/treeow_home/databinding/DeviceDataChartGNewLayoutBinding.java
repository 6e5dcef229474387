/*
 * Exposes twelve views of device_data_chart_g_new_layout as final typed fields on a LinearLayout
 * root: five text views, two image views, one nested LinearLayout and four FrameLayouts. Both
 * inflate overloads build the tree and defer to bind. bind finds each child by id and either
 * returns a complete binding or throws, naming the first view it could not find.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class DeviceDataChartGNewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chartGNew24HTv;

  @NonNull
  public final TextView chartGNew30DayTv;

  @NonNull
  public final FrameLayout chartGNewChartLayout;

  @NonNull
  public final TextView chartGNewHumTv;

  @NonNull
  public final TextView chartGNewPm25Tv;

  @NonNull
  public final TextView chartGNewTempTv;

  /**
   * This is a nested LinearLayout distinct from the root: it is found by id among the root's
   * descendants, while the root is taken directly by bind.
   */
  @NonNull
  public final LinearLayout chartGNewTopLayout;

  @NonNull
  public final ImageView chartGNewType1Iv;

  @NonNull
  public final ImageView chartGNewType2Iv;

  @NonNull
  public final FrameLayout chartHumLayout;

  @NonNull
  public final FrameLayout chartPm25Layout;

  @NonNull
  public final FrameLayout chartTempLayout;

  /**
   * Thirteen parameters with repeated types (five TextView, four FrameLayout); bind must pass them
   * in exactly this order, because a swapped same-typed pair would compile and bind the wrong
   * widget.
   */
  private DeviceDataChartGNewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chartGNew24HTv, @NonNull TextView chartGNew30DayTv,
      @NonNull FrameLayout chartGNewChartLayout, @NonNull TextView chartGNewHumTv,
      @NonNull TextView chartGNewPm25Tv, @NonNull TextView chartGNewTempTv,
      @NonNull LinearLayout chartGNewTopLayout, @NonNull ImageView chartGNewType1Iv,
      @NonNull ImageView chartGNewType2Iv, @NonNull FrameLayout chartHumLayout,
      @NonNull FrameLayout chartPm25Layout, @NonNull FrameLayout chartTempLayout) {
    this.rootView = rootView;
    this.chartGNew24HTv = chartGNew24HTv;
    this.chartGNew30DayTv = chartGNew30DayTv;
    this.chartGNewChartLayout = chartGNewChartLayout;
    this.chartGNewHumTv = chartGNewHumTv;
    this.chartGNewPm25Tv = chartGNewPm25Tv;
    this.chartGNewTempTv = chartGNewTempTv;
    this.chartGNewTopLayout = chartGNewTopLayout;
    this.chartGNewType1Iv = chartGNewType1Iv;
    this.chartGNewType2Iv = chartGNewType2Iv;
    this.chartHumLayout = chartHumLayout;
    this.chartPm25Layout = chartPm25Layout;
    this.chartTempLayout = chartTempLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDataChartGNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for detached inflation: a null parent and no attach leave layout params to whoever
    // adds the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDataChartGNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.device_data_chart_g_new_layout, parent, false);
    if (attachToParent) {
      // The root is attached by hand after inflation; a true flag with a null parent fails here
      // with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDataChartGNewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single failure exit, and each lookup sets id first. For example, if
    // chartGNewType2Iv is absent, eight lookups succeed and the ninth returns null. The message
    // then reports chartGNewType2Iv even if later views are also missing.
    missingId: {
      id = R.id.chartGNew24HTv;
      TextView chartGNew24HTv = ViewBindings.findChildViewById(rootView, id);
      if (chartGNew24HTv == null) {
        break missingId;
      }

      id = R.id.chartGNew30DayTv;
      TextView chartGNew30DayTv = ViewBindings.findChildViewById(rootView, id);
      if (chartGNew30DayTv == null) {
        break missingId;
      }

      id = R.id.chartGNewChartLayout;
      FrameLayout chartGNewChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartGNewChartLayout == null) {
        break missingId;
      }

      id = R.id.chartGNewHumTv;
      TextView chartGNewHumTv = ViewBindings.findChildViewById(rootView, id);
      if (chartGNewHumTv == null) {
        break missingId;
      }

      id = R.id.chartGNewPm25Tv;
      TextView chartGNewPm25Tv = ViewBindings.findChildViewById(rootView, id);
      if (chartGNewPm25Tv == null) {
        break missingId;
      }

      id = R.id.chartGNewTempTv;
      TextView chartGNewTempTv = ViewBindings.findChildViewById(rootView, id);
      if (chartGNewTempTv == null) {
        break missingId;
      }

      id = R.id.chartGNewTopLayout;
      LinearLayout chartGNewTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartGNewTopLayout == null) {
        break missingId;
      }

      id = R.id.chartGNewType1Iv;
      ImageView chartGNewType1Iv = ViewBindings.findChildViewById(rootView, id);
      if (chartGNewType1Iv == null) {
        break missingId;
      }

      id = R.id.chartGNewType2Iv;
      ImageView chartGNewType2Iv = ViewBindings.findChildViewById(rootView, id);
      if (chartGNewType2Iv == null) {
        break missingId;
      }

      // chartHumLayout and chartTempLayout are also looked up by the G2 chart binding. Each
      // binding searches only below its own root, so the shared names do not collide.
      id = R.id.chartHumLayout;
      FrameLayout chartHumLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartHumLayout == null) {
        break missingId;
      }

      id = R.id.chartPm25Layout;
      FrameLayout chartPm25Layout = ViewBindings.findChildViewById(rootView, id);
      if (chartPm25Layout == null) {
        break missingId;
      }

      id = R.id.chartTempLayout;
      FrameLayout chartTempLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartTempLayout == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeeded, so every field is non-null. The
      // root cast requires the layout's root element to be a LinearLayout.
      return new DeviceDataChartGNewLayoutBinding((LinearLayout) rootView, chartGNew24HTv,
          chartGNew30DayTv, chartGNewChartLayout, chartGNewHumTv, chartGNewPm25Tv,
          chartGNewTempTv, chartGNewTopLayout, chartGNewType1Iv, chartGNewType2Iv, chartHumLayout,
          chartPm25Layout, chartTempLayout);
    }
    // The numeric id is converted to its resource name so the error is readable.
    // NullPointerException is the type thrown for any missing required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
