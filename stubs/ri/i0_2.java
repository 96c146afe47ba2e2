// Stand-in for OkHttp's Route (ri.i0_2), over okhttp3.Route (null when OkHttp gives none).
package ri;

public final class i0_2 {
   public final okhttp3.Route a;

   public i0_2(okhttp3.Route route) {
      this.a = route;
   }
}
