package unnamed;

import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A calendar moment that also reads and sets its day in the Persian (solar hijri) calendar,
 * converted through PersianCalendar's Julian day functions. Persian months are zero-based, as
 * PersianCalendar and the date pickers take them.
 */
public class DateSnapshot extends GregorianCalendar {

    private static final long JULIAN_DAY_OF_EPOCH = 2440588;
    private static final long DAY_MILLIS = 86400000L;

    public DateSnapshot() {
        super();
    }

    public DateSnapshot(long millis) {
        super();
        setTimeInMillis(millis);
    }

    private long persianDate() {
        GregorianCalendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(get(YEAR), get(MONTH), get(DAY_OF_MONTH));
        return PersianCalendar.julianDayToPersian(utc.getTimeInMillis() / DAY_MILLIS + JULIAN_DAY_OF_EPOCH);
    }

    public int getYear() {
        return (int) (persianDate() >> 16);
    }

    public int getMonth() {
        return (int) ((persianDate() >> 8) & 0xff);
    }

    public int getDay() {
        return (int) (persianDate() & 0xff);
    }

    /**
     * Moves to the given Persian day and keeps the time of day.
     */
    public void setDate(int year, int month, int day) {
        GregorianCalendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis((PersianCalendar.persianDateToJulianDay(year, month, day) - JULIAN_DAY_OF_EPOCH) * DAY_MILLIS);
        set(utc.get(YEAR), utc.get(MONTH), utc.get(DAY_OF_MONTH));
    }

    /**
     * The Persian day as year/month/day with a one-based month, for example 1402/06/08.
     */
    public String toDateString() {
        return String.format(Locale.US, "%04d/%02d/%02d", getYear(), getMonth() + 1, getDay());
    }

    public String formatPersian() {
        return toDateString();
    }
}
