/*
 * Maps every device of a home as a list of serial numbers, each paired with the id of its group.
 */
package com.ixreza.treeow_home.common.bean.home;

import java.util.List;

/**
 * 家庭下所有设备（home/device/list）
 */
public class HomeDeviceListBean {
    private List<DataChild> data;

    public List<DataChild> getData() {
        return data;
    }

    public static class DataChild {
        private String deviceSerial;
        /**
         * Primitive int, so a device the response gives no group id reads as 0.
         */
        private int dvcGroupId;

        public String getDeviceSerial() {
            return deviceSerial;
        }

        public int getDvcGroupId() {
            return dvcGroupId;
        }
    }
}
