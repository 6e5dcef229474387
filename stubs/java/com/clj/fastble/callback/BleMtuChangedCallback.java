/*
 * Stand-in for FastBle (com.clj.fastble), which no registry serves. Written from the app's callers
 * and the add-device screen's needs: only the members called. Told how setMtu() ends.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleMtuChangedCallback {

    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);
}
