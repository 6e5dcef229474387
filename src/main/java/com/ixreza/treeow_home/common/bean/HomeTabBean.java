/*
 * Supplies one tab's title and its selected and unselected icons to the tab layout library through
 * the CustomTabEntity interface; the values are fixed at construction.
 */
package com.ixreza.treeow_home.common.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

public class HomeTabBean implements CustomTabEntity {
    private String title;
    private int selectedIcon;
    private int unselectedIcon;

    /**
     * The icon ints are returned unchanged by the getters below.
     */
    public HomeTabBean(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
