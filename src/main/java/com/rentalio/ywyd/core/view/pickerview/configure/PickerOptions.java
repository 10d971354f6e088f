/*
 * Plain mutable holder shared by the builders and the picker views. One instance carries the
 * context, the listeners, the top bar and wheel styling, the option-picker defaults and the
 * time-picker defaults. Fields are public and unchecked, and the values below are what a picker
 * gets for anything left unset.
 */
package com.rentalio.ywyd.core.view.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.rentalio.ywyd.core.view.pickerview.listener.OnOptionsCancelListener;
import com.rentalio.ywyd.core.view.pickerview.listener.OnOptionsSelectListener;
import com.rentalio.ywyd.core.view.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * 选择器配置，由 builder 填写，选择器读取
 */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsCancelListener cancelListener;
    public OnTimeSelectListener timeSelectListener;

    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public String textContentTitle = "";
    public int textColorConfirm = Color.BLUE;
    public int textColorCancel = Color.DKGRAY;
    public int textColorTitle = Color.BLACK;
    public int bgColorTitle = Color.WHITE;
    /**
     * Text sizes are in sp.
     */
    public int textSizeSubmitCancel = 16;
    public int textSizeTitle = 16;
    public int textSizeContent = 16;
    public int textColorCenter = Color.BLACK;
    public int textColorOut = Color.GRAY;
    public int dividerColor = Color.LTGRAY;
    /**
     * Row height multiplier; for example 16 sp text at 2.0 gives rows 32 sp tall.
     */
    public float lineSpacingMultiplier = 2.0f;
    public boolean cancelable = true;
    /**
     * False keeps the indices of lower wheels when an upper wheel changes.
     */
    public boolean restoreItem;

    /*条件选择器默认选中项*/
    public int option1;
    public int option2;
    public int option3;

    /*时间选择器：年月日时分秒是否显示，默认选中时间*/
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    /**
     * Both range ends are inclusive, and TimePickerView widens them so the chosen year is always
     * in range.
     */
    public int startYear = 1900;
    public int endYear = 2100;
}
