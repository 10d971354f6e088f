/*
 * A RecyclerView layout manager that lays out every adapter item in wrapping rows on each layout
 * pass. Attached views are scrapped, then every position is fetched, measured with margins and
 * placed left to right. When an item's width would push the running row width past getWidth(), it
 * moves to the next row. isAutoMeasureEnabled lets the RecyclerView size itself from the laid-out
 * children.
 */
package com.rentalio.ywyd.core.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping first lets getViewForPosition hand back the same views instead of inflating
        // new ones on every pass.
        detachAndScrapAttachedViews(recycler);
        int totalWidth = 0;
        int totalHeight = 0;
        int heightUsed = 0;
        //获取view
        View child = null;
        //遍历getItem
        for (int i = 0; i < getItemCount(); i++) {
            child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            addView(child);
            //测量
            measureChildWithMargins(child, 0, 0);

            //得到测量后的宽高,加上layoutParaments中的上下左右边距
            int width = getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;


            //当这行已经不能再摆放时执行换行,totalWidth是当前行宽度，heightUsed是已用高度
            totalWidth += width;

            // Example with width 300 and items 100, 150, 120 wide: the running widths are 100,
            // 250, then 370. The third item wraps to a new row, with heightUsed raised by the
            // tallest height in the first row.
            if (totalWidth <= getWidth()) {
                //不换行
                layoutDecorated(child, params.leftMargin + totalWidth - width, params.topMargin + heightUsed, totalWidth - params.rightMargin, heightUsed + height - params.bottomMargin);
                totalHeight = Math.max(totalHeight, height);
            } else {
                //换行
                if (totalHeight == 0) {
                    //代表第一个就已经超出宽度了，此时高度为0，所以布局应该一直往下走
                    totalHeight += height;
                }
                //totalWidth置换为当前view的宽
                totalWidth = width;
                //换行，高度就为之前的+当前的height
                heightUsed += totalHeight;
                //重新布局，使用左边距leftMargin,上边距为heightUsed
                layoutDecorated(child, params.leftMargin, params.topMargin + heightUsed, totalWidth - params.rightMargin, heightUsed + height - params.bottomMargin);

                // The new row's height starts from the item that opened it.
                totalHeight = height;
            }

        }
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
