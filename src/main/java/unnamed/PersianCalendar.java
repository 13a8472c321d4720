/*
 * Converts between Julian day numbers and Persian dates over a 2820-year cycle based at year 474;
 * julianDayToPersian finds the year from the offset in that cycle, then month and day by calling
 * persianDateToJulianDay back.
 */
package unnamed;

public class PersianCalendar {

	public static long julianDayToPersian(long jdn) {
		long depoch;
		long cycle;
		long ycycle;
		long yday;
		int pmonth;
		int pday;
		long pyear;

		/* Calculate Persian date */
		depoch = jdn - persianDateToJulianDay(475, 0, 1);
		cycle = modulo(depoch, 1029983); // 1029983 = days of 2820 years
		if (cycle == 1029982)
		{
			ycycle = 2820;
		}
		else
		{
			ycycle = (long) Math.floor((cycle * 2816.0 + 1031337.0) / 1028522.0);
		}

		pyear = (long) Math.floor(depoch / 1029983.0) * 2820 + 474 + ycycle;
		yday = jdn + 1L - persianDateToJulianDay(pyear, 0, 1);
		// The first six months have 31 days, 186 in all, so later days use 30-day months offset by
		// six.
		pmonth = (yday > 186 ? (int) (Math.ceil((yday - 6) / 30.0) - 1.0) : (int) (Math.ceil(yday / 31.0) - 1.0));
		pday = (int) (jdn - (persianDateToJulianDay(pyear, pmonth, 1) - 1L));

		// Packed as (year << 16) | (month << 8) | day, month zero-based
		return (((pyear) << 16) | ((pmonth) << 8) | (pday));
	}

	public static long persianDateToJulianDay(long year, int month, int day) {
		long epbase;
		long epyear;

		epbase = year - 474;
		epyear = 474 + modulo((double) (epbase), 2820.0);

		// Months are zero-based: months up to 6 start 31 days apart, later ones 30 apart plus 6,
		// so month 6 starts at offset 186 and month 7 at 216.
		return (long) (day + ((month < 7) ? 31 * (month) : 30 * (month) + 6) +
				(long) Math.floor(((epyear * 682) - 110) / 2816.0) +
				(epyear - 1) * 365 +
				(long) Math.floor(epbase / 2820.0) * 1029983 +
				persianEpoch);
	}

	private static final long persianEpoch = 1948320;

	public static long modulo(double a, double b) {
		// Floors the quotient, so results stay in [0, b) for negative a: modulo(-1, 2820) is 2819.
		return (long) (a - (b * Math.floor(a / b)));
	}

	public static boolean isPersianLeapYear(int year) {
		long epbase,epyear;

		epbase = year - 474;
		epyear = 474 + modulo((double)(epbase), 2820.0);

		return ((((epyear + 38) * 682) % 2816) < 682);
	}
}
