/*
 * Adds a bearer token to outgoing requests that have no Authorization header and whose URL
 * contains the base_endpoint string. It reuses the token stored in AppPreferences unless that
 * token expires within a minute. In that case it asks JwtTokenProvider for a new one and stores
 * the result under the same keys as AuthorizationAuthenticator.
 */
package app.network;

import android.app.Application;
import android.content.Context;

import util.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Calendar;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import ixvelio.app.remove.R;

import vk.AccessToken;

public final class AuthorizationInterceptor implements Interceptor {
   public final JwtTokenProvider tokenManager;
   public final Context context;

   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      Request request = chain.request();
      Request.Builder builder = request.newBuilder();
      String authorization = request.headers().get("Authorization");
      // A caller-supplied Authorization header, even one from the authenticator's retry, is left
      // untouched.
      if (authorization == null || authorization.length() == 0) {
         String url = request.url().url().toString();
         Intrinsics.checkNotNullExpressionValue(url, "request.url.toUrl().toString()");
         String baseEndpoint = this.context.getString(R.string.base_endpoint);
         Intrinsics.checkNotNullExpressionValue(baseEndpoint, "context.getString(R.string.base_endpoint)");
         // The match is case-sensitive. Example: an expiry stored 30000 ms ahead gives 30000 <
         // 60000, so a new token is made.
         if (StringsKt.contains(url, baseEndpoint, false)) {
            // A new token is issued when the stored one expires within a minute
            boolean expiresSoon = AppPreferences.getLong(AppPreferences.appContext(), "ACCESS_TOKEN_EXPIRED_AT") - Calendar.getInstance().getTimeInMillis() < 60000L;

            if (expiresSoon) {
               AccessToken token = this.tokenManager.createToken();
               if (token == null) {
                  // The builder is discarded, so the request goes out without any Authorization
                  // header when signing fails.
                  return chain.proceed(request);
               }

               String accessToken = token.token;
               builder.addHeader("Authorization", "Bearer " + accessToken);
               Intrinsics.checkNotNullParameter(accessToken, "value");
               AppPreferences.putString(AppPreferences.appContext(), "ACCESS_TOKEN", accessToken);
               AppPreferences.putLong(token.expiresAt, AppPreferences.appContext(), "ACCESS_TOKEN_EXPIRED_AT");
            } else {
               String storedToken = AppPreferences.getString(AppPreferences.appContext(), "ACCESS_TOKEN");
               // A missing stored token still yields the header "Bearer " with nothing after it.
               builder.addHeader("Authorization", "Bearer ".concat(storedToken == null ? "" : storedToken));
            }
         }
      }

      return chain.proceed(builder.build());
   }

   public AuthorizationInterceptor(JwtTokenProvider tokenManager, Application context) {
      this.tokenManager = tokenManager;
      this.context = context;
   }
}
