// Stand-in for OkHttp's Request (ri.a0_2); wi.f_2 converts it to and from okhttp3.Request.
package ri;

import java.util.Map;

public final class a0_2 {
   public final u_2 b;
   public final String c;
   public final t_2 d;
   public final e0_2 e;
   public final Map<Class<?>, Object> f;

   public a0_2(u_2 url, String method, t_2 headers, e0_2 body, Map<Class<?>, Object> tags) {
      this.b = url;
      this.c = method;
      this.d = headers;
      this.e = body;
      this.f = tags;
   }

   // Request.Builder
   public static final class a_2 {
      private final a0_2 request;
      private final t_2.a_2 headers;

      public a_2(a0_2 request) {
         this.request = request;
         this.headers = request.d.f();
      }

      public final a_2 a(String name, String value) {
         this.headers.a(name, value);
         return this;
      }

      public final a0_2 b() {
         return new a0_2(this.request.b, this.request.c, this.headers.d(), this.request.e, this.request.f);
      }
   }
}
