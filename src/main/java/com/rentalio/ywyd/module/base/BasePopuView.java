package com.rentalio.ywyd.module.base;

import android.content.Context;

import razerdp.basepopup.BasePopupWindow;

/**
 * @func 默认弹窗控件
 */

public class BasePopuView extends BasePopupWindow {

    /**
     * 构造方法，创造PopupWindowWindow对象
     *  @param context Activity或activity的context
     */
    public BasePopuView(Context context) {
        super(context);
    }

    /**
     * 构造方法，创造PopupWindowWindow对象
     *
     * @param context           Activity或activity的context
     * @param rootLayoutResId   弹窗内容布局
     */
    public BasePopuView(Context context, int rootLayoutResId) {
        super(context);
        // The given layout resource becomes the popup content right after the base constructor has
        // run.
        setContentView(rootLayoutResId);
    }



}
