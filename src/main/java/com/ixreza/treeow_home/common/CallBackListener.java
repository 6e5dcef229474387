/*
 * Single-method callback that hands an untyped result object back to its registrant.
 */
package com.ixreza.treeow_home.common;

/**
 * 回调监听
 */
public interface CallBackListener {

    void onCallBack(Object object);

}
