/*
 * Stand-in for FastBle (com.clj.fastble), which no registry serves. Written from the app's callers
 * and the add-device screen's needs: only the members called. Why an operation failed.
 */
package com.clj.fastble.exception;

public class BleException {

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
