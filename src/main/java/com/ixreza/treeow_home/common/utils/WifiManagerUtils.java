/*
 * Works out the name of the current Wi-Fi network in two ways. getWifiSSID answers at once: it
 * tries the connection's WifiInfo, then the active network's extra info, then the saved
 * configuration matching the connection's network id, and reports "" when all fail. getNewSsidName
 * instead registers a Wi-Fi NetworkCallback, whose capability changes push the name to a stored
 * listener; the manager, callback and listener are fields shared by the single instance. Band
 * detection from scan results, a Wi-Fi-enabled check and step logging through ParameterConst round
 * it out.
 */
package com.ixreza.treeow_home.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.TransportInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.utils.log.LogSaveUtils;

import java.util.List;

public class WifiManagerUtils {
    /**
     * The placeholder WifiInfo reports when the name can't be read. It is compared ignoring case,
     * and getSSIDByNetworkId returns it when nothing matches.
     */
    private final String WIFI_SSID_UNKNOWN = "<unknown ssid>";
    private ConnectivityManager connectivityManager;
    /**
     * Built lazily by initNetwork and set back to null whenever getNewSsidName unregisters it, so
     * this class registers at most one callback at a time.
     */
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * The listener that handleCapabilitiesChanged reports to. Both getNewSsidName and
     * setOnNewWIFICallBack replace it; getWifiSSID uses its own parameter and does not store it.
     */
    private OnNewWIFICallBack onNewWIFICallBack;

