// Stand-in for CalendarView (com.haibin.calendarview): shows one month as a WeekBar row above a
// MonthView grid. The two views are the classes named by the layout attributes
// month_view / week_bar_view (full class names, each with a (Context) constructor).
// getCurYear/getCurMonth give today's month; scrollToPre/scrollToNext move the shown month
// within setRange and report it to the OnMonthChangeListener.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the library's CalendarView, which falls back to its default month view when the
 * month_view attribute is missing, this stub throws IllegalStateException. scrollToPre and
 * scrollToNext ignore smoothScroll and switch the month at once instead of scrolling a pager.
 * setRange checks only the month: the three day arguments are ignored, so no day inside the first
 * or last month is kept out. Attributes are matched by bare name, with no namespace.
 */
public class CalendarView extends FrameLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final int WEEK_START = 1; // Sunday first
    private final Calendar today = new Calendar();
    private final WeekBar weekBar;
    private final MonthView monthView;
    private int showYear;
    private int showMonth;
    private int minMonthIndex = Integer.MIN_VALUE;
    private int maxMonthIndex = Integer.MAX_VALUE;
    private Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected;
    private OnMonthChangeListener onMonthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today.setYear(now.get(java.util.Calendar.YEAR));
        today.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        today.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        showYear = today.getYear();
        showMonth = today.getMonth();

        weekBar = (WeekBar) create(context, attrValue(attrs, "week_bar_view"), WeekBar.class.getName());
        monthView = (MonthView) create(context, attrValue(attrs, "month_view"), null);
        monthView.mCalendarView = this;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(weekBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(monthView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekBar.onWeekStartChange(WEEK_START);
        selectDefault();
    }

    private static String attrValue(AttributeSet attrs, String name) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (name.equals(attrs.getAttributeName(i))) {
                    return attrs.getAttributeValue(i);
                }
            }
        }
        return null;
    }

    private static Object create(Context context, String className, String fallback) {
        String name = className != null ? className : fallback;
        if (name == null) {
            throw new IllegalStateException("CalendarView needs the month_view attribute (a MonthView class)");
        }
        try {
            return Class.forName(name).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + name, e);
        }
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        this.schemes = schemeDates == null ? new HashMap<String, Calendar>() : schemeDates;
        monthView.invalidate();
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        minMonthIndex = minYear * 12 + minYearMonth - 1;
        maxMonthIndex = maxYear * 12 + maxYearMonth - 1;
        int shown = showYear * 12 + showMonth - 1;
        if (shown < minMonthIndex || shown > maxMonthIndex) {
            showMonth(Math.max(minMonthIndex, Math.min(maxMonthIndex, shown)));
        }
    }

    public void scrollToPre(boolean smoothScroll) {
        showMonth(showYear * 12 + showMonth - 2);
    }

    public void scrollToNext(boolean smoothScroll) {
        showMonth(showYear * 12 + showMonth);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.onMonthChangeListener = listener;
    }

    /** Shows the month with index year * 12 + month - 1, if it lies in the range. */
    private void showMonth(int index) {
        if (index < minMonthIndex || index > maxMonthIndex) {
            return;
        }
        showYear = index / 12;
        showMonth = index % 12 + 1;
        selectDefault();
        monthView.requestLayout();
        monthView.invalidate();
        if (onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(showYear, showMonth);
        }
    }

    /** Today in today's month, else the first day of the shown month. */
    private void selectDefault() {
        Calendar day = new Calendar();
        day.setYear(showYear);
        day.setMonth(showMonth);
        boolean thisMonth = showYear == today.getYear() && showMonth == today.getMonth();
        day.setDay(thisMonth ? today.getDay() : 1);
        select(day, false);
    }

    void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        weekBar.onDateSelected(calendar, WEEK_START, isClick);
        monthView.invalidate();
    }

    boolean isSelected(Calendar calendar) {
        return selected != null && selected.toString().equals(calendar.toString());
    }

    /** Copies the scheme of this day, if any, onto it; true when the day has one. */
    boolean applyScheme(Calendar calendar) {
        Calendar scheme = schemes.get(calendar.toString());
        if (scheme == null) {
            return false;
        }
        calendar.setScheme(scheme.getScheme());
        calendar.setSchemeColor(scheme.getSchemeColor());
        return true;
    }

    /** The 42 days of the grid: the shown month with the days before and after it. */
    List<Calendar> monthDays() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(showYear, showMonth - 1, 1);
        int offset = (c.get(java.util.Calendar.DAY_OF_WEEK) - WEEK_START + 7) % 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            Calendar day = new Calendar();
            day.setYear(c.get(java.util.Calendar.YEAR));
            day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getYear() == showYear && day.getMonth() == showMonth);
            day.setCurrentDay(day.toString().equals(today.toString()));
            days.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
