// Stand-in for LucklyPopupWindow (com.mrgao.luckly_popupwindow): a PopupWindow listing the given
// texts next to an anchor view, rows split by divider lines; a tap reports the row index to the
// OnItemClickListener (the caller dismisses). Padding, margins and divider height are in px.
package com.mrgao.luckly_popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mrgao.luckly_popupwindow.utils.ScreenUtils;

public class LucklyPopopWindow extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    private final Context context;
    private final LinearLayout list;
    private String[] data = new String[0];
    private OnItemClickListener onItemClickListener;
    private int dividerColor = Color.TRANSPARENT;
    private int dividerHeight;

    public LucklyPopopWindow(Context context) {
        super(context);
        this.context = context;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(ScreenUtils.dp2px(context, 6));
        list.setBackground(background);
        FrameLayout frame = new FrameLayout(context);
        frame.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(frame);
        setBackgroundDrawable(null);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setData(String[] data) {
        this.data = data == null ? new String[0] : data;
        render();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setViewPadding(int left, int top, int right, int bottom) {
        list.setPadding(left, top, right, bottom);
    }

    /** Margins of the list inside the window; the flag is kept only. */
    public void setViewMargin(boolean flag, int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) list.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        list.setLayoutParams(params);
    }

    /** Divider lines of the given colour and height between the rows; the list is always vertical. */
    public void addItemDecoration(int orientation, int color, int height) {
        this.dividerColor = color;
        this.dividerHeight = height;
        render();
    }

    private void render() {
        list.removeAllViews();
        for (int i = 0; i < data.length; i++) {
            if (i > 0 && dividerHeight > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(dividerColor);
                list.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight));
            }
            final int pos = i;
            TextView row = new TextView(context);
            row.setText(data[i]);
            row.setTextColor(Color.rgb(51, 51, 51));
            row.setGravity(Gravity.CENTER);
            int pad = ScreenUtils.dp2px(context, 4);
            row.setPadding(pad, 0, pad, 0);
            row.setMinHeight(ScreenUtils.dp2px(context, 24));
            row.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(pos);
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    /** Shows the list under the anchor, right-aligned with it, or above it when there is no room below. */
    public void showAtLocation(View parent, View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int height = getHeight() > 0 ? getHeight() : 0;
        int x = location[0] + anchor.getWidth() - Math.max(getWidth(), 0);
        int y = location[1] + anchor.getHeight();
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        if (y + height > screenHeight) {
            y = location[1] - height;
        }
        showAtLocation(parent, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
    }
}
