/*
 * Part of the stand-in for FastBle (com.clj.fastble), which no registry serves: the simulated
 * devices behind it. A real device is not rebuilt. The devices come from the data file
 * stubs/devices.json (read from the working directory, the project root under Maven): those with
 * "bound": false and "link": "ble" advertise under their "bleName" (which carries the PID, as the
 * app's scan filter expects of real devices) and accept connections.
 *
 * Each device offers service 0000FCCC with the write characteristic 0000FED5 and the notify
 * characteristic 0000FED8, the UUIDs the app uses. It reads the app's own frames,
 * AA 55 | LEN | PAYLOAD | SUM with LEN = bytes(PAYLOAD + SUM) and SUM = sum(PAYLOAD) & 0xFF, and
 * ignores any frame whose header, length or checksum is wrong, or that is neither of these two:
 *  - query, PAYLOAD 03 01 00 06 00: answered by a notification with the same five bytes followed by
 *    the records tag(1) len(1) ASCII value: 03 PID, 04 device name, 05 licence;
 *  - Wi-Fi settings, PAYLOAD 01 01 00 03 02 then the records 01 SSID, 02 password, 03 01 05,
 *    04 "CN", 05 register URL, 06 token, in that order and nothing after: the SSID and password
 *    become the device's Wi-Fi (kept in memory, read by tests with wifiOf; no answer, the app
 *    reads none), the token and register URL what it registers with (tokenOf, read by the server
 *    stand-in when the device is added).
 */
