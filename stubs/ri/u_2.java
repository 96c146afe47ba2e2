// Stand-in for OkHttp's HttpUrl (ri.u_2), over okhttp3.HttpUrl.
package ri;

import java.net.URL;
import okhttp3.HttpUrl;

public final class u_2 {
   public final HttpUrl a;

   public u_2(HttpUrl url) {
      this.a = url;
   }

   public final URL h() {
      return this.a.url();
   }

   public final String b() {
      return this.a.encodedPath();
   }
}
