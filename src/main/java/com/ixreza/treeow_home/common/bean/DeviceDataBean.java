/*
 * Holds a single pid string with a getter and a setter.
 */
package com.ixreza.treeow_home.common.bean;

public class DeviceDataBean {
    private String pid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
