package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

/**
 * Typed handles for the views in activity_timed_task_t3_new. An instance exists only when
 * every view was found, because bind() throws rather than return a partial binding.
 */
public final class ActivityTimedTaskT3NewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView emptyContentTv;

    @NonNull
    public final ImageView emptyIv;

    @NonNull
    public final TextView hintDeleteTv;

    /**
     * This is the root view itself, the same object getRoot() returns, not a separate child.
     */
    @NonNull
    public final RelativeLayout layout_2;

    @NonNull
    public final NestedScrollView timedTaskContentLayout;

    @NonNull
    public final LinearLayout timedTaskEmptyLayout;

    @NonNull
    public final TextView timedTaskNewAddTv;

    @NonNull
    public final RecyclerView timedTaskNewAfternoonRecycler;

    @NonNull
    public final RecyclerView timedTaskNewMorningRecycler;

    @NonNull
    public final RecyclerView timedTaskNewNightRecycler;

    /**
     * Only bind() calls this, after all lookups have succeeded, so no argument is null.
     */
    private ActivityTimedTaskT3NewBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView emptyContentTv, @NonNull ImageView emptyIv,
            @NonNull TextView hintDeleteTv, @NonNull RelativeLayout layout2,
            @NonNull NestedScrollView timedTaskContentLayout,
            @NonNull LinearLayout timedTaskEmptyLayout, @NonNull TextView timedTaskNewAddTv,
            @NonNull RecyclerView timedTaskNewAfternoonRecycler,
            @NonNull RecyclerView timedTaskNewMorningRecycler,
            @NonNull RecyclerView timedTaskNewNightRecycler) {
        this.rootView = rootView;
        this.emptyContentTv = emptyContentTv;
        this.emptyIv = emptyIv;
        this.hintDeleteTv = hintDeleteTv;
        this.layout_2 = layout2;
        this.timedTaskContentLayout = timedTaskContentLayout;
        this.timedTaskEmptyLayout = timedTaskEmptyLayout;
        this.timedTaskNewAddTv = timedTaskNewAddTv;
        this.timedTaskNewAfternoonRecycler = timedTaskNewAfternoonRecycler;
        this.timedTaskNewMorningRecycler = timedTaskNewMorningRecycler;
        this.timedTaskNewNightRecycler = timedTaskNewNightRecycler;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTimedTaskT3NewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTimedTaskT3NewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build matching layout params, while false keeps it from
        // attaching. addView then runs only on request. With attachToParent true and a null
        // parent, addView throws.
        View root = inflater.inflate(R.layout.activity_timed_task_t3_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTimedTaskT3NewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching. A failed search breaks out with id still
        // holding that view's id, so the error names the first missing view in this order.
        missingId: {
            id = R.id.emptyContentTv;
            TextView emptyContentTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyContentTv == null) {
                break missingId;
            }

            id = R.id.emptyIv;
            ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
            if (emptyIv == null) {
                break missingId;
            }

            id = R.id.hintDeleteTv;
            TextView hintDeleteTv = ViewBindings.findChildViewById(rootView, id);
            if (hintDeleteTv == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so the root is taken by a cast
            // instead. A root that is not a RelativeLayout throws ClassCastException here, before
            // the later lookups.
            RelativeLayout layout2 = (RelativeLayout) rootView;

            id = R.id.timedTaskContentLayout;
            NestedScrollView timedTaskContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskContentLayout == null) {
                break missingId;
            }

            id = R.id.timedTaskEmptyLayout;
            LinearLayout timedTaskEmptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskEmptyLayout == null) {
                break missingId;
            }

            id = R.id.timedTaskNewAddTv;
            TextView timedTaskNewAddTv = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskNewAddTv == null) {
                break missingId;
            }

            id = R.id.timedTaskNewAfternoonRecycler;
            RecyclerView timedTaskNewAfternoonRecycler = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskNewAfternoonRecycler == null) {
                break missingId;
            }

            id = R.id.timedTaskNewMorningRecycler;
            RecyclerView timedTaskNewMorningRecycler = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskNewMorningRecycler == null) {
                break missingId;
            }

            id = R.id.timedTaskNewNightRecycler;
            RecyclerView timedTaskNewNightRecycler = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskNewNightRecycler == null) {
                break missingId;
            }

            return new ActivityTimedTaskT3NewBinding((RelativeLayout) rootView, emptyContentTv,
                    emptyIv, hintDeleteTv, layout2, timedTaskContentLayout, timedTaskEmptyLayout,
                    timedTaskNewAddTv, timedTaskNewAfternoonRecycler, timedTaskNewMorningRecycler,
                    timedTaskNewNightRecycler);
        }
        // The name has the form package:id/entry, for example ending in id/hintDeleteTv when that
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
