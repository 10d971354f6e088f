/*
 * Receives the confirmed date and time, plus the confirm button view.
 */
package com.rentalio.ywyd.core.view.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * 时间选择器确定回调
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
