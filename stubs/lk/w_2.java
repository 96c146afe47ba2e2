// Stand-in for Retrofit's @Streaming (lk.w_2).
package lk;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface w_2 {}
