// Stand-in for Retrofit's @Tag (lk.x_2).
package lk;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface x_2 {}
