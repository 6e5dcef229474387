/*
 * Carries the PermissionUtils whose startPermission the executor's task calls.
 */
package com.ixreza.treeow_home.common.utils.permission.queue;

import com.ixreza.treeow_home.common.utils.permission.PermissionUtils;

/**
 * 队列数据接收体
 */
public class QueueDataBean {
    private PermissionUtils permissionUtils;

    /**
     * Leaves the reference null, so a task built from it fails in run, which then resumes the
     * executor.
     */
    public QueueDataBean() {
    }

    public QueueDataBean(PermissionUtils permissionUtils) {
        this.permissionUtils = permissionUtils;
    }

    public PermissionUtils getPermissionUtils() {
        return permissionUtils;
    }

    public void setPermissionUtils(PermissionUtils permissionUtils) {
        this.permissionUtils = permissionUtils;
    }
}
