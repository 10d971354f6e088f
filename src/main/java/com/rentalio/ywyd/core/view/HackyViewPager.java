/*
 * A ViewPager subclass that only passes on the two standard constructors and adds no behaviour of
 * its own.
 */
package com.rentalio.ywyd.core.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
