/*
 * Stand-in for FastBle (com.clj.fastble), which no registry serves. Written from the app's callers
 * and the add-device screen's needs: only the members called. The scan rule: the scan time (ms) and the auto-connect flag.
 */
package com.clj.fastble.scan;

public class BleScanRuleConfig {

    private final boolean autoConnect;
    private final long scanTimeOut;

    private BleScanRuleConfig(Builder builder) {
        this.autoConnect = builder.autoConnect;
        this.scanTimeOut = builder.scanTimeOut;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {

        private boolean autoConnect;
        private long scanTimeOut = 10000;

        public Builder() {
        }

        public Builder setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        public Builder setScanTimeOut(long scanTimeOut) {
            this.scanTimeOut = scanTimeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return new BleScanRuleConfig(this);
        }
    }
}
