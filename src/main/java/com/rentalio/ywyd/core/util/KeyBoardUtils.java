/*
 * Thin wrapper that hides the soft keyboard through Utils.hideSoftKeyboard.
 */
package com.rentalio.ywyd.core.util;

import android.app.Activity;

/**
 * 软键盘
 */
public class KeyBoardUtils {

    public static void hideSoftKeyBoard(Activity activity) {
        Utils.hideSoftKeyboard(activity);
    }
}
