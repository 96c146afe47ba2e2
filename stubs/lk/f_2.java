// Stand-in for Retrofit's @GET (lk.f_2).
package lk;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface f_2 {
   String value() default "";
}
