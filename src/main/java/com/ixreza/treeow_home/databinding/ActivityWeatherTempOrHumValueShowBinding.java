/*
 * Binds the activity_weather_temp_or_hum_value_show layout: a LinearLayout root, nine directly
 * looked-up views and one included chart layout wrapped in its own WeatherChartNewLayoutBinding.
 * The inflate overloads create the tree and hand it to bind, which can also take a tree inflated
 * elsewhere. bind checks ten ids in a fixed order and builds the object only when all are found,
 * so every public field is non-null. The nested chart binding is made as soon as its view is
 * found, before the other lookups.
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

public final class ActivityWeatherTempOrHumValueShowBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so the layout's top element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the nested binding made from the included chart view, not the View itself.
     */
    @NonNull
    public final WeatherChartNewLayoutBinding weatherValueChartLayout;

    /**
     * Declared as an ImageView, as is weatherValueRightShowTv. bind assigns the lookup to this
     * type, so the layout must put an ImageView under the id.
     */
    @NonNull
    public final ImageView weatherValueLeftShowTv;

    @NonNull
    public final ImageView weatherValueRightShowTv;

    @NonNull
    public final TextView weatherValueShowDistrictTv;

    @NonNull
    public final ImageView weatherValueShowHintIV;

    @NonNull
    public final LinearLayout weatherValueShowHintLayout;

    @NonNull
    public final TextView weatherValueShowHintTv;

    @NonNull
    public final TextView weatherValueTimeTv;

    @NonNull
    public final TextView weatherValueTv;

    @NonNull
    public final TextView weatherValueUnitTv;

    /**
     * Private so that bind, after its checks, is the only way to create an instance.
     */
    private ActivityWeatherTempOrHumValueShowBinding(@NonNull LinearLayout rootView,
            @NonNull WeatherChartNewLayoutBinding weatherValueChartLayout,
            @NonNull ImageView weatherValueLeftShowTv, @NonNull ImageView weatherValueRightShowTv,
            @NonNull TextView weatherValueShowDistrictTv,
            @NonNull ImageView weatherValueShowHintIV,
            @NonNull LinearLayout weatherValueShowHintLayout,
            @NonNull TextView weatherValueShowHintTv, @NonNull TextView weatherValueTimeTv,
            @NonNull TextView weatherValueTv, @NonNull TextView weatherValueUnitTv) {
        this.rootView = rootView;
        this.weatherValueChartLayout = weatherValueChartLayout;
        this.weatherValueLeftShowTv = weatherValueLeftShowTv;
        this.weatherValueRightShowTv = weatherValueRightShowTv;
        this.weatherValueShowDistrictTv = weatherValueShowDistrictTv;
        this.weatherValueShowHintIV = weatherValueShowHintIV;
        this.weatherValueShowHintLayout = weatherValueShowHintLayout;
        this.weatherValueShowHintTv = weatherValueShowHintTv;
        this.weatherValueTimeTv = weatherValueTimeTv;
        this.weatherValueTv = weatherValueTv;
        this.weatherValueUnitTv = weatherValueUnitTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent; the result is detached and its root has no parent-derived layout
     * params.
     */
    @NonNull
    public static ActivityWeatherTempOrHumValueShowBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeatherTempOrHumValueShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new root, which bind needs, rather
        // than the parent.
        View root = inflater.inflate(R.layout.activity_weather_temp_or_hum_value_show, parent, false);
        // Attaching happens by hand. Passing true with a null parent throws NullPointerException
        // on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first id with no view and reports it; later ids are not checked.
     */
    @NonNull
    public static ActivityWeatherTempOrHumValueShowBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after a break, it names the view that was missing.
        int id;
        missingId: {
            id = R.id.weatherValueChartLayout;
            // Kept as a plain View because only its presence is checked; the typed wrapper is made
            // next.
            View weatherValueChartLayout = ViewBindings.findChildViewById(rootView, id);
            if (weatherValueChartLayout == null) {
                break missingId;
            }
            // Created before the other nine lookups. If a later lookup fails, this binding is
            // discarded along with the thrown exception.
            WeatherChartNewLayoutBinding binding_weatherValueChartLayout = WeatherChartNewLayoutBinding.bind(weatherValueChartLayout);

            id = R.id.weatherValueLeftShowTv;
            // Generic lookup assigned to ImageView, so a view of another type under this id throws
            // ClassCastException here instead of reaching the null check.
            ImageView weatherValueLeftShowTv = ViewBindings.findChildViewById(rootView, id);
            if (weatherValueLeftShowTv == null) {
                break missingId;
            }

            id = R.id.weatherValueRightShowTv;
            ImageView weatherValueRightShowTv = ViewBindings.findChildViewById(rootView, id);
            if (weatherValueRightShowTv == null) {
                break missingId;
            }

            id = R.id.weatherValueShowDistrictTv;
            TextView weatherValueShowDistrictTv = ViewBindings.findChildViewById(rootView, id);
            if (weatherValueShowDistrictTv == null) {
                break missingId;
            }

            id = R.id.weatherValueShowHintIV;
            ImageView weatherValueShowHintIV = ViewBindings.findChildViewById(rootView, id);
            if (weatherValueShowHintIV == null) {
                break missingId;
            }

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

            id = R.id.weatherValueUnitTv;
            TextView weatherValueUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (weatherValueUnitTv == null) {
                break missingId;
            }

            // All ten lookups passed. The root is cast for rootView, and the chart binding goes in
            // where the raw view was found.
            return new ActivityWeatherTempOrHumValueShowBinding((LinearLayout) rootView,
                    binding_weatherValueChartLayout, weatherValueLeftShowTv, weatherValueRightShowTv,
                    weatherValueShowDistrictTv, weatherValueShowHintIV, weatherValueShowHintLayout,
                    weatherValueShowHintTv, weatherValueTimeTv, weatherValueTv, weatherValueUnitTv);
        }
        // Resolves the failed id to its resource name for the message, for example a name ending
        // in "id/weatherValueUnitTv".
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is always a NullPointerException carrying that name; no partly built binding
        // escapes.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
