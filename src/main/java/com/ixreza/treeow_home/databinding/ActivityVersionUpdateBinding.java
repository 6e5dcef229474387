/*
 * Binds the activity_version_update layout, whose root is a LinearLayout, to typed fields for the
 * root and eight id-bearing children. Both inflate overloads funnel into bind, which is also the
 * entry point for a view inflated elsewhere. bind looks each view up in turn and constructs the
 * object only after every one is present, so every public field is non-null for the instance's
 * life. No state is cached or shared between instances; each call builds a fresh binding over the
 * tree it is given.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityVersionUpdateBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind, which must therefore be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bottomValueTv;

    /**
     * The same object as rootView, because bind fills it from the root cast rather than from an id
     * lookup.
     */
    @NonNull
    public final LinearLayout layout_2;

    @NonNull
    public final TextView versionUpdateCancelTv;

    @NonNull
    public final TextView versionUpdateConfirmTv;

    @NonNull
    public final TextView versionUpdateContentTv;

    @NonNull
    public final LinearLayout versionUpdateLayout1;

    @NonNull
    public final LinearLayout versionUpdateLayout2;

    @NonNull
    public final TextView versionUpdateTv1;

    @NonNull
    public final TextView versionUpdateVerCodeTv;

    /**
     * Reached only from bind, after all lookups have passed.
     */
    private ActivityVersionUpdateBinding(@NonNull LinearLayout rootView,
            @NonNull TextView bottomValueTv, @NonNull LinearLayout layout2,
            @NonNull TextView versionUpdateCancelTv, @NonNull TextView versionUpdateConfirmTv,
            @NonNull TextView versionUpdateContentTv, @NonNull LinearLayout versionUpdateLayout1,
            @NonNull LinearLayout versionUpdateLayout2, @NonNull TextView versionUpdateTv1,
            @NonNull TextView versionUpdateVerCodeTv) {
        this.rootView = rootView;
        this.bottomValueTv = bottomValueTv;
        this.layout_2 = layout2;
        this.versionUpdateCancelTv = versionUpdateCancelTv;
        this.versionUpdateConfirmTv = versionUpdateConfirmTv;
        this.versionUpdateContentTv = versionUpdateContentTv;
        this.versionUpdateLayout1 = versionUpdateLayout1;
        this.versionUpdateLayout2 = versionUpdateLayout2;
        this.versionUpdateTv1 = versionUpdateTv1;
        this.versionUpdateVerCodeTv = versionUpdateVerCodeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a detached tree with no parent-derived layout params; the caller decides where
     * getRoot() goes.
     */
    @NonNull
    public static ActivityVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new layout root and not the parent.
        // A given parent is used only for layout params.
        View root = inflater.inflate(R.layout.activity_version_update, parent, false);
        // A true flag with a null parent fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast: the first missing view, in the order below, ends the method.
     */
    @NonNull
    public static ActivityVersionUpdateBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every missing view one exit. Each break skips the return and
        // lands on the throw, with id still holding the id whose lookup failed.
        missingId: {
            id = R.id.bottomValueTv;
            TextView bottomValueTv = ViewBindings.findChildViewById(rootView, id);
            if (bottomValueTv == null) {
                break missingId;
            }

            // The root is taken as layout_2 without a lookup. A root of another type raises
            // ClassCastException here, but only after bottomValueTv has been found.
            LinearLayout layout2 = (LinearLayout) rootView;

            id = R.id.versionUpdateCancelTv;
            TextView versionUpdateCancelTv = ViewBindings.findChildViewById(rootView, id);
            if (versionUpdateCancelTv == null) {
                break missingId;
            }

            id = R.id.versionUpdateConfirmTv;
            TextView versionUpdateConfirmTv = ViewBindings.findChildViewById(rootView, id);
            if (versionUpdateConfirmTv == null) {
                break missingId;
            }

            id = R.id.versionUpdateContentTv;
            TextView versionUpdateContentTv = ViewBindings.findChildViewById(rootView, id);
            if (versionUpdateContentTv == null) {
                break missingId;
            }

            id = R.id.versionUpdateLayout1;
            LinearLayout versionUpdateLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (versionUpdateLayout1 == null) {
                break missingId;
            }

            id = R.id.versionUpdateLayout2;
            LinearLayout versionUpdateLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (versionUpdateLayout2 == null) {
                break missingId;
            }

            id = R.id.versionUpdateTv1;
            TextView versionUpdateTv1 = ViewBindings.findChildViewById(rootView, id);
            if (versionUpdateTv1 == null) {
                break missingId;
            }

            id = R.id.versionUpdateVerCodeTv;
            TextView versionUpdateVerCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (versionUpdateVerCodeTv == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned a view, so the constructor never
            // receives null.
            return new ActivityVersionUpdateBinding((LinearLayout) rootView, bottomValueTv, layout2,
                    versionUpdateCancelTv, versionUpdateConfirmTv, versionUpdateContentTv,
                    versionUpdateLayout1, versionUpdateLayout2, versionUpdateTv1,
                    versionUpdateVerCodeTv);
        }
        // Converts the failed id into its resource name for the message; a missing
        // versionUpdateTv1, for example, gives a name ending in "id/versionUpdateTv1".
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException carrying that name; no partial binding is
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
