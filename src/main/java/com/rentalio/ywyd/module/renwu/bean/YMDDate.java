package com.rentalio.ywyd.module.renwu.bean;

import java.util.Calendar;

public class YMDDate {

    private int year;
    private int month;
    private int day;

    /**
     * month is zero-based like Calendar.MONTH and may step past the year (-1, 12); the date is
     * kept with the real year and a one-based month, as the week strip shows and parses it.
     */
    public YMDDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH) + 1;
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
