/*
 * Exposes fifteen views of device_data_chart_layout as final typed fields on a LinearLayout root:
 * six FrameLayouts, six RelativeLayouts, two text views and one TabLayout. Creation flows from
 * either inflate overload into bind, or straight into bind for a tree built elsewhere. bind
 * resolves every child by id in field order and only then calls the private constructor. A missing
 * view stops binding at the first failed lookup with a NullPointerException naming that id, so a
 * partly filled binding never exists.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ixreza.treeow_home.R;

public final class DeviceDataChartLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field below is assigned once in the constructor and is non-null, because bind throws
   * before construction if any lookup returns null.
   */
  @NonNull
  public final FrameLayout chartAALLayout;

  @NonNull
  public final FrameLayout chartHCHOLayout;

  @NonNull
  public final FrameLayout chartHumLayout;

  @NonNull
  public final FrameLayout chartPM10Layout;

  @NonNull
  public final FrameLayout chartPMLayout;

  @NonNull
  public final FrameLayout chartTempLayout;

  @NonNull
  public final RelativeLayout deviceDataChartAALLayout;

  @NonNull
  public final RelativeLayout deviceDataChartFormaldehydeLayout;

  @NonNull
  public final RelativeLayout deviceDataChartHumidityLayout;

  @NonNull
  public final RelativeLayout deviceDataChartPm10Layout;

  @NonNull
  public final RelativeLayout deviceDataChartPmLayout;

  @NonNull
  public final RelativeLayout deviceDataChartTemperatureLayout;

  @NonNull
  public final TextView deviceDataChartUnitTv;

  @NonNull
  public final TextView deviceDataChartValueTv;

  @NonNull
  public final TabLayout deviceDataTabLayout;

  /**
   * Sixteen parameters, many sharing a type; the call in bind must list them in this order,
   * because swapping two FrameLayouts or two RelativeLayouts would compile yet wire fields to the
   * wrong views.
   */
  private DeviceDataChartLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chartAALLayout, @NonNull FrameLayout chartHCHOLayout,
      @NonNull FrameLayout chartHumLayout, @NonNull FrameLayout chartPM10Layout,
      @NonNull FrameLayout chartPMLayout, @NonNull FrameLayout chartTempLayout,
      @NonNull RelativeLayout deviceDataChartAALLayout,
      @NonNull RelativeLayout deviceDataChartFormaldehydeLayout,
      @NonNull RelativeLayout deviceDataChartHumidityLayout,
      @NonNull RelativeLayout deviceDataChartPm10Layout,
      @NonNull RelativeLayout deviceDataChartPmLayout,
      @NonNull RelativeLayout deviceDataChartTemperatureLayout,
      @NonNull TextView deviceDataChartUnitTv, @NonNull TextView deviceDataChartValueTv,
      @NonNull TabLayout deviceDataTabLayout) {
    this.rootView = rootView;
    this.chartAALLayout = chartAALLayout;
    this.chartHCHOLayout = chartHCHOLayout;
    this.chartHumLayout = chartHumLayout;
    this.chartPM10Layout = chartPM10Layout;
    this.chartPMLayout = chartPMLayout;
    this.chartTempLayout = chartTempLayout;
    this.deviceDataChartAALLayout = deviceDataChartAALLayout;
    this.deviceDataChartFormaldehydeLayout = deviceDataChartFormaldehydeLayout;
    this.deviceDataChartHumidityLayout = deviceDataChartHumidityLayout;
    this.deviceDataChartPm10Layout = deviceDataChartPm10Layout;
    this.deviceDataChartPmLayout = deviceDataChartPmLayout;
    this.deviceDataChartTemperatureLayout = deviceDataChartTemperatureLayout;
    this.deviceDataChartUnitTv = deviceDataChartUnitTv;
    this.deviceDataChartValueTv = deviceDataChartValueTv;
    this.deviceDataTabLayout = deviceDataTabLayout;
  }

  /**
   * This is a covariant override: ViewBinding declares a View return, and returning LinearLayout
   * here spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDataChartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDataChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root, not parent. A given
    // parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.device_data_chart_layout, parent, false);
    if (attachToParent) {
      // The root is attached by hand after inflation; callers passing true must supply a non-null
      // parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDataChartLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so when a lookup returns null and breaks out, id
    // already holds the id that was not found.
    missingId: {
      id = R.id.chartAALLayout;
      FrameLayout chartAALLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartAALLayout == null) {
        break missingId;
      }

      id = R.id.chartHCHOLayout;
      FrameLayout chartHCHOLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartHCHOLayout == null) {
        break missingId;
      }

      // Lookup order follows field order, which decides which id is reported. If both
      // chartHumLayout and deviceDataTabLayout are missing, the third lookup fails first and only
      // chartHumLayout is named.
      id = R.id.chartHumLayout;
      FrameLayout chartHumLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartHumLayout == null) {
        break missingId;
      }

      id = R.id.chartPM10Layout;
      FrameLayout chartPM10Layout = ViewBindings.findChildViewById(rootView, id);
      if (chartPM10Layout == null) {
        break missingId;
      }

      id = R.id.chartPMLayout;
      FrameLayout chartPMLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartPMLayout == null) {
        break missingId;
      }

      id = R.id.chartTempLayout;
      FrameLayout chartTempLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartTempLayout == null) {
        break missingId;
      }

      // Six RelativeLayout lookups follow the six FrameLayout ones. ViewBindings.findChildViewById
      // searches the root's descendants, so these views may sit at any depth below it.
      id = R.id.deviceDataChartAALLayout;
      RelativeLayout deviceDataChartAALLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceDataChartAALLayout == null) {
        break missingId;
      }

      id = R.id.deviceDataChartFormaldehydeLayout;
      RelativeLayout deviceDataChartFormaldehydeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceDataChartFormaldehydeLayout == null) {
        break missingId;
      }

      id = R.id.deviceDataChartHumidityLayout;
      RelativeLayout deviceDataChartHumidityLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceDataChartHumidityLayout == null) {
        break missingId;
      }

      id = R.id.deviceDataChartPm10Layout;
      RelativeLayout deviceDataChartPm10Layout = ViewBindings.findChildViewById(rootView, id);
      if (deviceDataChartPm10Layout == null) {
        break missingId;
      }

      id = R.id.deviceDataChartPmLayout;
      RelativeLayout deviceDataChartPmLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceDataChartPmLayout == null) {
        break missingId;
      }

      id = R.id.deviceDataChartTemperatureLayout;
      RelativeLayout deviceDataChartTemperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceDataChartTemperatureLayout == null) {
        break missingId;
      }

      id = R.id.deviceDataChartUnitTv;
      TextView deviceDataChartUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceDataChartUnitTv == null) {
        break missingId;
      }

      id = R.id.deviceDataChartValueTv;
      TextView deviceDataChartValueTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceDataChartValueTv == null) {
        break missingId;
      }

      id = R.id.deviceDataTabLayout;
      TabLayout deviceDataTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceDataTabLayout == null) {
        break missingId;
      }

      // All fifteen lookups have passed when control reaches here. The cast of rootView requires
      // the layout's root element to be a LinearLayout, otherwise ClassCastException replaces the
      // missing-id error.
      return new DeviceDataChartLayoutBinding((LinearLayout) rootView, chartAALLayout, chartHCHOLayout,
          chartHumLayout, chartPM10Layout, chartPMLayout, chartTempLayout, deviceDataChartAALLayout,
          deviceDataChartFormaldehydeLayout, deviceDataChartHumidityLayout, deviceDataChartPm10Layout,
          deviceDataChartPmLayout, deviceDataChartTemperatureLayout, deviceDataChartUnitTv,
          deviceDataChartValueTv, deviceDataTabLayout);
    }
    // getResourceName yields the package:type/name form of the failed id, which the message
    // appends after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
