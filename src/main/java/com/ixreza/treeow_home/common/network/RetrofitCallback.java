/*
 * Listener that RetrofitUtil.sendRequest drives: onStart on subscription, onSuccess or
 * onServerErrorMsg from body checks, onError on failure, onHideLoading first on either result
 * path, and onCompleted last.
 */
package com.ixreza.treeow_home.common.network;

/**
 * Notes: 为了方便 链式回调，写一个回调类
 */


public abstract class RetrofitCallback {

    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(Throwable e, String errorCode, String errorMsg);

    public abstract void onSuccess(String result);

    public abstract void onHideLoading(String id);

    /**
     * 服务器返回错误
     *
     * @param msg
     */
    public void onServerErrorMsg(int errorCode, String msg) {
    }

    /**
     * 网络请求错误
     */
    public void onRequestErrorMsg() {
    }
}
