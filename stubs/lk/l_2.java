// Stand-in for Retrofit's @Multipart (lk.l_2).
package lk;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface l_2 {}
