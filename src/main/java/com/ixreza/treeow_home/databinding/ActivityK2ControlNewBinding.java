/*
 * Wraps the view tree of the activity_k2_control_new layout and keeps a typed reference to each
 * required child in a public final field, so callers reach views without their own lookups. The
 * inflate overloads inflate the layout and hand the root to bind. bind fetches every child by its
 * ID in a fixed order, wraps the chart child in its own nested binding, and builds the instance
 * through the private constructor. If any ID is not found, bind throws a NullPointerException
 * naming the first absent ID instead of returning a partly filled binding.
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
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so the views held stay those found when the binding was built.
 */
public final class ActivityK2ControlNewBinding implements ViewBinding {
    /**
     * The root handed to bind, cast to RelativeLayout. getRoot returns it, and the layout_2 field
     * holds the same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View bottomEmptyView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final RelativeLayout bottomTextLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout iconLayout;

    @NonNull
    public final View k2ControlNewAalLineView;

    @NonNull
    public final TextView k2ControlNewAalTv;

    @NonNull
    public final BlurView k2ControlNewBlurView;

    @NonNull
    public final SwipeInterceptLinearLayout k2ControlNewBottomLayout;

    /**
     * A nested binding rather than a view. Its inner views are reached through its own fields.
     * bind builds it from the child found under the k2ControlNewChartLayout ID.
     */
    @NonNull
    public final DeviceDataChartTNewLayoutBinding k2ControlNewChartLayout;

    @NonNull
    public final ImageView k2ControlNewGearsIv;

    @NonNull
    public final LinearLayout k2ControlNewGearsLayout;

    @NonNull
    public final TextView k2ControlNewGearsTv;

    @NonNull
    public final ImageView k2ControlNewIconTv;

    @NonNull
    public final ImageView k2ControlNewLightIv;

    @NonNull
    public final LinearLayout k2ControlNewLightLayout;

    @NonNull
    public final TextView k2ControlNewLightTv;

    @NonNull
    public final ImageView k2ControlNewModeAutoIv;

    @NonNull
    public final LinearLayout k2ControlNewModeAutoLayout;

    @NonNull
    public final TextView k2ControlNewModeAutoTv;

    /**
     * The field type follows the view type assigned in bind, so callers get ImageView methods here
     * whatever the name suggests.
     */
    @NonNull
    public final ImageView k2ControlNewNumberHintLayout;

    @NonNull
    public final ImageView k2ControlNewOpenCloseIv;

    @NonNull
    public final RelativeLayout k2ControlNewOpenCloseLayout;

    @NonNull
    public final View k2ControlNewPm10LineView;

    @NonNull
    public final TextView k2ControlNewPm10Tv;

    @NonNull
    public final View k2ControlNewPm25LineView;

    @NonNull
    public final TextView k2ControlNewPm25Tv;

    @NonNull
    public final ImageView k2ControlNewSleepIv;

    @NonNull
    public final LinearLayout k2ControlNewSleepLayout;

    @NonNull
    public final TextView k2ControlNewSleepTv;

    @NonNull
    public final TextView k2ControlNewSlider5Tv;

    /**
     * Custom slider view type. The lookup in bind is assigned straight to this type, so the view
     * under that ID must be an instance of it or bind fails with a cast error.
     */
    @NonNull
    public final MyHorizontalSliderSeekBar2 k2ControlNewSliderSeekBarView;

    @NonNull
    public final TextView k2ControlNewSliderSleepTv;

    @NonNull
    public final TextView k2ControlNewStatusTv;

    @NonNull
    public final ImageView k2ControlNewSwitchIv;

    @NonNull
    public final LinearLayout k2ControlNewSwitchLayout;

    @NonNull
    public final TextView k2ControlNewSwitchTv;

    @NonNull
    public final RelativeLayout k2ControlNewTopLayout;

    /**
     * Not looked up by ID. bind fills it with the root view itself, so it refers to the same
     * RelativeLayout as rootView and getRoot().
     */
    @NonNull
    public final RelativeLayout layout_2;

    @NonNull
    public final TextView text1Tv;

