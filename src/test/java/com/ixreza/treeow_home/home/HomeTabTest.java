package com.ixreza.treeow_home.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixreza.treeow_home.AppTest;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.ui.CustomCaptureActivity;
import com.ixreza.treeow_home.ui.main.MainNewActivity;
import com.ixreza.treeow_home.ui.main.add.AddDeviceActivity;
import com.ixreza.treeow_home.ui.main.control.newui.WeatherAqiOrPm25ValueShowActivity;
import com.ixreza.treeow_home.ui.main.control.newui.WeatherTempOrHumValueShowActivity;
import com.ixreza.treeow_home.ui.main.control.newui.f4.F4ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g1.G1ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2.G2ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2pro.G2ProControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.k2.K2ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.k3.K3ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t2.T2ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3.T3ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3pro.T3ProControlNewActivity;
import com.ixreza.treeow_home.ui.main.family.FamilyActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import stubs.server.StubServer;

/** The home tab: device list, home/room switch, power, control screens, weather, "+" menu. */
public class HomeTabTest extends AppTest {
    static final String F4 = "C91C918D:F4A001", K2 = "C5BB98F7:K2A001", T2 = "CC1296BC:T2A001";
    /** Wall-clock time of the last tap on the device list (PCClicking compares wall-clock times). */
    private static long lastTap;

    /** The selected room's devices, online ones first, offline ones marked, the owner's "add" row; re-polled every 10 s. */
    @Test
    public void deviceListShowsTheRoomsDevicesOnlineFirst() {
        server.setOnline(T2, false);
        MainNewActivity main = openHome();

        assertEquals("My Home", text(main, R.id.mainHomeNameTv));
        assertEquals(Arrays.asList("F4 Online", "G1 Online", "G2 Online", "G2 Pro Online", "K2 Online", "K3 Online",
                "T3 Online", "T3 Pro Online", "T2 Offline", "+"), rows(main));
        String room = server.homes(ACCOUNT).get(0).getAsJsonObject().getAsJsonArray("homeGroups").get(0).getAsJsonObject().get("id").getAsString();
        assertEquals(room, SpUtil.getInstance().getString("select_home_group_id"));
        assertEquals(View.GONE, row(main, 8).findViewById(R.id.homeDeviceNewItemSwitchIv).getVisibility());

        server.setOnline(K2, false);
        advance(Duration.ofSeconds(10));
        assertTrue("re-polled after 10 s", waitUntil(() -> rows(main).subList(7, 10).equals(Arrays.asList("K2 Offline", "T2 Offline", "+"))));
    }

    /** The header popup lists the homes and the selected home's rooms; a room tap shows that room, and its devices open under that room's name. */
    @Test
    public void switchingHomeAndRoomShowsThatRoomsDevices() throws Exception {
        signIn(ACCOUNT);
        String bedroom = addBedroomAndOffice(server);
        MainNewActivity main = openHome();
        assertEquals(8 + 1, rows(main).size());

        RecyclerView[] pop = selector(main);
        assertEquals(Arrays.asList("My Home", "Office"), popTexts(pop[0], R.id.popHomeSelectNameSeTv));
        assertEquals(Arrays.asList("Living room", "Bedroom"), popTexts(pop[1], R.id.popGroupSelectNameSeTv));
        click(pop[1].getChildAt(1));
        assertTrue(waitUntil(() -> rows(main).equals(Arrays.asList("K2 Online", "+"))));
        assertEquals(bedroom, SpUtil.getInstance().getString("select_home_group_id"));
        tap(row(main, 0));
        Activity k2 = follow(K2ControlNewActivity.class);
        assertEquals("Bedroom", k2.getIntent().getStringExtra("selectGroupName"));
        close(k2);

        pop = selector(main);
        click(pop[0].getChildAt(1));
        assertEquals(Arrays.asList("Desk"), popTexts(pop[1], R.id.popGroupSelectNameSeTv));
        click(pop[1].getChildAt(0));
        assertTrue(waitUntil(() -> rows(main).equals(Arrays.asList("+"))));
        assertEquals("Office", text(main, R.id.mainHomeNameTv));
    }

