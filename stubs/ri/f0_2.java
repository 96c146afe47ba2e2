// Stand-in for OkHttp's Response (ri.f0_2), over okhttp3.Response.
package ri;

import okhttp3.Response;

public final class f0_2 {
   public final Response a;
   public final a0_2 d;

   public f0_2(Response response) {
      this.a = response;
      this.d = wi.f_2.from(response.request());
   }
}
