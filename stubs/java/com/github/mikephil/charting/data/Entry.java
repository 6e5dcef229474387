/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves; the app
 * used a customised 3.x-style build. Written from the app's callers: only
 * the members the app calls. One chart point: x, y and an attached data object.
 */
package com.github.mikephil.charting.data;

public class Entry {

    private final float x;
    private final float y;
    private final Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
