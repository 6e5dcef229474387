/*
 * Binds the views of the activity_timed_task_add_edit_f4_new layout to typed final fields, so
 * callers can reach each widget without doing their own lookups. A caller gets an instance in one
 * of two ways: from inflate, which builds the view tree from that layout and hands it to bind, or
 * by calling bind directly on a tree it already holds. bind looks up each required child by
 * resource ID in a fixed sequence. If all of them are present, it passes them to the private
 * constructor, which only stores them. If any lookup fails, no instance is created and a
 * NullPointerException naming the first missing ID is thrown instead.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.view.WheelView;

/**
 * Holds one reference per bound widget plus the root. Instances exist only through bind because
 * the constructor is private, so the non-null fields are guaranteed by the lookups in bind, not by
 * any check in the constructor.
 */
public final class ActivityTimedTaskAddEditF4NewBinding implements ViewBinding {
    /**
     * Refers to the very same object as rootView, because bind fills this field by casting the
     * root view itself rather than by looking up a child. Changing properties through one
     * reference changes the other.
     */
    @NonNull
    public final LinearLayout layout_2;
    @NonNull
    public final TextView taskAddEditModeTv2;
    @NonNull
    public final TextView timedTaskAddEditNewConfirmTv;
    /**
     * Both wheel fields use the app's own WheelView type. If the layout puts a different view
     * class under these IDs, bind's assignment fails with a ClassCastException rather than the
     * missing-view exception.
     */
    @NonNull
    public final WheelView timedTaskAddEditNewTime1Wv;
    @NonNull
    public final WheelView timedTaskAddEditNewTime2Wv;
    @NonNull
    public final CheckBox timedTaskAddEditNewTimeEverydayCb;
    @NonNull
    public final RelativeLayout timedTaskAddEditNewTimeEverydayLayout;
    @NonNull
    public final CheckBox timedTaskAddEditNewTimeOneCb;
    @NonNull
    public final RelativeLayout timedTaskAddEditNewTimeOneLayout;
    /**
     * The seven numbered weekday checkboxes are bound on their own, with no RelativeLayout field
     * beside them. This differs from the time-option and control checkboxes, each of which is
     * paired with a container layout.
     */
    @NonNull
    public final CheckBox timedTaskAddEditNewWeeks1Cb;
    @NonNull
    public final CheckBox timedTaskAddEditNewWeeks2Cb;
    @NonNull
    public final CheckBox timedTaskAddEditNewWeeks3Cb;
    @NonNull
    public final CheckBox timedTaskAddEditNewWeeks4Cb;
    @NonNull
    public final CheckBox timedTaskAddEditNewWeeks5Cb;
    @NonNull
    public final CheckBox timedTaskAddEditNewWeeks6Cb;
    @NonNull
    public final CheckBox timedTaskAddEditNewWeeks7Cb;
    /**
     * From here the control options come in pairs, a CheckBox and a RelativeLayout sharing a name
     * stem. In every pair, bind looks up the checkbox before its layout.
     */
    @NonNull
    public final CheckBox timedTaskEditNewControlsAutoCb;
    @NonNull
    public final RelativeLayout timedTaskEditNewControlsAutoLayout;
    @NonNull
    public final CheckBox timedTaskEditNewControlsDryingCb;
    @NonNull
    public final RelativeLayout timedTaskEditNewControlsDryingLayout;
    @NonNull
    public final CheckBox timedTaskEditNewControlsManual1Cb;
    @NonNull
    public final RelativeLayout timedTaskEditNewControlsManual1Layout;
    @NonNull
    public final CheckBox timedTaskEditNewControlsManual2Cb;
    @NonNull
    public final RelativeLayout timedTaskEditNewControlsManual2Layout;
    @NonNull
    public final CheckBox timedTaskEditNewControlsManual3Cb;
    @NonNull
    public final RelativeLayout timedTaskEditNewControlsManual3Layout;
    @NonNull
    public final CheckBox timedTaskEditNewControlsManual4Cb;
    @NonNull
    public final RelativeLayout timedTaskEditNewControlsManual4Layout;
    @NonNull
    public final CheckBox timedTaskEditNewControlsManual5Cb;
    @NonNull
    public final RelativeLayout timedTaskEditNewControlsManual5Layout;
    @NonNull
    public final CheckBox timedTaskEditNewControlsPowerOnCb;
    @NonNull
    public final RelativeLayout timedTaskEditNewControlsPowerOnLayout;
    @NonNull
    public final CheckBox timedTaskEditNewControlsShutdownCb;
    @NonNull
    public final RelativeLayout timedTaskEditNewControlsShutdownLayout;
    @NonNull
    public final CheckBox timedTaskEditNewControlsSleepCb;
    @NonNull
    public final RelativeLayout timedTaskEditNewControlsSleepLayout;
    /**
     * Kept private and exposed only through getRoot; it is the view that bind was given, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    private ActivityTimedTaskAddEditF4NewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout_2,
            @NonNull TextView taskAddEditModeTv2, @NonNull TextView timedTaskAddEditNewConfirmTv,
            @NonNull WheelView timedTaskAddEditNewTime1Wv, @NonNull WheelView timedTaskAddEditNewTime2Wv,
            @NonNull CheckBox timedTaskAddEditNewTimeEverydayCb,
            @NonNull RelativeLayout timedTaskAddEditNewTimeEverydayLayout,
            @NonNull CheckBox timedTaskAddEditNewTimeOneCb,
            @NonNull RelativeLayout timedTaskAddEditNewTimeOneLayout, @NonNull CheckBox timedTaskAddEditNewWeeks1Cb,
            @NonNull CheckBox timedTaskAddEditNewWeeks2Cb, @NonNull CheckBox timedTaskAddEditNewWeeks3Cb,
            @NonNull CheckBox timedTaskAddEditNewWeeks4Cb, @NonNull CheckBox timedTaskAddEditNewWeeks5Cb,
            @NonNull CheckBox timedTaskAddEditNewWeeks6Cb, @NonNull CheckBox timedTaskAddEditNewWeeks7Cb,
            @NonNull CheckBox timedTaskEditNewControlsAutoCb,
            @NonNull RelativeLayout timedTaskEditNewControlsAutoLayout,
            @NonNull CheckBox timedTaskEditNewControlsDryingCb,
            @NonNull RelativeLayout timedTaskEditNewControlsDryingLayout,
            @NonNull CheckBox timedTaskEditNewControlsManual1Cb,
            @NonNull RelativeLayout timedTaskEditNewControlsManual1Layout,
            @NonNull CheckBox timedTaskEditNewControlsManual2Cb,
            @NonNull RelativeLayout timedTaskEditNewControlsManual2Layout,
            @NonNull CheckBox timedTaskEditNewControlsManual3Cb,
            @NonNull RelativeLayout timedTaskEditNewControlsManual3Layout,
            @NonNull CheckBox timedTaskEditNewControlsManual4Cb,
            @NonNull RelativeLayout timedTaskEditNewControlsManual4Layout,
            @NonNull CheckBox timedTaskEditNewControlsManual5Cb,
            @NonNull RelativeLayout timedTaskEditNewControlsManual5Layout,
            @NonNull CheckBox timedTaskEditNewControlsPowerOnCb,
            @NonNull RelativeLayout timedTaskEditNewControlsPowerOnLayout,
            @NonNull CheckBox timedTaskEditNewControlsShutdownCb,
            @NonNull RelativeLayout timedTaskEditNewControlsShutdownLayout,
            @NonNull CheckBox timedTaskEditNewControlsSleepCb,
            @NonNull RelativeLayout timedTaskEditNewControlsSleepLayout) {
        this.rootView = rootView;
        this.layout_2 = layout_2;
        this.taskAddEditModeTv2 = taskAddEditModeTv2;
        this.timedTaskAddEditNewConfirmTv = timedTaskAddEditNewConfirmTv;
        this.timedTaskAddEditNewTime1Wv = timedTaskAddEditNewTime1Wv;
        this.timedTaskAddEditNewTime2Wv = timedTaskAddEditNewTime2Wv;
        this.timedTaskAddEditNewTimeEverydayCb = timedTaskAddEditNewTimeEverydayCb;
        this.timedTaskAddEditNewTimeEverydayLayout = timedTaskAddEditNewTimeEverydayLayout;
        this.timedTaskAddEditNewTimeOneCb = timedTaskAddEditNewTimeOneCb;
        this.timedTaskAddEditNewTimeOneLayout = timedTaskAddEditNewTimeOneLayout;
        this.timedTaskAddEditNewWeeks1Cb = timedTaskAddEditNewWeeks1Cb;
        this.timedTaskAddEditNewWeeks2Cb = timedTaskAddEditNewWeeks2Cb;
        this.timedTaskAddEditNewWeeks3Cb = timedTaskAddEditNewWeeks3Cb;
        this.timedTaskAddEditNewWeeks4Cb = timedTaskAddEditNewWeeks4Cb;
        this.timedTaskAddEditNewWeeks5Cb = timedTaskAddEditNewWeeks5Cb;
        this.timedTaskAddEditNewWeeks6Cb = timedTaskAddEditNewWeeks6Cb;
        this.timedTaskAddEditNewWeeks7Cb = timedTaskAddEditNewWeeks7Cb;
        this.timedTaskEditNewControlsAutoCb = timedTaskEditNewControlsAutoCb;
        this.timedTaskEditNewControlsAutoLayout = timedTaskEditNewControlsAutoLayout;
        this.timedTaskEditNewControlsDryingCb = timedTaskEditNewControlsDryingCb;
        this.timedTaskEditNewControlsDryingLayout = timedTaskEditNewControlsDryingLayout;
        this.timedTaskEditNewControlsManual1Cb = timedTaskEditNewControlsManual1Cb;
        this.timedTaskEditNewControlsManual1Layout = timedTaskEditNewControlsManual1Layout;
        this.timedTaskEditNewControlsManual2Cb = timedTaskEditNewControlsManual2Cb;
        this.timedTaskEditNewControlsManual2Layout = timedTaskEditNewControlsManual2Layout;
        this.timedTaskEditNewControlsManual3Cb = timedTaskEditNewControlsManual3Cb;
        this.timedTaskEditNewControlsManual3Layout = timedTaskEditNewControlsManual3Layout;
        this.timedTaskEditNewControlsManual4Cb = timedTaskEditNewControlsManual4Cb;
        this.timedTaskEditNewControlsManual4Layout = timedTaskEditNewControlsManual4Layout;
        this.timedTaskEditNewControlsManual5Cb = timedTaskEditNewControlsManual5Cb;
        this.timedTaskEditNewControlsManual5Layout = timedTaskEditNewControlsManual5Layout;
        this.timedTaskEditNewControlsPowerOnCb = timedTaskEditNewControlsPowerOnCb;
        this.timedTaskEditNewControlsPowerOnLayout = timedTaskEditNewControlsPowerOnLayout;
        this.timedTaskEditNewControlsShutdownCb = timedTaskEditNewControlsShutdownCb;
        this.timedTaskEditNewControlsShutdownLayout = timedTaskEditNewControlsShutdownLayout;
        this.timedTaskEditNewControlsSleepCb = timedTaskEditNewControlsSleepCb;
        this.timedTaskEditNewControlsSleepLayout = timedTaskEditNewControlsSleepLayout;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot to LinearLayout, so callers need no cast. The
     * object returned is also the one held in layout_2.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from
     * any container.
     */
    @NonNull
    public static ActivityTimedTaskAddEditF4NewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates detached and attaches afterwards by hand, so the view is added to parent
     * only once inflation has succeeded. When attachToParent is true, parent must be non-null,
     * because addView is called on it directly.
     */
    @NonNull
    public static ActivityTimedTaskAddEditF4NewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters for the root that fit that
        // parent's type. Passing false keeps inflate returning the layout's own root instead of
        // the parent, and bind relies on receiving that root.
        View root = inflater.inflate(R.layout.activity_timed_task_add_edit_f4_new, parent, false);
        if (attachToParent) {
            // Runs before bind. If binding then throws for a missing view, the root has already
            // been attached to parent and stays there.
            parent.addView(root);
        }
        // A missing required view surfaces here as the exception thrown by bind, so inflate never
        // returns a partial binding.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds all the required IDs, but the view itself must be a
     * LinearLayout or the first cast throws ClassCastException before any lookup runs. Lookups
     * follow a fixed order, and the first one that returns null ends the search. Only that one ID
     * is reported, even if several are absent.
     */
    @NonNull
    public static ActivityTimedTaskAddEditF4NewBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the ID whose
        // lookup just failed; the error message after the block needs that value.
        int id;
        // The labelled block gives failure a single exit: each null check breaks out to the throw
        // below. Full success returns from inside the block and never reaches the code after it.
        missingId: {
            // No lookup is done for this field; the root itself fills it, so it cannot be missing,
            // only of the wrong class.
            LinearLayout layout_2 = (LinearLayout) rootView;
            // The ID is assigned before each lookup, never after, so a break always leaves id
            // holding the view that was not found.
            id = R.id.taskAddEditModeTv2;
            // findChildViewById returns null when no view under rootView carries this ID. Its
            // generic result is cast to the declared type at this assignment, so a view of the
            // wrong class fails here with a ClassCastException.
            TextView taskAddEditModeTv2 = ViewBindings.findChildViewById(rootView, id);
            if (taskAddEditModeTv2 == null) {
                break missingId;
            }
            id = R.id.timedTaskAddEditNewConfirmTv;
            TextView timedTaskAddEditNewConfirmTv = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskAddEditNewConfirmTv == null) {
                break missingId;
            }
            // The two wheel lookups run back to back, Time1 before Time2. If both are absent, only
            // Time1's ID appears in the message.
            id = R.id.timedTaskAddEditNewTime1Wv;
            WheelView timedTaskAddEditNewTime1Wv = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskAddEditNewTime1Wv == null) {
                break missingId;
            }
            id = R.id.timedTaskAddEditNewTime2Wv;
            WheelView timedTaskAddEditNewTime2Wv = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskAddEditNewTime2Wv == null) {
                break missingId;
            }
            // The time options come next: the everyday pair, then the one pair, each with its
            // checkbox looked up before its container.
            id = R.id.timedTaskAddEditNewTimeEverydayCb;
            CheckBox timedTaskAddEditNewTimeEverydayCb = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskAddEditNewTimeEverydayCb == null) {
                break missingId;
            }
            id = R.id.timedTaskAddEditNewTimeEverydayLayout;
            RelativeLayout timedTaskAddEditNewTimeEverydayLayout = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskAddEditNewTimeEverydayLayout == null) {
                break missingId;
            }
            id = R.id.timedTaskAddEditNewTimeOneCb;
            CheckBox timedTaskAddEditNewTimeOneCb = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskAddEditNewTimeOneCb == null) {
                break missingId;
            }
            id = R.id.timedTaskAddEditNewTimeOneLayout;
            RelativeLayout timedTaskAddEditNewTimeOneLayout = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskAddEditNewTimeOneLayout == null) {
                break missingId;
            }
            // The weekday checkboxes are checked one at a time in numeric order, 1 through 7, each
            // with its own null check.
            id = R.id.timedTaskAddEditNewWeeks1Cb;
            CheckBox timedTaskAddEditNewWeeks1Cb = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskAddEditNewWeeks1Cb == null) {
                break missingId;
            }
            id = R.id.timedTaskAddEditNewWeeks2Cb;
            CheckBox timedTaskAddEditNewWeeks2Cb = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskAddEditNewWeeks2Cb == null) {
                break missingId;
            }
            // Example: if the layout lacks timedTaskAddEditNewWeeks3Cb, this lookup returns null
            // with id still equal to R.id.timedTaskAddEditNewWeeks3Cb. Weeks4 through the end are
            // then never looked up, and the exception message ends with that ID's full resource
            // name.
            id = R.id.timedTaskAddEditNewWeeks3Cb;
            CheckBox timedTaskAddEditNewWeeks3Cb = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskAddEditNewWeeks3Cb == null) {
                break missingId;
            }
            id = R.id.timedTaskAddEditNewWeeks4Cb;
            CheckBox timedTaskAddEditNewWeeks4Cb = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskAddEditNewWeeks4Cb == null) {
                break missingId;
            }
            id = R.id.timedTaskAddEditNewWeeks5Cb;
            CheckBox timedTaskAddEditNewWeeks5Cb = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskAddEditNewWeeks5Cb == null) {
                break missingId;
            }
            id = R.id.timedTaskAddEditNewWeeks6Cb;
            CheckBox timedTaskAddEditNewWeeks6Cb = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskAddEditNewWeeks6Cb == null) {
                break missingId;
            }
            id = R.id.timedTaskAddEditNewWeeks7Cb;
            CheckBox timedTaskAddEditNewWeeks7Cb = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskAddEditNewWeeks7Cb == null) {
                break missingId;
            }
            // The control-option lookups start here, in the order Auto, Drying, Manual1 to
            // Manual5, PowerOn, Shutdown, Sleep. This order decides which ID is reported when
            // several are missing.
            id = R.id.timedTaskEditNewControlsAutoCb;
            CheckBox timedTaskEditNewControlsAutoCb = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskEditNewControlsAutoCb == null) {
                break missingId;
            }
            id = R.id.timedTaskEditNewControlsAutoLayout;
            RelativeLayout timedTaskEditNewControlsAutoLayout = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskEditNewControlsAutoLayout == null) {
                break missingId;
            }
            id = R.id.timedTaskEditNewControlsDryingCb;
            CheckBox timedTaskEditNewControlsDryingCb = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskEditNewControlsDryingCb == null) {
                break missingId;
            }
            id = R.id.timedTaskEditNewControlsDryingLayout;
            RelativeLayout timedTaskEditNewControlsDryingLayout = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskEditNewControlsDryingLayout == null) {
                break missingId;
            }
            id = R.id.timedTaskEditNewControlsManual1Cb;
            CheckBox timedTaskEditNewControlsManual1Cb = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskEditNewControlsManual1Cb == null) {
                break missingId;
            }
            id = R.id.timedTaskEditNewControlsManual1Layout;
            RelativeLayout timedTaskEditNewControlsManual1Layout = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskEditNewControlsManual1Layout == null) {
                break missingId;
            }
            id = R.id.timedTaskEditNewControlsManual2Cb;
            CheckBox timedTaskEditNewControlsManual2Cb = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskEditNewControlsManual2Cb == null) {
                break missingId;
            }
            id = R.id.timedTaskEditNewControlsManual2Layout;
            RelativeLayout timedTaskEditNewControlsManual2Layout = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskEditNewControlsManual2Layout == null) {
                break missingId;
            }
            id = R.id.timedTaskEditNewControlsManual3Cb;
            CheckBox timedTaskEditNewControlsManual3Cb = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskEditNewControlsManual3Cb == null) {
                break missingId;
            }
            id = R.id.timedTaskEditNewControlsManual3Layout;
            RelativeLayout timedTaskEditNewControlsManual3Layout = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskEditNewControlsManual3Layout == null) {
                break missingId;
            }
            id = R.id.timedTaskEditNewControlsManual4Cb;
            CheckBox timedTaskEditNewControlsManual4Cb = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskEditNewControlsManual4Cb == null) {
                break missingId;
            }
            id = R.id.timedTaskEditNewControlsManual4Layout;
            RelativeLayout timedTaskEditNewControlsManual4Layout = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskEditNewControlsManual4Layout == null) {
                break missingId;
            }
            id = R.id.timedTaskEditNewControlsManual5Cb;
            CheckBox timedTaskEditNewControlsManual5Cb = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskEditNewControlsManual5Cb == null) {
                break missingId;
            }
            id = R.id.timedTaskEditNewControlsManual5Layout;
            RelativeLayout timedTaskEditNewControlsManual5Layout = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskEditNewControlsManual5Layout == null) {
                break missingId;
            }
            id = R.id.timedTaskEditNewControlsPowerOnCb;
            CheckBox timedTaskEditNewControlsPowerOnCb = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskEditNewControlsPowerOnCb == null) {
                break missingId;
            }
            id = R.id.timedTaskEditNewControlsPowerOnLayout;
            RelativeLayout timedTaskEditNewControlsPowerOnLayout = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskEditNewControlsPowerOnLayout == null) {
                break missingId;
            }
            id = R.id.timedTaskEditNewControlsShutdownCb;
            CheckBox timedTaskEditNewControlsShutdownCb = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskEditNewControlsShutdownCb == null) {
                break missingId;
            }
            id = R.id.timedTaskEditNewControlsShutdownLayout;
            RelativeLayout timedTaskEditNewControlsShutdownLayout = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskEditNewControlsShutdownLayout == null) {
                break missingId;
            }
            id = R.id.timedTaskEditNewControlsSleepCb;
            CheckBox timedTaskEditNewControlsSleepCb = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskEditNewControlsSleepCb == null) {
                break missingId;
            }
            // The last required lookup. Passing this check means every lookup in the block has
            // returned a non-null view.
            id = R.id.timedTaskEditNewControlsSleepLayout;
            RelativeLayout timedTaskEditNewControlsSleepLayout = ViewBindings.findChildViewById(rootView, id);
            if (timedTaskEditNewControlsSleepLayout == null) {
                break missingId;
            }
            // The root cast is repeated for the rootView parameter, so the same LinearLayout is
            // passed twice: once as the root and once as layout_2.
            return new ActivityTimedTaskAddEditF4NewBinding((LinearLayout) rootView, layout_2, taskAddEditModeTv2,
                    timedTaskAddEditNewConfirmTv, timedTaskAddEditNewTime1Wv, timedTaskAddEditNewTime2Wv,
                    timedTaskAddEditNewTimeEverydayCb, timedTaskAddEditNewTimeEverydayLayout, timedTaskAddEditNewTimeOneCb,
                    timedTaskAddEditNewTimeOneLayout, timedTaskAddEditNewWeeks1Cb, timedTaskAddEditNewWeeks2Cb,
                    timedTaskAddEditNewWeeks3Cb, timedTaskAddEditNewWeeks4Cb, timedTaskAddEditNewWeeks5Cb,
                    timedTaskAddEditNewWeeks6Cb, timedTaskAddEditNewWeeks7Cb, timedTaskEditNewControlsAutoCb,
                    timedTaskEditNewControlsAutoLayout, timedTaskEditNewControlsDryingCb, timedTaskEditNewControlsDryingLayout,
                    timedTaskEditNewControlsManual1Cb, timedTaskEditNewControlsManual1Layout, timedTaskEditNewControlsManual2Cb,
                    timedTaskEditNewControlsManual2Layout, timedTaskEditNewControlsManual3Cb, timedTaskEditNewControlsManual3Layout,
                    timedTaskEditNewControlsManual4Cb, timedTaskEditNewControlsManual4Layout, timedTaskEditNewControlsManual5Cb,
                    timedTaskEditNewControlsManual5Layout, timedTaskEditNewControlsPowerOnCb, timedTaskEditNewControlsPowerOnLayout,
                    timedTaskEditNewControlsShutdownCb, timedTaskEditNewControlsShutdownLayout, timedTaskEditNewControlsSleepCb,
                    timedTaskEditNewControlsSleepLayout);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // package:type/entry name so the message is readable. It throws
        // Resources.NotFoundException itself for an ID that the view's resources do not contain.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers of bind and inflate either get a
        // binding with every field set or get no binding at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
