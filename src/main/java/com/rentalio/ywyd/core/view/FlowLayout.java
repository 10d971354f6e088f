/*
 * A ViewGroup that places children left to right and starts a new row when the next child, margins
 * included, would pass the available width. onMeasure and onLayout run the same row-breaking walk.
 * Measuring adds up row heights and keeps the widest row, and layout assigns positions against the
 * width chosen by measuring. The generateLayoutParams overrides make children carry
 * MarginLayoutParams, so both passes can read their margins.
 */
package com.rentalio.ywyd.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {
    private static final String TAG = "FlowLayout";

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Margin params are used so that onLayout can read each child's margins; children without
     * them are laid out with zero margins.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only EXACTLY replaces the computed size. AT_MOST and UNSPECIFIED both keep the content
        // size, which is not clamped to the spec size.
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // 实际设置的宽
        int realWidth = 0;
        // 实际设置的高
        int realHeight = 0;
        // 当前行宽度
        int maxWidth = 0;
        // 当前行最大高度
        int maxHeight = 0;

        int cc = getChildCount();
        for (int i = 0; i < cc; i++) {
            View child = getChildAt(i);
            // 测量子view的宽高
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            // 得到LayoutParams
            MarginLayoutParams lp = null;
            if (child.getLayoutParams() instanceof MarginLayoutParams) {
                lp = (MarginLayoutParams)child.getLayoutParams();
            } else {
                lp = new MarginLayoutParams(0, 0);
            }

            // Each child's width and height count its margins, so wrapping and row heights include
            // them.
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // 容纳当前view后的行宽
            int currentWidth = maxWidth + cw;
            // Example with widthSize 300 and children 120×40, 120×50, 100×30: the first two fit
            // (240, row height 50). The third gives 340 > 300, so realHeight becomes 50 and a new
            // row starts at width 100. The last-child step then makes realHeight 80 and realWidth
            // 240.
            if (currentWidth > widthSize) {
                // 换行：更新实际总行宽（取最宽） 总高
                realHeight += maxHeight;
                // A child wider than the whole width still starts on the first row, because the
                // empty row adds maxHeight 0 before wrapping.
                maxHeight = ch;
                realWidth = Math.max(realWidth, maxWidth);
                maxWidth = cw;
            } else {
                // 更新单行的宽度及高度
                maxHeight = Math.max(maxHeight, ch);
                maxWidth = currentWidth;
            }

            // 判断是否为最后一个子view，如果是，则需要比较当前行宽，如更宽，则更新实际宽度
            if (i == (cc -1) ){
                realHeight += maxHeight;
                realWidth = Math.max(realWidth, maxWidth);
            }
        }

        realWidth = widthModel == MeasureSpec.EXACTLY ? widthSize : realWidth;
        realHeight = heightModel == MeasureSpec.EXACTLY ? heightSize : realHeight;
        setMeasuredDimension(realWidth, realHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cc = getChildCount();

        // 起始左距离
        int left = 0;
        // 起始上距离
        int top = 0;
        // 当前行增加的宽度
        int widthChanged = 0;
        // 当前行增加的高度（最大高度）
        int heightChanged = 0;
        // 该行前子view的高度
        int hiddenHeightBeforeChild = 0;

        // Positions start at (0,0) of this view, and each child is offset by its own left and top
        // margins.
        for (int i = 0; i < cc; i++) {
            View child = getChildAt(i);
            // 得到LayoutParams
            MarginLayoutParams lp = child.getLayoutParams() instanceof MarginLayoutParams
                    ? (MarginLayoutParams)child.getLayoutParams() : new MarginLayoutParams(0, 0);

            // 子view占用的宽
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // 子view占用的高
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // 当前行已经占有的宽度
            int currentWidth = widthChanged;
            // 判断当前行是否还能容纳该子view，不能则换行
            if ((currentWidth + cw) > getMeasuredWidth()) {
                // 累加上一行的高度作为新行的起始上距离
                hiddenHeightBeforeChild += heightChanged;
                // The new row's height starts from the child that opened it and grows in the else
                // branch.
                heightChanged = ch;
                // top is set only on a wrap, so every child in a row shares the same top edge.
                top = hiddenHeightBeforeChild;

                left = 0;
                // The row's used width restarts with the child that wraps; left is advanced after
                // placement.
                widthChanged = cw;
            } else {
                // 获得该行被增加的高度（子view最大高度）
                heightChanged = Math.max(heightChanged, ch);

                widthChanged = currentWidth + cw;
            }

            // 确定该子view 显示位置
            int leftViewPos = left + lp.leftMargin;
            int topViewPos = top + lp.topMargin;
            int rightViewPos = leftViewPos + child.getMeasuredWidth();
            int bottomViewPos = topViewPos + child.getMeasuredHeight();
            // The child gets exactly its measured size, placed inside its margin box.
            child.layout(leftViewPos, topViewPos, rightViewPos, bottomViewPos);

            // 下一个view的起始左距离
            left += cw;
        }
    }
}
