// Stand-in for Kotlin's string concat (vr.b).
package com.google.android.gms.internal.ads;

public final class vr {
    public static String b(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
