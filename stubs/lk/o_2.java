// Stand-in for Retrofit's @POST (lk.o_2).
package lk;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface o_2 {
   String value();
}
