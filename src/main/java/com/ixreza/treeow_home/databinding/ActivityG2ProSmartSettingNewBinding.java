/*
 * Wraps the LinearLayout tree inflated from activity_g2_pro_smart_setting_new and holds a typed
 * reference to each of its named views, so callers don't have to look views up one by one. Both
 * inflate overloads end in bind. bind searches below the root in a fixed order and stops at the
 * first ID it cannot find, then throws with that ID's resource name. When bind succeeds, every
 * public field is set and non-null, and layout_2 is the same object as the root. The private
 * constructor only stores what bind found, so no instance can exist with a missing view.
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
import com.ixreza.treeow_home.common.utils.view.MyHorizontalSliderSeekBar2;

/**
 * g2_pro 智能模式设置
 */
public final class ActivityG2ProSmartSettingNewBinding implements ViewBinding {

    /**
     * Same object as layout_2. getRoot hands it out, and callers set it as the screen content or
     * add it to a parent.
     */
    private final LinearLayout rootView;

    /**
     * Each public field below, except layout_2, is a view that bind found by its ID somewhere
     * below the root. The fields are final and set once in the constructor, so they keep pointing
     * at the views of this one inflated tree.
     */
    public final ImageView g2ProSmartSettingHintIv;
    public final LinearLayout g2ProSmartSettingHumOffLayout;
    public final LinearLayout g2ProSmartSettingHumOnLayout;
    public final TextView g2ProSmartSettingHunOffValueTv;
    public final TextView g2ProSmartSettingHunOnValueTv;
    public final TextView g2ProSmartSettingModeTypeTv;
    public final LinearLayout g2ProSmartSettingNightLayout;
    public final ImageView g2ProSmartSettingNightSwitchIv;
    public final LinearLayout g2ProSmartSettingPm25OffLayout;
    public final TextView g2ProSmartSettingPm25OffValueTv;
    public final LinearLayout g2ProSmartSettingPm25OnLayout;
    public final TextView g2ProSmartSettingPm25OnValueTv;
    public final LinearLayout g2ProSmartSettingSliderLayout;
    public final ImageView g2ProSmartSettingSliderShowIv;
    public final LinearLayout g2ProSmartSettingSliderShowLayout;
    public final MyHorizontalSliderSeekBar2 g2ProSmartSettingSliderView;
    /**
     * This is the root view cast to LinearLayout, not a child lookup, so layout_2 == getRoot()
     * always holds.
     */
    public final LinearLayout layout_2;
    /**
     * line1 and line2 are typed as plain View, so a view of any class with these IDs satisfies
     * bind.
     */
    public final View line1;
    public final View line2;
    public final TextView offHintTv;
    public final TextView onHintTv;

