/*
 * Builds the JSON body for a realtime, hourly or daily weather request from cosine curves over
 * latitude, day of year and hour rather than from observed data, so repeated calls with the same
 * path, query and clock compute the same numbers. A path with fewer than five segments, a
 * coordinate segment without a comma, or an unknown kind gives null.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import static stubs.server.StubServer.i;
import static stubs.server.StubServer.obj;

/**
 * Stand-in for the Caiyun weather API v2.6 ({key}/{lon},{lat}/realtime | hourly | daily), with the
 * fields the app reads. The values are computed from the coordinates
 * and the time: the temperature falls with latitude and follows the season and the hour, the
 * humidity and the air quality follow the hour; the time zone is the longitude's (lon / 15 h).
 */
final class StubWeather {
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmXXX");

    private StubWeather() {
    }

    static Object answer(String path, JsonObject query, long nowMillis) {
        String[] seg = path.split("/");  // "", "v2.6", key, "lon,lat", kind
        if (seg.length < 5 || !seg[3].contains(",")) return null;
        double lon = Double.parseDouble(seg[3].split(",")[0]), lat = Double.parseDouble(seg[3].split(",")[1]);
        int tz = (int) Math.max(-12, Math.min(14, Math.round(lon / 15)));
        ZonedDateTime now = Instant.ofEpochMilli(nowMillis).atZone(ZoneOffset.ofHours(tz));
        JsonObject root = obj("status", "ok", "api_version", "v2.6", "api_status", "active", "lang", "zh_CN", "unit", "metric",
                "tzshift", tz * 3600, "timezone", "UTC" + (tz >= 0 ? "+" : "") + tz, "server_time", nowMillis / 1000,
                "location", new double[]{lat, lon});
        JsonObject result = new JsonObject();
        switch (seg[4]) {
            case "realtime": {
                double t = temperature(lat, now), h = humidity(now);
                int aqi = aqi(lat, lon, now), pm25 = (int) Math.round(aqi * 0.6);
                result.add("realtime", obj("status", "ok", "temperature", round1(t), "humidity", round2(h), "cloudrate", round2(h * 0.8),
                        "skycon", skycon(now, h), "air_quality", obj("pm25", pm25, "pm10", (int) Math.round(pm25 * 1.5),
                                "o3", 40 + aqi % 30, "so2", 5 + aqi % 7, "no2", 12 + aqi % 20, "co", round1(0.4 + aqi / 200.0),
                                "aqi", obj("chn", aqi, "usa", (int) Math.round(aqi * 1.2)), "description", obj("chn", level(aqi), "usa", levelEn(aqi)))));
                break;
            }
            case "hourly": {
                int n = i(query, "hourlysteps") > 0 ? i(query, "hourlysteps") : 48;
                List<JsonObject> temp = new ArrayList<>(), hum = new ArrayList<>(), sky = new ArrayList<>(), aqi = new ArrayList<>(), pm25 = new ArrayList<>();
                ZonedDateTime start = now.truncatedTo(ChronoUnit.HOURS);
                for (int k = 0; k < n; k++) {
                    ZonedDateTime at = start.plusHours(k);
                    String dt = MINUTE.format(at);
                    double h = humidity(at);
                    int a = aqi(lat, lon, at);
                    temp.add(obj("datetime", dt, "value", round1(temperature(lat, at))));
                    hum.add(obj("datetime", dt, "value", round2(h)));
                    sky.add(obj("datetime", dt, "value", skycon(at, h)));
                    aqi.add(obj("datetime", dt, "value", obj("chn", a, "usa", (int) Math.round(a * 1.2))));
                    pm25.add(obj("datetime", dt, "value", (int) Math.round(a * 0.6)));
                }
                result.add("hourly", obj("status", "ok", "description", "", "temperature", temp, "humidity", hum, "skycon", sky,
                        "air_quality", obj("aqi", aqi, "pm25", pm25)));
                break;
            }
            case "daily": {
                int n = i(query, "dailysteps") > 0 ? i(query, "dailysteps") : 5;
                List<JsonObject> temp = new ArrayList<>(), hum = new ArrayList<>(), sky = new ArrayList<>(), aqi = new ArrayList<>(), pm25 = new ArrayList<>();
                ZonedDateTime start = now.truncatedTo(ChronoUnit.DAYS);
                for (int k = 0; k < n; k++) {
                    ZonedDateTime day = start.plusDays(k);
                    String date = MINUTE.format(day);
                    double tMin = temperature(lat, day.plusHours(5)), tMax = temperature(lat, day.plusHours(15));
                    double hMin = humidity(day.plusHours(16)), hMax = humidity(day.plusHours(4));
                    int aMin = aqi(lat, lon, day.plusHours(14)), aMax = aqi(lat, lon, day.plusHours(8)), aAvg = (aMin + aMax) / 2;
                    temp.add(obj("date", date, "max", round1(tMax), "min", round1(tMin), "avg", round1((tMin + tMax) / 2)));
                    hum.add(obj("date", date, "max", round2(hMax), "min", round2(hMin), "avg", round2((hMin + hMax) / 2)));
                    sky.add(obj("date", date, "value", skycon(day.plusHours(12), (hMin + hMax) / 2)));
                    aqi.add(obj("date", date, "max", obj("chn", aMax, "usa", (int) Math.round(aMax * 1.2)),
                            "avg", obj("chn", aAvg, "usa", (int) Math.round(aAvg * 1.2)), "min", obj("chn", aMin, "usa", (int) Math.round(aMin * 1.2))));
                    pm25.add(obj("date", date, "max", (int) Math.round(aMax * 0.6), "avg", (int) Math.round(aAvg * 0.6), "min", (int) Math.round(aMin * 0.6)));
                }
                result.add("daily", obj("status", "ok", "temperature", temp, "humidity", hum, "skycon", sky,
                        "air_quality", obj("aqi", aqi, "pm25", pm25)));
                break;
            }
            default:
                return null;
        }
        root.add("result", result);
        return root;
    }

