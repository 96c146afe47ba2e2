// Stand-in for androidx's bundleOf (i0_2.c).
package com.airbnb.epoxy;

import android.os.Bundle;

public final class i0_2 {
    public static Bundle c(qh.f_2... pairs) {
        Bundle b = new Bundle();
        for (qh.f_2 p : pairs) {
            String k = (String) p.c;
            Object v = p.d;
            if (v instanceof Integer) b.putInt(k, (Integer) v);
            else b.putString(k, (String) v);
        }
        return b;
    }
}