    @NonNull
    public final TextView text2Tv;

    @NonNull
    public final TextView text3Tv;

    @NonNull
    public final LinearLayout topLayout;

    /**
     * Stores the views in the fields without any checks. Non-null values are guaranteed only
     * because bind stops on the first missing view before calling this.
     */
    private ActivityK2ControlNewBinding(@NonNull RelativeLayout rootView, @NonNull View bottomEmptyView,
            @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout bottomTextLayout,
            @NonNull LinearLayout contentLayout, @NonNull FrameLayout iconLayout,
            @NonNull View k2ControlNewAalLineView, @NonNull TextView k2ControlNewAalTv,
            @NonNull BlurView k2ControlNewBlurView,
            @NonNull SwipeInterceptLinearLayout k2ControlNewBottomLayout,
            @NonNull DeviceDataChartTNewLayoutBinding k2ControlNewChartLayout,
            @NonNull ImageView k2ControlNewGearsIv, @NonNull LinearLayout k2ControlNewGearsLayout,
            @NonNull TextView k2ControlNewGearsTv, @NonNull ImageView k2ControlNewIconTv,
            @NonNull ImageView k2ControlNewLightIv, @NonNull LinearLayout k2ControlNewLightLayout,
            @NonNull TextView k2ControlNewLightTv, @NonNull ImageView k2ControlNewModeAutoIv,
            @NonNull LinearLayout k2ControlNewModeAutoLayout, @NonNull TextView k2ControlNewModeAutoTv,
            @NonNull ImageView k2ControlNewNumberHintLayout, @NonNull ImageView k2ControlNewOpenCloseIv,
            @NonNull RelativeLayout k2ControlNewOpenCloseLayout,
            @NonNull View k2ControlNewPm10LineView, @NonNull TextView k2ControlNewPm10Tv,
            @NonNull View k2ControlNewPm25LineView, @NonNull TextView k2ControlNewPm25Tv,
            @NonNull ImageView k2ControlNewSleepIv, @NonNull LinearLayout k2ControlNewSleepLayout,
            @NonNull TextView k2ControlNewSleepTv, @NonNull TextView k2ControlNewSlider5Tv,
            @NonNull MyHorizontalSliderSeekBar2 k2ControlNewSliderSeekBarView,
            @NonNull TextView k2ControlNewSliderSleepTv, @NonNull TextView k2ControlNewStatusTv,
            @NonNull ImageView k2ControlNewSwitchIv, @NonNull LinearLayout k2ControlNewSwitchLayout,
            @NonNull TextView k2ControlNewSwitchTv,
            @NonNull RelativeLayout k2ControlNewTopLayout, @NonNull RelativeLayout layout2,
            @NonNull TextView text1Tv, @NonNull TextView text2Tv, @NonNull TextView text3Tv,
            @NonNull LinearLayout topLayout) {
        this.rootView = rootView;
        this.bottomEmptyView = bottomEmptyView;
        this.bottomLayout = bottomLayout;
        this.bottomTextLayout = bottomTextLayout;
        this.contentLayout = contentLayout;
        this.iconLayout = iconLayout;
        this.k2ControlNewAalLineView = k2ControlNewAalLineView;
        this.k2ControlNewAalTv = k2ControlNewAalTv;
        this.k2ControlNewBlurView = k2ControlNewBlurView;
        this.k2ControlNewBottomLayout = k2ControlNewBottomLayout;
        this.k2ControlNewChartLayout = k2ControlNewChartLayout;
        this.k2ControlNewGearsIv = k2ControlNewGearsIv;
        this.k2ControlNewGearsLayout = k2ControlNewGearsLayout;
        this.k2ControlNewGearsTv = k2ControlNewGearsTv;
        this.k2ControlNewIconTv = k2ControlNewIconTv;
        this.k2ControlNewLightIv = k2ControlNewLightIv;
        this.k2ControlNewLightLayout = k2ControlNewLightLayout;
        this.k2ControlNewLightTv = k2ControlNewLightTv;
        this.k2ControlNewModeAutoIv = k2ControlNewModeAutoIv;
        this.k2ControlNewModeAutoLayout = k2ControlNewModeAutoLayout;
        this.k2ControlNewModeAutoTv = k2ControlNewModeAutoTv;
        this.k2ControlNewNumberHintLayout = k2ControlNewNumberHintLayout;
        this.k2ControlNewOpenCloseIv = k2ControlNewOpenCloseIv;
        this.k2ControlNewOpenCloseLayout = k2ControlNewOpenCloseLayout;
        this.k2ControlNewPm10LineView = k2ControlNewPm10LineView;
        this.k2ControlNewPm10Tv = k2ControlNewPm10Tv;
        this.k2ControlNewPm25LineView = k2ControlNewPm25LineView;
        this.k2ControlNewPm25Tv = k2ControlNewPm25Tv;
        this.k2ControlNewSleepIv = k2ControlNewSleepIv;
        this.k2ControlNewSleepLayout = k2ControlNewSleepLayout;
        this.k2ControlNewSleepTv = k2ControlNewSleepTv;
        this.k2ControlNewSlider5Tv = k2ControlNewSlider5Tv;
        this.k2ControlNewSliderSeekBarView = k2ControlNewSliderSeekBarView;
        this.k2ControlNewSliderSleepTv = k2ControlNewSliderSleepTv;
        this.k2ControlNewStatusTv = k2ControlNewStatusTv;
        this.k2ControlNewSwitchIv = k2ControlNewSwitchIv;
        this.k2ControlNewSwitchLayout = k2ControlNewSwitchLayout;
        this.k2ControlNewSwitchTv = k2ControlNewSwitchTv;
        this.k2ControlNewTopLayout = k2ControlNewTopLayout;
        // The parameter is named layout2 while the field is layout_2. Callers read the field under
        // its underscored name.
        this.layout_2 = layout2;
        this.text1Tv = text1Tv;
        this.text2Tv = text2Tv;
        this.text3Tv = text3Tv;
        this.topLayout = topLayout;
    }

