/*
 * Receives the confirmed indices of the three option wheels and the confirm button view.
 */
package com.rentalio.ywyd.core.view.pickerview.listener;

import android.view.View;

/**
 * 条件选择器确定回调：三级选中项的下标
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
