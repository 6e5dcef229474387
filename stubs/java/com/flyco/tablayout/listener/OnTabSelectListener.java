/*
 * Stand-in for FlycoTabLayout's com.flyco.tablayout.listener.OnTabSelectListener (the served build
 * lacks CommonTabLayout.setIndicatorColors, so the package is replaced). Written from the app's
 * callers.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    /**
     * A click selected another tab.
     */
    void onTabSelect(int position);

    /**
     * A click on the tab already selected.
     */
    void onTabReselect(int position);
}
