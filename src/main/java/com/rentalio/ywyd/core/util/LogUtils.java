/*
 * Error-level logging under the same tag as L; a null message prints as null.
 */
package com.rentalio.ywyd.core.util;

import android.util.Log;

/**
 * 错误日志
 */
public class LogUtils {
    private static final String TAG = "ywyd";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
