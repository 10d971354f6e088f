/*
 * Draws each day cell of the month grid: a purple ring around marked days of the shown month, a
 * circle behind today's number, and the day number in a 13dp monospace face. The paint for the
 * number depends on whether the day is today, marked or in the shown month. onPreviewHook sizes
 * the circle radius before drawing, and the draw hooks share that radius and the library's paints.
 */
package com.rentalio.ywyd.module.xueyuan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.ScreenUtils;

public class SimpleMonthView extends MonthView {

    /**
     * Radius shared by the scheme ring and today's circle; set in onPreviewHook.
     */
    private int mRadius;

    public SimpleMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division comes first: a 100x80 cell gives 80/5=16, then 32.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // Stroke style makes onDrawScheme's circle an outline rather than a disc.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 绘制标记的事务月历标记
     *
     * @param canvas    canvas
     * @param calendar  日历日历calendar
     * @param x         日历Card x起点坐标
     * @param y         日历Card y起点坐标
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // Only in-month marked days get a visible 4px ring; other days draw with a transparent
        // color, and the stroke width set here stays on the paint for later calls.
        if (calendar.isCurrentMonth()) {
            mSchemePaint.setColor(ContextCompat.getColor(getContext(), R.color.purple_9d80ff));
            mSchemePaint.setStrokeWidth(4);
        }else {
            mSchemePaint.setColor(ContextCompat.getColor(getContext(), R.color.transparent));
        }
        canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
    }

    /**
     * 绘制日历文本
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        // Text sizes and typefaces are set again on every cell draw, converting 13dp to pixels
        // each time.
        mSelectTextPaint.setTextSize(ScreenUtils.dip2px(getContext(),13));
        mSelectTextPaint.setTypeface(Typeface.MONOSPACE);

        mCurDayTextPaint.setTextSize(ScreenUtils.dip2px(getContext(),13));
        mCurDayTextPaint.setTypeface(Typeface.MONOSPACE);

        mSchemeTextPaint.setTextSize(ScreenUtils.dip2px(getContext(),13));
        mSchemeTextPaint.setTypeface(Typeface.MONOSPACE);
        mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.gray_333333));

        mOtherMonthTextPaint.setTextSize(ScreenUtils.dip2px(getContext(),13));
        mOtherMonthTextPaint.setTypeface(Typeface.MONOSPACE);

        mCurMonthTextPaint.setTextSize(ScreenUtils.dip2px(getContext(),13));
        mCurMonthTextPaint.setTypeface(Typeface.MONOSPACE);

        this.mCurDayTextPaint.setAntiAlias(true);
        this.mCurDayTextPaint.setStyle(Paint.Style.FILL);
        this.mCurDayTextPaint.setTextAlign(Paint.Align.CENTER);
        this.mCurDayTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        this.mCurDayTextPaint.setFakeBoldText(true);

        // mTextBaseLine is an offset within the cell, so adding y places the text in this row.
        final float baselineY = mTextBaseLine + y;


        Paint mPaint;
        // Today takes priority over the marked state in both branches: its circle is drawn before
        // the number so the white text lies on top. Otherwise the paint is chosen by whether the
        // day is in the shown month.
        if (hasScheme) { //标记日期
            if (calendar.isCurrentDay()) {
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
                mPaint = this.mCurDayTextPaint;
            }else {
                mPaint = calendar.isCurrentMonth()?mSchemeTextPaint:mOtherMonthTextPaint;
            }
        } else {

            if (calendar.isCurrentDay()) { //当前日
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
                mPaint = this.mCurDayTextPaint;
            }else {
                mPaint = calendar.isCurrentMonth()?mCurMonthTextPaint:mOtherMonthTextPaint;
            }
        }


        canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mPaint);
    }


    /**
     * 如果不需要绘制onDrawSelected ，使用如下方式
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return false;
    }

    @Override
    protected void onLoopStart(int x, int y) {

    }

}
