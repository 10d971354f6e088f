/*
 * Called when an options picker is closed without confirming.
 */
package com.rentalio.ywyd.core.view.pickerview.listener;

/**
 * 条件选择器取消回调（取消按钮、返回键、点外部关闭）
 */
public interface OnOptionsCancelListener {
    void onOptionsCancel();
}
