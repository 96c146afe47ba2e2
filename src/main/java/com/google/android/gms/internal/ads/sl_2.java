package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.R;

// App preferences and the text of store billing periods.
public final class sl_2 {
    public static final String PREFS = "snap_edit";
    public static final String SAVED_WITHOUT_PREMIUM_COUNT = "SAVED_WITHOUT_PREMIUM_COUNT";

    public static Context c() {
        return IxveLioApplication.instance;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, 0);
    }

    public static int e(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static long f(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    public static String h(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void l(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void j(long value, Context context, String key) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static int g() {
        return e(c(), SAVED_WITHOUT_PREMIUM_COUNT);
    }

    public static void m(int count) {
        prefs(c()).edit().putInt(SAVED_WITHOUT_PREMIUM_COUNT, count).apply();
    }

    // "P3M" gives "3 months"; a bare unit letter ("M") counts one.
    public static String b(String period, Resources resources) {
        String body = period.startsWith("P") ? period.substring(1) : period;
        int digits = 0;
        while (digits < body.length() && Character.isDigit(body.charAt(digits))) {
            digits++;
        }
        int count = digits == 0 ? 1 : Integer.parseInt(body.substring(0, digits));
        return a(resources, body.substring(digits), count);
    }

    public static String a(Resources resources, String unit, int count) {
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
                return count + " " + unit;
        }
        return resources.getQuantityString(id, count, count);
    }
}