    /** The switch icon writes the opposite of the device's switch; the row shows the new state. */
    @Test
    public void switchIconPowersADeviceOffAndOn() {
        MainNewActivity main = openHome();

        tap(row(main, 0).findViewById(R.id.homeDeviceNewItemSwitchIv));
        assertTrue(waitUntil(() -> "false".equals(server.prop(F4, "switch"))));
        assertEquals("F4 Await", rows(main).get(0));

        tap(row(main, 0).findViewById(R.id.homeDeviceNewItemSwitchIv));
        assertTrue(waitUntil(() -> "true".equals(server.prop(F4, "switch"))));
        advance(Duration.ofMillis(200));
        assertTrue(waitUntil(() -> rows(main).get(0).equals("F4 Online")));
    }

    /** Each model's row opens that model's control screen for the device. */
    @Test
    public void eachRowOpensItsModelsControlScreen() {
        List<Class<? extends Activity>> screens = Arrays.asList(F4ControlNewActivity.class, G1ControlNewActivity.class,
                G2ControlNewActivity.class, G2ProControlNewActivity.class, K2ControlNewActivity.class, K3ControlNewActivity.class,
                T2ControlNewActivity.class, T3ControlNewActivity.class, T3ProControlNewActivity.class);
        MainNewActivity main = openHome();
        String home = SpUtil.getInstance().getString("select_home_id");
        for (int i = 0; i < screens.size(); i++) {
            View row = row(main, i);
            String name = text(row, R.id.homeDeviceNewItemNameTv);
            tap(row);
            Activity control = follow(screens.get(i));
            assertEquals(name, control.getIntent().getStringExtra("deviceName"));
            assertEquals(home, control.getIntent().getStringExtra("selectHomeId"));
            String serial = control.getIntent().getStringExtra("deviceSerial");
            assertEquals(name, server.device(serial).get("deviceName").getAsString());
            assertTrue(waitUntil(() -> name.equals(text(control, R.id.baseTitleNewTv))));
            close(control);
        }
    }

    /** With location allowed, the fix is turned into a district and that place's weather. */
    @Test
    @Config(shadows = DistrictGeocoder.class)
    public void homeWeatherIsTheWeatherOfTheLocation() {
        MainNewActivity main = openWithWeather();

        assertEquals("Huangpu", text(main, R.id.mainHomeLocationTv));
        assertEquals("121.47,31.23", SpUtil.getInstance().getString("Location"));
        assertTrue(server.requests().contains("GET /v2.6/YOUR_KEY2/121.47,31.23/realtime"));
        JsonObject weather = JsonParser.parseString(SpUtil.getInstance().getString("weatherNewData")).getAsJsonObject();
        assertEquals("[31.23,121.47]", weather.get("location").toString());
        JsonObject now = weather.getAsJsonObject("result").getAsJsonObject("realtime");
        assertEquals((int) now.get("temperature").getAsDouble() + main.getString(R.string.text_celsius), text(main, R.id.mainHomeTempTv));
        assertEquals(String.valueOf((int) (now.get("humidity").getAsDouble() * 100)), text(main, R.id.mainHomeHumidityTv));
        assertEquals(now.getAsJsonObject("air_quality").getAsJsonObject("aqi").get("chn").getAsString(), text(main, R.id.mainHomeAqiTv));
        assertTrue(text(main, R.id.mainHomeWeatherTv).length() > 0);
        assertNotNull("weather background", ((ImageView) main.findViewById(R.id.mainWeatherIv)).getDrawable());
    }

