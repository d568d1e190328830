// Stand-in for saman.zamani's PersianDate (JitPack, not served here): a Solar Hijri (Jalali) date
// with its Gregorian counterpart; setting a Jalali part recomputes the Gregorian fields.
package saman.zamani.persiandate;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class PersianDate {
    private static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد",
            "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    /**
     * No time of day is kept, unlike the library's PersianDate, which also carries hour, minute
     * and second.
     */
    private int shYear, shMonth, shDay, grgYear, grgMonth, grgDay;

    /** Today's date. */
    public PersianDate() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR) - 621, month = 1, day = 1;
        // Day of the Jalali year: Gregorian days since 1 Farvardin of the year it falls in.
        long days = daysBetween(firstOfYear(year), now);
        if (days < 0) days = daysBetween(firstOfYear(--year), now);
        while (days >= monthLength(year, month)) days -= monthLength(year, month++);
        shYear = year;
        shMonth = month;
        shDay = (int) days + 1;
        toGregorian();
    }

    public int getShYear() { return shYear; }
    public int getShMonth() { return shMonth; }
    public int getShDay() { return shDay; }
    public int getGrgYear() { return grgYear; }
    public int getGrgMonth() { return grgMonth; }
    public int getGrgDay() { return grgDay; }

    public PersianDate setShYear(int year) { shYear = year; toGregorian(); return this; }
    public PersianDate setShMonth(int month) { shMonth = month; toGregorian(); return this; }
    public PersianDate setShDay(int day) { shDay = day; toGregorian(); return this; }

    /** The 33-year arithmetic rule, exact for the years in use (1178 to 1633). */
    public boolean isLeap(int year) {
        return Math.floorMod(25 * year + 11, 33) < 8;
    }

    public String monthName(int month) { return MONTH_NAMES[month - 1]; }

    private int monthLength(int year, int month) {
        return month <= 6 ? 31 : month <= 11 || isLeap(year) ? 30 : 29;
    }

    /** 1 Farvardin of the given year, counted from 1 Farvardin 1400 (21 March 2021). */
    private Calendar firstOfYear(int year) {
        Calendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(2021, Calendar.MARCH, 21);
        for (int y = 1400; y < year; y++) c.add(Calendar.DAY_OF_MONTH, isLeap(y) ? 366 : 365);
        for (int y = 1399; y >= year; y--) c.add(Calendar.DAY_OF_MONTH, isLeap(y) ? -366 : -365);
        return c;
    }

    private static long daysBetween(Calendar from, Calendar to) {
        Calendar day = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        day.clear();
        day.set(to.get(Calendar.YEAR), to.get(Calendar.MONTH), to.get(Calendar.DAY_OF_MONTH));
        return Math.round((day.getTimeInMillis() - from.getTimeInMillis()) / 86400000.0);
    }

    private void toGregorian() {
        Calendar c = firstOfYear(shYear);
        int offset = shDay - 1;
        for (int m = 1; m < shMonth; m++) offset += monthLength(shYear, m);
        c.add(Calendar.DAY_OF_MONTH, offset);
        grgYear = c.get(Calendar.YEAR);
        grgMonth = c.get(Calendar.MONTH) + 1;
        grgDay = c.get(Calendar.DAY_OF_MONTH);
    }
}
