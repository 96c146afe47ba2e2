// Stand-in for OkHttp's ResponseBody (ri.g0_2): a body already read in full.
package ri;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class g0_2 {
   private final byte[] data;

   public g0_2(byte[] data) {
      this.data = data;
   }

   public final byte[] bytes() {
      return this.data;
   }

   public final InputStream byteStream() {
      return new ByteArrayInputStream(this.data);
   }

   public final String string() {
      return new String(this.data, StandardCharsets.UTF_8);
   }
}
