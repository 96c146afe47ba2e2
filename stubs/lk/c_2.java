// Stand-in for Retrofit's @Field (lk.c_2).
package lk;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface c_2 {
   String value();
}
