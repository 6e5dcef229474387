/*
 * Holds a typed reference to each view that the activity_t3_pro_control_new layout contains, so
 * callers use fields instead of repeated id lookups. Either inflate method builds the view tree,
 * may attach it to a parent, and passes the root to bind. bind looks up each required child by id
 * in a fixed order, wraps the included chart section in its own nested binding, and hands
 * everything to the private constructor. If a required child is absent, the lookup stops at that
 * id and a NullPointerException naming its resource entry is thrown, so a partly filled binding is
 * never returned. Every field is final and assigned once.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.SwipeInterceptLinearLayout;
import com.ixreza.treeow_home.common.utils.view.MyHorizontalSliderSeekBar2;

import eightbitlab.com.blurview.BlurView;

/**
 * Instances come only from bind, because the constructor is private, and the root must be a
 * RelativeLayout or the casts in bind fail. Implementing ViewBinding lets generic code get the
 * root through getRoot without knowing this concrete layout type.
 */
public final class ActivityT3ProControlNewBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed only through getRoot; bind stores the
     * same object in layout_2 as well.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final View bottomEmptyView;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout bottomSliderTextLayout1;
    @NonNull
    public final LinearLayout bottomSliderTextLayout2;
    @NonNull
    public final RelativeLayout bottomTextLayout;
    @NonNull
    public final FrameLayout iconLayout;
    /**
     * Not found by id: bind fills it with the root view itself, cast to RelativeLayout, so it is
     * the same object getRoot returns and changes made through either reference affect one view.
     */
    @NonNull
    public final RelativeLayout layout_2;
    @NonNull
    public final TextView t3ProControlNewAalTv;
    /**
     * BlurView from the blurview library; this class performs no setup on it and only stores the
     * reference.
     */
    @NonNull
    public final BlurView t3ProControlNewBlurView;
    /**
     * LinearLayout subclass from the app's utils package; the binding stores it but attaches no
     * listener or behaviour to it.
     */
    @NonNull
    public final SwipeInterceptLinearLayout t3ProControlNewBottomLayout;
    /**
     * Nested binding rather than a View: bind finds the included container by id and wraps it with
     * DeviceDataChartTNewLayoutBinding.bind, so the chart's own children are reached through this
     * one object.
     */
    @NonNull
    public final DeviceDataChartTNewLayoutBinding t3ProControlNewChartLayout;
    @NonNull
    public final ImageView t3ProControlNewGearsIv;
    @NonNull
    public final LinearLayout t3ProControlNewGearsLayout;
    @NonNull
    public final TextView t3ProControlNewGearsTv;
    @NonNull
    public final TextView t3ProControlNewHchoTv;
    @NonNull
    public final TextView t3ProControlNewHumidityTv;
    @NonNull
    public final ImageView t3ProControlNewIconTv;
    @NonNull
    public final ImageView t3ProControlNewModeAutoIv;
    @NonNull
    public final LinearLayout t3ProControlNewModeAutoLayout;
    @NonNull
    public final TextView t3ProControlNewModeAutoTv;
    @NonNull
    public final ImageView t3ProControlNewModeGearMaxIv;
    @NonNull
    public final LinearLayout t3ProControlNewModeGearMaxLayout;
    @NonNull
    public final TextView t3ProControlNewModeGearMaxTv;
    /**
     * Declared as ImageView despite the Layout suffix, so callers must use it as an image and not
     * as a container of other views.
     */
    @NonNull
    public final ImageView t3ProControlNewNumberHintLayout;
    @NonNull
    public final ImageView t3ProControlNewOpenCloseIv;
    @NonNull
    public final RelativeLayout t3ProControlNewOpenCloseLayout;
    @NonNull
    public final TextView t3ProControlNewPm25Tv;
    @NonNull
    public final ImageView t3ProControlNewSleepIv;
    @NonNull
    public final LinearLayout t3ProControlNewSleepLayout;
    @NonNull
    public final TextView t3ProControlNewSleepTv;
    @NonNull
    public final TextView t3ProControlNewSliderMaxTv;
    /**
     * Seek bar class from the app's view package; like every field here it is final, so callers
     * can configure it but cannot replace it.
     */
    @NonNull
    public final MyHorizontalSliderSeekBar2 t3ProControlNewSliderSeekBarView;
    @NonNull
    public final TextView t3ProControlNewSliderSleepTv;
    @NonNull
    public final TextView t3ProControlNewStatusTv;
    @NonNull
    public final ImageView t3ProControlNewSwitchIv;
    @NonNull
    public final LinearLayout t3ProControlNewSwitchLayout;
    @NonNull
    public final TextView t3ProControlNewSwitchTv;
    @NonNull
    public final TextView t3ProControlNewTemperatureTv;
    @NonNull
    public final RelativeLayout t3ProControlNewTopLayout;
    @NonNull
    public final LinearLayout t3ProControlNewTopValueLayout;
    @NonNull
    public final TextView text1Tv;
    @NonNull
    public final TextView text2Tv;
    @NonNull
    public final LinearLayout topLayout;

    /**
     * Private, so an instance is only obtained through bind, either directly or through inflate,
     * which has checked every argument before construction. bind must pass arguments in exactly
     * this order, because many neighbouring parameters share a type, such as runs of TextView or
     * LinearLayout, and a swapped pair would still compile while wiring the wrong view to a field.
     */
    private ActivityT3ProControlNewBinding(@NonNull RelativeLayout rootView, @NonNull View bottomEmptyView,
            @NonNull LinearLayout bottomLayout, @NonNull LinearLayout bottomSliderTextLayout1,
            @NonNull LinearLayout bottomSliderTextLayout2, @NonNull RelativeLayout bottomTextLayout,
            @NonNull FrameLayout iconLayout, @NonNull RelativeLayout layout_2,
            @NonNull TextView t3ProControlNewAalTv, @NonNull BlurView t3ProControlNewBlurView,
            @NonNull SwipeInterceptLinearLayout t3ProControlNewBottomLayout,
            @NonNull DeviceDataChartTNewLayoutBinding t3ProControlNewChartLayout,
            @NonNull ImageView t3ProControlNewGearsIv, @NonNull LinearLayout t3ProControlNewGearsLayout,
            @NonNull TextView t3ProControlNewGearsTv, @NonNull TextView t3ProControlNewHchoTv,
            @NonNull TextView t3ProControlNewHumidityTv, @NonNull ImageView t3ProControlNewIconTv,
            @NonNull ImageView t3ProControlNewModeAutoIv, @NonNull LinearLayout t3ProControlNewModeAutoLayout,
            @NonNull TextView t3ProControlNewModeAutoTv, @NonNull ImageView t3ProControlNewModeGearMaxIv,
            @NonNull LinearLayout t3ProControlNewModeGearMaxLayout,
            @NonNull TextView t3ProControlNewModeGearMaxTv,
            @NonNull ImageView t3ProControlNewNumberHintLayout, @NonNull ImageView t3ProControlNewOpenCloseIv,
            @NonNull RelativeLayout t3ProControlNewOpenCloseLayout,
            @NonNull TextView t3ProControlNewPm25Tv, @NonNull ImageView t3ProControlNewSleepIv,
            @NonNull LinearLayout t3ProControlNewSleepLayout, @NonNull TextView t3ProControlNewSleepTv,
            @NonNull TextView t3ProControlNewSliderMaxTv,
            @NonNull MyHorizontalSliderSeekBar2 t3ProControlNewSliderSeekBarView,
            @NonNull TextView t3ProControlNewSliderSleepTv, @NonNull TextView t3ProControlNewStatusTv,
            @NonNull ImageView t3ProControlNewSwitchIv, @NonNull LinearLayout t3ProControlNewSwitchLayout,
            @NonNull TextView t3ProControlNewSwitchTv, @NonNull TextView t3ProControlNewTemperatureTv,
            @NonNull RelativeLayout t3ProControlNewTopLayout,
            @NonNull LinearLayout t3ProControlNewTopValueLayout, @NonNull TextView text1Tv,
            @NonNull TextView text2Tv, @NonNull LinearLayout topLayout) {
        // Plain assignments only: no view is configured, measured or given a listener here, so
        // creating the binding does not change how the screen looks.
        this.rootView = rootView;
        this.bottomEmptyView = bottomEmptyView;
        this.bottomLayout = bottomLayout;
        this.bottomSliderTextLayout1 = bottomSliderTextLayout1;
        this.bottomSliderTextLayout2 = bottomSliderTextLayout2;
        this.bottomTextLayout = bottomTextLayout;
        this.iconLayout = iconLayout;
        this.layout_2 = layout_2;
        this.t3ProControlNewAalTv = t3ProControlNewAalTv;
        this.t3ProControlNewBlurView = t3ProControlNewBlurView;
        this.t3ProControlNewBottomLayout = t3ProControlNewBottomLayout;
        this.t3ProControlNewChartLayout = t3ProControlNewChartLayout;
        this.t3ProControlNewGearsIv = t3ProControlNewGearsIv;
        this.t3ProControlNewGearsLayout = t3ProControlNewGearsLayout;
        this.t3ProControlNewGearsTv = t3ProControlNewGearsTv;
        this.t3ProControlNewHchoTv = t3ProControlNewHchoTv;
        this.t3ProControlNewHumidityTv = t3ProControlNewHumidityTv;
        this.t3ProControlNewIconTv = t3ProControlNewIconTv;
        this.t3ProControlNewModeAutoIv = t3ProControlNewModeAutoIv;
        this.t3ProControlNewModeAutoLayout = t3ProControlNewModeAutoLayout;
        this.t3ProControlNewModeAutoTv = t3ProControlNewModeAutoTv;
        this.t3ProControlNewModeGearMaxIv = t3ProControlNewModeGearMaxIv;
        this.t3ProControlNewModeGearMaxLayout = t3ProControlNewModeGearMaxLayout;
        this.t3ProControlNewModeGearMaxTv = t3ProControlNewModeGearMaxTv;
        this.t3ProControlNewNumberHintLayout = t3ProControlNewNumberHintLayout;
        this.t3ProControlNewOpenCloseIv = t3ProControlNewOpenCloseIv;
        this.t3ProControlNewOpenCloseLayout = t3ProControlNewOpenCloseLayout;
        this.t3ProControlNewPm25Tv = t3ProControlNewPm25Tv;
        this.t3ProControlNewSleepIv = t3ProControlNewSleepIv;
        this.t3ProControlNewSleepLayout = t3ProControlNewSleepLayout;
        this.t3ProControlNewSleepTv = t3ProControlNewSleepTv;
        this.t3ProControlNewSliderMaxTv = t3ProControlNewSliderMaxTv;
        this.t3ProControlNewSliderSeekBarView = t3ProControlNewSliderSeekBarView;
        this.t3ProControlNewSliderSleepTv = t3ProControlNewSliderSleepTv;
        this.t3ProControlNewStatusTv = t3ProControlNewStatusTv;
        this.t3ProControlNewSwitchIv = t3ProControlNewSwitchIv;
        this.t3ProControlNewSwitchLayout = t3ProControlNewSwitchLayout;
        this.t3ProControlNewSwitchTv = t3ProControlNewSwitchTv;
        this.t3ProControlNewTemperatureTv = t3ProControlNewTemperatureTv;
        this.t3ProControlNewTopLayout = t3ProControlNewTopLayout;
        this.t3ProControlNewTopValueLayout = t3ProControlNewTopValueLayout;
        this.text1Tv = text1Tv;
        this.text2Tv = text2Tv;
        this.topLayout = topLayout;
    }

    /**
     * Returns the outermost RelativeLayout, the view to place on screen, for example through
     * setContentView; it is the same instance as layout_2.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container; it suits
     * callers that place the view themselves.
     */
    @NonNull
    public static ActivityT3ProControlNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds; a missing required child makes the call throw
     * before any binding is returned.
     */
    @NonNull
    public static ActivityT3ProControlNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can create layout parameters that fit it, but
        // attachToRoot is always false here, because with true LayoutInflater returns the parent
        // instead of the new layout root, and bind needs that root. Attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.activity_t3_pro_control_new, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly; with false, parent may be null and the view stays unattached.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root whether or not it was attached, so the returned binding
        // always refers to this layout's own views.
        return bind(root);
    }

    /**
     * Also works on a view inflated elsewhere, as long as it is a RelativeLayout whose descendants
     * carry every id checked below. Lookups run in turn and the first absent id ends the search,
     * so later ids are not checked at all. Example: if only t3ProControlNewGearsIv is absent, the
     * ten lookups before it succeed and the chart is wrapped, id is left as
     * R.id.t3ProControlNewGearsIv, control jumps past the labelled block, and the exception names
     * that entry.
     */
    @NonNull
    public static ActivityT3ProControlNewBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id, which is reported below.
        int id;
        // Labelled block used as a jump target: success returns from inside it, so the statements
        // after the block run only when a break has left id holding the failed lookup.
        missingId: {
            // id is overwritten before every lookup so that, on a break, it holds the id that
            // failed and not an earlier one.
            id = R.id.bottomEmptyView;
            View bottomEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (bottomEmptyView == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            // The generic lookup result is cast to the declared local type, so a view with the
            // right id but an incompatible class fails here with ClassCastException rather than
            // with the missing-view error.
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.bottomSliderTextLayout1;
            LinearLayout bottomSliderTextLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (bottomSliderTextLayout1 == null) {
                break missingId;
            }

            id = R.id.bottomSliderTextLayout2;
            LinearLayout bottomSliderTextLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (bottomSliderTextLayout2 == null) {
                break missingId;
            }

            id = R.id.bottomTextLayout;
            RelativeLayout bottomTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomTextLayout == null) {
                break missingId;
            }

            id = R.id.iconLayout;
            FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
            if (iconLayout == null) {
                break missingId;
            }

            // No lookup for layout_2: the root itself serves as that view, so this cast needs the
            // root to be a RelativeLayout. It runs after the six lookups above, so a root of
            // another type that lacks one of them reports the missing id first, while one that has
            // all six fails here with ClassCastException.
            RelativeLayout layout2 = (RelativeLayout) rootView;

            id = R.id.t3ProControlNewAalTv;
            TextView t3ProControlNewAalTv = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewAalTv == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewBlurView;
            BlurView t3ProControlNewBlurView = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewBlurView == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewBottomLayout;
            SwipeInterceptLinearLayout t3ProControlNewBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewBottomLayout == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewChartLayout;
            // Held as a plain View because only its presence is checked here; the nested binding
            // deals with its contents.
            View t3ProControlNewChartLayout = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewChartLayout == null) {
                break missingId;
            }
            // Binding the included section as soon as its container is found keeps its views under
            // one typed object; any exception thrown inside the nested bind is not caught here and
            // leaves this method at once.
            DeviceDataChartTNewLayoutBinding binding_t3ProControlNewChartLayout = DeviceDataChartTNewLayoutBinding.bind(t3ProControlNewChartLayout);

            id = R.id.t3ProControlNewGearsIv;
            ImageView t3ProControlNewGearsIv = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewGearsIv == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewGearsLayout;
            LinearLayout t3ProControlNewGearsLayout = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewGearsLayout == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewGearsTv;
            TextView t3ProControlNewGearsTv = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewGearsTv == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewHchoTv;
            TextView t3ProControlNewHchoTv = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewHchoTv == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewHumidityTv;
            TextView t3ProControlNewHumidityTv = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewHumidityTv == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewIconTv;
            ImageView t3ProControlNewIconTv = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewIconTv == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewModeAutoIv;
            ImageView t3ProControlNewModeAutoIv = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewModeAutoIv == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewModeAutoLayout;
            LinearLayout t3ProControlNewModeAutoLayout = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewModeAutoLayout == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewModeAutoTv;
            TextView t3ProControlNewModeAutoTv = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewModeAutoTv == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewModeGearMaxIv;
            ImageView t3ProControlNewModeGearMaxIv = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewModeGearMaxIv == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewModeGearMaxLayout;
            LinearLayout t3ProControlNewModeGearMaxLayout = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewModeGearMaxLayout == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewModeGearMaxTv;
            TextView t3ProControlNewModeGearMaxTv = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewModeGearMaxTv == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewNumberHintLayout;
            ImageView t3ProControlNewNumberHintLayout = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewNumberHintLayout == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewOpenCloseIv;
            ImageView t3ProControlNewOpenCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewOpenCloseIv == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewOpenCloseLayout;
            RelativeLayout t3ProControlNewOpenCloseLayout = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewOpenCloseLayout == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewPm25Tv;
            TextView t3ProControlNewPm25Tv = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewPm25Tv == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewSleepIv;
            ImageView t3ProControlNewSleepIv = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewSleepIv == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewSleepLayout;
            LinearLayout t3ProControlNewSleepLayout = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewSleepLayout == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewSleepTv;
            TextView t3ProControlNewSleepTv = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewSleepTv == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewSliderMaxTv;
            TextView t3ProControlNewSliderMaxTv = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewSliderMaxTv == null) {
                break missingId;
            }

            // A view with this id must be a MyHorizontalSliderSeekBar2 or a subclass, because the
            // lookup result is cast to that type.
            id = R.id.t3ProControlNewSliderSeekBarView;
            MyHorizontalSliderSeekBar2 t3ProControlNewSliderSeekBarView = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewSliderSeekBarView == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewSliderSleepTv;
            TextView t3ProControlNewSliderSleepTv = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewSliderSleepTv == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewStatusTv;
            TextView t3ProControlNewStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewStatusTv == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewSwitchIv;
            ImageView t3ProControlNewSwitchIv = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewSwitchIv == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewSwitchLayout;
            LinearLayout t3ProControlNewSwitchLayout = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewSwitchLayout == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewSwitchTv;
            TextView t3ProControlNewSwitchTv = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewSwitchTv == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewTemperatureTv;
            TextView t3ProControlNewTemperatureTv = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewTemperatureTv == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewTopLayout;
            RelativeLayout t3ProControlNewTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewTopLayout == null) {
                break missingId;
            }

            id = R.id.t3ProControlNewTopValueLayout;
            LinearLayout t3ProControlNewTopValueLayout = ViewBindings.findChildViewById(rootView, id);
            if (t3ProControlNewTopValueLayout == null) {
                break missingId;
            }

            id = R.id.text1Tv;
            TextView text1Tv = ViewBindings.findChildViewById(rootView, id);
            if (text1Tv == null) {
                break missingId;
            }

            id = R.id.text2Tv;
            TextView text2Tv = ViewBindings.findChildViewById(rootView, id);
            if (text2Tv == null) {
                break missingId;
            }

            // Last required lookup; reaching the return below means every check above found its
            // view.
            id = R.id.topLayout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // rootView is passed twice, once cast as the root and once as layout2, so both fields
            // hold one object. Arguments follow the constructor's parameter order exactly.
            return new ActivityT3ProControlNewBinding((RelativeLayout) rootView, bottomEmptyView,
                    bottomLayout, bottomSliderTextLayout1, bottomSliderTextLayout2, bottomTextLayout,
                    iconLayout, layout2, t3ProControlNewAalTv, t3ProControlNewBlurView,
                    t3ProControlNewBottomLayout, binding_t3ProControlNewChartLayout,
                    t3ProControlNewGearsIv, t3ProControlNewGearsLayout, t3ProControlNewGearsTv,
                    t3ProControlNewHchoTv, t3ProControlNewHumidityTv, t3ProControlNewIconTv,
                    t3ProControlNewModeAutoIv, t3ProControlNewModeAutoLayout, t3ProControlNewModeAutoTv,
                    t3ProControlNewModeGearMaxIv, t3ProControlNewModeGearMaxLayout,
                    t3ProControlNewModeGearMaxTv, t3ProControlNewNumberHintLayout,
                    t3ProControlNewOpenCloseIv, t3ProControlNewOpenCloseLayout, t3ProControlNewPm25Tv,
                    t3ProControlNewSleepIv, t3ProControlNewSleepLayout, t3ProControlNewSleepTv,
                    t3ProControlNewSliderMaxTv, t3ProControlNewSliderSeekBarView,
                    t3ProControlNewSliderSleepTv, t3ProControlNewStatusTv, t3ProControlNewSwitchIv,
                    t3ProControlNewSwitchLayout, t3ProControlNewSwitchTv, t3ProControlNewTemperatureTv,
                    t3ProControlNewTopLayout, t3ProControlNewTopValueLayout, text1Tv, text2Tv,
                    topLayout);
        }
        // Runs only after a break. getResourceName turns the numeric id into its full name of the
        // form package:id/entry, which is easier to match against the layout file than a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of inflate and bind need no try block, and
        // a layout lacking a required view fails at binding time instead of later when a field is
        // first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
