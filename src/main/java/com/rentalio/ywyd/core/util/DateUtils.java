/*
 * Converts between Date, Calendar, epoch-millisecond strings and formatted text, reads today's
 * year, month and day, and builds the Monday-to-Sunday week around a given day. Each formatting
 * method creates its own SimpleDateFormat with the China locale and the device's default time
 * zone, so no formatter is shared between calls. getWeekDate finds each weekday by stepping the
 * day number across month ends with getDaysInMonth. setCalendarDate then turns every entry into a
 * Calendar and flags the one that is today. getDaysBetweenTimestamps reads "now" by chaining
 * getNowTime2 into dateToStamp2.
 */
package com.rentalio.ywyd.core.util;

import com.rentalio.ywyd.module.renwu.bean.YMDDate;
import com.rentalio.ywyd.module.xueyuan.bean.WeekDateBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holder of static helpers only; it keeps no fields, so calls share no state.
 */
public class DateUtils {
    /**
     * Reads the date in the default time zone and returns {year, month, day}, with Calendar's
     * zero-based month raised by one, so a March date yields month 3.
     */
    public static int[] getYMD(Date date){
        int[] ymd = new int[3];
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        int year = ca.get(Calendar.YEAR);// 年份数
        int month = ca.get(Calendar.MONTH) + 1;
        int day = ca.get(Calendar.DATE);
        ymd[0] = year;
        ymd[1] = month;
        ymd[2] = day;
        return ymd;
    }

    /**
     * getThisYear, getThisMonth and getThisDay each read the clock separately, so combining them
     * around midnight can mix values from two different days.
     */
    public static int getThisYear(){
        Calendar ca = Calendar.getInstance();
        return ca.get(Calendar.YEAR);
    }

    public static int getThisMonth(){
        Calendar ca = Calendar.getInstance();
        // Returns 1 to 12 rather than Calendar's zero-based month.
        return ca.get(Calendar.MONTH) + 1;
    }

    public static int getThisDay(){
        Calendar ca = Calendar.getInstance();
        return ca.get(Calendar.DATE);
    }


