/*
 * Gives access to the app's private preferences file, share_data, and a helper that saves edits
 * with apply.
 */
package com.rentalio.ywyd.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储（SharedPreferences）
 */
public class SPUtils {
    public static final String FILE_NAME = "share_data";

    public static SharedPreferences getInstance(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call returns a fresh editor; changes only persist after apply or commit on that same
     * editor.
     */
    public static SharedPreferences.Editor getInstanceEdit(Context context) {
        return getInstance(context).edit();
    }

    public static class SharedPreferencesCompat {
        /**
         * 异步提交修改
         */
        public static void apply(SharedPreferences.Editor editor) {
            // apply updates the in-memory values at once and writes to disk in the background
            // without reporting the result.
            editor.apply();
        }
    }
}
