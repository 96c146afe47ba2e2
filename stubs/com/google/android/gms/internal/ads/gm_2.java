// Stand-in for Kotlin's ObservableProperty (gm_2).
package com.google.android.gms.internal.ads;

public abstract class gm_2 implements fi.a_2 {
    private Object value;
    public gm_2(Object initial) {
        value = initial;
    }
    public abstract void c(ji.f_2 property);
    @Override
    public Object b(Object thisRef, ji.f_2 property) {
        return value;
    }
    @Override
    public void a(Object thisRef, Object value, ji.f_2 property) {
        this.value = value;
        c(property);
    }
}
