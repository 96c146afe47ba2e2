// Stand-in for Retrofit's @Part (lk.q_2).
package lk;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface q_2 {}
