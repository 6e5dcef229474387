/*
 * Stand-in for FlycoTabLayout's com.flyco.tablayout.listener.CustomTabEntity (the served build
 * lacks CommonTabLayout.setIndicatorColors, so the package is replaced). Written from the app's
 * callers: one tab's title and icons (0 = no icon).
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
