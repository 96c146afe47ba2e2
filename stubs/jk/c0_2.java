// Stand-in for Retrofit's Response (jk.c0_2): the HTTP code and the parsed body (null unless 2xx).
package jk;

public final class c0_2<T> {
   private final int code;
   private final T body;

   public c0_2(int code, T body) {
      this.code = code;
      this.body = body;
   }

   public final T body() {
      return this.body;
   }

   public final int code() {
      return this.code;
   }

   public final boolean isSuccessful() {
      return this.code >= 200 && this.code < 300;
   }
}
