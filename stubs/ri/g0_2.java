// Stand-in for OkHttp's ResponseBody (ri.g0_2): a body already read in full.
package ri;

public final class g0_2 {
   private final byte[] data;

   public g0_2(byte[] data) {
      this.data = data;
   }

   public final byte[] bytes() {
      return this.data;
   }
}
