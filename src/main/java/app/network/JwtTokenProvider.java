/*
 * Builds the signed JWTs used as bearer tokens by both AuthorizationInterceptor and
 * AuthorizationAuthenticator. The start time comes from the timestamp store when it has one, and
 * from the system clock otherwise.
 */
package app.network;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import dl.RemoteConfigManager;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.Date;

import ixvelio.app.remove.R;

import vk.AccessToken;

public final class JwtTokenProvider {
   public final wf.c_2 timestampStore;
   public final Context context;

   // Signs a token that expires after the configured duration, or null when signing fails
   public final AccessToken createToken() {
      wf.c_2 clock = this.timestampStore;
      AccessToken token;
      try {
         // When c() is empty, b() is called and c() is read again; if it is still null, the system
         // clock is used.
         if (clock.c() == null) {
            clock.b();
         }

         Long time = clock.c();
         long now = time != null ? time.longValue() : System.currentTimeMillis();
         Integer jwtDurationInMinutes = RemoteConfigManager.getConfig().getJwtDurationInMinutes();
         // With no configured duration, the default is 5 minutes: now + 300000 ms. A configured 10
         // gives now + 600000 ms.
         long expiresAt = (jwtDurationInMinutes != null ? jwtDurationInMinutes.intValue() : 5) * 60000L + now;
         // Signed with HS256, using the api_key string resource as the key, a fixed subject and
         // fixed platform and version claims.
         String jwt = Jwts.builder().setSubject("ignore").claim("platform", "android").claim("version", "4.2.1").setExpiration(new Date(expiresAt)).signWith(SignatureAlgorithm.HS256, this.context.getString(R.string.api_key)).compact();
         Intrinsics.checkNotNullExpressionValue(jwt, "token");
         token = new AccessToken(expiresAt, jwt);
      } catch (Exception e) {
         // Any exception is passed to im.a_2.a.g and turned into a null token, which both callers
         // treat as a signing failure.
         im.a_2.a.g(e);
         token = null;
      }

      return token;
   }

   public JwtTokenProvider(wf.c_2 timestampStore, Application context) {
      this.timestampStore = timestampStore;
      this.context = context;
   }
}