    /**
     * Private, so bind is the only caller and every argument has already been null-checked. The
     * argument order must match the call at the end of bind, because several parameters share a
     * type and a swap would still compile.
     */
    private ActivityG2ProSmartSettingNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView g2ProSmartSettingHintIv, @NonNull LinearLayout g2ProSmartSettingHumOffLayout, @NonNull LinearLayout g2ProSmartSettingHumOnLayout, @NonNull TextView g2ProSmartSettingHunOffValueTv, @NonNull TextView g2ProSmartSettingHunOnValueTv, @NonNull TextView g2ProSmartSettingModeTypeTv, @NonNull LinearLayout g2ProSmartSettingNightLayout, @NonNull ImageView g2ProSmartSettingNightSwitchIv, @NonNull LinearLayout g2ProSmartSettingPm25OffLayout, @NonNull TextView g2ProSmartSettingPm25OffValueTv, @NonNull LinearLayout g2ProSmartSettingPm25OnLayout, @NonNull TextView g2ProSmartSettingPm25OnValueTv, @NonNull LinearLayout g2ProSmartSettingSliderLayout, @NonNull ImageView g2ProSmartSettingSliderShowIv, @NonNull LinearLayout g2ProSmartSettingSliderShowLayout, @NonNull MyHorizontalSliderSeekBar2 g2ProSmartSettingSliderView, @NonNull LinearLayout layout_2, @NonNull View line1, @NonNull View line2, @NonNull TextView offHintTv, @NonNull TextView onHintTv) {
        this.rootView = rootView;
        this.g2ProSmartSettingHintIv = g2ProSmartSettingHintIv;
        this.g2ProSmartSettingHumOffLayout = g2ProSmartSettingHumOffLayout;
        this.g2ProSmartSettingHumOnLayout = g2ProSmartSettingHumOnLayout;
        this.g2ProSmartSettingHunOffValueTv = g2ProSmartSettingHunOffValueTv;
        this.g2ProSmartSettingHunOnValueTv = g2ProSmartSettingHunOnValueTv;
        this.g2ProSmartSettingModeTypeTv = g2ProSmartSettingModeTypeTv;
        this.g2ProSmartSettingNightLayout = g2ProSmartSettingNightLayout;
        this.g2ProSmartSettingNightSwitchIv = g2ProSmartSettingNightSwitchIv;
        this.g2ProSmartSettingPm25OffLayout = g2ProSmartSettingPm25OffLayout;
        this.g2ProSmartSettingPm25OffValueTv = g2ProSmartSettingPm25OffValueTv;
        this.g2ProSmartSettingPm25OnLayout = g2ProSmartSettingPm25OnLayout;
        this.g2ProSmartSettingPm25OnValueTv = g2ProSmartSettingPm25OnValueTv;
        this.g2ProSmartSettingSliderLayout = g2ProSmartSettingSliderLayout;
        this.g2ProSmartSettingSliderShowIv = g2ProSmartSettingSliderShowIv;
        this.g2ProSmartSettingSliderShowLayout = g2ProSmartSettingSliderShowLayout;
        this.g2ProSmartSettingSliderView = g2ProSmartSettingSliderView;
        this.layout_2 = layout_2;
        this.line1 = line1;
        this.line2 = line2;
        this.offHintTv = offHintTv;
        this.onHintTv = onHintTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflated root gets no layout params from a parent. This fits a
     * tree that is about to become an activity's content view.
     */
    @NonNull
    public static ActivityG2ProSmartSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so the parent only supplies layout params for the
     * root. Adding to the parent is a separate step taken only when attachToParent is true, and in
     * that case parent must be non-null or addView throws. Either way the tree then goes through
     * bind, so a missing view fails here rather than later.
     */
    @NonNull
    public static ActivityG2ProSmartSettingNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_g2_pro_smart_setting_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in declaration order, and the first null stops the search. For example, if the
     * hint icon is found but g2ProSmartSettingHumOffLayout is absent, the search stops at the
     * second lookup, and id still holds R.id.g2ProSmartSettingHumOffLayout for the error message.
     */
    @NonNull
    public static ActivityG2ProSmartSettingNewBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that the code after the block can still read the
        // last ID tried.
        int id;
        // Each break leaves this block and skips the return, so the code after the block runs only
        // when a lookup failed.
        missingId:
        {
            id = R.id.g2ProSmartSettingHintIv;
            // findChildViewById searches below rootView, not rootView itself, so the root's own ID
            // could never satisfy a lookup here.
            ImageView g2ProSmartSettingHintIv = ViewBindings.findChildViewById(rootView, id);
            if (g2ProSmartSettingHintIv == null) {
                break missingId;
            }

            id = R.id.g2ProSmartSettingHumOffLayout;
            LinearLayout g2ProSmartSettingHumOffLayout = ViewBindings.findChildViewById(rootView, id);
            if (g2ProSmartSettingHumOffLayout == null) {
                break missingId;
            }

            id = R.id.g2ProSmartSettingHumOnLayout;
            LinearLayout g2ProSmartSettingHumOnLayout = ViewBindings.findChildViewById(rootView, id);
            if (g2ProSmartSettingHumOnLayout == null) {
                break missingId;
            }

            id = R.id.g2ProSmartSettingHunOffValueTv;
            TextView g2ProSmartSettingHunOffValueTv = ViewBindings.findChildViewById(rootView, id);
            if (g2ProSmartSettingHunOffValueTv == null) {
                break missingId;
            }

            id = R.id.g2ProSmartSettingHunOnValueTv;
            TextView g2ProSmartSettingHunOnValueTv = ViewBindings.findChildViewById(rootView, id);
            if (g2ProSmartSettingHunOnValueTv == null) {
                break missingId;
            }

            id = R.id.g2ProSmartSettingModeTypeTv;
            TextView g2ProSmartSettingModeTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (g2ProSmartSettingModeTypeTv == null) {
                break missingId;
            }

            id = R.id.g2ProSmartSettingNightLayout;
            LinearLayout g2ProSmartSettingNightLayout = ViewBindings.findChildViewById(rootView, id);
            if (g2ProSmartSettingNightLayout == null) {
                break missingId;
            }

            id = R.id.g2ProSmartSettingNightSwitchIv;
            ImageView g2ProSmartSettingNightSwitchIv = ViewBindings.findChildViewById(rootView, id);
            if (g2ProSmartSettingNightSwitchIv == null) {
                break missingId;
            }

            id = R.id.g2ProSmartSettingPm25OffLayout;
            LinearLayout g2ProSmartSettingPm25OffLayout = ViewBindings.findChildViewById(rootView, id);
            if (g2ProSmartSettingPm25OffLayout == null) {
                break missingId;
            }

            id = R.id.g2ProSmartSettingPm25OffValueTv;
            TextView g2ProSmartSettingPm25OffValueTv = ViewBindings.findChildViewById(rootView, id);
            if (g2ProSmartSettingPm25OffValueTv == null) {
                break missingId;
            }

            id = R.id.g2ProSmartSettingPm25OnLayout;
            LinearLayout g2ProSmartSettingPm25OnLayout = ViewBindings.findChildViewById(rootView, id);
            if (g2ProSmartSettingPm25OnLayout == null) {
                break missingId;
            }

            id = R.id.g2ProSmartSettingPm25OnValueTv;
            TextView g2ProSmartSettingPm25OnValueTv = ViewBindings.findChildViewById(rootView, id);
            if (g2ProSmartSettingPm25OnValueTv == null) {
                break missingId;
            }

            id = R.id.g2ProSmartSettingSliderLayout;
            LinearLayout g2ProSmartSettingSliderLayout = ViewBindings.findChildViewById(rootView, id);
            if (g2ProSmartSettingSliderLayout == null) {
                break missingId;
            }

            id = R.id.g2ProSmartSettingSliderShowIv;
            ImageView g2ProSmartSettingSliderShowIv = ViewBindings.findChildViewById(rootView, id);
            if (g2ProSmartSettingSliderShowIv == null) {
                break missingId;
            }

            id = R.id.g2ProSmartSettingSliderShowLayout;
            LinearLayout g2ProSmartSettingSliderShowLayout = ViewBindings.findChildViewById(rootView, id);
            if (g2ProSmartSettingSliderShowLayout == null) {
                break missingId;
            }

            id = R.id.g2ProSmartSettingSliderView;
            // The generic result is cast to MyHorizontalSliderSeekBar2 at this assignment. A view
            // with this ID but of another class throws ClassCastException instead of the
            // missing-view error.
            MyHorizontalSliderSeekBar2 g2ProSmartSettingSliderView = ViewBindings.findChildViewById(rootView, id);
            if (g2ProSmartSettingSliderView == null) {
                break missingId;
            }

            // No lookup is done and id is left unchanged, because the root itself plays this role.
            // A root that is not a LinearLayout throws ClassCastException here.
            LinearLayout layout_2 = (LinearLayout) rootView;

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.offHintTv;
            TextView offHintTv = ViewBindings.findChildViewById(rootView, id);
            if (offHintTv == null) {
                break missingId;
            }

            id = R.id.onHintTv;
            TextView onHintTv = ViewBindings.findChildViewById(rootView, id);
            if (onHintTv == null) {
                break missingId;
            }

            // Reached only after all 20 lookups have found their views. rootView goes in twice,
            // once as the root and once as layout_2.
            return new ActivityG2ProSmartSettingNewBinding((LinearLayout) rootView, g2ProSmartSettingHintIv, g2ProSmartSettingHumOffLayout, g2ProSmartSettingHumOnLayout, g2ProSmartSettingHunOffValueTv, g2ProSmartSettingHunOnValueTv, g2ProSmartSettingModeTypeTv, g2ProSmartSettingNightLayout, g2ProSmartSettingNightSwitchIv, g2ProSmartSettingPm25OffLayout, g2ProSmartSettingPm25OffValueTv, g2ProSmartSettingPm25OnLayout, g2ProSmartSettingPm25OnValueTv, g2ProSmartSettingSliderLayout, g2ProSmartSettingSliderShowIv, g2ProSmartSettingSliderShowLayout, g2ProSmartSettingSliderView, layout_2, line1, line2, offHintTv, onHintTv);
        }
        // Reached only through a break. getResourceName gives the full name, e.g.
        // "com.ixreza.treeow_home:id/line1" when line1 is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is NullPointerException, not an unchecked cast failure, so callers can
        // tell a missing ID apart from a wrong view class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
