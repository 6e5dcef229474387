/*
 * Binds the RelativeLayout tree inflated from activity_g2_pro_target_humidity_new, with a confirm
 * text view and a WheelView as its required children. inflate always ends in bind, which looks up
 * the two IDs in order and throws with the resource name of the first one it cannot find. The root
 * itself is exposed as both getRoot() and main.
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
 * 目标湿度
 */
public final class ActivityG2ProTargetHumidityNewBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final TextView g2ProTargetHumidityNewConfirmTv;
    public final WheelView g2ProTargetHumidityNewWheel;
    /**
     * Not a child view: bind sets it to the root cast to RelativeLayout.
     */
    public final RelativeLayout main;

    private ActivityG2ProTargetHumidityNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView g2ProTargetHumidityNewConfirmTv, @NonNull WheelView g2ProTargetHumidityNewWheel, @NonNull RelativeLayout main) {
        this.rootView = rootView;
        this.g2ProTargetHumidityNewConfirmTv = g2ProTargetHumidityNewConfirmTv;
        this.g2ProTargetHumidityNewWheel = g2ProTargetHumidityNewWheel;
        this.main = main;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityG2ProTargetHumidityNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityG2ProTargetHumidityNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens afterwards through
        // addView, and only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_g2_pro_target_humidity_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityG2ProTargetHumidityNewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.g2ProTargetHumidityNewConfirmTv;
            // If the confirm view is absent, id stays R.id.g2ProTargetHumidityNewConfirmTv and the
            // wheel lookup is never tried.
            TextView g2ProTargetHumidityNewConfirmTv = ViewBindings.findChildViewById(rootView, id);
            if (g2ProTargetHumidityNewConfirmTv == null) {
                break missingId;
            }

            id = R.id.g2ProTargetHumidityNewWheel;
            WheelView g2ProTargetHumidityNewWheel = ViewBindings.findChildViewById(rootView, id);
            if (g2ProTargetHumidityNewWheel == null) {
                break missingId;
            }

            // A root of any other class fails here with ClassCastException, not with the
            // missing-view error.
            RelativeLayout main = (RelativeLayout) rootView;

            return new ActivityG2ProTargetHumidityNewBinding((RelativeLayout) rootView, g2ProTargetHumidityNewConfirmTv, g2ProTargetHumidityNewWheel, main);
        }
        // id holds the ID of the lookup that came back null, because each break follows the
        // assignment of that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
