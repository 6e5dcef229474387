/*
 * Exposes nine views of device_data_chart_g2_layout as final typed fields on a LinearLayout root:
 * two TabLayouts, three text views, two RelativeLayouts and two FrameLayouts. inflate builds the
 * tree and passes it to bind, which looks up each child by id in field order. bind constructs the
 * binding only when every lookup succeeds, so a half-filled instance never exists. The object
 * holds nothing but these view references.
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

public final class DeviceDataChartG2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is assigned once and is non-null, because bind throws before reaching the
   * constructor if any lookup returns null.
   */
  @NonNull
  public final FrameLayout chartHumLayout;

  @NonNull
  public final FrameLayout chartTempLayout;

  @NonNull
  public final TextView deviceDataChartG2AverageValueTv;

  @NonNull
  public final TextView deviceDataChartG2HighestTv;

  @NonNull
  public final TextView deviceDataChartG2LowestTv;

  @NonNull
  public final RelativeLayout deviceDataChartHumidityLayout;

  @NonNull
  public final RelativeLayout deviceDataChartTemperatureLayout;

  @NonNull
  public final TabLayout deviceDataTab1Layout;

  @NonNull
  public final TabLayout deviceDataTab2Layout;

  /**
   * The constructor is private, so instances come only from bind. Arguments must follow this exact
   * order, since several share a type and swapping two of them would compile yet wire fields to
   * the wrong views.
   */
  private DeviceDataChartG2LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chartHumLayout, @NonNull FrameLayout chartTempLayout,
      @NonNull TextView deviceDataChartG2AverageValueTv,
      @NonNull TextView deviceDataChartG2HighestTv, @NonNull TextView deviceDataChartG2LowestTv,
      @NonNull RelativeLayout deviceDataChartHumidityLayout,
      @NonNull RelativeLayout deviceDataChartTemperatureLayout,
      @NonNull TabLayout deviceDataTab1Layout, @NonNull TabLayout deviceDataTab2Layout) {
    this.rootView = rootView;
    this.chartHumLayout = chartHumLayout;
    this.chartTempLayout = chartTempLayout;
    this.deviceDataChartG2AverageValueTv = deviceDataChartG2AverageValueTv;
    this.deviceDataChartG2HighestTv = deviceDataChartG2HighestTv;
    this.deviceDataChartG2LowestTv = deviceDataChartG2LowestTv;
    this.deviceDataChartHumidityLayout = deviceDataChartHumidityLayout;
    this.deviceDataChartTemperatureLayout = deviceDataChartTemperatureLayout;
    this.deviceDataTab1Layout = deviceDataTab1Layout;
    this.deviceDataTab2Layout = deviceDataTab2Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDataChartG2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDataChartG2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so bind always receives the inflated root rather than parent.
    // Attaching happens afterwards through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.device_data_chart_g2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDataChartG2LayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks to the throw below with id still holding that view's id. For
    // example, if only deviceDataChartG2LowestTv is absent, the first four lookups pass and the
    // message names that fifth id.
    missingId: {
      id = R.id.chartHumLayout;
      FrameLayout chartHumLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartHumLayout == null) {
        break missingId;
      }

      id = R.id.chartTempLayout;
      FrameLayout chartTempLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartTempLayout == null) {
        break missingId;
      }

      id = R.id.deviceDataChartG2AverageValueTv;
      TextView deviceDataChartG2AverageValueTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceDataChartG2AverageValueTv == null) {
        break missingId;
      }

      id = R.id.deviceDataChartG2HighestTv;
      TextView deviceDataChartG2HighestTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceDataChartG2HighestTv == null) {
        break missingId;
      }

      id = R.id.deviceDataChartG2LowestTv;
      TextView deviceDataChartG2LowestTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceDataChartG2LowestTv == null) {
        break missingId;
      }

      id = R.id.deviceDataChartHumidityLayout;
      RelativeLayout deviceDataChartHumidityLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceDataChartHumidityLayout == null) {
        break missingId;
      }

      id = R.id.deviceDataChartTemperatureLayout;
      RelativeLayout deviceDataChartTemperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceDataChartTemperatureLayout == null) {
        break missingId;
      }

      id = R.id.deviceDataTab1Layout;
      TabLayout deviceDataTab1Layout = ViewBindings.findChildViewById(rootView, id);
      if (deviceDataTab1Layout == null) {
        break missingId;
      }

      id = R.id.deviceDataTab2Layout;
      TabLayout deviceDataTab2Layout = ViewBindings.findChildViewById(rootView, id);
      if (deviceDataTab2Layout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException rather than the missing-id message.
      return new DeviceDataChartG2LayoutBinding((LinearLayout) rootView, chartHumLayout,
          chartTempLayout, deviceDataChartG2AverageValueTv, deviceDataChartG2HighestTv,
          deviceDataChartG2LowestTv, deviceDataChartHumidityLayout,
          deviceDataChartTemperatureLayout, deviceDataTab1Layout, deviceDataTab2Layout);
    }
    // getResourceName turns the numeric id into its package:type/name text, so the error
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
