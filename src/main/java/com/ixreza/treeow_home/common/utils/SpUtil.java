/*
 * Provides a lazily created singleton over one private SharedPreferences file, which is fetched
 * again from the application context on every call. Writes use apply, so later reads see the new
 * value at once while the disk write happens in the background.
 */
package com.ixreza.treeow_home.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixreza.treeow_home.AppContext;

/**
 * SharedPreferences 工具类
 * 所有数据存在同一个文件 SP_NAME 中；每次都从 AppContext 取 SharedPreferences。
 */
public class SpUtil {

    public static final String SP_NAME = "app_config";

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private static volatile SpUtil spUtil;

    private SpUtil() {
    }

    public static SpUtil getInstance() {
        if (spUtil == null) {
            synchronized (SpUtil.class) {
                if (spUtil == null) {
                    spUtil = new SpUtil();
                }
            }
        }
        return spUtil;
    }

    private SharedPreferences getSp() {
        return AppContext.getInstance().getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    /**
     * 没有保存过时返回 ""
     */
    public String getString(String key) {
        // If the key was stored with a non-String value, SharedPreferences throws
        // ClassCastException here.
        return getSp().getString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    /**
     * 没有保存过时返回 false
     */
    public boolean getBoolean(String key) {
        // If the key holds a non-boolean value, this throws ClassCastException.
        return getSp().getBoolean(key, false);
    }

    /**
     * 是否保存过该 key（不看值）
     */
    public boolean existKey(String key) {
        return getSp().contains(key);
    }

    public void deleteData(String key) {
        // Removing a key that was never stored has no effect.
        getSp().edit().remove(key).apply();
    }
}
