/*
 * Keeps one shared static list of live activities and closes them by simple class name, either
 * every activity of one class or all except the main one and the caller.
 */
package com.ixreza.treeow_home.common.utils;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Activity 管理：BaseActivity 在 onCreate 时加入，在 onDestroy 时移除
 */
public class ActivityCollector {

    public static ArrayList<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭并移除类名（getSimpleName）为 activityName 的所有页面
     */
    public static void removeActivityName(String activityName) {
        // Loops over a copy because the body removes items from the list; iterating the live list
        // would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            if (TextUtils.equals(activity.getClass().getSimpleName(), activityName)) {
                activities.remove(activity);
                // Skips finish for an activity that is already finishing; when its onDestroy later
                // calls removeActivity, there is nothing left to remove.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 关闭并移除除 MainNewActivity 以外的所有页面；类名为 activityName 的页面（调用者自己）留给调用者自己 finish
     */
    public static void removeNoMainActivity(String activityName) {
        for (Activity activity : new ArrayList<>(activities)) {
            String name = activity.getClass().getSimpleName();
            // Matching uses getSimpleName, so classes with the same simple name in different
            // packages are treated alike.
            if (TextUtils.equals(name, "MainNewActivity") || TextUtils.equals(name, activityName)) {
                continue;
            }
            activities.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
