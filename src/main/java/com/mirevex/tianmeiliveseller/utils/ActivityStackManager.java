/*
 * Shared list of activities registered with addActivity, all finished together by
 * finishAllActivity. The list keeps each activity until it is cleared, whether or not that
 * activity has already closed.
 */
package com.mirevex.tianmeiliveseller.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录一组页面（如添加银行卡的各步），流程结束时一起关闭
 */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 关闭并清空已记录的页面
     */
    public void finishAllActivity() {
        for (Activity activity : activities) {
            // Entries that are already finishing, such as one added twice, are not finished again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
