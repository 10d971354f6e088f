/*
 * Draws the pager's pages in order of distance from the pager's on-screen center, so the page
 * nearest the center is drawn last and appears on top. On the first drawing-order call of a pass,
 * every child's distance is measured and stored. Later calls for the same pass reuse those sorted
 * distances and the distance-to-index map. init turns off padding clipping so neighbouring pages
 * can show.
 */
package com.rentalio.ywyd.core.view.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;

/**
 * CustomViewPager, 控制子view的绘制顺序，越靠近中心的越被后画
 */
public class CustomViewPager extends ViewPager {
    /**
     * Each child's distance from the pager center, sorted in ascending order after each rebuild.
     */
    private ArrayList<Integer> childCenterXAbs = new ArrayList<>();
    /**
     * Maps each distance to its child index; distances must be unique for this lookup to work.
     */
    private SparseArray<Integer> childIndex = new SparseArray<>();

    public CustomViewPager(Context context) {
        super(context);
        init();
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setClipToPadding(false);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // The cache is reused only after the first call of a pass and while it still covers every
        // child; otherwise it is rebuilt.
        if (i != 0 && childIndex.size() == childCount) {
            return childIndex.get(childCenterXAbs.get(childCount - 1 - i));
        }

        childCenterXAbs.clear();
        childIndex.clear();
        int centerX = getViewCenterX(this);
        for (int j = 0; j < childCount; j++) {
            int centerXAbs = Math.abs(centerX - getViewCenterX(getChildAt(j)));
            // Two children at the same distance would overwrite each other, so a repeated distance
            // is bumped by one; for example, 200 and 200 become 200 and 201.
            if (childIndex.get(centerXAbs) != null) {
                centerXAbs++;
            }
            childCenterXAbs.add(centerXAbs);
            childIndex.append(centerXAbs, j);
        }
        Collections.sort(childCenterXAbs);
        // Index i maps to the largest remaining distance, so the farthest child is drawn first.
        // For distances 0, 300 and 301, the children are drawn at 301, 300 and then 0.
        return childIndex.get(childCenterXAbs.get(childCount - 1 - i));
    }

    private int getViewCenterX(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        return location[0] + v.getWidth() / 2;
    }
}
