// Replacement of the PersianUltimateDate B4A library, written from its callers: Persian (Jalali) dates as
// "yyyy/mm/dd", converted to and from Gregorian with the 33-year-cycle arithmetic.
package manamsoftware.PersianUltimateDate;

import java.util.Calendar;

public class PersianUltimateDate {
    private static final int[] G_DAYS = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    // Day number of a Persian date (consecutive days have consecutive numbers).
    static long dayNumber(int jy, int jm, int jd) {
        long y = jy + 1595;
        return -355668 + 365 * y + (y / 33) * 8 + ((y % 33) + 3) / 4 + jd + (jm < 7 ? (jm - 1) * 31 : (jm - 7) * 30 + 186);
    }

    private static int[] parse(String date) {
        String[] p = date.trim().split("/");
        return new int[]{Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()), Integer.parseInt(p[2].trim())};
    }

    // Days from date1 to date2 (negative when date2 is earlier).
    public long CalculateDaysBetween(String date1, String date2) {
        int[] a = parse(date1), b = parse(date2);
        return dayNumber(b[0], b[1], b[2]) - dayNumber(a[0], a[1], a[2]);
    }

    public int[] GregorianToPersian(int gy, int gm, int gd) {
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + G_DAYS[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm = (int) (days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30);
        int jd = (int) (days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30);
        return new int[]{(int) jy, jm, jd};
    }

    public int[] PersianToGregorian(int jy, int jm, int jd) {
        long days = dayNumber(jy, jm, jd);
        long gy = 400 * (days / 146097);
        days %= 146097;
        if (days > 36524) {
            gy += 100 * (--days / 36524);
            days %= 36524;
            if (days >= 365) days++;
        }
        gy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            gy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long gd = days + 1;
        boolean leap = (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0;
        int[] ml = {31, leap ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int gm = 0;
        while (gd > ml[gm]) gd -= ml[gm++];
        return new int[]{(int) gy, gm + 1, (int) gd};
    }

    // Today's Persian date as yyyy/mm/dd.
    public String getPersianShortDate() {
        Calendar c = Calendar.getInstance();
        int[] j = GregorianToPersian(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        return String.format(java.util.Locale.US, "%04d/%02d/%02d", j[0], j[1], j[2]);
    }
}
