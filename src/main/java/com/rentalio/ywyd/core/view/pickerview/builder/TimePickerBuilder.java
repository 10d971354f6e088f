/*
 * Fills a PickerOptions for a date and time picker and builds a TimePickerView from it. Setters
 * store one field each and return the builder for chaining. The year range is not exposed here, so
 * pickers get the 1900 to 2100 defaults, widened to include the chosen date.
 */
package com.rentalio.ywyd.core.view.pickerview.builder;

import android.content.Context;

import com.rentalio.ywyd.core.view.pickerview.configure.PickerOptions;
import com.rentalio.ywyd.core.view.pickerview.listener.OnTimeSelectListener;
import com.rentalio.ywyd.core.view.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * 时间选择器构建
 */
public class TimePickerBuilder {

    /**
     * Passed by reference into the built picker, which reads the styles and the date once, in its
     * constructor.
     */
    private final PickerOptions options = new PickerOptions();

    /**
     * The listener may be null, in which case confirming just closes the dialog.
     */
    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options.context = context;
        options.timeSelectListener = listener;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        options.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int textSizeContent) {
        options.textSizeContent = textSizeContent;
        return this;
    }

    public TimePickerBuilder setTitleSize(int textSizeTitle) {
        options.textSizeTitle = textSizeTitle;
        return this;
    }

    public TimePickerBuilder setSubCalSize(int textSizeSubmitCancel) {
        options.textSizeSubmitCancel = textSizeSubmitCancel;
        return this;
    }

    public TimePickerBuilder setTitleText(String textContentTitle) {
        options.textContentTitle = textContentTitle;
        return this;
    }

    public TimePickerBuilder setTitleColor(int textColorTitle) {
        options.textColorTitle = textColorTitle;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int textColorConfirm) {
        options.textColorConfirm = textColorConfirm;
        return this;
    }

    public TimePickerBuilder setCancelColor(int textColorCancel) {
        options.textColorCancel = textColorCancel;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        options.dividerColor = dividerColor;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int textColorCenter) {
        options.textColorCenter = textColorCenter;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int textColorOut) {
        options.textColorOut = textColorOut;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    /*年、月、日、时、分、秒 六列是否显示*/
    public TimePickerBuilder setType(boolean[] type) {
        // Index i maps to year, month, day, hour, minute and second. A null array shows all six
        // columns, and a short array hides the columns past its end. Hidden columns still hold
        // values from the date, and those values go into the result.
        options.type = type;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        // Null means the current time at the moment the picker is built.
        options.date = date;
        return this;
    }

    public TimePickerView build() {
        // Setters called after this no longer change the built picker's look or date.
        return new TimePickerView(options);
    }
}
