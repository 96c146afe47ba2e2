package app.network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import ri.a0_2;
import ri.f0_2;
import ri.u_2;
import ri.v_2;

public final class EnhanceTimeoutInterceptor implements v_2 {
   @Override
   public final f0_2 intercept(v_2.a_2 chain) throws IOException {
      wi.f_2 realChain = (wi.f_2) chain;
      a0_2 request = realChain.f;
      u_2 url = request.b;
      f0_2 response;
      // Only the two enhance paths get longer timeouts; every other request passes through
      // unchanged.
      if (!StringsKt.contains(url.b(), "api/enhance/v2", false) && !StringsKt.contains(url.b(), "api/enhance/v2/pro", false)) {
         response = realChain.b(request);
      } else {
         im.a_2.a_3 logger = im.a_2.a;
         logger.j("LogService");
         logger.a("Update timeout for enhance image");
         // Enhance requests get twice the chain's timeout
         int timeout = realChain.g;
         TimeUnit unit = TimeUnit.MILLISECONDS;
         // All three settings come from the single value g. Example: g of 10000 ms sets each to
         // 20000 ms.
         response = realChain.e(timeout * 2, unit).f(timeout * 2, unit).g(timeout * 2, unit).b(request);
      }

      return response;
   }
}
