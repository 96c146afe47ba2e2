/*
 * Gives enhance-image uploads longer timeouts, and every other request passes through unchanged.
 * The limits are overridden on the chain for this one call, so the client's own settings stay the
 * same.
 */
package app.network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class EnhanceTimeoutInterceptor implements Interceptor {
   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      Request request = chain.request();
      HttpUrl url = request.url();
      Response response;
      if (!StringsKt.contains(url.encodedPath(), "api/enhance/v2", false) && !StringsKt.contains(url.encodedPath(), "api/enhance/v2/pro", false)) {
         // Non-enhance requests keep the chain's existing connect, read and write timeouts.
         response = chain.proceed(request);
      } else {
         im.a_2.a_3 logger = im.a_2.a;
         logger.j("LogService");
         logger.a("Update timeout for enhance image");
         // Enhance requests get twice the chain's timeout
         int timeout = chain.connectTimeoutMillis();
         TimeUnit unit = TimeUnit.MILLISECONDS;
         // All three settings come from the chain's connect timeout. Example: 10000 ms sets each to
         // 20000 ms.
         response = chain.withConnectTimeout(timeout * 2, unit).withReadTimeout(timeout * 2, unit).withWriteTimeout(timeout * 2, unit).proceed(request);
      }

      return response;
   }
}
