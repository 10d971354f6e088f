/*
 * Keeps a stack of open activities so they can be finished one at a time or all together;
 * activities are pushed in the order they are added, and finishAllActivity pops them newest first.
 */
package com.rentalio.ywyd.core.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * 管理已打开的 Activity：BaseActivity 在 onCreate 时加入，onDestroy 时移除
 */
public class AppManager {

    private static AppManager appManager;
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getInstance() {
        if (appManager == null) {
            synchronized (AppManager.class) {
                if (appManager == null) {
                    appManager = new AppManager();
                }
            }
        }
        return appManager;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 移出栈并结束该 Activity（已在结束或已销毁的不再调用 finish）
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // These checks skip finish when the activity is already closing or gone, so calling
            // this from onDestroy does not finish it a second time.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束所有 Activity，退出程序
     */
    public void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            // Popping empties the stack as it goes, so the loop always ends and a later removal of
            // the same activity finds nothing.
            Activity activity = activityStack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