package com.clj.fastble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import com.clj.fastble.data.BleDevice;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class SimulatedDevices {

    private static final String TAG = "FastBleStandIn";
    private static final String DATA_FILE = "stubs/devices.json";

    static final UUID SERVICE_UUID = UUID.fromString("0000FCCC-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE_UUID = UUID.fromString("0000FED5-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY_UUID = UUID.fromString("0000FED8-0000-1000-8000-00805f9b34fb");

    private static final byte[] QUERY = {0x03, 0x01, 0x00, 0x06, 0x00};
    private static final byte[] WIFI_HEAD = {0x01, 0x01, 0x00, 0x03, 0x02};

    /** MAC -> {SSID, password, register URL, token} each device was given. */
    private static final Map<String, String[]> PROVISIONED_WIFI = new HashMap<>();

    private static Device[] devices;

    private static final class Device {
        String pid;
        String name;
        String bleName;
        String licence;
        String mac;
        boolean bound;
        String link;

        boolean isBleReachable() {
            return !bound && "ble".equals(link);
        }
    }

    private SimulatedDevices() {
    }

    private static synchronized Device[] devices() {
        if (devices == null) {
            File file = new File(DATA_FILE);
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
                devices = new Gson().fromJson(root.get("devices"), Device[].class);
            } catch (Exception e) {
                Log.w(TAG, "no simulated devices: cannot read " + file.getAbsolutePath(), e);
                devices = new Device[0];
            }
        }
        return devices;
    }

    private static Device find(String mac) {
        for (Device device : devices()) {
            if (device.mac != null && device.mac.equalsIgnoreCase(mac)) {
                return device;
            }
        }
        return null;
    }

    static String nameOf(String mac) {
        Device device = find(mac);
        return device == null ? null : device.bleName;
    }

    static boolean isReachable(String mac) {
        Device device = find(mac);
        return device != null && device.isBleReachable();
    }

    static List<BleDevice> advertising() {
        List<BleDevice> list = new ArrayList<>();
        for (Device device : devices()) {
            if (device.isBleReachable()) {
                list.add(new BleDevice(device.mac, device.bleName));
            }
        }
        return list;
    }

    /**
     * Back to the devices as the data file has them: none given Wi-Fi yet (each run starts so).
     */
    static void reset() {
        synchronized (PROVISIONED_WIFI) {
            PROVISIONED_WIFI.clear();
        }
    }

    /**
     * The {SSID, password} the device at mac accepted from a Wi-Fi frame, or null.
     */
    public static String[] wifiOf(String mac) {
        synchronized (PROVISIONED_WIFI) {
            String[] given = PROVISIONED_WIFI.get(mac);
            return given == null ? null : new String[]{given[0], given[1]};
        }
    }

    /**
     * The {token, register URL} the device at mac accepted from a Wi-Fi frame, or null.
     */
    public static String[] tokenOf(String mac) {
        synchronized (PROVISIONED_WIFI) {
            String[] given = PROVISIONED_WIFI.get(mac);
            return given == null ? null : new String[]{given[3], given[2]};
        }
    }

    /**
     * Gives the gatt the device's service. Under Robolectric the gatt is a ShadowBluetoothGatt,
     * whose service list is filled only from its "discoverable" services and whose
     * setCharacteristicNotification succeeds only for characteristics it allows; both are set
     * through the shadow, reached by reflection so that no Robolectric class is imported.
     */
    static BluetoothGattCharacteristic installService(BluetoothGatt gatt) throws ReflectiveOperationException {
        BluetoothGattService service = new BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                .getMethod("extract", Object.class).invoke(null, gatt);
        shadow.getClass().getMethod("addDiscoverableService", BluetoothGattService.class).invoke(shadow, service);
        shadow.getClass().getMethod("allowCharacteristicNotification", BluetoothGattCharacteristic.class).invoke(shadow, notify);
        return notify;
    }

    /**
     * A frame written to the device at mac. Returns the notification it answers with, or null.
     */
    static byte[] onWrite(String mac, byte[] frame) {
        Device device = find(mac);
        byte[] payload = checkFrame(frame);
        if (device == null || payload == null) {
            Log.d(TAG, mac + " ignored a frame");
            return null;
        }
        if (Arrays.equals(payload, QUERY)) {
            byte[] records = concat(record(0x03, device.pid), record(0x04, device.name), record(0x05, device.licence));
            return frame(concat(QUERY, records));
        }
        if (payload.length > WIFI_HEAD.length && Arrays.equals(Arrays.copyOf(payload, WIFI_HEAD.length), WIFI_HEAD)) {
            String[] values = readWifiRecords(payload, WIFI_HEAD.length);
            if (values == null) {
                Log.d(TAG, mac + " ignored a malformed Wi-Fi frame");
                return null;
            }
            synchronized (PROVISIONED_WIFI) {
                PROVISIONED_WIFI.put(device.mac, values);
            }
            Log.d(TAG, device.name + " got Wi-Fi settings for SSID " + values[0]);
            return null;
        }
        Log.d(TAG, mac + " ignored an unknown command");
        return null;
    }

    /**
     * The PAYLOAD of a well-formed frame, else null.
     */
    private static byte[] checkFrame(byte[] frame) {
        if (frame == null || frame.length < 5 || (frame[0] & 0xFF) != 0xAA || (frame[1] & 0xFF) != 0x55) {
            return null;
        }
        if ((frame[2] & 0xFF) != frame.length - 3) {
            return null;
        }
        byte[] payload = Arrays.copyOfRange(frame, 3, frame.length - 1);
        if (sum(payload) != (frame[frame.length - 1] & 0xFF)) {
            return null;
        }
        return payload;
    }

    /**
     * Records 01..06 in order from start to the end of payload, with 03 = {05} and 04 = "CN".
     * Returns {SSID, password, register URL, token}, or null when the records are not exactly those.
     */
    private static String[] readWifiRecords(byte[] payload, int start) {
        String[] values = new String[7];
        int i = start;
        for (int tag = 1; tag <= 6; tag++) {
            if (i + 2 > payload.length || payload[i] != tag) {
                return null;
            }
            int length = payload[i + 1] & 0xFF;
            if (i + 2 + length > payload.length) {
                return null;
            }
            byte[] value = Arrays.copyOfRange(payload, i + 2, i + 2 + length);
            values[tag] = new String(value, StandardCharsets.UTF_8);
            if (tag == 3 && !Arrays.equals(value, new byte[]{0x05})) {
                return null;
            }
            i += 2 + length;
        }
        if (i != payload.length || !"CN".equals(values[4])) {
            return null;
        }
        return new String[]{values[1], values[2], values[5], values[6]};
    }

    private static byte[] record(int tag, String value) {
        byte[] bytes = value == null ? new byte[0] : value.getBytes(StandardCharsets.US_ASCII);
        byte[] out = new byte[bytes.length + 2];
        out[0] = (byte) tag;
        out[1] = (byte) bytes.length;
        System.arraycopy(bytes, 0, out, 2, bytes.length);
        return out;
    }

    private static byte[] frame(byte[] payload) {
        byte[] out = new byte[payload.length + 4];
        out[0] = (byte) 0xAA;
        out[1] = (byte) 0x55;
        out[2] = (byte) (payload.length + 1);
        System.arraycopy(payload, 0, out, 3, payload.length);
        out[out.length - 1] = (byte) sum(payload);
        return out;
    }

    private static int sum(byte[] bytes) {
        int sum = 0;
        for (byte b : bytes) {
            sum += b & 0xFF;
        }
        return sum & 0xFF;
    }

    private static byte[] concat(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] out = new byte[length];
        int pos = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, out, pos, part.length);
            pos += part.length;
        }
        return out;
    }
}
