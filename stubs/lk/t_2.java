// Stand-in for Retrofit's @Query (lk.t_2).
package lk;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface t_2 {
   String value();
}
