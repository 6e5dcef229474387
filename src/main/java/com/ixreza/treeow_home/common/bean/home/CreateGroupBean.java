/*
 * Maps the reply to creating a group: data carries the new group's id, name and default-group
 * flag, all read-only here.
 */
package com.ixreza.treeow_home.common.bean.home;

/**
 * 新建分组返回数据（home/group/add）
 */
public class CreateGroupBean {
    private DataChild data;

    public DataChild getData() {
        return data;
    }

    public static class DataChild {
        private int id;
        private String name;
        private int defaultGroup;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getDefaultGroup() {
            return defaultGroup;
        }
    }
}
