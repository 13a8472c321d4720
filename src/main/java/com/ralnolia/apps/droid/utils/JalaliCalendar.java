package com.ralnolia.apps.droid.utils;

import java.util.Calendar;

import unnamed.PersianCalendar;

/** The Persian (Jalali) date of a Gregorian calendar day; the month counts from 1. */
public class JalaliCalendar {

    public static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    private int year;
    private int month;
    private int day;

    /** The Julian Day Number of the calendar's date. */
    public static long julianDay(Calendar calendar) {
        int a = (14 - (calendar.get(Calendar.MONTH) + 1)) / 12;
        long y = calendar.get(Calendar.YEAR) + 4800 - a;
        int m = calendar.get(Calendar.MONTH) + 1 + 12 * a - 3;
        return calendar.get(Calendar.DAY_OF_MONTH) + (153L * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
    }

    public void fromGregorian(Calendar calendar) {
        long persian = PersianCalendar.julianDayToPersian(julianDay(calendar));
        year = (int) (persian >> 16);
        month = (int) ((persian >> 8) & 0xff) + 1;
        day = (int) (persian & 0xff);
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

    public String getMonthString() {
        return MONTH_NAMES[month - 1];
    }
}
