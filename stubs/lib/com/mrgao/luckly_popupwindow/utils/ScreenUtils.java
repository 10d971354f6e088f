// Stand-in for LucklyPopupWindow (com.mrgao.luckly_popupwindow): dp to px conversion.
package com.mrgao.luckly_popupwindow.utils;

import android.content.Context;

public class ScreenUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
