// Stand-in for Retrofit's @Url (lk.y_2).
package lk;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface y_2 {}
