/*
 * Maps the member info response: the member's name and the list of device entries linked to that
 * member, each with a group id and a shared flag, all read through getters only.
 */
package com.ixreza.treeow_home.common.bean;

import java.util.List;

/**
 * 家庭成员信息（home/member/info）
 */
public class MemberInfoDataBean {
    private DataChild data;

    public DataChild getData() {
        return data;
    }

    public static class DataChild {
        private String memberName;
        private List<DevicesChild> devices;

        public String getMemberName() {
            return memberName;
        }

        public List<DevicesChild> getDevices() {
            return devices;
        }

        public static class DevicesChild {
            /**
             * Kept as a primitive int, so an absent value reads as 0.
             */
            private int dvcGroupId;
            private int isShared;//1:被分享设备 0:非分享设备

            public int getDvcGroupId() {
                return dvcGroupId;
            }

            public int getIsShared() {
                return isShared;
            }
        }
    }
}
