/*
 * Stand-in for FastBle's com.clj.fastble.BleManager, which no registry serves. Written from the
 * app's callers (MyApp, ConnectDeviceService, CommandByteUtils, the add-device
 * screens) plus scan / isBlueEnable / cancelScan for the add-device screen. A device is not
 * rebuilt: the devices are the simulated ones of SimulatedDevices (stubs/devices.json). Every
 * callback is posted on the main looper.
 *
 * Gatt route: connect() obtains a real android.bluetooth.BluetoothGatt with
 * BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac).connectGatt(context, false, callback).
 * Under Robolectric 4.18.1 this is a ShadowBluetoothGatt, which keeps our BluetoothGattCallback:
 *  - gatt.connect() calls onConnectionStateChange(CONNECTED), then gatt.discoverServices() copies
 *    the shadow's "discoverable" services into the gatt's service list (getService) and calls
 *    onServicesDiscovered, upon which onConnectSuccess is posted;
 *  - the simulated device's service is added as discoverable, and its notify characteristic
 *    allowed, through the shadow reached by reflection (SimulatedDevices.installService);
 *  - gatt.writeCharacteristic(c) (the app writes its frames itself through getBluetoothGatt)
 *    calls onCharacteristicWrite synchronously when c belongs to a service and is writable; the
 *    written bytes go to the simulated device, whose answer is handed to the BleNotifyCallback;
 *  - gatt.requestMtu(n) calls onMtuChanged(n), gatt.disconnect() onConnectionStateChange(0).
 * Without Robolectric (no shadow to reach), connect() reports onConnectFail.
 * Bluetooth must be on (BluetoothAdapter.isEnabled, e.g. after BluetoothAdapter.enable() in a
 * test) for scan and connect, as on a phone.
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleManager {

    private static final int CODE_TIMEOUT = 100;
    private static final int CODE_GATT = 101;
    private static final int CODE_OTHER = 102;
    private static final long SCAN_FIND_INTERVAL = 300;
    private static final long NOTIFY_DELAY = 50;

    private static final BleManager INSTANCE = new BleManager();

    private Application context;
    private BleScanRuleConfig scanRuleConfig;
    private long connectOverTime = 10000;
    private final Map<String, Connection> connections = new HashMap<>();
    private ScanTask currentScan;

    private BleManager() {
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    private static void post(Runnable runnable) {
        mainHandler().post(runnable);
    }

    /**
     * Starts afresh: no scan, no connection, the devices as the data file has them.
     */
    public void init(Application app) {
        context = app;
        connections.clear();
        currentScan = null;
        SimulatedDevices.reset();
    }

    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleManager setMaxConnectCount(int count) {
        return this;
    }

    /**
     * How long a connect to a device out of reach takes to fail, in ms.
     */
    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRuleConfig = config;
    }

    @SuppressWarnings("deprecation")
    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    // ---------------------------------------------------------------- scan

    private static final class ScanTask {
        final BleScanCallback callback;
        final List<BleDevice> found = new ArrayList<>();
        final List<Runnable> pending = new ArrayList<>();

        ScanTask(BleScanCallback callback) {
            this.callback = callback;
        }
    }

    /**
     * onScanStarted(true), then onScanning for each advertising device, one every 300 ms, then
     * onScanFinished with all found when the scan rule's time is up or cancelScan() is called.
     */
    public void scan(final BleScanCallback callback) {
        if (callback == null) {
            return;
        }
        if (!isBlueEnable() || currentScan != null) {
            callback.onScanStarted(false);
            return;
        }
        final ScanTask task = new ScanTask(callback);
        currentScan = task;
        callback.onScanStarted(true);
        Handler handler = mainHandler();
        List<BleDevice> advertising = SimulatedDevices.advertising();
        for (int i = 0; i < advertising.size(); i++) {
            final BleDevice device = advertising.get(i);
            Runnable found = new Runnable() {
                @Override
                public void run() {
                    if (currentScan == task) {
                        task.found.add(device);
                        task.callback.onScanning(device);
                    }
                }
            };
            task.pending.add(found);
            handler.postDelayed(found, SCAN_FIND_INTERVAL * (i + 1));
        }
        long scanTime = scanRuleConfig == null ? 10000 : scanRuleConfig.getScanTimeOut();
        if (scanTime > 0) {
            Runnable end = new Runnable() {
                @Override
                public void run() {
                    finishScan(task);
                }
            };
            task.pending.add(end);
            handler.postDelayed(end, scanTime);
        }
    }

    public void cancelScan() {
        if (currentScan != null) {
            finishScan(currentScan);
        }
    }

    private void finishScan(ScanTask task) {
        if (currentScan != task) {
            return;
        }
        currentScan = null;
        Handler handler = mainHandler();
        for (Runnable runnable : task.pending) {
            handler.removeCallbacks(runnable);
        }
        task.callback.onScanFinished(new ArrayList<>(task.found));
    }

    // ---------------------------------------------------------------- connection

    private final class Connection extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        BluetoothGatt gatt;
        BleMtuChangedCallback mtuCallback;
        BleNotifyCallback notifyCallback;
        boolean activeDisconnect;

        Connection(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                if (!gatt.discoverServices()) {
                    connections.remove(device.getMac());
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onConnectFail(device, new BleException(CODE_GATT, "discover services failed"));
                        }
                    });
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                if (connections.get(device.getMac()) == this) {
                    connections.remove(device.getMac());
                }
                final boolean active = activeDisconnect;
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDisConnected(active, device, gatt, status);
                    }
                });
            }
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onConnectSuccess(device, gatt, status);
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, final int mtu, final int status) {
            final BleMtuChangedCallback mtuCallback = this.mtuCallback;
            if (mtuCallback == null) {
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        mtuCallback.onMtuChanged(mtu);
                    } else {
                        mtuCallback.onSetMTUFailure(new BleException(CODE_GATT, "gatt mtu status " + status));
                    }
                }
            });
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue();
            final byte[] answer = SimulatedDevices.onWrite(device.getMac(), value == null ? null : value.clone());
            if (answer == null) {
                return;
            }
            mainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (connections.get(device.getMac()) == Connection.this && notifyCallback != null) {
                        notifyCallback.onCharacteristicChanged(answer);
                    }
                }
            }, NOTIFY_DELAY);
        }
    }

    /**
     * Connects to the simulated device at mac. Returns the gatt, or null when the connect fails
     * (onConnectFail: at once when Bluetooth is off, after the connect time-out when no simulated
     * BLE device has that MAC).
     */
    public BluetoothGatt connect(String mac, final BleGattCallback callback) {
        final BleDevice device = new BleDevice(mac, SimulatedDevices.nameOf(mac));
        callback.onStartConnect();
        if (!isBlueEnable()) {
            failConnect(callback, device, new BleException(CODE_OTHER, "Bluetooth not enable!"), 0);
            return null;
        }
        if (!SimulatedDevices.isReachable(mac)) {
            failConnect(callback, device, new BleException(CODE_TIMEOUT, "Timeout Exception Occurred!"), connectOverTime);
            return null;
        }
        Connection old = connections.remove(mac);
        if (old != null && old.gatt != null) {
            old.gatt.close();
        }
        Connection connection = new Connection(device, callback);
        connections.put(mac, connection);
        try {
            @SuppressWarnings("deprecation")
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothGatt gatt = adapter.getRemoteDevice(mac).connectGatt(context, false, connection);
            connection.gatt = gatt;
            SimulatedDevices.installService(gatt);
            gatt.connect();
            return gatt;
        } catch (Exception e) {
            connections.remove(mac);
            failConnect(callback, device, new BleException(CODE_GATT, "Gatt Exception Occurred! " + e), 0);
            return null;
        }
    }

    private void failConnect(final BleGattCallback callback, final BleDevice device, final BleException exception, long delay) {
        mainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onConnectFail(device, exception);
            }
        }, delay);
    }

    public void setMtu(BleDevice bleDevice, int mtu, final BleMtuChangedCallback callback) {
        Connection connection = bleDevice == null ? null : connections.get(bleDevice.getMac());
        String error = null;
        if (connection == null || connection.gatt == null) {
            error = "gatt is null!";
        } else if (mtu > 512 || mtu < 23) {
            error = "requiredMtu should be between 23 and 512";
        } else {
            connection.mtuCallback = callback;
            if (!connection.gatt.requestMtu(mtu)) {
                error = "gatt requestMtu fail";
            }
        }
        if (error != null) {
            final BleException exception = new BleException(CODE_OTHER, error);
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSetMTUFailure(exception);
                }
            });
        }
    }

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, final BleNotifyCallback callback) {
        Connection connection = bleDevice == null ? null : connections.get(bleDevice.getMac());
        String error = null;
        if (connection == null || connection.gatt == null) {
            error = "gatt is null!";
        } else {
            BluetoothGattService service = connection.gatt.getService(UUID.fromString(uuidService));
            BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(UUID.fromString(uuidNotify));
            if (characteristic == null || (characteristic.getProperties()
                    & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) == 0) {
                error = "this characteristic not support notify!";
            } else if (!connection.gatt.setCharacteristicNotification(characteristic, true)) {
                error = "gatt setCharacteristicNotification fail";
            } else {
                connection.notifyCallback = callback;
            }
        }
        final BleException exception = error == null ? null : new BleException(CODE_OTHER, error);
        post(new Runnable() {
            @Override
            public void run() {
                if (exception == null) {
                    callback.onNotifySuccess();
                } else {
                    callback.onNotifyFailure(exception);
                }
            }
        });
    }

    public BluetoothGatt getBluetoothGatt(BleDevice bleDevice) {
        Connection connection = bleDevice == null ? null : connections.get(bleDevice.getMac());
        return connection == null ? null : connection.gatt;
    }

    /**
     * Ends the connection; onDisConnected(true, ...) follows.
     */
    public void disconnect(BleDevice bleDevice) {
        Connection connection = bleDevice == null ? null : connections.get(bleDevice.getMac());
        if (connection == null) {
            return;
        }
        connection.activeDisconnect = true;
        if (connection.gatt != null) {
            connection.gatt.disconnect();
            connection.gatt.close();
        }
        connections.remove(bleDevice.getMac());
    }

    /**
     * Drops the scan without calling it back and ends every connection.
     */
    public void destroy() {
        if (currentScan != null) {
            Handler handler = mainHandler();
            for (Runnable runnable : currentScan.pending) {
                handler.removeCallbacks(runnable);
            }
            currentScan = null;
        }
        for (Connection connection : new ArrayList<>(connections.values())) {
            disconnect(connection.device);
        }
        connections.clear();
    }
}
