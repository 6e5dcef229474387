/*
 * Wraps one string returned by the upload call, read through its only getter.
 */
package com.ixreza.treeow_home.common.bean;

/**
 * 上传头像返回数据，data为图片地址
 */
public class UploadIconBean {
    private String data;

    public String getData() {
        return data;
    }
}
