/*
 * Keeps a static, duplicate-free list of activities so that finishAll can finish them all, oldest
 * first, and empty the list.
 */
package com.beldatia.techapp.util;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Activity收集管理器
 * 作用: 收集所有打开的Activity，支持一键关闭所有
 */
public class ActivityCollector {

    public static List<Activity> activities = new LinkedList<>();

    public static void addActivity(Activity activity) {
        // Adding an activity twice has no effect.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void finishAll() {
        while (activities.size() > 0) {
            // Each activity is removed before finish, so the loop ends when the list is empty.
            activities.remove(0).finish();
        }
    }
}
