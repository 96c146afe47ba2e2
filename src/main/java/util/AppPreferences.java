/*
 * Static helpers over the private preferences file snap_edit, plus formatting of store period
 * strings. Reads return 0, 0L or null for keys never written. Writes go through apply, so they
 * show in memory at once and reach disk later. The saved-without-premium counter uses appContext
 * instead of a passed context.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.R;

// App preferences and the text of store billing periods.
public final class AppPreferences {
    public static final String PREFS = "snap_edit";
    public static final String SAVED_WITHOUT_PREMIUM_COUNT = "SAVED_WITHOUT_PREMIUM_COUNT";

    public static Context appContext() {
        return IxveLioApplication.instance;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static long getLong(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * The value comes first here, unlike in putString.
     */
    public static void putLong(long value, Context context, String key) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static int getSavedWithoutPremiumCount() {
        return getInt(appContext(), SAVED_WITHOUT_PREMIUM_COUNT);
    }

    public static void setSavedWithoutPremiumCount(int count) {
        prefs(appContext()).edit().putInt(SAVED_WITHOUT_PREMIUM_COUNT, count).apply();
    }

    // "P3M" gives "3 months"; a bare unit letter ("M") counts one.
    public static String periodText(String period, Resources resources) {
        // The leading P is optional, so P3M and 3M read the same.
        String body = period.startsWith("P") ? period.substring(1) : period;
        int digits = 0;
        while (digits < body.length() && Character.isDigit(body.charAt(digits))) {
            digits++;
        }
        // P10D gives 2 digits and count 10; a count beyond the int range throws
        // NumberFormatException.
        int count = digits == 0 ? 1 : Integer.parseInt(body.substring(0, digits));
        // Only one unit is read: for P1Y2M the rest is Y2M, which falls to the default case.
        return unitText(resources, body.substring(digits), count);
    }

    public static String unitText(Resources resources, String unit, int count) {
        int id;
        switch (unit) {
            case "D":
                id = R.plurals.period_day;
                break;
            case "W":
                id = R.plurals.period_week;
                break;
            case "M":
                id = R.plurals.period_month;
                break;
            case "Y":
                id = R.plurals.period_year;
                break;
            default:
                // An unknown unit is returned raw after the count, with no resource lookup.
                return count + " " + unit;
        }
        // count is passed twice: once to pick the plural form and once as the format argument.
        return resources.getQuantityString(id, count, count);
    }
}
