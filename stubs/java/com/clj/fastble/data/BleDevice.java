/*
 * Stand-in for FastBle (com.clj.fastble), which no registry serves. Written from the app's callers
 * and the add-device screen's needs: only the members called. A device found by a scan or given to connect(): its MAC
 * and its advertised name.
 */
package com.clj.fastble.data;

public class BleDevice {

    private final String mac;
    private final String name;

    public BleDevice(String mac, String name) {
        this.mac = mac;
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }
}
