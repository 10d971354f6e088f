/*
 * Rate-limits clicks with two independent timers, 500 ms and 1 s. A rejected click does not move
 * its timer, so clicks at 0, 300 and 600 ms give false, true, false.
 */
package com.rentalio.ywyd.core.util;

/**
 * 防止重复点击
 */
public class ClickUtils {
    private static final long INTERVAL = 500;
    private static final long INTERVAL_2 = 1000;
    /**
     * Static and shared by every caller, so a click on one button can block a different button
     * inside the window.
     */
    private static long lastClickTime;
    private static long lastClickTime2;

    /**
     * 距上次点击不足 500 毫秒时返回 true
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 单独计时：距上次点击不足 1 秒时返回 true
     */
    public static synchronized boolean isFastDoubleClick2() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime2 < INTERVAL_2) {
            return true;
        }
        lastClickTime2 = time;
        return false;
    }
}
