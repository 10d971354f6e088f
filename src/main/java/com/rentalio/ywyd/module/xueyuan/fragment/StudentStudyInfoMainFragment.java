/*
 * Shows a month calendar whose header text and next-month arrow follow the displayed month.
 * initData marks days 3 and 30 of the current month in purple and limits the range to the first
 * day of 2004 through the current month. The arrows scroll the calendar, and the month-change
 * listener calls setMonthChange, which disables the next arrow once the current month is reached.
 */
package com.rentalio.ywyd.module.xueyuan.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.databinding.FragmentStudentInfoMainBinding;
import com.rentalio.ywyd.module.base.BaseFragment;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class StudentStudyInfoMainFragment extends BaseFragment {
    private FragmentStudentInfoMainBinding binding;

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentStudentInfoMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Header and arrow state are set once for the starting month, because the listener is
        // attached later.
        int curYear = binding.calendarView.getCurYear();
        int curMonth = binding.calendarView.getCurMonth();
        setMonthChange(curYear, curMonth);
        Map<String, Calendar> map = new HashMap<>();
        Calendar schemeCalendar = getSchemeCalendar(curYear, curMonth, 3, ContextCompat.getColor(mContext, R.color.purple_9d80ff), "");
        // Each marked day is keyed by the calendar's string form in the scheme map.
        map.put(schemeCalendar.toString(), schemeCalendar);

        Calendar schemeCalendar2 = getSchemeCalendar(curYear, curMonth, 30, ContextCompat.getColor(mContext, R.color.purple_9d80ff), "");
        map.put(schemeCalendar2.toString(), schemeCalendar2);
        binding.calendarView.setSchemeDate(map);
        // The upper bound is day 31 of the current month, whatever that month's length.
        binding.calendarView.setRange(2004, 1, 1, curYear, curMonth, 31);
    }

    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        // The scheme text is empty for both marked days, so only the color marks them.
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void initListener() {
        //上个月
        binding.ivLast.setOnClickListener(view -> binding.calendarView.scrollToPre(true));
        //下个月
        binding.ivNext.setOnClickListener(view -> binding.calendarView.scrollToNext(true));
        // Keeps the header and the next arrow in step with scrolling, whether started by the
        // arrows or by swiping.
        binding.calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                setMonthChange(year, month);
            }
        });
    }

    private void setMonthChange(int year, int month) {
        int curMonth = binding.calendarView.getCurMonth();
        int curYear = binding.calendarView.getCurYear();
        // Earlier years, or earlier months of the current year, enable the next arrow; the current
        // month disables it; later years leave the arrow as it was.
        if (year < curYear) {
            binding.ivNext.setImageResource(R.drawable.icon_calendar_right);
            binding.ivNext.setEnabled(true);
        } else if (year == curYear) {
            if (month < curMonth) {
                binding.ivNext.setImageResource(R.drawable.icon_calendar_right);
                binding.ivNext.setEnabled(true);
            } else {
                binding.ivNext.setImageResource(R.drawable.icon_calendar_right_no);
                binding.ivNext.setEnabled(false);
            }
        }
        // Months below 10 get a leading zero, so month 3 prints as "03" and month 11 as "11".
        binding.tvDate.setText(String.format(Locale.CHINA, (month > 9 ? "%d年%d月" : "%d年0%d月"), year, month));
    }

    @Override
    public boolean viewAndData() {
        return true;
    }
}
