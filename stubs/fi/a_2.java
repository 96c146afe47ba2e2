// Stand-in for Kotlin's ReadWriteProperty (fi.a_2).
package fi;

public interface a_2 {
    Object b(Object thisRef, ji.f_2 property);
    void a(Object thisRef, Object value, ji.f_2 property);
}
