/*
 * Walks the filter pages that open from a control screen through its details screen; openFilter
 * opens the G2 control screen, then its details, then the filter list. A reset is a confirm popup
 * followed by sliding the popup's block to the end. Each test then checks the server prop and
 * waits for a poll to bring the new state back. Two tests stop the flow partway, one with the
 * device off and one with the server stopped.
 */
package com.ixreza.treeow_home.humidifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.ui.GoodsWebNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.f4.F4ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.f4.F4DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.f4.F4FilterNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2.G2ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2.G2DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2.G2FilterNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2.G2FilterNewType1Activity;
import com.ixreza.treeow_home.ui.main.control.newui.g2.G2FilterNewType2Activity;
import com.ixreza.treeow_home.ui.main.control.newui.g2.G2FilterNewType3Activity;
import com.ixreza.treeow_home.ui.main.control.newui.g2.G2FilterNewTypePurificationActivity;

import org.junit.Test;


/** The filter screens: life, reset (confirm, then slide), the help and buy pages, and the purification filter of the G2. */
public class HumidifierFilterTest extends HumidifierTestBase {

    @Test
    public void airFilterShowsItsLifeIsResetAndLeadsToHelpAndShop() {
        G2FilterNewActivity filter = openFilter();
        // Days left are formatted into text_newTv28_2, 720 here, and the life page starts at 80 %.
        assertEquals(String.format(app.getString(R.string.text_newTv28_2), "720"), text(filter, R.id.g2FilterNewRemainingDayTv));
        G2FilterNewType1Activity life = go(filter, R.id.g2FilterNewType1Layout, G2FilterNewType1Activity.class);
        String percent = app.getString(R.string.text_scale);
        assertEquals("80" + percent, text(life, R.id.g2FilterNewType1ProgressTv));

        // A reset needs both steps, the popup yes and then the slide; filter_warn_reset reaches
        // the server only after the slide.
        click(life.findViewById(R.id.g2FilterNewType1ResetTv));
        clickInPopup(R.id.popHintYesTv);
        slideToEnd(popup().findViewById(R.id.popFilterResetSlidingBlock));
        awaitProp(G2, "filter_warn_reset", "true");
        // The screen asks the device again 3 s after the reset: a fresh filter has run 0 hours.
        advanceUntilText(life, R.id.g2FilterNewType1HoursTv, "0");
        assertEquals("100" + percent, text(life, R.id.g2FilterNewType1ProgressTv));

        // Each go checks that a tap opens the named activity; the help page is only opened, and
        // the shop page leads on to the web page.
        go(filter, R.id.g2FilterNewType2Layout, G2FilterNewType2Activity.class);
        G2FilterNewType3Activity shop = go(filter, R.id.g2FilterNewType3Layout, G2FilterNewType3Activity.class);
        go(shop, R.id.g2FilterNewType3BuyTv, GoodsWebNewActivity.class);
    }

    @Test
    public void purificationFilterRunningOutIsReset() {
        // mode_switch 1 makes the filter list show the purification filter under the
        // text_controlG2New5 title, and 3 days left raises the warning layout.
        server.setProp(G2, "mode_switch", 1);
        server.setProp(G2, "filter_life_days", 3);
        G2FilterNewActivity filter = openFilter();
        assertEquals(View.VISIBLE, filter.findViewById(R.id.g2FilterNewWarningLayout).getVisibility());
        assertEquals(app.getString(R.string.text_controlG2New5), text(filter, R.id.g2FilterTitleTv));
        G2FilterNewTypePurificationActivity life = go(filter, R.id.g2FilterNewType1Layout, G2FilterNewTypePurificationActivity.class);
        String percent = app.getString(R.string.text_scale);
        // The progress text carries the days left with the percent string: 3 before the reset and
        // 180 after it.
        assertEquals("3" + percent, text(life, R.id.g2FilterNewTypePurificationProgressTv));

        // At 5 days or fewer the slide comes at once.
        click(life.findViewById(R.id.g2FilterNewTypePurificationResetTv));
        slideToEnd(popup().findViewById(R.id.popFilterResetSlidingBlock));
        // The purification reset writes air_filter_reset 1, not filter_warn_reset.
        awaitProp(G2, "air_filter_reset", "1");
        advanceUntilText(life, R.id.g2FilterNewTypePurificationProgressTv, "180" + percent);
        // The filter screen below takes the refilled filter from the control screen's poll.
        advanceUntil(() -> filter.findViewById(R.id.g2FilterNewWarningLayout).getVisibility() == View.GONE);
    }

    @Test
    public void resetIsRefusedWhileTheDeviceIsOff() {
        // With the device off and filter_life at 0, a tap on the warning is refused with a toast.
        server.setProp(F4, "switch", false);
        server.setProp(F4, "filter_life", 0);
        F4DeviceDetailsNewActivity details = go(openControl(F4ControlNewActivity.class, F4), R.id.baseRightMoreNewIv, F4DeviceDetailsNewActivity.class);
        F4FilterNewActivity filter = go(details, R.id.f4NewDetailsFilterLayout, F4FilterNewActivity.class);
        click(filter.findViewById(R.id.f4FilterNewWarningTv));
        assertEquals(app.getString(R.string.text_deviceFilterHint3, app.getString(R.string.text_deviceFilterHint2)), lastToast());
        // No prop write request is sent, and filter_life stays at 0 on the server.
        assertFalse(server.requests().contains("PUT /api/resource/v3/device/otap/prop"));
        assertEquals("0", server.prop(F4, "filter_life"));
    }

    @Test
    public void aResetLostOnTheNetworkIsToldAndTheScreenKeepsFollowingTheDevice() throws Exception {
        G2FilterNewType1Activity life = go(openFilter(), R.id.g2FilterNewType1Layout, G2FilterNewType1Activity.class);
        click(life.findViewById(R.id.g2FilterNewType1ResetTv));
        clickInPopup(R.id.popHintYesTv);
        // The port is kept so the server can start again at the same base URL the app already
        // uses.
        int port = java.net.URI.create(server.baseUrl()).getPort();
        server.stop();
        slideToEnd(popup().findViewById(R.id.popFilterResetSlidingBlock));
        // The slide fails while the server is stopped, and the wait is for the app's failure toast
        // text.
        assertTrue(waitUntil(() -> "网络请求失败".equals(lastToast())));
        server.start(port);
        // The filter is changed at the device: the control screen's poll brings it here.
        server.setProp(G2, "filter_hours", 500);
        // filter_hours 500 reaching the life page shows that polling went on after the failed
        // request.
        advanceUntilText(life, R.id.g2FilterNewType1HoursTv, "500");
    }

    /**
     * Opens the G2 control screen, then its details and then the filter list, each through a tap
     * that go checks.
     */
    private G2FilterNewActivity openFilter() {
        G2DeviceDetailsNewActivity details = go(openControl(G2ControlNewActivity.class, G2), R.id.baseRightMoreNewIv, G2DeviceDetailsNewActivity.class);
        return go(details, R.id.g2NewDetailsFilterLayout, G2FilterNewActivity.class);
    }
}
