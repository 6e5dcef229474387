/*
 * Stand-in for FastBle (com.clj.fastble), which no registry serves. Written from the app's callers
 * and the add-device screen's needs: only the members called. Told when a scan starts (false: Bluetooth off or a scan
 * already running), of each device found, and of the whole list when the scan ends.
 */
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