    /**
     * 时间戳转换成字符窜
     *
     * @param time
     * @return
     */
    public static String stampToDate(String time) {
        // The string must be epoch milliseconds in decimal, or Long.parseLong throws
        // NumberFormatException; the result is rendered in the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long lt = Long.parseLong(time);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    public static String stampToDate(String time, String format) {
        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        long lt = Long.parseLong(time);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    /**
     * 日期格式字符串转换成时间戳
     *
     * @param date 字符串日期
     * @return 时间戳
     */
    public static long dateToStamp(String date) throws ParseException {
        // Yields local midnight of that day in the default time zone; ParseException is thrown
        // when the text does not start with a matching date, while trailing text such as a time is
        // ignored.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date1 = simpleDateFormat.parse(date);
        return date1.getTime();
    }
    public static long dateToStamp2(String date) throws ParseException {
        // Needs the date and time down to seconds, so the resulting stamp never carries a
        // millisecond part.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date1 = simpleDateFormat.parse(date);
        return date1.getTime();
    }

    /**
     * 日期转换
     *
     * @param date
     * @return
     */
    public static String formatDate(Date date) {
        // Keeps only the date; the time of day is dropped.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return simpleDateFormat.format(date);
    }

    public static String formatDate(Date date, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        return simpleDateFormat.format(date);
    }

    /**
     * getNowTime and getNowTime2 format the current clock as date-only and as date-and-time;
     * getNowTime2 is what getDaysBetweenTimestamps uses for "now".
     */
    public static String getNowTime() {
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return simpleDateFormat.format(date);
    }
    public static String getNowTime2() {
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return simpleDateFormat.format(date);
    }

    /**
     * 判断是否是今天
     *
     * @param date
     * @return
     */
    public static boolean isToday(Calendar date) {
        // Compares only year, month and day of month, so any time on the same calendar day counts
        // as today.
        Calendar today = Calendar.getInstance();
        return date.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                date.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                date.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 从传入的日期字符串中获取月-日
     *
     * @param dateString
     * @return
     */
    public static String monthDay(String dateString) {
        // The first three parts must parse as integers, otherwise ArrayIndexOutOfBoundsException
        // or NumberFormatException is thrown. For example, a month part of 3 and a day part of 7
        // return "03-07".
        String[] parts = dateString.split("[-\\s:]"); // 使用 "-"、空格和冒号作为分隔符拆分日期字符串

        int year = Integer.parseInt(parts[0]);
        int month = Integer.parseInt(parts[1]);
        int day = Integer.parseInt(parts[2]);


        // Writes the parsed date to standard output as a side effect; the returned text does not
        // depend on it.
        System.out.printf("%04d/%02d/%02d", year, month, day);

        return String.format(Locale.CHINA, "%02d-%02d", month, day);
    }

    // 返回给定时间戳与当前时间相差的毫秒数
    public static long getDaysBetweenTimestamps(long endTimestamp ) throws ParseException {
        // Round-tripping the current time through the seconds-only text drops its milliseconds, so
        // "now" is the start of the current second.
        long nowStamp = DateUtils.dateToStamp2(DateUtils.getNowTime2());
        Date date1 = new Date(endTimestamp);
        Date date2 = new Date(nowStamp);

        // Positive when endTimestamp lies ahead of now and negative once it has passed; an end one
        // minute ahead gives about 60000.
        long differenceInMilliseconds = date1.getTime() - date2.getTime();

        return differenceInMilliseconds;
    }

    /**
     * 获取传入日期所在周（周一至周日）的日期集合
     *
     * @param calendar 当前日期
     * @return 一周
     */
    public static List<WeekDateBean> getWeekDate(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        // month is Calendar's zero-based value and is handed unconverted to getDaysInMonth and to
        // every YMDDate.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        // For January month - 1 is -1; the default lenient Calendar in getDaysInMonth treats that
        // as December of the previous year, giving 31.
        int maxDayOneMonth = getDaysInMonth(year, month - 1);
        int maxDayThisMonth = getDaysInMonth(year, month);
        // Exactly one branch below runs, because DAY_OF_WEEK is always SUNDAY through SATURDAY, so
        // all seven locals are set before the list is built.
        YMDDate monday = null, tuesday = null, wednesday = null, thursday = null, friday = null, saturday = null, sunday = null;
        // Sunday closes the week, so the six earlier days count back. When day - k would reach 0
        // or below, the day is borrowed from the previous month as maxDayOneMonth + day - k. For
        // example, Sunday the 3rd after a 30-day month gives a Monday of 30 + 3 - 6 = 27 in month
        // - 1.
        if (week == Calendar.SUNDAY) {//星期天
            if (day > 6) {
                monday = new YMDDate(year, month, day - 6);
            } else {
                monday = new YMDDate(year, month - 1, maxDayOneMonth + day - 6);
            }
            if (day > 5) {
                tuesday = new YMDDate(year, month, day - 5);
            } else {
                tuesday = new YMDDate(year, month - 1, maxDayOneMonth + day - 5);
            }
            if (day > 4) {
                wednesday = new YMDDate(year, month, day - 4);
            } else {
                wednesday = new YMDDate(year, month - 1, maxDayOneMonth + day - 4);
            }
            if (day > 3) {
                thursday = new YMDDate(year, month, day - 3);
            } else {
                thursday = new YMDDate(year, month - 1, maxDayOneMonth + day - 3);
            }
            if (day > 2) {
                friday = new YMDDate(year, month, day - 2);
            } else {
                friday = new YMDDate(year, month - 1, maxDayOneMonth + day - 2);
            }
            if (day > 1) {
                saturday = new YMDDate(year, month, day - 1);
            } else {
                saturday = new YMDDate(year, month - 1, maxDayOneMonth + day - 1);
            }
            sunday = new YMDDate(year, month, day);
        } else if (week == Calendar.MONDAY) {//星期一
            monday = new YMDDate(year, month, day);
            if (day + 1 > maxDayThisMonth) {
                tuesday = new YMDDate(year, month + 1, day + 1 - maxDayThisMonth);
            } else {
                tuesday = new YMDDate(year, month, day + 1);
            }
            if (day + 2 > maxDayThisMonth) {
                wednesday = new YMDDate(year, month + 1, day + 2 - maxDayThisMonth);
            } else {
                wednesday = new YMDDate(year, month, day + 2);
            }
            if (day + 3 > maxDayThisMonth) {
                thursday = new YMDDate(year, month + 1, day + 3 - maxDayThisMonth);
            } else {
                thursday = new YMDDate(year, month, day + 3);
            }
            if (day + 4 > maxDayThisMonth) {
                friday = new YMDDate(year, month + 1, day + 4 - maxDayThisMonth);
            } else {
                friday = new YMDDate(year, month, day + 4);
            }
            if (day + 5 > maxDayThisMonth) {
                saturday = new YMDDate(year, month + 1, day + 5 - maxDayThisMonth);
            } else {
                saturday = new YMDDate(year, month, day + 5);
            }
            if (day + 6 > maxDayThisMonth) {
                sunday = new YMDDate(year, month + 1, day + 6 - maxDayThisMonth);
            } else {
                sunday = new YMDDate(year, month, day + 6);
            }
        } else if (week == Calendar.TUESDAY) {//星期二
            if (day > 1) {
                monday = new YMDDate(year, month, day - 1);
            } else {
                monday = new YMDDate(year, month - 1, maxDayOneMonth + day - 1);
            }
            tuesday = new YMDDate(year, month, day);
            if (day + 1 > maxDayThisMonth) {
                wednesday = new YMDDate(year, month + 1, day + 1 - maxDayThisMonth);
            } else {
                wednesday = new YMDDate(year, month, day + 1);
            }
            if (day + 2 > maxDayThisMonth) {
                thursday = new YMDDate(year, month + 1, day + 2 - maxDayThisMonth);
            } else {
                thursday = new YMDDate(year, month, day + 2);
            }
            if (day + 3 > maxDayThisMonth) {
                friday = new YMDDate(year, month + 1, day + 3 - maxDayThisMonth);
            } else {
                friday = new YMDDate(year, month, day + 3);
            }
            if (day + 4 > maxDayThisMonth) {
                saturday = new YMDDate(year, month + 1, day + 4 - maxDayThisMonth);
            } else {
                saturday = new YMDDate(year, month, day + 4);
            }
            if (day + 5 > maxDayThisMonth) {
                sunday = new YMDDate(year, month + 1, day + 5 - maxDayThisMonth);
            } else {
                sunday = new YMDDate(year, month, day + 5);
            }
        } else if (week == Calendar.WEDNESDAY) {//星期三
            if (day > 2) {
                monday = new YMDDate(year, month, day - 2);
            } else {
                monday = new YMDDate(year, month - 1, maxDayOneMonth + day - 2);
            }
            if (day > 1) {
                tuesday = new YMDDate(year, month, day - 1);
            } else {
                tuesday = new YMDDate(year, month - 1, maxDayOneMonth + day - 1);
            }
            wednesday = new YMDDate(year, month, day);
            if (day + 1 > maxDayThisMonth) {
                thursday = new YMDDate(year, month + 1, day + 1 - maxDayThisMonth);
            } else {
                thursday = new YMDDate(year, month, day + 1);
            }
            if (day + 2 > maxDayThisMonth) {
                friday = new YMDDate(year, month + 1, day + 2 - maxDayThisMonth);
            } else {
                friday = new YMDDate(year, month, day + 2);
            }
            if (day + 3 > maxDayThisMonth) {
                saturday = new YMDDate(year, month + 1, day + 3 - maxDayThisMonth);
            } else {
                saturday = new YMDDate(year, month, day + 3);
            }
            if (day + 4 > maxDayThisMonth) {
                sunday = new YMDDate(year, month + 1, day + 4 - maxDayThisMonth);
            } else {
                sunday = new YMDDate(year, month, day + 4);
            }
        } else if (week == Calendar.THURSDAY) {//星期四
            if (day > 3) {
                monday = new YMDDate(year, month, day - 3);
            } else {
                monday = new YMDDate(year, month - 1, maxDayOneMonth + day - 3);
            }
            if (day > 2) {
                tuesday = new YMDDate(year, month, day - 2);
            } else {
                tuesday = new YMDDate(year, month - 1, maxDayOneMonth + day - 2);
            }
            if (day > 1) {
                wednesday = new YMDDate(year, month, day - 1);
            } else {
                wednesday = new YMDDate(year, month - 1, maxDayOneMonth + day - 1);
            }
            thursday = new YMDDate(year, month, day);
            if (day + 1 > maxDayThisMonth) {
                friday = new YMDDate(year, month + 1, day + 1 - maxDayThisMonth);
            } else {
                friday = new YMDDate(year, month, day + 1);
            }
            if (day + 2 > maxDayThisMonth) {
                saturday = new YMDDate(year, month + 1, day + 2 - maxDayThisMonth);
            } else {
                saturday = new YMDDate(year, month, day + 2);
            }
            if (day + 3 > maxDayThisMonth) {
                sunday = new YMDDate(year, month + 1, day + 3 - maxDayThisMonth);
            } else {
                sunday = new YMDDate(year, month, day + 3);
            }
        } else if (week == Calendar.FRIDAY) {//星期五
            if (day > 4) {
                monday = new YMDDate(year, month, day - 4);
            } else {
                monday = new YMDDate(year, month - 1, maxDayOneMonth + day - 4);
            }
            if (day > 3) {
                tuesday = new YMDDate(year, month, day - 3);
            } else {
                tuesday = new YMDDate(year, month - 1, maxDayOneMonth + day - 3);
            }
            if (day > 2) {
                wednesday = new YMDDate(year, month, day - 2);
            } else {
                wednesday = new YMDDate(year, month - 1, maxDayOneMonth + day - 2);
            }
            if (day > 1) {
                thursday = new YMDDate(year, month, day - 1);
            } else {
                thursday = new YMDDate(year, month - 1, maxDayOneMonth + day - 1);
            }
            friday = new YMDDate(year, month, day);
            if (day + 1 > maxDayThisMonth) {
                saturday = new YMDDate(year, month + 1, day + 1 - maxDayThisMonth);
            } else {
                saturday = new YMDDate(year, month, day + 1);
            }
            if (day + 2 > maxDayThisMonth) {
                sunday = new YMDDate(year, month + 1, day + 2 - maxDayThisMonth);
            } else {
                sunday = new YMDDate(year, month, day + 2);
            }
        } else if (week == Calendar.SATURDAY) {//星期六
            if (day > 5) {
                monday = new YMDDate(year, month, day - 5);
            } else {
                monday = new YMDDate(year, month - 1, maxDayOneMonth + day - 5);
            }
            if (day > 4) {
                tuesday = new YMDDate(year, month, day - 4);
            } else {
                tuesday = new YMDDate(year, month - 1, maxDayOneMonth + day - 4);
            }
            if (day > 3) {
                wednesday = new YMDDate(year, month, day - 3);
            } else {
                wednesday = new YMDDate(year, month - 1, maxDayOneMonth + day - 3);
            }
            if (day > 2) {
                thursday = new YMDDate(year, month, day - 2);
            } else {
                thursday = new YMDDate(year, month - 1, maxDayOneMonth + day - 2);
            }
            if (day > 1) {
                friday = new YMDDate(year, month, day - 1);
            } else {
                friday = new YMDDate(year, month - 1, maxDayOneMonth + day - 1);
            }
            saturday = new YMDDate(year, month, day);
            if (day + 1 > maxDayThisMonth) {
                sunday = new YMDDate(year, month + 1, day + 1 - maxDayThisMonth);
            } else {
                sunday = new YMDDate(year, month, day + 1);
            }
        }
        // Entries are added Monday first through Sunday, each labelled with its weekday name and
        // passed through setCalendarDate to attach a Calendar and a today flag.
        List<WeekDateBean> dateList = new ArrayList<>();
        WeekDateBean mModel1 = new WeekDateBean();
        mModel1.setYear(monday.getYear());
        mModel1.setMonth(monday.getMonth());
        mModel1.setDay(monday.getDay());
        mModel1.setWeek("周一");
        setCalendarDate(mModel1);
        dateList.add(mModel1);
        WeekDateBean mModel2 = new WeekDateBean();
        mModel2.setYear(tuesday.getYear());
        mModel2.setMonth(tuesday.getMonth());
        mModel2.setDay(tuesday.getDay());
        mModel2.setWeek("周二");
        setCalendarDate(mModel2);
        dateList.add(mModel2);
        WeekDateBean mModel3 = new WeekDateBean();
        mModel3.setYear(wednesday.getYear());
        mModel3.setMonth(wednesday.getMonth());
        mModel3.setDay(wednesday.getDay());
        mModel3.setWeek("周三");
        setCalendarDate(mModel3);
        dateList.add(mModel3);
        WeekDateBean mModel4 = new WeekDateBean();
        mModel4.setYear(thursday.getYear());
        mModel4.setMonth(thursday.getMonth());
        mModel4.setDay(thursday.getDay());
        mModel4.setWeek("周四");
        setCalendarDate(mModel4);
        dateList.add(mModel4);
        WeekDateBean mModel5 = new WeekDateBean();
        mModel5.setYear(friday.getYear());
        mModel5.setMonth(friday.getMonth());
        mModel5.setDay(friday.getDay());
        mModel5.setWeek("周五");
        setCalendarDate(mModel5);
        dateList.add(mModel5);
        WeekDateBean mModel6 = new WeekDateBean();
        mModel6.setYear(saturday.getYear());
        mModel6.setMonth(saturday.getMonth());
        mModel6.setDay(saturday.getDay());
        mModel6.setWeek("周六");
        setCalendarDate(mModel6);
        dateList.add(mModel6);
        WeekDateBean mModel7 = new WeekDateBean();
        mModel7.setYear(sunday.getYear());
        mModel7.setMonth(sunday.getMonth());
        mModel7.setDay(sunday.getDay());
        mModel7.setWeek("周日");
        setCalendarDate(mModel7);
        dateList.add(mModel7);
        return dateList;
    }

    //获取月份中的天数
    public static int getDaysInMonth(int year, int month) {
        // month is zero-based like Calendar.MONTH; the instance starts at the current time, but
        // only the day field is read back.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // roll changes the day field without carrying into the month, so stepping day 1 back by
        // one wraps to the month's last day: 30 for a 30-day month, 28 or 29 for February.
        cal.roll(Calendar.DAY_OF_MONTH, -1);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    private static void setCalendarDate(WeekDateBean mModel) {
        try {
            Calendar calendar = Calendar.getInstance();
            // The text is built from the bean's getters without zero padding; numeric fields in
            // "yyyy-MM-dd" also parse from single digits between the dashes.
            String str = (mModel.getYear() + "-" + (mModel.getMonth()) + "-" + mModel.getDay());
            Date d1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(str);
            if (d1 != null) {
                calendar.setTime(d1);
            }
            mModel.setCalendar(calendar);
            // The entry is marked checked only when its date is the current day.
            mModel.setCheck(isToday(calendar));
        } catch (ParseException e) {
            // On a parse failure both setters above are skipped, so the bean's calendar and check
            // flag keep whatever values they had.
            e.printStackTrace();
        }
    }

    public static String convertSecondsToTimeFormat(int seconds) {
        // For example, 3725 seconds gives 1 hour, (3725 % 3600) / 60 = 2 minutes and 3725 % 60 = 5
        // seconds, so "01:02:05".
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int remainingSeconds = seconds % 60;

        // The hour field appears only from 3600 seconds up and is not capped at 24; 125 seconds
        // gives "02:05".
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds);
        } else {
            return String.format("%02d:%02d", minutes, remainingSeconds);
        }
    }

}
