/*
 * Rejects clicks within one second of the last accepted click, using one static timestamp shared
 * by every caller; rejected clicks do not restart the window.
 */
package com.rentalio.ywyd.core.util;

public class DoubleUtils {
    private static long lastClickTime;
    private static final long TIME = 1000L;

    /**
     * 防止按钮快速点击
     * @return 返回true表示快速点击 false表示正常点击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