    /**
     * Returns the root given to bind, the view a host places on screen to show the whole layout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach. With no parent, LayoutInflater does not build
     * layout params for the root from its XML layout attributes.
     */
    @NonNull
    public static ActivityK2ControlNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityK2ControlNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is requested. In that mode
        // LayoutInflater returns the inflated root itself rather than the parent, which is what
        // bind needs. A non-null parent is still passed so the root gets layout params suited to
        // that parent.
        View root = inflater.inflate(R.layout.activity_k2_control_new, parent, false);
        // The root is added by hand only when asked. Callers passing true must pass a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // All view lookups happen in bind, so inflating and binding an existing view share one
        // path.
        return bind(root);
    }

    /**
     * Looks up each required view under rootView and returns a filled binding, or throws. The IDs
     * are checked in alphabetical order of their names, so when several are absent the exception
     * reports the first of them in that order. Each lookup is assigned to the field's type, and
     * the generic result is cast there, so a view of the wrong type gives a ClassCastException
     * here rather than the NullPointerException.
     */
    @NonNull
    public static ActivityK2ControlNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // You are free to change it as long as it does not try to return null.
        int id;
        // Labeled block. Every break jumps past the return to the throw at the end, with id still
        // holding the ID whose lookup came back null.
        missingId: {
            // id is set before each lookup, not after, so that after a break it names the view
            // that was not found. For example, if topLayout is absent, id equals R.id.topLayout
            // when the throw runs.
            id = R.id.bottomEmptyView;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, and returns null when nothing matches. The null check below turns that into
            // the break.
            View bottomEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (bottomEmptyView == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.bottomTextLayout;
            RelativeLayout bottomTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomTextLayout == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.iconLayout;
            FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
            if (iconLayout == null) {
                break missingId;
            }

            id = R.id.k2ControlNewAalLineView;
            View k2ControlNewAalLineView = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewAalLineView == null) {
                break missingId;
            }

            id = R.id.k2ControlNewAalTv;
            TextView k2ControlNewAalTv = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewAalTv == null) {
                break missingId;
            }

            id = R.id.k2ControlNewBlurView;
            BlurView k2ControlNewBlurView = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewBlurView == null) {
                break missingId;
            }

            id = R.id.k2ControlNewBottomLayout;
            SwipeInterceptLinearLayout k2ControlNewBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewBottomLayout == null) {
                break missingId;
            }

            id = R.id.k2ControlNewChartLayout;
            // Fetched as a plain View, since only the nested binding's bind needs it, and checked
            // for null like the others.
            View k2ControlNewChartLayout = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewChartLayout == null) {
                break missingId;
            }
            // The chart view is wrapped right after its lookup, before the remaining IDs are
            // checked. Anything that call throws surfaces here, ahead of any later missing ID.
            DeviceDataChartTNewLayoutBinding binding_k2ControlNewChartLayout = DeviceDataChartTNewLayoutBinding.bind(k2ControlNewChartLayout);

            id = R.id.k2ControlNewGearsIv;
            ImageView k2ControlNewGearsIv = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewGearsIv == null) {
                break missingId;
            }

            id = R.id.k2ControlNewGearsLayout;
            LinearLayout k2ControlNewGearsLayout = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewGearsLayout == null) {
                break missingId;
            }

            id = R.id.k2ControlNewGearsTv;
            TextView k2ControlNewGearsTv = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewGearsTv == null) {
                break missingId;
            }

            id = R.id.k2ControlNewIconTv;
            ImageView k2ControlNewIconTv = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewIconTv == null) {
                break missingId;
            }

            id = R.id.k2ControlNewLightIv;
            ImageView k2ControlNewLightIv = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewLightIv == null) {
                break missingId;
            }

            id = R.id.k2ControlNewLightLayout;
            LinearLayout k2ControlNewLightLayout = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewLightLayout == null) {
                break missingId;
            }

            id = R.id.k2ControlNewLightTv;
            TextView k2ControlNewLightTv = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewLightTv == null) {
                break missingId;
            }

            id = R.id.k2ControlNewModeAutoIv;
            ImageView k2ControlNewModeAutoIv = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewModeAutoIv == null) {
                break missingId;
            }

            id = R.id.k2ControlNewModeAutoLayout;
            LinearLayout k2ControlNewModeAutoLayout = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewModeAutoLayout == null) {
                break missingId;
            }

            id = R.id.k2ControlNewModeAutoTv;
            TextView k2ControlNewModeAutoTv = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewModeAutoTv == null) {
                break missingId;
            }

            id = R.id.k2ControlNewNumberHintLayout;
            ImageView k2ControlNewNumberHintLayout = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewNumberHintLayout == null) {
                break missingId;
            }

            id = R.id.k2ControlNewOpenCloseIv;
            ImageView k2ControlNewOpenCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewOpenCloseIv == null) {
                break missingId;
            }

            id = R.id.k2ControlNewOpenCloseLayout;
            RelativeLayout k2ControlNewOpenCloseLayout = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewOpenCloseLayout == null) {
                break missingId;
            }

            id = R.id.k2ControlNewPm10LineView;
            View k2ControlNewPm10LineView = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewPm10LineView == null) {
                break missingId;
            }

            id = R.id.k2ControlNewPm10Tv;
            TextView k2ControlNewPm10Tv = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewPm10Tv == null) {
                break missingId;
            }

            id = R.id.k2ControlNewPm25LineView;
            View k2ControlNewPm25LineView = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewPm25LineView == null) {
                break missingId;
            }

            id = R.id.k2ControlNewPm25Tv;
            TextView k2ControlNewPm25Tv = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewPm25Tv == null) {
                break missingId;
            }

            id = R.id.k2ControlNewSleepIv;
            ImageView k2ControlNewSleepIv = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewSleepIv == null) {
                break missingId;
            }

            id = R.id.k2ControlNewSleepLayout;
            LinearLayout k2ControlNewSleepLayout = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewSleepLayout == null) {
                break missingId;
            }

            id = R.id.k2ControlNewSleepTv;
            TextView k2ControlNewSleepTv = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewSleepTv == null) {
                break missingId;
            }

            id = R.id.k2ControlNewSlider5Tv;
            TextView k2ControlNewSlider5Tv = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewSlider5Tv == null) {
                break missingId;
            }

            id = R.id.k2ControlNewSliderSeekBarView;
            // Same pattern as the plain views, but the result is assigned to the custom slider
            // type, so the layout must declare that class under this ID.
            MyHorizontalSliderSeekBar2 k2ControlNewSliderSeekBarView = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewSliderSeekBarView == null) {
                break missingId;
            }

            id = R.id.k2ControlNewSliderSleepTv;
            TextView k2ControlNewSliderSleepTv = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewSliderSleepTv == null) {
                break missingId;
            }

            id = R.id.k2ControlNewStatusTv;
            TextView k2ControlNewStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewStatusTv == null) {
                break missingId;
            }

            id = R.id.k2ControlNewSwitchIv;
            ImageView k2ControlNewSwitchIv = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewSwitchIv == null) {
                break missingId;
            }

            id = R.id.k2ControlNewSwitchLayout;
            LinearLayout k2ControlNewSwitchLayout = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewSwitchLayout == null) {
                break missingId;
            }

            id = R.id.k2ControlNewSwitchTv;
            TextView k2ControlNewSwitchTv = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewSwitchTv == null) {
                break missingId;
            }

            // Last ID-based lookup before the root alias. The checks resume after the alias with
            // text1Tv.
            id = R.id.k2ControlNewTopLayout;
            RelativeLayout k2ControlNewTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (k2ControlNewTopLayout == null) {
                break missingId;
            }

            // The root is cast directly instead of looked up, because the child search never
            // matches rootView itself. If rootView is not a RelativeLayout this cast throws, and
            // the same cast is done again for the constructor's first argument.
            RelativeLayout layout2 = (RelativeLayout) rootView;

            // These three text views are looked up and null-checked like the others. Their field
            // names carry no k2ControlNew prefix, but the lookup rule is the same.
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

            id = R.id.text3Tv;
            TextView text3Tv = ViewBindings.findChildViewById(rootView, id);
            if (text3Tv == null) {
                break missingId;
            }

            // Final lookup. Once it passes, every required view has been found and the return
            // below runs.
            id = R.id.topLayout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The arguments follow the constructor's
            // parameter order exactly, and the chart argument is the nested binding, not the raw
            // view.
            return new ActivityK2ControlNewBinding((RelativeLayout) rootView, bottomEmptyView,
                    bottomLayout, bottomTextLayout, contentLayout, iconLayout,
                    k2ControlNewAalLineView, k2ControlNewAalTv, k2ControlNewBlurView,
                    k2ControlNewBottomLayout, binding_k2ControlNewChartLayout, k2ControlNewGearsIv,
                    k2ControlNewGearsLayout, k2ControlNewGearsTv, k2ControlNewIconTv,
                    k2ControlNewLightIv, k2ControlNewLightLayout, k2ControlNewLightTv,
                    k2ControlNewModeAutoIv, k2ControlNewModeAutoLayout, k2ControlNewModeAutoTv,
                    k2ControlNewNumberHintLayout, k2ControlNewOpenCloseIv,
                    k2ControlNewOpenCloseLayout, k2ControlNewPm10LineView, k2ControlNewPm10Tv,
                    k2ControlNewPm25LineView, k2ControlNewPm25Tv, k2ControlNewSleepIv,
                    k2ControlNewSleepLayout, k2ControlNewSleepTv, k2ControlNewSlider5Tv,
                    k2ControlNewSliderSeekBarView, k2ControlNewSliderSleepTv, k2ControlNewStatusTv,
                    k2ControlNewSwitchIv, k2ControlNewSwitchLayout, k2ControlNewSwitchTv,
                    k2ControlNewTopLayout, layout2, text1Tv, text2Tv, text3Tv, topLayout);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message names
        // the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means bind never returns null. Any binding a caller receives has all its
        // fields filled.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
