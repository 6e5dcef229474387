/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves; the app
 * used a customised 3.x-style build. Written from the app's callers: only
 * the members the app calls. The chart legend (the app only switches it off).
 */
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
