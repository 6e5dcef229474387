/*
 * Builds an object that holds typed references to eighteen views inside one inflated LinearLayout
 * tree, so callers can reach them without their own lookups. Both inflate overloads end in bind.
 * bind resolves every required child by id and throws a NullPointerException naming the first id
 * it cannot find. If all are found, it hands the views to the private constructor. All fields are
 * final and set once, so an instance always refers to the one tree it was bound to.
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

public final class DeviceDataChartTNewLayoutBinding implements ViewBinding {
  /**
   * The root of the tree, exposed only through getRoot. bind casts the view it is given to
   * LinearLayout after all child lookups succeed, so a root of another type throws
   * ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Callers read these public fields directly. Each is non-null because bind refuses to build the
   * object when any of them is missing.
   */
  @NonNull
  public final FrameLayout chartAalLayout;

  @NonNull
  public final FrameLayout chartHchoLayout;

  @NonNull
  public final FrameLayout chartHumLayout;

  @NonNull
  public final FrameLayout chartPm10Layout;

  @NonNull
  public final FrameLayout chartPm25Layout;

  @NonNull
  public final TextView chartTNew24HTv;

  @NonNull
  public final TextView chartTNew30DayTv;

  @NonNull
  public final TextView chartTNewAalTv;

  @NonNull
  public final FrameLayout chartTNewChartLayout;

  @NonNull
  public final TextView chartTNewHchoTv;

  @NonNull
  public final TextView chartTNewHumTv;

  @NonNull
  public final TextView chartTNewPm10Tv;

  @NonNull
  public final TextView chartTNewPm25Tv;

  @NonNull
  public final TextView chartTNewTempTv;

  @NonNull
  public final LinearLayout chartTNewTopLayout;

  @NonNull
  public final ImageView chartTNewType1Iv;

  @NonNull
  public final ImageView chartTNewType2Iv;

  @NonNull
  public final FrameLayout chartTempLayout;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * the null checks there.
   */
  private DeviceDataChartTNewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chartAalLayout, @NonNull FrameLayout chartHchoLayout,
      @NonNull FrameLayout chartHumLayout, @NonNull FrameLayout chartPm10Layout,
      @NonNull FrameLayout chartPm25Layout, @NonNull TextView chartTNew24HTv,
      @NonNull TextView chartTNew30DayTv, @NonNull TextView chartTNewAalTv,
      @NonNull FrameLayout chartTNewChartLayout, @NonNull TextView chartTNewHchoTv,
      @NonNull TextView chartTNewHumTv, @NonNull TextView chartTNewPm10Tv,
      @NonNull TextView chartTNewPm25Tv, @NonNull TextView chartTNewTempTv,
      @NonNull LinearLayout chartTNewTopLayout, @NonNull ImageView chartTNewType1Iv,
      @NonNull ImageView chartTNewType2Iv, @NonNull FrameLayout chartTempLayout) {
    this.rootView = rootView;
    this.chartAalLayout = chartAalLayout;
    this.chartHchoLayout = chartHchoLayout;
    this.chartHumLayout = chartHumLayout;
    this.chartPm10Layout = chartPm10Layout;
    this.chartPm25Layout = chartPm25Layout;
    this.chartTNew24HTv = chartTNew24HTv;
    this.chartTNew30DayTv = chartTNew30DayTv;
    this.chartTNewAalTv = chartTNewAalTv;
    this.chartTNewChartLayout = chartTNewChartLayout;
    this.chartTNewHchoTv = chartTNewHchoTv;
    this.chartTNewHumTv = chartTNewHumTv;
    this.chartTNewPm10Tv = chartTNewPm10Tv;
    this.chartTNewPm25Tv = chartTNewPm25Tv;
    this.chartTNewTempTv = chartTNewTempTv;
    this.chartTNewTopLayout = chartTNewTopLayout;
    this.chartTNewType1Iv = chartTNewType1Iv;
    this.chartTNewType2Iv = chartTNewType2Iv;
    this.chartTempLayout = chartTempLayout;
  }

  /**
   * Returns the same object that was passed to bind. Its return type is LinearLayout rather than
   * the plain View declared by the ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DeviceDataChartTNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDataChartTNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and attaching by hand below does two things. A given parent
    // still supplies the root's LayoutParams, and bind always receives the inflated root rather
    // than the parent that inflating with true would return. When attachToParent is true the
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.device_data_chart_t_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDataChartTNewLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labeled block is the single error exit. A break skips the return and leaves id holding
    // the last id tried. For example, if only chartHumLayout is absent, the first two lookups
    // succeed, id becomes R.id.chartHumLayout, that lookup returns null, and the exception names
    // it; the remaining fifteen views are never searched.
    missingId: {
      id = R.id.chartAalLayout;
      // findChildViewById searches the children of the root and their descendants, not the root
      // itself. Its generic result takes the type of the variable, so a view with this id but a
      // different class throws ClassCastException here instead of yielding null.
      FrameLayout chartAalLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartAalLayout == null) {
        break missingId;
      }

      id = R.id.chartHchoLayout;
      FrameLayout chartHchoLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartHchoLayout == null) {
        break missingId;
      }

      id = R.id.chartHumLayout;
      FrameLayout chartHumLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartHumLayout == null) {
        break missingId;
      }

      id = R.id.chartPm10Layout;
      FrameLayout chartPm10Layout = ViewBindings.findChildViewById(rootView, id);
      if (chartPm10Layout == null) {
        break missingId;
      }

      id = R.id.chartPm25Layout;
      FrameLayout chartPm25Layout = ViewBindings.findChildViewById(rootView, id);
      if (chartPm25Layout == null) {
        break missingId;
      }

      id = R.id.chartTNew24HTv;
      TextView chartTNew24HTv = ViewBindings.findChildViewById(rootView, id);
      if (chartTNew24HTv == null) {
        break missingId;
      }

      id = R.id.chartTNew30DayTv;
      TextView chartTNew30DayTv = ViewBindings.findChildViewById(rootView, id);
      if (chartTNew30DayTv == null) {
        break missingId;
      }

      id = R.id.chartTNewAalTv;
      TextView chartTNewAalTv = ViewBindings.findChildViewById(rootView, id);
      if (chartTNewAalTv == null) {
        break missingId;
      }

      id = R.id.chartTNewChartLayout;
      FrameLayout chartTNewChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartTNewChartLayout == null) {
        break missingId;
      }

      id = R.id.chartTNewHchoTv;
      TextView chartTNewHchoTv = ViewBindings.findChildViewById(rootView, id);
      if (chartTNewHchoTv == null) {
        break missingId;
      }

      id = R.id.chartTNewHumTv;
      TextView chartTNewHumTv = ViewBindings.findChildViewById(rootView, id);
      if (chartTNewHumTv == null) {
        break missingId;
      }

      id = R.id.chartTNewPm10Tv;
      TextView chartTNewPm10Tv = ViewBindings.findChildViewById(rootView, id);
      if (chartTNewPm10Tv == null) {
        break missingId;
      }

      id = R.id.chartTNewPm25Tv;
      TextView chartTNewPm25Tv = ViewBindings.findChildViewById(rootView, id);
      if (chartTNewPm25Tv == null) {
        break missingId;
      }

      id = R.id.chartTNewTempTv;
      TextView chartTNewTempTv = ViewBindings.findChildViewById(rootView, id);
      if (chartTNewTempTv == null) {
        break missingId;
      }

      // This is typed as LinearLayout while most containers here are FrameLayout. The layout must
      // declare this id on a LinearLayout, or on a subclass of it, for the assignment to succeed.
      id = R.id.chartTNewTopLayout;
      LinearLayout chartTNewTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartTNewTopLayout == null) {
        break missingId;
      }

      id = R.id.chartTNewType1Iv;
      ImageView chartTNewType1Iv = ViewBindings.findChildViewById(rootView, id);
      if (chartTNewType1Iv == null) {
        break missingId;
      }

      id = R.id.chartTNewType2Iv;
      ImageView chartTNewType2Iv = ViewBindings.findChildViewById(rootView, id);
      if (chartTNewType2Iv == null) {
        break missingId;
      }

      id = R.id.chartTempLayout;
      FrameLayout chartTempLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartTempLayout == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The constructor argument order
      // must match the constructor's parameter list exactly, because several neighbouring
      // parameters share a type and a swap would still compile.
      return new DeviceDataChartTNewLayoutBinding((LinearLayout) rootView, chartAalLayout,
          chartHchoLayout, chartHumLayout, chartPm10Layout, chartPm25Layout, chartTNew24HTv,
          chartTNew30DayTv, chartTNewAalTv, chartTNewChartLayout, chartTNewHchoTv, chartTNewHumTv,
          chartTNewPm10Tv, chartTNewPm25Tv, chartTNewTempTv, chartTNewTopLayout, chartTNewType1Iv,
          chartTNewType2Iv, chartTempLayout);
    }
    // getResourceName turns the numeric id back into its "package:id/name" form for the message.
    // It throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a plain NullPointerException whose text ends with the resource name, such as one
    // ending in id/chartHumLayout in the example above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