    /** The humidity and AQI tiles open the detail screens with today's values and hourly/daily charts. */
    @Test
    @Config(shadows = DistrictGeocoder.class)
    public void weatherTilesOpenTheDetailScreens() {
        MainNewActivity main = openWithWeather();
        String humidity = text(main, R.id.mainHomeHumidityTv), aqi = text(main, R.id.mainHomeAqiTv);
        String temperature = text(main, R.id.mainHomeTempTv).replace(main.getString(R.string.text_celsius), "");

        click(main.findViewById(R.id.mainHomeHumidityLayout));
        WeatherTempOrHumValueShowActivity hum = follow(WeatherTempOrHumValueShowActivity.class);
        assertEquals(humidity, text(hum, R.id.weatherValueTv));
        assertEquals("Huangpu", text(hum, R.id.weatherValueShowDistrictTv));
        assertTrue(waitUntil(() -> points(hum, R.id.weatherChartHumLayout) == 24));
        click(hum.findViewById(R.id.weatherValueRightShowTv));
        assertEquals(temperature, text(hum, R.id.weatherValueTv));
        assertTrue(waitUntil(() -> points(hum, R.id.weatherChartTempLayout) == 24));
        click(hum.findViewById(R.id.weatherChartDayTv));
        assertTrue(waitUntil(() -> points(hum, R.id.weatherChartTempLayout) == 16));

        click(main.findViewById(R.id.mainHomeAqiLayout));
        WeatherAqiOrPm25ValueShowActivity air = follow(WeatherAqiOrPm25ValueShowActivity.class);
        assertEquals(aqi, text(air, R.id.weatherValueTv));
        assertTrue(waitUntil(() -> points(air, R.id.weatherChartAqiLayout) == 24));
        click(air.findViewById(R.id.weatherChartPm25Tv));
        assertTrue(waitUntil(() -> points(air, R.id.weatherChartPm25Layout) == 24));
        assertTrue(server.requests().contains("GET /v2.6/YOUR_KEY2/121.47,31.23/daily"));
    }

    /** A location kept in the "longitude-latitude" form still loads each detail screen's chart, and is kept with a comma. */
    @Test
    @Config(shadows = DistrictGeocoder.class)
    public void detailScreensReadALocationKeptWithADash() {
        MainNewActivity main = openWithWeather();
        SpUtil.getInstance().putString("Location", "121.47-31.23");
        click(main.findViewById(R.id.mainHomeHumidityLayout));
        WeatherTempOrHumValueShowActivity hum = follow(WeatherTempOrHumValueShowActivity.class);
        assertTrue(waitUntil(() -> points(hum, R.id.weatherChartHumLayout) == 24));
        assertEquals("121.47,31.23", SpUtil.getInstance().getString("Location"));

        SpUtil.getInstance().putString("Location", "121.47-31.23");
        click(main.findViewById(R.id.mainHomeAqiLayout));
        WeatherAqiOrPm25ValueShowActivity air = follow(WeatherAqiOrPm25ValueShowActivity.class);
        assertTrue(waitUntil(() -> points(air, R.id.weatherChartAqiLayout) == 24));
        assertEquals("121.47,31.23", SpUtil.getInstance().getString("Location"));
    }

    /** The "+" menu opens the scanner, home management and (add room) home management; the "add" row opens add-device. */
    @Test
    public void plusMenuOpensScanHomeManagementAndAdd() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainNewActivity main = openHome();

