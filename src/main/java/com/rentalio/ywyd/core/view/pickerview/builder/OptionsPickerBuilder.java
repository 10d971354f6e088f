/*
 * Collects settings for a linked options picker into one PickerOptions object and hands it to
 * OptionsPickerView on build. Each setter writes one field and returns the builder for chaining;
 * nothing is checked here. The built picker keeps a reference to the same options object. Colours,
 * sizes and titles are applied when the picker is constructed, while the listeners, restoreItem
 * and the default selections are read later, when data is set or a wheel settles.
 */
package com.rentalio.ywyd.core.view.pickerview.builder;

import android.content.Context;

import com.rentalio.ywyd.core.view.pickerview.configure.PickerOptions;
import com.rentalio.ywyd.core.view.pickerview.listener.OnOptionsCancelListener;
import com.rentalio.ywyd.core.view.pickerview.listener.OnOptionsSelectListener;
import com.rentalio.ywyd.core.view.pickerview.view.OptionsPickerView;

/**
 * 条件选择器构建
 */
public class OptionsPickerBuilder {

    /**
     * Shared with every picker this builder builds, since build passes the instance itself rather
     * than a copy.
     */
    private final PickerOptions options = new PickerOptions();

    /**
     * Both listeners may be null; the picker checks for null before calling them.
     */
    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener, OnOptionsCancelListener cancelListener) {
        options.context = context;
        options.optionsSelectListener = listener;
        options.cancelListener = cancelListener;
    }

    /**
     * Size in sp, applied to the item text of every wheel.
     */
    public OptionsPickerBuilder setContentTextSize(int textSizeContent) {
        options.textSizeContent = textSizeContent;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int textSizeTitle) {
        options.textSizeTitle = textSizeTitle;
        return this;
    }

    /**
     * Size in sp, shared by the confirm and cancel buttons.
     */
    public OptionsPickerBuilder setSubCalSize(int textSizeSubmitCancel) {
        options.textSizeSubmitCancel = textSizeSubmitCancel;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String textContentTitle) {
        options.textContentTitle = textContentTitle;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int textColorTitle) {
        options.textColorTitle = textColorTitle;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int textColorConfirm) {
        options.textColorConfirm = textColorConfirm;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int textColorCancel) {
        options.textColorCancel = textColorCancel;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int bgColorTitle) {
        options.bgColorTitle = bgColorTitle;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        options.dividerColor = dividerColor;
        return this;
    }

    /**
     * Only controls closing by a tap outside the dialog; the back key and the cancel button still
     * cancel it.
     */
    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    /*上级切换时下级是否回到第一项*/
    public OptionsPickerBuilder isRestoreItem(boolean restoreItem) {
        // With false, a lower wheel keeps its index, clamped by the wheel to the new list's size;
        // for example index 4 in a 3-item list becomes 2.
        options.restoreItem = restoreItem;
        return this;
    }

    /**
     * Row height is the text size times this value; the wheel ignores values of zero or less.
     */
    public OptionsPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        options.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        options.textColorCenter = textColorCenter;
        return this;
    }

    public OptionsPickerBuilder setTextColorOut(int textColorOut) {
        options.textColorOut = textColorOut;
        return this;
    }

    /**
     * Sets only the first level; option2 and option3 keep whatever was set before, which is 0 by
     * default.
     */
    public OptionsPickerBuilder setSelectOptions(int option1) {
        options.option1 = option1;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        options.option1 = option1;
        options.option2 = option2;
        options.option3 = option3;
        return this;
    }

    /**
     * The element type is chosen by the caller and is not checked against the data. Call the
     * setters first, because styling is applied inside this constructor.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options);
    }
}
