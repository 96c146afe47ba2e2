// Stand-in for Retrofit's @FormUrlEncoded (lk.e_2).
package lk;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface e_2 {}
