/*
 * Mutable event payload posted on an event bus. Besides the routing strings, it carries optional
 * context: text, a flag, list positions, home, group and device identifiers, and a Bluetooth LE
 * device object. Senders set only the fields an event needs, and the rest stay null, false or 0.
 */
package com.ixreza.treeow_home.common.bean;

import com.clj.fastble.data.BleDevice;

/**
 * EventBus 事件：type 为接收方类名，childType 为事件名
 */
public class RxBusBean {
    private String type;
    private String childType;
    private String content;
    /**
     * Accessed through isBoolean and setBoolean; it is false when a sender leaves it unset.
     */
    private boolean isBoolean;
    /**
     * When unset, this defaults to 0, the same value as the first list index.
     */
    private int position;
    private int childPosition;
    private String homeId;
    private String groupId;
    private String id;
    private String deviceSerial;
    private String deviceName;
    /**
     * A device object from the fastble library, held by reference rather than copied.
     */
    private BleDevice bleDevice;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChildType() {
        return childType;
    }

    public void setChildType(String childType) {
        this.childType = childType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isBoolean() {
        return isBoolean;
    }

    public void setBoolean(boolean isBoolean) {
        this.isBoolean = isBoolean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }
}
