// Stand-in for OkHttp's Headers (ri.t_2), over okhttp3.Headers.
package ri;

import okhttp3.Headers;

public final class t_2 {
   public final Headers a;

   public t_2(Headers headers) {
      this.a = headers;
   }

   public final String b(String name) {
      return this.a.get(name);
   }

   public final a_2 f() {
      return new a_2(this.a.newBuilder());
   }

   // Headers.Builder
   public static final class a_2 {
      private final Headers.Builder builder;

      a_2(Headers.Builder builder) {
         this.builder = builder;
      }

      public final a_2 f(String name) {
         this.builder.removeAll(name);
         return this;
      }

      public final a_2 a(String name, String value) {
         this.builder.add(name, value);
         return this;
      }

      public final t_2 d() {
         return new t_2(this.builder.build());
      }
   }
}
