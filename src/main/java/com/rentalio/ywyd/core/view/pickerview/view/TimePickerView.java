/*
 * Shows six wheels for year, month, day, hour, minute and second. Each wheel is shown or hidden by
 * options.type and pre-set from options.date or the current time. The day list is rebuilt from the
 * selected year and month whenever either of those wheels settles. On confirm, every wheel's
 * index, hidden wheels included, is turned back into a Date for the listener.
 */
package com.rentalio.ywyd.core.view.pickerview.view;

import android.view.View;

import com.rentalio.ywyd.core.view.pickerview.configure.PickerOptions;
import com.rentalio.ywyd.core.view.wheel.WheelView;
import com.rentalio.ywyd.databinding.PickerviewTimeBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 时间选择器：年、月、日、时、分、秒六列，按 type 显示
 */
public class TimePickerView extends BasePickerView {

    private final PickerviewTimeBinding binding;
    /**
     * Year wheel index 0 stands for this year, so the selected year is startYear plus the index.
     */
    private final int startYear;

    public TimePickerView(PickerOptions options) {
        super(options);
        binding = PickerviewTimeBinding.inflate(inflater, contentContainer, true);
        WheelView[] wheels = {binding.year, binding.month, binding.day, binding.hour, binding.min, binding.second};
        String[] labels = {"年", "月", "日", "时", "分", "秒"};
        for (int i = 0; i < wheels.length; i++) {
            styleWheel(wheels[i]);
            wheels[i].setLabel(labels[i]);
            // For example, with the default type only year, month and day are shown.
            boolean shown = options.type == null || (i < options.type.length && options.type[i]);
            wheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
        }

        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        int year = date.get(Calendar.YEAR);
        // Widened to include the chosen year; a date in 1850 makes 1850 the first year instead of
        // 1900.
        startYear = Math.min(options.startYear, year);
        int endYear = Math.max(options.endYear, year);
        binding.year.setItems(numbers(startYear, endYear, false));
        binding.year.setCurrentItem(year - startYear);
        binding.month.setItems(numbers(1, 12, false));
        // Calendar months are zero-based, which matches the wheel index of the 1 to 12 labels.
        binding.month.setCurrentItem(date.get(Calendar.MONTH));
        // Runs before the day is set, so the day list already fits the chosen month, for example
        // 29 items for February 2024.
        refreshDays();
        binding.day.setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
        binding.hour.setItems(numbers(0, 23, true));
        binding.hour.setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        binding.min.setItems(numbers(0, 59, true));
        binding.min.setCurrentItem(date.get(Calendar.MINUTE));
        binding.second.setItems(numbers(0, 59, true));
        binding.second.setCurrentItem(date.get(Calendar.SECOND));

        binding.year.setOnItemSelectedListener(index -> refreshDays());
        binding.month.setOnItemSelectedListener(index -> refreshDays());
    }

    private int selectedYear() {
        return startYear + binding.year.getCurrentItem();
    }

    /*年或月变化后，日数随之变化（选中的日超出则取最后一天）*/
    private void refreshDays() {
        Calendar c = Calendar.getInstance();
        // clear drops the time fields, so only the year, month and first day are set before the
        // month's length is read.
        c.clear();
        c.set(selectedYear(), binding.month.getCurrentItem(), 1);
        // The wheel keeps its selected index clamped to the new list, so day 31 becomes 28 when
        // the month moves to February 2023.
        binding.day.setItems(numbers(1, c.getActualMaximum(Calendar.DAY_OF_MONTH), false));
    }

    private static List<String> numbers(int from, int to, boolean twoDigits) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Locale.ROOT keeps ASCII digits; for example 5 becomes 05.
            list.add(twoDigits ? String.format(Locale.ROOT, "%02d", i) : String.valueOf(i));
        }
        return list;
    }

    @Override
    protected void onSubmit(View v) {
        Calendar c = Calendar.getInstance();
        // Hidden wheels still contribute their index, so with the default type the hour, minute
        // and second come from the initial date. Calendar.getInstance uses the default time zone.
        c.clear();
        c.set(selectedYear(), binding.month.getCurrentItem(), binding.day.getCurrentItem() + 1,
                binding.hour.getCurrentItem(), binding.min.getCurrentItem(), binding.second.getCurrentItem());
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(c.getTime(), v);
        }
    }
}
