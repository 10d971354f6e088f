/*
 * Supplies the calendar's week header: it inflates its own layout of day labels, relabels them
 * when the first weekday changes, and marks the label under the picked date as selected. The
 * library calls onWeekStartChange and onDateSelected, and mPreSelectedIndex carries the last
 * marked label from one call to the next.
 */
package com.rentalio.ywyd.module.xueyuan.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.rentalio.ywyd.R;

public class CustomWeekBar extends WeekBar {
    /**
     * Index of the label marked last; it starts at 0, so the first selection clears label 0.
     */
    private int mPreSelectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(Color.TRANSPARENT);
    }

    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        getChildAt(mPreSelectedIndex).setSelected(false);
        int viewIndex = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(viewIndex).setSelected(true);
        mPreSelectedIndex = viewIndex;
    }

    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv_week = (TextView) getChildAt(i);
            tv_week.setText(getWeekString(i, weekStart));
        }

    }

    /**
     * Rotates the resource array by weekStart: with 1 the index maps straight, with 2 index 6
     * wraps to element 0, and any other value shifts back, so index 0 reads element 6.
     */
    private String getWeekString(int index, int weekStart) {
        String[] mWeekString = getContext().getResources().getStringArray(R.array.chinese_week_string_array);
        if (weekStart == 1) {
            return mWeekString[index];
        } else if (weekStart == 2) {
            return mWeekString[index == 6 ? 0 : index + 1];
        } else {
            return mWeekString[index == 0 ? 6 : index - 1];
        }
    }
}
