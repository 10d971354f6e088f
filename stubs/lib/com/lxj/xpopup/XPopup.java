// Stand-in for XPopup (com.lxj.xpopup): builder of a list popup attached to a view.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private View atView;
        private int popupWidth;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View view) {
            this.atView = view;
            return this;
        }

        /** Width in px; 0 keeps the list's own width. */
        public Builder popupWidth(int width) {
            this.popupWidth = width;
            return this;
        }

        /** A list of data (with an optional icon per row, may be null) shown under atView. */
        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            return new AttachListPopupView(context, atView, popupWidth, data, iconIds, listener);
        }
    }
}
