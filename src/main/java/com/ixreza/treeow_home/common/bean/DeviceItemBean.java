/*
 * Maps a paged device list response: a code and a message, plus a list of DataChild entries, each
 * with its own property list. DataChild also carries two client-side flags, add and selected, and
 * orders itself by online status for sorting.
 */
package com.ixreza.treeow_home.common.bean;

import java.util.List;

/**
 * 分组设备列表（v3/device/list/page）
 */
public class DeviceItemBean {
    private int code;
    private String msg;
    private List<DataChild> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataChild> getData() {
        return data;
    }

    /**
     * Compared on online status alone, so any two online devices, or any two that are not online,
     * compare as equal.
     */
    public static class DataChild implements Comparable<DataChild> {
        private String deviceSerial;
        private String deviceName;
        private int status;//1:在线 2:离线
        private List<PropsChild> props;
        private boolean add;//添加设备项（非服务器数据）
        private boolean selected;

        public String getDeviceSerial() {
            return deviceSerial;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public int getStatus() {
            return status;
        }

        public List<PropsChild> getProps() {
            return props;
        }

        public boolean isAdd() {
            return add;
        }

        public void setAdd(boolean add) {
            this.add = add;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * 在线设备排在前面，其余保持服务器顺序
         */
        @Override
        public int compareTo(DataChild o) {
            // Status 1 maps to 0, and every other status, including 2 or an unset 0, maps to 1.
            // Ascending order therefore puts online devices first; for example, statuses 2,1,2,1
            // sort to 1,1,2,2.
            int online = status == 1 ? 0 : 1;
            int online0 = o.status == 1 ? 0 : 1;
            return Integer.compare(online, online0);
        }

        public static class PropsChild {
            private String localIndex;
            private String resourceCategory;
            private String value;//json字符串 {"<domain>":{...}}

            public String getLocalIndex() {
                return localIndex;
            }

            public String getResourceCategory() {
                return resourceCategory;
            }

            public String getValue() {
                return value;
            }

            /**
             * value is the only property field with a setter, so a property's JSON string can be
             * replaced in place.
             */
            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
