// Stand-in for OkHttp's RequestBody (ri.e0_2), over okhttp3.RequestBody.
package ri;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class e0_2 {
   public final RequestBody a;

   public e0_2(RequestBody body) {
      this.a = body;
   }

   public static e0_2 create(byte[] bytes, String mediaType) {
      return new e0_2(RequestBody.create(bytes, MediaType.parse(mediaType)));
   }

   public static e0_2 create(String text) {
      return new e0_2(RequestBody.create(text, MediaType.parse("text/plain")));
   }
}