    public static WifiManagerUtils getInstance() {
        return WifiManagerHolder.DEVICE_WIFI_MANAGER_UTIL;
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * guarantees the instance is created once across threads.
     */
    private static class WifiManagerHolder {
        private static final WifiManagerUtils DEVICE_WIFI_MANAGER_UTIL = new WifiManagerUtils();
    }

    private WifiManagerUtils() {

    }


    /**
     * 通过回调返回wifi的ssid，获取不到时返回空字符串
     *
     * @param context 上下文
     */
    public void getWifiSSID(Context context, OnNewWIFICallBack onNewWIFICallBack) {
        // Runs on the caller's thread and calls the listener once before returning. Exceptions,
        // such as one from a null service, are not caught here and reach the caller.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        addWifiInfoLog(false, false, "wifiManager：" + wifiManager.toString());
        WifiInfo info = wifiManager.getConnectionInfo();
        addWifiInfoLog(false, false, "WifiInfo：" + info.toString());
        info.getFrequency();
        String ssidName = null;
        if (info != null) {
            ssidName = info.getSSID();
        }
        if (ssidName != null) {
            ssidName = ssidName.trim();
        }
        addWifiInfoLog(false, false, "ssidName：" + ssidName);
        // 去掉ssid两端的引号
        if (!TextUtils.isEmpty(ssidName) && ssidName.charAt(0) == '"'
                && ssidName.charAt(ssidName.length() - 1) == '"') {
            // getSSID wraps names that decode as UTF-8 in quotes, so a quoted HomeNet becomes
            // HomeNet; a name without quotes at both ends is kept as it is.
            ssidName = ssidName.substring(1, ssidName.length() - 1);
        }
        // First fallback: when the name is empty or the placeholder, use the active network's
        // extra info with every quote removed, but only while that network reports being
        // connected.
        if (TextUtils.isEmpty(ssidName) || WIFI_SSID_UNKNOWN.equalsIgnoreCase(ssidName.trim())) {
            NetworkInfo networkInfo = getNetworkInfo(context);
            addWifiInfoLog(false, false, "NetworkInfo：" + networkInfo);
            if (networkInfo != null && networkInfo.isConnected()) {
                addWifiInfoLog(false, false, "isConnected：true");
                String info11 = networkInfo.getExtraInfo();
                addWifiInfoLog(false, false, "extraInfo：" + info11);
                if ((info11 != null)) {
                    ssidName = networkInfo.getExtraInfo().replace("\"", "");
                }
            }
        }
        addWifiInfoLog(false, false, "ssidName：" + ssidName);

        // Second fallback: look the name up in the saved configurations by network id. Requiring a
        // length above 1 keeps a single-character value away from substring.
        if (TextUtils.isEmpty(ssidName) || WIFI_SSID_UNKNOWN.equalsIgnoreCase(ssidName.trim())) {
            // This value comes from the configuration; its outer quotes are stripped as above.
            ssidName = getSSIDByNetworkId(context);
            if (ssidName != null && ssidName.length() > 1 && ssidName.charAt(0) == '"'
                    && ssidName.charAt(ssidName.length() - 1) == '"') {
                ssidName = ssidName.substring(1, ssidName.length() - 1);
            }
        }
        // Anything still empty or equal to the placeholder, including getSSIDByNetworkId's
        // no-match result, becomes "", so the listener never receives the placeholder.
        onNewWIFICallBack.onNewWifi(TextUtils.isEmpty(ssidName) || WIFI_SSID_UNKNOWN.equalsIgnoreCase(ssidName.trim()) ? "" : ssidName);
    }

    /**
     * Returns the device's active network, or null when the service is unavailable, there is no
     * active network, or the lookup throws; the stack trace is printed but the exception is not
     * rethrown.
     */
    public NetworkInfo getNetworkInfo(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                return connectivity.getActiveNetworkInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据当前连接的networkId在已配置的网络中查找ssid
     *
     * @param ctx 上下文
     * @return ssid，找不到时返回unknown ssid
     */
    private String getSSIDByNetworkId(Context ctx) {
        WifiManager wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        addWifiInfoLog(false, false, "getSSIDByNetworkId_WifiManager：" + wifiManager.toString());
        if (wifiManager != null) {
            WifiInfo info = wifiManager.getConnectionInfo();
            addWifiInfoLog(false, false, "getSSIDByNetworkId_WifiInfo：" + info.toString());
            int networkId = info.getNetworkId();
            addWifiInfoLog(false, false, "getSSIDByNetworkId_networkId：" + networkId);
            // The first saved configuration whose networkId equals the connection's supplies the
            // name, quotes included. A null list or no match yields the placeholder.
            List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
            addWifiInfoLog(false, false, "getSSIDByNetworkId_configuredNetworks：" + configuredNetworks);
            if (configuredNetworks == null) {
                return WIFI_SSID_UNKNOWN;
            }
            for (WifiConfiguration wifiConfiguration : configuredNetworks) {
                addWifiInfoLog(false, false, "getSSIDByNetworkId_wifiConfiguration：" + wifiConfiguration.networkId);
                if (wifiConfiguration.networkId == networkId) {
                    addWifiInfoLog(false, false, "getSSIDByNetworkId_wifiConfiguration_true：" + wifiConfiguration.networkId);
                    String ssid = wifiConfiguration.SSID;
                    addWifiInfoLog(false, false, "getSSIDByNetworkId_wifiConfiguration_true_SSID：" + ssid);
                    return ssid;
                }
            }
        }
        return WIFI_SSID_UNKNOWN;
    }

    /**
     * 注册wifi网络回调，通过回调返回ssid
     */
    public void getNewSsidName(Context context, OnNewWIFICallBack onNewWIFICallBack) {
        // Stored first, so capability changes triggered by the new registration reach this
        // listener.
        this.onNewWIFICallBack = onNewWIFICallBack;
        try {
            // The earlier registration is removed and both fields are cleared, so initNetwork
            // builds a fresh manager and callback; registering a callback that is already
            // registered would throw.
            if (connectivityManager != null && networkCallback != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
                connectivityManager = null;
                networkCallback = null;
            }
            initNetwork(context);
            if (connectivityManager != null) {
                // Only Wi-Fi transports are requested. The callback keeps firing until the next
                // call to this method unregisters it.
                NetworkRequest request = new NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .build();
                connectivityManager.registerNetworkCallback(request, networkCallback);
            } else {
                if (onNewWIFICallBack != null) {
                    onNewWIFICallBack.onNewWifi("");
                }
            }
        } catch (Exception exception) {
            //出现异常
            if (onNewWIFICallBack != null) {
                // Any failure while setting up the registration reaches the listener as the
                // literal "Error", not as an empty name.
                onNewWIFICallBack.onNewWifi("Error");
            }
        }
    }

    public void setOnNewWIFICallBack(OnNewWIFICallBack onNewWIFICallBack) {
        this.onNewWIFICallBack = onNewWIFICallBack;
    }

    /**
     * Fills only the fields that are null and swallows any failure, so either field may still be
     * null afterwards; getNewSsidName checks the manager before registering.
     */
    private void initNetwork(Context context) {
        try {
            if (connectivityManager == null) {
                connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            }
            if (networkCallback == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // From Android 12, the WifiInfo inside NetworkCapabilities has its SSID
                    // redacted unless the callback is created with FLAG_INCLUDE_LOCATION_INFO.
                    // Older versions use the plain constructor; the two variants otherwise behave
                    // the same.
                    networkCallback = new ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
                        @Override
                        public void onAvailable(@NonNull Network network) {
                            super.onAvailable(network);
                            LogUtils.log(LogUtils.Type.D, "Test->", "onAvailable");
                        }

                        @Override
                        public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
                            super.onCapabilitiesChanged(network, networkCapabilities);
                            handleCapabilitiesChanged(networkCapabilities);
                        }
                    };
                } else {
                    networkCallback = new ConnectivityManager.NetworkCallback() {
                        @Override
                        public void onAvailable(@NonNull Network network) {
                            super.onAvailable(network);
                            LogUtils.log(LogUtils.Type.D, "Test->", "onAvailable");
                        }

                        @Override
                        public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
                            super.onCapabilitiesChanged(network, networkCapabilities);
                            handleCapabilitiesChanged(networkCapabilities);
                        }
                    };
                }
            }
        } catch (Exception exception) {

        }
    }

    /**
     * May run several times for one network, because capabilities change repeatedly, so the
     * listener can receive the same name more than once. When the transport info is not a
     * WifiInfo, an empty name is sent.
     */
    private void handleCapabilitiesChanged(@NonNull NetworkCapabilities networkCapabilities) {
        try {
            String ssid = "";

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                TransportInfo transportInfo = networkCapabilities.getTransportInfo();
                if (transportInfo instanceof WifiInfo) {
                    WifiInfo wifiInfo = (WifiInfo) transportInfo;
                    ssid = wifiInfo.getSSID();
                    //信息清洗
                    ssid = ssid.replace("\"", "")
                            .replace("<", "")
                            .replace(">", "");
                    wifiInfo.getFrequency();
                }
            } else {
                // NetworkCapabilities offers no transport info before Android 10, so the literal
                // "Unsupported" is sent as the name.
                ssid = "Unsupported";
            }
            LogUtils.log(LogUtils.Type.D, "Test->", "onCapabilitiesChanged-ssid:" + ssid);
            // Stripping quotes and angle brackets first turns the placeholder into unknown ssid,
            // which this replace then empties, so an unreadable name reaches the listener as "".
            if (!StringUtil.isBlank(ssid)) {
                ssid = ssid.replace("unknown ssid", "");
            }
            if (onNewWIFICallBack != null) {
                onNewWIFICallBack.onNewWifi(ssid);
            }
        } catch (Exception exception) {
            //出现异常
            if (onNewWIFICallBack != null) {
                onNewWIFICallBack.onNewWifi("Error");
            }
        }
    }

    /**
     * wifi是否已开启
     *
     * @param context 上下文
     */
    @SuppressLint("MissingPermission")
    public boolean checkWifiEnabled(Context context) {
        boolean isWifiService = false;
        WifiManager wifiManager = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        if (wifiManager == null) {
            return false;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Only WIFI_STATE_ENABLED counts, so a radio that is still switching on reads as
                // false.
                isWifiService = wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED;
            } else {
                isWifiService = wifiManager.isWifiEnabled();
            }
        }
        return isWifiService;
    }

    /***
     *  判断指定ssid是2.4G、5G还是两者都有
     * @param context   上下文
     * @param ssid      wifi名称
     * @return "1" 2.4G / "2" 5G / "3" 两者都有 / "" 未找到
     */
    public String is5GOr24G(Context context, String ssid) {
        boolean isHave24G = false;//是否发现2.4g
        boolean isHave5G = false;//是否发现5g
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // These are the results the system kept from its most recent scan; no new scan is started.
        // An empty list, like a name with no match, returns "".
        List<ScanResult> scanResults = wifiManager.getScanResults();
        String netType = "";
        for (ScanResult result : scanResults) {
            // Names must match exactly, case included. ScanResult.SSID has no surrounding quotes,
            // so a name from getWifiSSID can be compared directly.
            if (TextUtils.equals(result.SSID, ssid)) {
                // Both bounds are exclusive and in MHz: 2437 counts as 2.4 GHz and 5180 as 5 GHz,
                // while 5955 falls in neither range and is ignored.
                if (result.frequency > 2400 && result.frequency < 2500) {
                    isHave24G = true;
                } else if (result.frequency > 4900 && result.frequency < 5900) {
                    isHave5G = true;
                }
            }
        }

        if (isHave24G && isHave5G) {
            netType = "3";
        } else if (isHave24G) {
            netType = "1";
        } else if (isHave5G) {
            netType = "2";
        }
        return netType;
    }

    /**
     * Every call in this class passes false for both flags, so only the last branch runs, and it
     * appends a line only while ParameterConst.isAddWifiLogMsg is already true. The start branch
     * names and creates a log file and turns that flag on; the end branch writes a closing line.
     */
    private void addWifiInfoLog(boolean isStart, boolean isEnd, String msg) {
        if (isStart) {
            ParameterConst.falseLogMsg();
            ParameterConst.isAddWifiLogMsg = true;
            ParameterConst.currentAddWifiLogName = LogSaveUtils.createDailyLogFileName("配网WIFI信息获取");
            ParameterConst.createLogFile("addDeviceWifiInfo", ParameterConst.currentAddWifiLogName, false);
            if (ParameterConst.isAddWifiLogMsg) {
                ParameterConst.addLogMsg("addDeviceWifiInfo", ParameterConst.currentAddWifiLogName, "开始获取WIFI信息", false);
            }
        } else if (isEnd) {
            if (ParameterConst.isAddWifiLogMsg) {
                ParameterConst.addLogMsg("addDeviceWifiInfo", ParameterConst.currentAddWifiLogName, "本次获取WIFI信息动作结束", true);
            }
        } else {
            if (ParameterConst.isAddWifiLogMsg) {
                ParameterConst.addLogMsg("addDeviceWifiInfo", ParameterConst.currentAddWifiLogName, msg, false);
            }
        }
    }


    /**
     * Receives the network name: "" when none was found, "Error" after a failure on the callback
     * route, and "Unsupported" from the callback route before Android 10.
     */
    public interface OnNewWIFICallBack {
        void onNewWifi(String wifiName);
    }
}
