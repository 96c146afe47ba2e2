// Stand-in for the analytics SDK's accessor (jc.a_2.a).
package jc;

public final class a_2 {
    public static analytics.Analytics a() {
        return analytics.Analytics.get();
    }
}
