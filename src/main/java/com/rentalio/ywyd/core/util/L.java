/*
 * Debug logging under one tag; a null message prints as null, and dToJson serializes any object
 * with Gson before logging it.
 */
package com.rentalio.ywyd.core.util;

import android.util.Log;

import com.google.gson.Gson;

/**
 * 调试日志
 */
public class L {
    private static final String TAG = "ywyd";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * 以 JSON 形式输出对象
     */
    public static void dToJson(Object object) {
        d(new Gson().toJson(object));
    }
}
