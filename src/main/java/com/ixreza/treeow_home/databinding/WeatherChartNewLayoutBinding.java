/*
 * Binds the views of the weather_chart_new_layout resource to typed fields so callers can use them
 * without looking each one up again. Both inflate overloads build the hierarchy detached from any
 * parent, attach it only on request, and then pass the root to bind. bind looks up ten child views
 * by id in a fixed order. It either returns a binding whose public fields all hold views found
 * under the root, or it throws and names the first id that is absent. The layout root must be a
 * LinearLayout, because bind casts it to that type.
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

public final class WeatherChartNewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout weatherChartAqiLayout;

  @NonNull
  public final TextView weatherChartAqiTv;

  @NonNull
  public final TextView weatherChartDayTv;

  @NonNull
  public final TextView weatherChartHourTv;

  @NonNull
  public final FrameLayout weatherChartHumLayout;

  @NonNull
  public final FrameLayout weatherChartPm25Layout;

  @NonNull
  public final TextView weatherChartPm25Tv;

  @NonNull
  public final FrameLayout weatherChartTempLayout;

  @NonNull
  public final ImageView weatherChartType1Iv;

  @NonNull
  public final ImageView weatherChartType2Iv;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private WeatherChartNewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout weatherChartAqiLayout, @NonNull TextView weatherChartAqiTv,
      @NonNull TextView weatherChartDayTv, @NonNull TextView weatherChartHourTv,
      @NonNull FrameLayout weatherChartHumLayout, @NonNull FrameLayout weatherChartPm25Layout,
      @NonNull TextView weatherChartPm25Tv, @NonNull FrameLayout weatherChartTempLayout,
      @NonNull ImageView weatherChartType1Iv, @NonNull ImageView weatherChartType2Iv) {
    this.rootView = rootView;
    this.weatherChartAqiLayout = weatherChartAqiLayout;
    this.weatherChartAqiTv = weatherChartAqiTv;
    this.weatherChartDayTv = weatherChartDayTv;
    this.weatherChartHourTv = weatherChartHourTv;
    this.weatherChartHumLayout = weatherChartHumLayout;
    this.weatherChartPm25Layout = weatherChartPm25Layout;
    this.weatherChartPm25Tv = weatherChartPm25Tv;
    this.weatherChartTempLayout = weatherChartTempLayout;
    this.weatherChartType1Iv = weatherChartType1Iv;
    this.weatherChartType2Iv = weatherChartType2Iv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherChartNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the inflated root gets no layout params generated
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherChartNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build the root's layout
    // params from that parent. It also means inflate returns the layout's own root rather than the
    // parent, which is the view bind needs to receive.
    View root = inflater.inflate(R.layout.weather_chart_new_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherChartNewLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block to the error path below. Reaching the
    // return statement inside it means all ten views were found.
    missingId: {
      id = R.id.weatherChartAqiLayout;
      FrameLayout weatherChartAqiLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherChartAqiLayout == null) {
        break missingId;
      }

      id = R.id.weatherChartAqiTv;
      TextView weatherChartAqiTv = ViewBindings.findChildViewById(rootView, id);
      if (weatherChartAqiTv == null) {
        break missingId;
      }

      id = R.id.weatherChartDayTv;
      TextView weatherChartDayTv = ViewBindings.findChildViewById(rootView, id);
      if (weatherChartDayTv == null) {
        break missingId;
      }

      id = R.id.weatherChartHourTv;
      TextView weatherChartHourTv = ViewBindings.findChildViewById(rootView, id);
      if (weatherChartHourTv == null) {
        break missingId;
      }

      id = R.id.weatherChartHumLayout;
      FrameLayout weatherChartHumLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherChartHumLayout == null) {
        break missingId;
      }

      id = R.id.weatherChartPm25Layout;
      FrameLayout weatherChartPm25Layout = ViewBindings.findChildViewById(rootView, id);
      if (weatherChartPm25Layout == null) {
        break missingId;
      }

      id = R.id.weatherChartPm25Tv;
      TextView weatherChartPm25Tv = ViewBindings.findChildViewById(rootView, id);
      if (weatherChartPm25Tv == null) {
        break missingId;
      }

      id = R.id.weatherChartTempLayout;
      FrameLayout weatherChartTempLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherChartTempLayout == null) {
        break missingId;
      }

      id = R.id.weatherChartType1Iv;
      ImageView weatherChartType1Iv = ViewBindings.findChildViewById(rootView, id);
      if (weatherChartType1Iv == null) {
        break missingId;
      }

      id = R.id.weatherChartType2Iv;
      ImageView weatherChartType2Iv = ViewBindings.findChildViewById(rootView, id);
      if (weatherChartType2Iv == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a LinearLayout. Any other root type
      // throws ClassCastException here.
      return new WeatherChartNewLayoutBinding((LinearLayout) rootView, weatherChartAqiLayout,
          weatherChartAqiTv, weatherChartDayTv, weatherChartHourTv, weatherChartHumLayout,
          weatherChartPm25Layout, weatherChartPm25Tv, weatherChartTempLayout, weatherChartType1Iv,
          weatherChartType2Iv);
    }
    // getResourceName turns the numeric id of the first view not found into its resource name for
    // the message. For example, if weatherChartHumLayout is absent, the exception names that id
    // and the five later lookups are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
