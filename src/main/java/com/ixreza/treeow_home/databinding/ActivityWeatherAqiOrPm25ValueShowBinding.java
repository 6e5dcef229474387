/*
 * Binds the activity_weather_aqi_or_pm25_value_show layout. It holds a LinearLayout root, thirteen
 * directly looked-up views, and one included chart layout that is kept as its own
 * WeatherChartNewLayoutBinding rather than as a raw view. The inflate overloads create the tree
 * and pass it to bind, and bind also accepts a tree inflated elsewhere. Lookups run one after
 * another in a fixed order. The private constructor runs only when all fourteen views have been
 * found, so every public field is non-null. The nested binding is created inside bind right after
 * its view is found, before the other thirteen lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityWeatherAqiOrPm25ValueShowBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind, so the layout's top element must be a LinearLayout;
     * getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the binding built from the view found under the weatherValueChartLayout id, not that
     * View itself.
     */
    @NonNull
    public final WeatherChartNewLayoutBinding weatherValueChartLayout;

    @NonNull
    public final TextView weatherValueCoTv;

    @NonNull
    public final TextView weatherValueNo2Tv;

    @NonNull
    public final TextView weatherValueO3Tv;

    @NonNull
    public final TextView weatherValuePm10Tv;

    @NonNull
    public final TextView weatherValuePm25Tv;

    @NonNull
    public final TextView weatherValueShowDistrictTv;

    @NonNull
    public final ImageView weatherValueShowHintIv;

    @NonNull
    public final LinearLayout weatherValueShowHintLayout;

    @NonNull
    public final TextView weatherValueShowHintTv;

    @NonNull
    public final TextView weatherValueSo2Tv;

    @NonNull
    public final TextView weatherValueStatusTv;

    @NonNull
    public final TextView weatherValueTimeTv;

    @NonNull
    public final TextView weatherValueTv;

    /**
     * Private so that only bind, after its checks, can create instances.
     */
    private ActivityWeatherAqiOrPm25ValueShowBinding(@NonNull LinearLayout rootView,
            @NonNull WeatherChartNewLayoutBinding weatherValueChartLayout,
            @NonNull TextView weatherValueCoTv, @NonNull TextView weatherValueNo2Tv,
            @NonNull TextView weatherValueO3Tv, @NonNull TextView weatherValuePm10Tv,
            @NonNull TextView weatherValuePm25Tv, @NonNull TextView weatherValueShowDistrictTv,
            @NonNull ImageView weatherValueShowHintIv,
            @NonNull LinearLayout weatherValueShowHintLayout,
            @NonNull TextView weatherValueShowHintTv, @NonNull TextView weatherValueSo2Tv,
            @NonNull TextView weatherValueStatusTv, @NonNull TextView weatherValueTimeTv,
            @NonNull TextView weatherValueTv) {
        this.rootView = rootView;
        this.weatherValueChartLayout = weatherValueChartLayout;
        this.weatherValueCoTv = weatherValueCoTv;
        this.weatherValueNo2Tv = weatherValueNo2Tv;
        this.weatherValueO3Tv = weatherValueO3Tv;
        this.weatherValuePm10Tv = weatherValuePm10Tv;
        this.weatherValuePm25Tv = weatherValuePm25Tv;
        this.weatherValueShowDistrictTv = weatherValueShowDistrictTv;
        this.weatherValueShowHintIv = weatherValueShowHintIv;
        this.weatherValueShowHintLayout = weatherValueShowHintLayout;
        this.weatherValueShowHintTv = weatherValueShowHintTv;
        this.weatherValueSo2Tv = weatherValueSo2Tv;
        this.weatherValueStatusTv = weatherValueStatusTv;
        this.weatherValueTimeTv = weatherValueTimeTv;
        this.weatherValueTv = weatherValueTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the root detached and without parent-derived layout params.
     */
    @NonNull
    public static ActivityWeatherAqiOrPm25ValueShowBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeatherAqiOrPm25ValueShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new root rather than the parent, which
        // bind needs. The parent, if any, only shapes the layout params.
        View root = inflater.inflate(R.layout.activity_weather_aqi_or_pm25_value_show, parent, false);
        // Attaching is done by hand after inflation. A true flag with a null parent throws
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id first, so a failed check leaves id naming the missing view when the
     * labeled block is exited.
     */
    @NonNull
    public static ActivityWeatherAqiOrPm25ValueShowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The chart layout is checked first, so when it is absent the error names it even if
            // other views are missing too.
            id = R.id.weatherValueChartLayout;
            // Typed as a plain View because only its presence is checked here; typed access comes
            // from the binding made on the next line.
            View weatherValueChartLayout = ViewBindings.findChildViewById(rootView, id);
            if (weatherValueChartLayout == null) {
                break missingId;
            }
            // Built before the remaining lookups. If one of those later fails, this nested binding
            // is dropped along with the thrown exception.
            WeatherChartNewLayoutBinding binding_weatherValueChartLayout = WeatherChartNewLayoutBinding.bind(weatherValueChartLayout);

            id = R.id.weatherValueCoTv;
            TextView weatherValueCoTv = ViewBindings.findChildViewById(rootView, id);
            if (weatherValueCoTv == null) {
                break missingId;
            }

            id = R.id.weatherValueNo2Tv;
            TextView weatherValueNo2Tv = ViewBindings.findChildViewById(rootView, id);
            if (weatherValueNo2Tv == null) {
                break missingId;
            }

            id = R.id.weatherValueO3Tv;
            TextView weatherValueO3Tv = ViewBindings.findChildViewById(rootView, id);
            if (weatherValueO3Tv == null) {
                break missingId;
            }

            id = R.id.weatherValuePm10Tv;
            TextView weatherValuePm10Tv = ViewBindings.findChildViewById(rootView, id);
            if (weatherValuePm10Tv == null) {
                break missingId;
            }

            id = R.id.weatherValuePm25Tv;
            TextView weatherValuePm25Tv = ViewBindings.findChildViewById(rootView, id);
            if (weatherValuePm25Tv == null) {
                break missingId;
            }

            id = R.id.weatherValueShowDistrictTv;
            TextView weatherValueShowDistrictTv = ViewBindings.findChildViewById(rootView, id);
            if (weatherValueShowDistrictTv == null) {
                break missingId;
            }

            // Assigned to an ImageView, so a view of another type under this id fails with
            // ClassCastException at this assignment rather than at the null check.
            id = R.id.weatherValueShowHintIv;
            ImageView weatherValueShowHintIv = ViewBindings.findChildViewById(rootView, id);
            if (weatherValueShowHintIv == null) {
                break missingId;
            }

            // The hint layout and its icon and text are looked up separately under the same root,
            // each with its own null check.
            id = R.id.weatherValueShowHintLayout;
            LinearLayout weatherValueShowHintLayout = ViewBindings.findChildViewById(rootView, id);
            if (weatherValueShowHintLayout == null) {
                break missingId;
            }

            id = R.id.weatherValueShowHintTv;
            TextView weatherValueShowHintTv = ViewBindings.findChildViewById(rootView, id);
            if (weatherValueShowHintTv == null) {
                break missingId;
            }

            id = R.id.weatherValueSo2Tv;
            TextView weatherValueSo2Tv = ViewBindings.findChildViewById(rootView, id);
            if (weatherValueSo2Tv == null) {
                break missingId;
            }

            id = R.id.weatherValueStatusTv;
            TextView weatherValueStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (weatherValueStatusTv == null) {
                break missingId;
            }

            id = R.id.weatherValueTimeTv;
            TextView weatherValueTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (weatherValueTimeTv == null) {
                break missingId;
            }

            id = R.id.weatherValueTv;
            TextView weatherValueTv = ViewBindings.findChildViewById(rootView, id);
            if (weatherValueTv == null) {
                break missingId;
            }

            // All lookups succeeded. The root is cast for the rootView field, and the nested chart
            // binding is passed in place of its raw view.
            return new ActivityWeatherAqiOrPm25ValueShowBinding((LinearLayout) rootView,
                    binding_weatherValueChartLayout, weatherValueCoTv, weatherValueNo2Tv,
                    weatherValueO3Tv, weatherValuePm10Tv, weatherValuePm25Tv,
                    weatherValueShowDistrictTv, weatherValueShowHintIv, weatherValueShowHintLayout,
                    weatherValueShowHintTv, weatherValueSo2Tv, weatherValueStatusTv,
                    weatherValueTimeTv, weatherValueTv);
        }
        // Maps the failed id to its "package:type/entry" resource name; a missing
        // weatherValueSo2Tv, for example, yields a name ending in "id/weatherValueSo2Tv".
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as NullPointerException and never as a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
