/*
 * Shows short toasts with the application context stored by init, from any thread; before init
 * runs, toast does nothing.
 */
package com.rentalio.ywyd.core.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 吐司提示，使用 App 在启动时通过 init 传入的 Application Context
 */
public class ToastUtils {
    private static ToastUtils toastUtils;
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static ToastUtils getInstance() {
        if (toastUtils == null) {
            synchronized (ToastUtils.class) {
                if (toastUtils == null) {
                    toastUtils = new ToastUtils();
                }
            }
        }
        return toastUtils;
    }

    public void toast(String msg) {
        if (appContext == null) {
            return;
        }
        // Toasts are shown on the main thread; calls from other threads are posted to the main
        // looper instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
