package com.rentalio.ywyd.module.renwu.bean;

public class YMDDate {

    private int year;
    private int month;
    private int day;

    public YMDDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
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
