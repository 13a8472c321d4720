/*
 * Turns a past date into a short relative label, measured from a "now" fixed when the object is
 * built: just now, minutes or days ago, a time of day, or a calendar date. Callers construct it,
 * set the Context with locale, optionally swap the formats with with, then call getTimeAgo; the
 * labels come from string resources.
 */
package com.ralnolia.apps.droid.utils;

import android.content.Context;

import com.arbaeenapp.apps.android.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeAgo {
    /**
     * Durations are in milliseconds as ints; a week is 604,800,000.
     */
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    public String timeFromData;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;
    private static final int WEEKS_MILLIS = 7 * DAY_MILLIS;// 604800000
    private static final int MONTHS_MILLIS = 30 * DAY_MILLIS;
    /**
     * The Z is a quoted literal and no time zone is set, so parsing and formatting use the
     * device's default zone.
     */
    public SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");

    public String pastDate;
    public DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    public Date dateTimeNow;
    public String sDateTimeNow;
    public Context context;

    /**
     * The current time is formatted and parsed back, which drops the milliseconds, so "now" is
     * exact to the second; a parse failure leaves dateTimeNow null.
     */
    public TimeAgo() {
        Date date = new Date();
        sDateTimeNow = simpleDateFormat.format(date);

        try {
            dateTimeNow = simpleDateFormat.parse(sDateTimeNow);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * The duration is measured from the "now" captured at construction, not from the time of this
     * call.
     */
    public String getTimeAgo(Date currentime) {

        long duration = dateTimeNow.getTime() - currentime.getTime();

        if (context == null) {
            if (duration < MINUTE_MILLIS) {
                return context.getResources().getString(R.string.just_now);
            } else if (duration < 2 * MINUTE_MILLIS) {
                return context.getResources().getString(R.string.a_min_ago);
            } else if (duration < 50 * MINUTE_MILLIS) {
                return duration / MINUTE_MILLIS + this.context.getString(R.string.mins_ago);
            } else if (duration < 90 * MINUTE_MILLIS) {
                return context.getString(R.string.a_hour_ago);
            } else if (duration < 24 * HOUR_MILLIS) {
                timeFromData = timeFormat.format(currentime);
                return timeFromData;
            } else if (duration < 2 * DAY_MILLIS) {
                return context.getString(R.string.yesterday);
            } else if (duration < 7 * DAY_MILLIS) {
                return duration / DAY_MILLIS + this.context.getString(R.string.days_ago);
            } else if (duration < 2 * WEEKS_MILLIS) {
                return duration / WEEKS_MILLIS + this.context.getString(R.string.week_ago);
            } else if (duration < 3.5 * WEEKS_MILLIS) {
                return duration / WEEKS_MILLIS + this.context.getString(R.string.weeks_ago);
            } else {
                pastDate = dateFormat.format(currentime);
                return pastDate;
            }
        }

        // Worked cases: 30 minutes gives "30" followed by mins_ago, 70 minutes gives a_hour_ago,
        // and 5 hours gives the date's time as HH:mm:ss. 10 days gives 10/7 = 1 followed by
        // week_ago, 20 days gives 2 followed by weeks_ago, and from 24.5 days on the label is the
        // date as yyyy/MM/dd. A date after "now" gives a negative duration and so just_now. Counts
        // are joined to the label with no space added.
        if (duration < MINUTE_MILLIS) {
            return context.getResources().getString(R.string.just_now);
        } else if (duration < 2 * MINUTE_MILLIS) {
            return context.getResources().getString(R.string.a_min_ago);
        } else if (duration < 50 * MINUTE_MILLIS) {
            return duration / MINUTE_MILLIS + this.context.getString(R.string.mins_ago);
        } else if (duration < 90 * MINUTE_MILLIS) {
            return context.getString(R.string.a_hour_ago);
        } else if (duration < 24 * HOUR_MILLIS) {
            timeFromData = timeFormat.format(currentime);
            return timeFromData;
        } else if (duration < 2 * DAY_MILLIS) {
            return context.getString(R.string.yesterday);
        } else if (duration < 7 * DAY_MILLIS) {
            return duration / DAY_MILLIS + this.context.getString(R.string.days_ago);
        } else if (duration < 2 * WEEKS_MILLIS) {
            return duration / WEEKS_MILLIS + this.context.getString(R.string.week_ago);
        } else if (duration < 3.5 * WEEKS_MILLIS) {
            return duration / WEEKS_MILLIS + this.context.getString(R.string.weeks_ago);
        } else {
            pastDate = dateFormat.format(currentime);
            return pastDate;
        }
    }


    /**
     * The pattern is split at its first T: the part before becomes the date format, and the part
     * after, without 'Z', the time format. Quotes around the T are dropped with it. The pattern
     * must contain a T. The stored now is not
     * recomputed.
     */
    public TimeAgo with(SimpleDateFormat simpleDateFormat) {
        this.simpleDateFormat = simpleDateFormat;
        // For the default pattern yyyy-MM-dd'T'HH:mm:ss'Z', this split yields yyyy-MM-dd, and the
        // next line yields HH:mm:ss once the 'Z' is removed.
        dateFormat = new SimpleDateFormat(simpleDateFormat.toPattern().split("'?T'?")[0]);
        timeFormat = new SimpleDateFormat(simpleDateFormat.toPattern().split("'?T'?")[1].replace("'Z'", ""));

        return this;
    }

    /**
     * Sets the Context whose resources supply the labels; getTimeAgo reads them from it, so this
     * must be set before that call.
     */
    public TimeAgo locale(Context context) {
        this.context = context;
        return this;
    }

}