        plusMenu(main, R.id.addPopScanLayout);
        Intent[] scan = new Intent[1];
        assertTrue(waitUntil(() -> (scan[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(CustomCaptureActivity.class.getName(), scan[0].getComponent().getClassName());
        plusMenu(main, R.id.addPopHomeLayout);
        follow(FamilyActivity.class);
        plusMenu(main, R.id.addPopAddLayout);
        follow(FamilyActivity.class);

        tap(row(main, rows(main).size() - 1));
        follow(AddDeviceActivity.class);
    }

    /** Tapping an offline device (row or switch) only says it is offline. */
    @Test
    public void offlineDeviceTellsItIsOffline() {
        server.setOnline(T2, false);
        MainNewActivity main = openHome();

        tap(row(main, 8));
        assertEquals(main.getString(R.string.text_offlineHint), lastToast());
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A write the server refuses (the device was removed meanwhile) shows its message and puts the row back. */
    @Test
    public void refusedSwitchShowsTheMessageAndRollsBack() throws Exception {
        MainNewActivity main = openHome();
        api("device/remove", "{\"deviceSerial\":\"" + F4 + "\"}");

        tap(row(main, 0).findViewById(R.id.homeDeviceNewItemSwitchIv));
        assertTrue(waitUntil(() -> "该设备不存在或已被删除".equals(lastToast())));
        assertEquals("F4 Online", rows(main).get(0));
    }

    /** Without location permission a refresh asks for it; refused, it says so and leaves the weather empty. */
    @Test
    public void refusedLocationPermissionIsTold() {
        MainNewActivity main = openHome();

        click(main.findViewById(R.id.mainHomeRefreshIv));
        String expected = main.getString(R.string.text_permission, main.getString(R.string.text_location_permission));
        assertTrue(waitUntil(() -> expected.equals(lastToast())));
        assertEquals("", text(main, R.id.mainHomeTempTv));
    }

    /** Scanning without the camera permission says the permission failed and opens no scanner. */
    @Test
    public void scanWithoutCameraPermissionIsTold() {
        MainNewActivity main = openHome();

        plusMenu(main, R.id.addPopScanLayout);
        assertTrue(waitUntil(() -> main.getString(R.string.text_permissionFailed).equals(lastToast())));
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            assertNull("only the permission request", next.getComponent());
        }
    }

    // ------------------------------------------------------------------ helpers

    /** Answers the district of any coordinates (Robolectric's Geocoder answers nothing). */
    @Implements(Geocoder.class)
    public static class DistrictGeocoder {
        @Implementation
        protected void getFromLocation(double latitude, double longitude, int max, Geocoder.GeocodeListener listener) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("Shanghai");
            address.setLocality("Shanghai");
            address.setSubLocality("Huangpu");
            listener.onGeocode(new ArrayList<>(Arrays.asList(address)));
        }
    }

    private MainNewActivity openHome() {
        if (SpUtil.getInstance().getString("token").isEmpty()) signIn(ACCOUNT);
        MainNewActivity main = open(MainNewActivity.class);
        // the tab loads the list on creation and again on resume: the later answer lands before a step
        assertTrue(waitUntil(() -> server.requests().stream().filter("POST /api/resource/v3/device/list/page"::equals).count() >= 2));
        settle();
        assertTrue(waitUntil(() -> !rows(main).isEmpty()));
        return main;
    }

    /** Location allowed and on; opening the home tab takes a fix at 31.23 N, 121.47 E and loads its weather. */
    private MainNewActivity openWithWeather() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        MainNewActivity main = openHome();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        shadowOf(lm).simulateLocation(fix);
        assertTrue(waitUntil(() -> !text(main, R.id.mainHomeTempTv).isEmpty()));
        return main;
    }

    private void plusMenu(MainNewActivity main, int item) {
        click(main.findViewById(R.id.mainHomeMoreAddIv));
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        click(pop.getContentView().findViewById(item));
    }

    /** The number of points of the chart a detail screen put in a chart container (0 without a chart). */
    private static int points(Activity screen, int container) {
        ViewGroup charts = screen.findViewById(container);
        LineData data = charts.getChildCount() == 0 ? null : ((LineChart) charts.getChildAt(0)).getData();
        return data == null ? 0 : data.getDataSetByIndex(0).getEntryCount();
    }

    /** Opens the header's home/room popup: [homes, rooms]. */
    private RecyclerView[] selector(MainNewActivity main) {
        click(main.findViewById(R.id.mainHomeNameLayout));
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        return new RecyclerView[]{pop.findViewById(R.id.popSelectHomeRecycler), pop.findViewById(R.id.popSelectGroupRecycler)};
    }

    private static List<String> popTexts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    /** A tap on the device list, which drops taps that come within 500 ms (wall clock) of the last one (PCClicking). */
    private void tap(View view) {
        try {
            Thread.sleep(Math.max(0, lastTap + 510 - System.currentTimeMillis()));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        lastTap = System.currentTimeMillis();
        click(view);
    }

    /** The row at a position, scrolled into view. */
    private View row(MainNewActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.mainHomeRecycler);
        list.scrollToPosition(position);
        // laid out at once, without running the looper (an answer arriving meanwhile would change the list)
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Each row as "name status", the add row as "+". */
    private List<String> rows(MainNewActivity main) {
        RecyclerView list = main.findViewById(R.id.mainHomeRecycler);
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getAdapter().getItemCount(); i++) {
            View row = row(main, i);
            out.add(row.findViewById(R.id.homeDeviceNewItemAddLayout).getVisibility() == View.VISIBLE ? "+"
                    : text(row, R.id.homeDeviceNewItemNameTv) + " " + text(row, R.id.homeDeviceNewItemStatusTv));
        }
        return out;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Arranged as the account's other client would: a room "Bedroom" holding the K2 and a home "Office" with a room "Desk"; returns the Bedroom's id. */
    static String addBedroomAndOffice(StubServer server) throws Exception {
        String token = SpUtil.getInstance().getString("token");
        String homeId = server.homes(ACCOUNT).get(0).getAsJsonObject().get("id").getAsString();
        String bedroom = api(server, token, "/api/resource/home/group/add", "{\"homeId\":" + homeId + ",\"name\":\"Bedroom\"}")
                .getAsJsonObject("data").get("id").getAsString();
        api(server, token, "/api/resource/device/move", "{\"groupId\":" + bedroom + ",\"devices\":[{\"deviceSerial\":\"" + K2 + "\",\"channelNo\":1}]}");
        api(server, token, "/api/resource/home/add", "{\"name\":\"Office\",\"groupNames\":[\"Desk\"]}");
        return bedroom;
    }

    /** A call of the signed-in account to the stand-in, to arrange homes and rooms as another client would. */
    private JsonObject api(String path, String json) throws Exception {
        return api(server, SpUtil.getInstance().getString("token"), "/api/resource/" + path, json);
    }

    /** A JSON POST to the stand-in with an account's token, as another client of the account would send it; fails unless it succeeds. */
    static JsonObject api(StubServer server, String token, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
        return answer;
    }

    /** A refused write rolls back its own row, also when another device was switched meanwhile. */
    @Test
    public void refusedSwitchRollsBackItsRowAfterAnotherIsSwitched() throws Exception {
        MainNewActivity main = openHome();
        api("device/remove", "{\"deviceSerial\":\"" + F4 + "\"}");

        // the F4's answer waits in the looper until the G1 is tapped too
        View f4 = row(main, 0).findViewById(R.id.homeDeviceNewItemSwitchIv);
        f4.performClick();
        lastTap = System.currentTimeMillis();
        tap(row(main, 1).findViewById(R.id.homeDeviceNewItemSwitchIv));
        assertTrue(waitUntil(() -> "该设备不存在或已被删除".equals(lastToast())));
        assertTrue(waitUntil(() -> "false".equals(server.prop("CF2BC761:G1A001", "switch"))));
        assertEquals("Online", text(row(main, 0), R.id.homeDeviceNewItemStatusTv));
        assertEquals("Await", text(row(main, 1), R.id.homeDeviceNewItemStatusTv));
    }

    /** A toggle tapped while the first chart is still loading asks again; each chart still shows every hour once. */
    @Test
    @Config(shadows = DistrictGeocoder.class)
    public void toggleTappedWhileLoadingDoesNotDoubleTheWeatherCharts() {
        MainNewActivity main = openWithWeather();
        final WeatherTempOrHumValueShowActivity hum;
        final WeatherAqiOrPm25ValueShowActivity air;
        synchronized (server) { // the stand-in answers once the block ends
            click(main.findViewById(R.id.mainHomeHumidityLayout));
            hum = follow(WeatherTempOrHumValueShowActivity.class);
            click(hum.findViewById(R.id.weatherValueRightShowTv));
            click(main.findViewById(R.id.mainHomeAqiLayout));
            air = follow(WeatherAqiOrPm25ValueShowActivity.class);
            click(air.findViewById(R.id.weatherChartPm25Tv));
        }
        assertTrue(waitUntil(() -> points(hum, R.id.weatherChartTempLayout) > 0 && points(air, R.id.weatherChartPm25Layout) > 0));
        settle();
        assertEquals(24, points(hum, R.id.weatherChartTempLayout));
        assertEquals(24, points(air, R.id.weatherChartPm25Layout));
    }
}
