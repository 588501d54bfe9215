// Stand-in for the B4A PersianDate library: Solar Hijri dates through android.icu's persian calendar.
package anywheresoftware.b4a.student;

import android.icu.util.Calendar;
import android.icu.util.GregorianCalendar;
import android.icu.util.ULocale;

public class PersianDate {
    /**
     * The Persian date "year{sep}month{sep}day" (month and day without leading zeros) of the Gregorian date
     * year/month/day, or of today when all three are 0.
     */
    public String getDate(int year, int month, int day, String separator) {
        Calendar persian = Calendar.getInstance(new ULocale("en@calendar=persian"));
        if (year != 0 || month != 0 || day != 0) {
            persian.setTime(new GregorianCalendar(year, month - 1, day).getTime());
        } else {
            persian.setTimeInMillis(System.currentTimeMillis()); // the device clock: android.icu's own "now" is Robolectric's 1970
        }
        return persian.get(Calendar.YEAR) + separator + (persian.get(Calendar.MONTH) + 1) + separator
                + persian.get(Calendar.DAY_OF_MONTH);
    }
}
