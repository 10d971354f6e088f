/*
 * Draws a vertical list of strings with the item under the center line highlighted, driven by a
 * single pixel offset. Item i is centered when the offset equals i times the row height. Drags
 * move the offset directly, while flings and taps animate it through an OverScroller that
 * computeScroll advances. When motion stops, settle snaps to the nearest row and then reports the
 * new index. selected holds the last reported or programmatically set index, and the listener
 * fires only when a settled index differs from it.
 */
package com.rentalio.ywyd.core.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮控件：竖向排列的文字列表，中间一项为选中项，可拖动、惯性滑动，停下后对齐到最近一项
 */
public class WheelView extends View {

    /*选中项改变（滚动停下后回调）*/
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * Number of rows the view asks for in height; 96 px rows give a 672 px tall wheel unless the
     * parent limits it.
     */
    private static final int VISIBLE_COUNT = 7;

    private final List<String> items = new ArrayList<>();
    private final Paint paintOut = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;

    private float lineSpacingMultiplier = 2.0f;
    private String label;
    /*滚动距离，offset / itemHeight 即当前项*/
    private int offset;
    /**
     * Index last set or reported. settle compares against it so the listener fires only on a real
     * change, and setItems reapplies it.
     */
    private int selected;
    /**
     * True while an animated scroll still owes a final snap; computeScroll calls settle once the
     * scroller stops.
     */
    private boolean settling;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any fling or snap in flight, and clearing settling keeps
                // computeScroll from snapping mid-drag.
                scroller.forceFinished(true);
                settling = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which moves toward later items;
                // clamping keeps the offset between the first and last row.
                offset = clamp(offset + (int) distanceY, 0, maxOffset());
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                settling = true;
                // Velocity is negated so an upward fling, which has a negative velocityY,
                // increases the offset; the scroller's bounds keep it within the items.
                scroller.fling(0, offset, 0, (int) -velocityY, 0, 0, 0, maxOffset());
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // 点击中间项以外的行，滚到那一行
                int rows = Math.round((e.getY() - getHeight() / 2f) / itemHeight());
                smoothScrollTo(clamp(indexAt(offset) + rows, 0, Math.max(items.size() - 1, 0)));
                return true;
            }
        });
        // The divider is 1 dp wide.
        paintDivider.setStrokeWidth(1f * getResources().getDisplayMetrics().density);
        paintOut.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        // These defaults match PickerOptions, so the wheel is usable before any styling is
        // applied.
        setTextSize(16);
        setTextColorOut(Color.GRAY);
        setTextColorCenter(Color.BLACK);
        setDividerColor(Color.LTGRAY);
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Reapplies the previous index clamped to the new size, so shrinking the list moves the
        // selection to its last item; no listener is called.
        setCurrentItem(selected);
    }

    public void setCurrentItem(int index) {
        // Any running animation is stopped so it can't overwrite the jump.
        scroller.forceFinished(true);
        settling = false;
        selected = clamp(index, 0, Math.max(items.size() - 1, 0));
        // The offset lands exactly on the row, so no snap is needed afterwards.
        offset = selected * itemHeight();
        invalidate();
    }

    /*当前项；滚动中则取离中线最近的一项*/
    public int getCurrentItem() {
        // An empty list reports 0.
        return items.isEmpty() ? 0 : indexAt(offset);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /*文字大小，单位 sp*/
    public void setTextSize(float sp) {
        // Converted using the device's font scaling; both paints share the size, and the row
        // height follows it.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        paintOut.setTextSize(px);
        paintCenter.setTextSize(px);
        relayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        // Multipliers of zero or less are ignored, so rows keep a positive height.
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
            relayout();
        }
    }

    public void setTextColorOut(int color) {
        paintOut.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
        invalidate();
    }

    /*中间项后面的单位，如“年”*/
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /**
     * Keeps the current item centered after a row-height change by recomputing the offset from
     * selected.
     */
    private void relayout() {
        offset = selected * itemHeight();
        requestLayout();
        invalidate();
    }

    private int itemHeight() {
        // Example: 48 px text at 2.0 gives 96 px rows. The floor of 1 keeps the divisions by row
        // height elsewhere from dividing by zero.
        return Math.max(1, (int) (paintCenter.getTextSize() * lineSpacingMultiplier));
    }

    private int maxOffset() {
        // The offset that centers the last item; it is 0 for an empty or single-item list.
        return Math.max(items.size() - 1, 0) * itemHeight();
    }

    private int indexAt(int scroll) {
        // Example: offset 150 with 96 px rows gives round(1.56) = 2.
        return clamp(Math.round(scroll / (float) itemHeight()), 0, Math.max(items.size() - 1, 0));
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    private void smoothScrollTo(int index) {
        settling = true;
        // Animates from the current offset to the row's exact position over 250 ms; settling makes
        // computeScroll call settle when the animation ends.
        scroller.startScroll(0, offset, 0, index * itemHeight() - offset, 250);
        postInvalidateOnAnimation();
    }

    /*停下：对齐到最近一项，对齐后回调*/
    private void settle() {
        // Pixel offset of the row nearest to the current offset.
        int target = indexAt(offset) * itemHeight();
        if (target != offset) {
            // Not aligned yet, so animate to the row; control comes back here when the scroller
            // finishes.
            smoothScrollTo(target / itemHeight());
            return;
        }
        settling = false;
        // Aligned: report only if this row differs from the last selected one.
        int index = getCurrentItem();
        if (index != selected) {
            selected = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(index);
            }
        }
    }

    @Override
    public void computeScroll() {
        // Called during drawing; each frame copies the scroller's position and requests another
        // frame until the scroller finishes.
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (settling) {
            settle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A released drag leaves the scroller idle and needs a snap here. If a fling or tap has
        // already started the scroller, computeScroll settles when it ends.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Stops parent scroll containers from taking over the gesture once the wheel is
            // touched.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = itemHeight() * VISIBLE_COUNT;
        // The height asks for VISIBLE_COUNT rows, but the parent's measure spec can shrink or fix
        // it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The two dividers bound the center row.
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, paintDivider);
        canvas.drawLine(0, bottom, getWidth(), bottom, paintDivider);
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        // Shifts the baseline so the text is vertically centered on y.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        // Only rows that can reach the visible area are drawn, with one row of margin on each
        // side; with no items last is -1 and nothing is drawn.
        int first = Math.max(0, (offset - (int) centerY) / itemHeight - 1);
        int last = Math.min(items.size() - 1, (offset + (int) centerY) / itemHeight + 1);
        for (int i = first; i <= last; i++) {
            // Row i sits i rows below the center, moved up by the offset; offset 192 with 96 px
            // rows puts row 2 at the center.
            float y = centerY + i * itemHeight - offset;
            // Only the row within half a row of the center uses the center paint and gets the
            // label.
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            String text = items.get(i);
            if (center && label != null) {
                text = text + label;
            }
            canvas.drawText(text, centerX, y + baselineShift, center ? paintCenter : paintOut);
        }
    }
}