    /** 30 °C at the equator, 0.5 °C cooler per degree of latitude, ±8 °C over the year, ±4 °C over the day (warmest at 15:00). */
    private static double temperature(double lat, ZonedDateTime at) {
        double season = Math.cos(2 * Math.PI * (at.getDayOfYear() - 200) / 365.0) * (lat >= 0 ? 8 : -8);
        double day = 4 * Math.cos(2 * Math.PI * (at.getHour() - 15) / 24.0);
        return 30 - 0.5 * Math.abs(lat) + season + day;
    }

    /** Most humid at 04:00 (0.80), driest at 16:00 (0.40). */
    private static double humidity(ZonedDateTime at) {
        return 0.6 + 0.2 * Math.cos(2 * Math.PI * (at.getHour() - 4) / 24.0);
    }

    /** A base set by the place, worst at 08:00. */
    private static int aqi(double lat, double lon, ZonedDateTime at) {
        int base = 30 + (int) Math.abs(Math.round(lat * 7 + lon * 3)) % 60;
        return (int) Math.round(base + 20 * Math.cos(2 * Math.PI * (at.getHour() - 8) / 24.0) + 20);
    }

    private static String skycon(ZonedDateTime at, double humidity) {
        boolean day = at.getHour() >= 6 && at.getHour() < 18;
        if (humidity >= 0.78) return "LIGHT_RAIN";
        if (humidity >= 0.65) return day ? "PARTLY_CLOUDY_DAY" : "PARTLY_CLOUDY_NIGHT";
        return day ? "CLEAR_DAY" : "CLEAR_NIGHT";
    }

    private static String level(int aqi) { return aqi <= 50 ? "优" : aqi <= 100 ? "良" : aqi <= 150 ? "轻度污染" : "中度污染"; }

    private static String levelEn(int aqi) {
        return aqi <= 50 ? "Good" : aqi <= 100 ? "Moderate" : aqi <= 150 ? "Unhealthy for sensitive groups" : "Unhealthy";
    }

    private static double round1(double v) { return Math.round(v * 10) / 10.0; }

    private static double round2(double v) { return Math.round(v * 100) / 100.0; }
}
