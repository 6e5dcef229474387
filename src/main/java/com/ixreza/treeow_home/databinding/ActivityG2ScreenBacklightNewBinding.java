/*
 * Binds the LinearLayout tree inflated from activity_g2_screen_backlight_new, with switch icons,
 * two option layouts and a time text. inflate always passes the new tree to bind. bind first takes
 * the root as layout_2, then looks up seven child IDs in order. The first ID it cannot find ends
 * the search, and bind throws with that ID's resource name. A returned binding has every field
 * non-null, and layout_2 == getRoot().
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

public final class ActivityG2ScreenBacklightNewBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * The root itself, cast in bind, and not a view found by ID.
     */
    public final LinearLayout layout_2;
    public final ImageView screenBackLightSwitchCustomIv;
    public final ImageView screenBackLightSwitchHintIv;
    public final ImageView screenBackLightSwitchLightIv;
    public final LinearLayout screenBackLightSwitchLightLayout;
    public final ImageView screenBackLightSwitchSysIv;
    public final LinearLayout screenBacklightCustomLayout;
    public final TextView screenBacklightTimeTv;

    /**
     * Private; bind is the only caller. Several ImageView parameters are next to each other, so a
     * reordered argument would compile but bind the wrong icon.
     */
    private ActivityG2ScreenBacklightNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout_2, @NonNull ImageView screenBackLightSwitchCustomIv, @NonNull ImageView screenBackLightSwitchHintIv, @NonNull ImageView screenBackLightSwitchLightIv, @NonNull LinearLayout screenBackLightSwitchLightLayout, @NonNull ImageView screenBackLightSwitchSysIv, @NonNull LinearLayout screenBacklightCustomLayout, @NonNull TextView screenBacklightTimeTv) {
        this.rootView = rootView;
        this.layout_2 = layout_2;
        this.screenBackLightSwitchCustomIv = screenBackLightSwitchCustomIv;
        this.screenBackLightSwitchHintIv = screenBackLightSwitchHintIv;
        this.screenBackLightSwitchLightIv = screenBackLightSwitchLightIv;
        this.screenBackLightSwitchLightLayout = screenBackLightSwitchLightLayout;
        this.screenBackLightSwitchSysIv = screenBackLightSwitchSysIv;
        this.screenBacklightCustomLayout = screenBacklightCustomLayout;
        this.screenBacklightTimeTv = screenBacklightTimeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes get no parent to produce params from.
     */
    @NonNull
    public static ActivityG2ScreenBacklightNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated detached and added by addView only on request. attachToParent
     * true with a null parent throws at addView.
     */
    @NonNull
    public static ActivityG2ScreenBacklightNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_g2_screen_backlight_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityG2ScreenBacklightNewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Done before id is ever assigned, which the compiler allows because no break can come
            // before the first lookup. A root that is not a LinearLayout throws ClassCastException
            // here, before any child is searched.
            LinearLayout layout_2 = (LinearLayout) rootView;

            // Lookups run in field order. For example, with the custom icon and the hint icon
            // present but screenBackLightSwitchLightIv absent, the third lookup breaks, and the
            // later four are never tried.
            id = R.id.screenBackLightSwitchCustomIv;
            // findChildViewById searches below rootView, so a match on the root's own ID does not
            // count.
            ImageView screenBackLightSwitchCustomIv = ViewBindings.findChildViewById(rootView, id);
            if (screenBackLightSwitchCustomIv == null) {
                break missingId;
            }

            id = R.id.screenBackLightSwitchHintIv;
            ImageView screenBackLightSwitchHintIv = ViewBindings.findChildViewById(rootView, id);
            if (screenBackLightSwitchHintIv == null) {
                break missingId;
            }

            id = R.id.screenBackLightSwitchLightIv;
            ImageView screenBackLightSwitchLightIv = ViewBindings.findChildViewById(rootView, id);
            if (screenBackLightSwitchLightIv == null) {
                break missingId;
            }

            id = R.id.screenBackLightSwitchLightLayout;
            LinearLayout screenBackLightSwitchLightLayout = ViewBindings.findChildViewById(rootView, id);
            if (screenBackLightSwitchLightLayout == null) {
                break missingId;
            }

            id = R.id.screenBackLightSwitchSysIv;
            ImageView screenBackLightSwitchSysIv = ViewBindings.findChildViewById(rootView, id);
            if (screenBackLightSwitchSysIv == null) {
                break missingId;
            }

            id = R.id.screenBacklightCustomLayout;
            LinearLayout screenBacklightCustomLayout = ViewBindings.findChildViewById(rootView, id);
            if (screenBacklightCustomLayout == null) {
                break missingId;
            }

            id = R.id.screenBacklightTimeTv;
            // Last of the seven lookups. Only when it succeeds does control reach the return
            // below.
            TextView screenBacklightTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (screenBacklightTimeTv == null) {
                break missingId;
            }

            // rootView is passed twice, as the root and again as layout_2, matching the cast at
            // the top.
            return new ActivityG2ScreenBacklightNewBinding((LinearLayout) rootView, layout_2, screenBackLightSwitchCustomIv, screenBackLightSwitchHintIv, screenBackLightSwitchLightIv, screenBackLightSwitchLightLayout, screenBackLightSwitchSysIv, screenBacklightCustomLayout, screenBacklightTimeTv);
        }
        // Reached only through a break, e.g. "com.ixreza.treeow_home:id/screenBacklightTimeTv" if
        // the time text is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
