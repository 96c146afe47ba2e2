// Stand-in for OkHttp's RealInterceptorChain (wi.f_2) over the real okhttp3 chain; the one place
// where the short-named requests are converted to and from okhttp3's.
package wi;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import okhttp3.Interceptor;
import okhttp3.Request;
import ri.a0_2;
import ri.e0_2;
import ri.f0_2;
import ri.t_2;
import ri.u_2;

public final class f_2 implements ri.v_2.a_2 {
   private final Interceptor.Chain chain;
   public final a0_2 f;
   public final int g;

   public f_2(Interceptor.Chain chain) {
      this.chain = chain;
      this.f = from(chain.request());
      this.g = chain.connectTimeoutMillis();
   }

   public final f0_2 b(a0_2 request) throws IOException {
      return new f0_2(this.chain.proceed(to(request)));
   }

   public final f_2 e(int timeout, TimeUnit unit) {
      return new f_2(this.chain.withConnectTimeout(timeout, unit));
   }

   public final f_2 f(int timeout, TimeUnit unit) {
      return new f_2(this.chain.withReadTimeout(timeout, unit));
   }

   public final f_2 g(int timeout, TimeUnit unit) {
      return new f_2(this.chain.withWriteTimeout(timeout, unit));
   }

   // The tags travel along so a @Tag set by the call stays on rebuilt requests.
   public static a0_2 from(Request r) {
      return new a0_2(new u_2(r.url()), r.method(), new t_2(r.headers()), r.body() == null ? null : new e0_2(r.body()), r.getTags$okhttp());
   }

   public static Request to(a0_2 r) {
      return new Request(r.b.a, r.c, r.d.a, r.e == null ? null : r.e.a, r.f);
   }
}
