// Stand-in for androidx's bundleOf (i0_2.c).
package com.airbnb.epoxy;

import android.os.Bundle;

import kotlin.Pair;

public final class i0_2 {
    public static Bundle c(Pair... pairs) {
        Bundle b = new Bundle();
        for (Pair p : pairs) {
            String k = (String) p.getFirst();
            Object v = p.getSecond();
            // Only Integer values get putInt and any other value is cast to String, so types that
            // bundleOf accepts, such as Boolean or Long, throw here.
            if (v instanceof Integer) b.putInt(k, (Integer) v);
            else b.putString(k, (String) v);
        }
        return b;
    }
}
