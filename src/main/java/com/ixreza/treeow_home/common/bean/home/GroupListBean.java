/*
 * Maps the group list of a home, with one entry per group giving id, name, default flag and device
 * count. The id, name and flag have setters, so an entry can be edited locally after loading.
 */
package com.ixreza.treeow_home.common.bean.home;

import java.util.List;

/**
 * 家庭分组列表（home/group/list）
 */
public class GroupListBean {
    private List<DataChild> data;

    public List<DataChild> getData() {
        return data;
    }

    public static class DataChild {
        private int id;
        private String name;
        private int defaultGroup;//1:默认分组
        /**
         * Read-only: unlike the other fields it has no setter.
         */
        private int devCount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getDefaultGroup() {
            return defaultGroup;
        }

        public void setDefaultGroup(int defaultGroup) {
            this.defaultGroup = defaultGroup;
        }

        public int getDevCount() {
            return devCount;
        }
    }
}
