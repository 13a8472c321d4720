package unnamed;

import com.ralnolia.apps.droid.utils.JalaliCalendar;

import java.util.GregorianCalendar;
import java.util.Locale;

/** A moment that also reads and sets its day in the Persian calendar (month counted from 0). */
public class DateSnapshot extends GregorianCalendar {

    public DateSnapshot() {
        super();
    }

    public DateSnapshot(long timeInMillis) {
        super();
        setTimeInMillis(timeInMillis);
    }

    private JalaliCalendar jalali() {
        JalaliCalendar jalali = new JalaliCalendar();
        jalali.fromGregorian(this);
        return jalali;
    }

    public int getYear() {
        return jalali().getYear();
    }

    public int getMonth() {
        return jalali().getMonth() - 1;
    }

    public int getDay() {
        return jalali().getDay();
    }

    /** Moves to the given Persian day, keeping the time of day. */
    public void setDate(int year, int month, int day) {
        long target = PersianCalendar.persianDateToJulianDay(year, month, day);
        add(DAY_OF_MONTH, (int) (target - JalaliCalendar.julianDay(this)));
    }

    /** For example "1402/06/08". */
    public String toDateString() {
        JalaliCalendar jalali = jalali();
        return String.format(Locale.US, "%04d/%02d/%02d", jalali.getYear(), jalali.getMonth(), jalali.getDay());
    }

    /** For example "8 شهریور 1402". */
    public String formatPersian() {
        JalaliCalendar jalali = jalali();
        return jalali.getDay() + " " + jalali.getMonthString() + " " + jalali.getYear();
    }
}
