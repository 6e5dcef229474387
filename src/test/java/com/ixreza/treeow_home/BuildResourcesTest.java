/*
 * Builds the about screen under Robolectric and checks two pinned numeric resource ids: each
 * resolves to the expected entry name, and the version view shows the expected text.
 */
package com.ixreza.treeow_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixreza.treeow_home.ui.main.setting.about.AboutUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's resources: a screen inflates from them, and the ids keep the values src/main/r-ids pins. */
@RunWith(RobolectricTestRunner.class)
public class BuildResourcesTest {

    @Test
    public void aboutScreenShowsTheVersionFromPinnedResources() {
        // The screen must run under the app's own Application class, not a default one.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // values as src/main/r-ids/com/ixreza/treeow_home/R.java pins them
        assertEquals("activity_about_us", activity.getResources().getResourceEntryName(2131427356));
        // The raw id is used on purpose: if the pinned value pointed elsewhere, this lookup gives
        // null or another view, and the name check below fails.
        TextView version = activity.findViewById(0x7f080027);
        assertEquals("aboutUsVersionTv", activity.getResources().getResourceEntryName(version.getId()));
        assertEquals("V1.2.9", version.getText().toString());
    }
}
