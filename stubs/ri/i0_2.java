// Stand-in for OkHttp's Route (ri.i0_2); no caller reads the route.
package ri;

public final class i0_2 {
   public i0_2(okhttp3.Route route) {
   }
}
