/*
 * Converts dates between the server's timestamp format and text shown to users. The server
 * formatter builds the date from year, month and day through DateSnapshot. The two Jalali methods
 * parse a server timestamp, load it into a GregorianCalendar and convert that with JalaliCalendar
 * for display.
 */
package com.ralnolia.apps.droid.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.DateSnapshot;

@SuppressWarnings({"unused", "WeakerAccess"})
public class DateFormatHelper {

    public static String getDateFormattedForServer(int year, int month, int day) {
        DateSnapshot snapshot = new DateSnapshot();
        snapshot.setDate(year, month, day);
        // The Z is quoted, so it is printed as a literal letter and no offset is written; the time
        // comes from the snapshot's milliseconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        return GeneralHelper.faToEn(simpleDateFormat.format(snapshot.getTimeInMillis()));
    }

    public static String getDateFormattedPersianForPrint(int year, int month, int day) {
        DateSnapshot snapshot = new DateSnapshot();
        snapshot.setDate(year, month, day);
        return snapshot.formatPersian();
    }

    public static String getJalaliDateFormatted(String gmt) {
        // The quoted Z is matched literally, so the timestamp is read in the device's default time
        // zone rather than as UTC.
        DateFormat ft = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        Date date = null;
        try {
            date = ft.parse(gmt);
            Calendar caleviri = new GregorianCalendar(TimeZone.getDefault());
            caleviri.setTimeInMillis(date.getTime());

            JalaliCalendar sampleCal = new JalaliCalendar();
            sampleCal.fromGregorian(caleviri);
            // Fields are zero-padded, so year 1402, month 3, day 7 prints as 1402/03/07.
            return String.format(Locale.getDefault(), "%04d/%02d/%02d", sampleCal.getYear(), sampleCal.getMonth(), sampleCal.getDay());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when parsing fails, so callers get an empty string instead of an exception.
        return "";
    }

    public static String getJalaliDateTimeFormatted(String gmt) {
        DateFormat ft = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        Date date = null;
        try {
            date = ft.parse(gmt);
            Calendar caleviri = new GregorianCalendar(TimeZone.getDefault());
            caleviri.setTimeInMillis(date.getTime());

            JalaliCalendar sampleCal = new JalaliCalendar();
            sampleCal.fromGregorian(caleviri);
            // Calendar.HOUR_OF_DAY is the 24-hour field (0–23), so 14:05 prints
            // as 14:05. Two spaces separate the date from the time.
            return String.format(Locale.getDefault(), "%04d/%02d/%02d  %02d:%02d", sampleCal.getYear(), sampleCal.getMonth(), sampleCal.getDay(), caleviri.get(Calendar.HOUR_OF_DAY), caleviri.get(Calendar.MINUTE));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }
}
