// Stand-in for OkHttp's Authenticator (ri.b_2); the default method adapts okhttp3's call.
package ri;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public interface b_2 extends Authenticator {
   a0_2 a(i0_2 route, f0_2 response);

   @Override
   default Request authenticate(Route route, Response response) {
      a0_2 request = a(new i0_2(route), new f0_2(response));
      return request == null ? null : wi.f_2.to(request);
   }
}
