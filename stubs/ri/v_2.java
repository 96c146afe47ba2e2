// Stand-in for OkHttp's Interceptor (ri.v_2); the default method adapts okhttp3's chain.
package ri;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

public interface v_2 extends Interceptor {
   f0_2 intercept(a_2 chain) throws IOException;

   @Override
   default Response intercept(Interceptor.Chain chain) throws IOException {
      return intercept(new wi.f_2(chain)).a;
   }

   // Interceptor.Chain
   interface a_2 {
   }
}
