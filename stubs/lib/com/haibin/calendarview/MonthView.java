// Stand-in for CalendarView (com.haibin.calendarview): the 6 x 7 day grid of one month. For each
// day cell it calls onLoopStart, onDrawSelected (selected day), onDrawScheme (marked day) and
// onDrawText, in that order; subclasses do the drawing. A tap on a day of the month selects it.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * A tap on a day outside the shown month is ignored here. The library's month view instead moves
 * to that day's month. Selecting a day only calls performClick, with no selection listener, and
 * every grid has six rows of 42 days whatever the month needs.
 */
public abstract class MonthView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFCCCCCC);
    protected Paint mSchemeTextPaint = textPaint(0xFF333333);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected Paint mCurDayTextPaint = textPaint(0xFFE53935);
    protected Paint mSchemePaint = fillPaint(0xFFFFB74D);
    // Dark enough for the white selected/current-day text drawn on it.
    protected Paint mSelectedPaint = fillPaint(0xFF7E57C2);

    CalendarView mCalendarView;
    private List<Calendar> mItems;

    public MonthView(Context context) {
        super(context);
        mItemHeight = (int) (56 * getResources().getDisplayMetrics().density);
    }

    private Paint textPaint(int color) {
        Paint paint = fillPaint(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        return paint;
    }

    private Paint fillPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        return paint;
    }

    protected void onPreviewHook() {
    }

    protected void onLoopStart(int x, int y) {
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * 6, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCalendarView == null) {
            return;
        }
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        onPreviewHook();
        mItems = mCalendarView.monthDays();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = getPaddingLeft() + (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            onLoopStart(x, y);
            boolean hasScheme = mCalendarView.applyScheme(calendar);
            boolean isSelected = mCalendarView.isSelected(calendar);
            boolean drewSelected = false;
            if (isSelected) {
                drewSelected = onDrawSelected(canvas, calendar, x, y, hasScheme);
            }
            if (hasScheme && (drewSelected || !isSelected)) {
                if (calendar.getSchemeColor() != 0) {
                    mSchemePaint.setColor(calendar.getSchemeColor());
                }
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems == null || mItemWidth <= 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int col = (int) ((event.getX() - getPaddingLeft()) / mItemWidth);
            int row = (int) (event.getY() / mItemHeight);
            int index = row * 7 + col;
            if (col >= 0 && col < 7 && index >= 0 && index < mItems.size() && mItems.get(index).isCurrentMonth()) {
                mCalendarView.select(mItems.get(index), true);
                performClick();
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
