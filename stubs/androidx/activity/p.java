// Stand-in for the string lookup by resource name (p.B).
package androidx.activity;

import android.content.Context;

public final class p {
    public static String B(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
