/*
 * Default methods switch the implementer's StatusLayout between placeholder, loading and
 * network-error states; the implementer supplies only getStatusLayout, and each method does
 * nothing and returns false when that returns null.
 */
package com.rentalio.ywyd.core.action;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.view.StatusLayout;

/*状态布局的行为接口*/
public interface StatusAction {
    /*显示占位图*/
    default boolean showPlaceholder() {
        return showPlaceholder("暂无内容", R.drawable.icon_empty_ic_2);
    }

    /*显示占位图*/
    default boolean showPlaceholder(String text, int drawable) {
        StatusLayout layout = getStatusLayout();
        if (layout != null) {
            // Each show method calls init before setShowType and then sets only what its state
            // uses, here the text and icon.
            layout.init();
            layout.setShowType(StatusLayout.ShowType.PLACEHOLDER);
            layout.setText(text);
            layout.setIcon(drawable);
            return true;
        }
        return false;
    }

    /*显示加载*/
    default boolean showLoading() {
        StatusLayout layout = getStatusLayout();
        if (layout != null) {
            layout.init();
            layout.setShowType(StatusLayout.ShowType.LOADING);
            return true;
        }
        return false;
    }

    /*显示网络错误*/
    default boolean showNetworkError(StatusLayout.OnRetryListener listener) {
        StatusLayout layout = getStatusLayout();
        if (layout != null) {
            layout.init();
            layout.setShowType(StatusLayout.ShowType.NET_WORK_ERROR);
            // The listener goes straight to setRetryListener with no null check here.
            layout.setRetryListener(listener);
            return true;
        }
        return false;
    }

    StatusLayout getStatusLayout();
}
