// Replacement of the PersianUltimateDate B4A library, written from its callers: Persian (Jalali) dates as
// "yyyy/mm/dd", counted in days with the 33-year-cycle arithmetic.
package manamsoftware.PersianUltimateDate;

public class PersianUltimateDate {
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
}
