/*
 * Binds the RelativeLayout tree inflated from activity_g2_smart_humidity_on_off, with confirm and
 * title text views and a WheelView. Both inflate paths end in bind. bind looks up the three IDs in
 * order and throws with the resource name of the first missing one. Otherwise it returns a binding
 * whose layout_2 is the root itself.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.view.WheelView;

/**
 * 智能模式-> 湿度设置：开/关
 */
public final class ActivityG2SmartHumidityOnOffBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final TextView g2SmartHumConfirmTv;
    public final TextView g2SmartHumTitleTv;
    public final WheelView g2SmartHumWheel;
    /**
     * Same object as getRoot(), taken from the root cast in bind and not from an ID lookup.
     */
    public final RelativeLayout layout_2;

    private ActivityG2SmartHumidityOnOffBinding(@NonNull RelativeLayout rootView, @NonNull TextView g2SmartHumConfirmTv, @NonNull TextView g2SmartHumTitleTv, @NonNull WheelView g2SmartHumWheel, @NonNull RelativeLayout layout_2) {
        this.rootView = rootView;
        this.g2SmartHumConfirmTv = g2SmartHumConfirmTv;
        this.g2SmartHumTitleTv = g2SmartHumTitleTv;
        this.g2SmartHumWheel = g2SmartHumWheel;
        this.layout_2 = layout_2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityG2SmartHumidityOnOffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityG2SmartHumidityOnOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params. addView then
        // attaches the view only when asked, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_g2_smart_humidity_on_off, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityG2SmartHumidityOnOffBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.g2SmartHumConfirmTv;
            // If the confirm text is missing, id still holds R.id.g2SmartHumConfirmTv, and the
            // title and wheel are not searched.
            TextView g2SmartHumConfirmTv = ViewBindings.findChildViewById(rootView, id);
            if (g2SmartHumConfirmTv == null) {
                break missingId;
            }

            id = R.id.g2SmartHumTitleTv;
            TextView g2SmartHumTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (g2SmartHumTitleTv == null) {
                break missingId;
            }

            id = R.id.g2SmartHumWheel;
            WheelView g2SmartHumWheel = ViewBindings.findChildViewById(rootView, id);
            if (g2SmartHumWheel == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. A root that is not a RelativeLayout
            // throws ClassCastException here.
            RelativeLayout layout_2 = (RelativeLayout) rootView;

            return new ActivityG2SmartHumidityOnOffBinding((RelativeLayout) rootView, g2SmartHumConfirmTv, g2SmartHumTitleTv, g2SmartHumWheel, layout_2);
        }
        // Reached only through a break, so id names the lookup that returned null. The lookup
        // order therefore decides which ID gets reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
