/*
 * Mutable holder for one row of a device-adding list: identifiers, a name, a state and a time kept
 * as strings, an integer progress and a selected flag for the row. Every field has a plain getter
 * and setter. Until set, strings are null, progress is 0 and selected is false.
 */
package com.ixreza.treeow_home.common.bean;

/**
 * 添加设备列表项
 */
public class DataBean {
    private String mac;
    private String pid;
    private String name;
    private String stateType;
    private String time;
    /**
     * No range is enforced here; any int is stored as given.
     */
    private int progress;
    private boolean selected;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStateType() {
        return stateType;
    }

    public void setStateType(String stateType) {
        this.stateType = stateType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
