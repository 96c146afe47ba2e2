package app.network;

import ci.p;

import com.google.android.gms.internal.ads.sl_2;

import di.k_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import qh.l_2;

import rh.q_2;
import rh.u_2;

import ri.a0_2;
import ri.e0_2;
import ri.f0_2;
import ri.i0_2;
import ri.t_2;

import vk.AccessToken;

public final class AuthorizationAuthenticator implements ri.b_2 {
   public final JwtTokenProvider tokenManager;

   /**
    * Given a response, returns its request rebuilt with a newly signed bearer token, or null when
    * no token could be signed.
    */
   @Override
   public final a0_2 a(i0_2 route, f0_2 response) {
      try {
         // Issues a fresh token and builds the failed request again with it
         final class RefreshTokenBlock extends wh.h_2 implements p {
            RefreshTokenBlock(uh.d_2<? super RefreshTokenBlock> completion) {
               super(2, (uh.d_2) completion);
            }

            @Override
            public final uh.d_2<l_2> c(Object value, uh.d_2<?> completion) {
               return (uh.d_2<l_2>) (uh.d_2) new RefreshTokenBlock((uh.d_2) completion);
            }

            @Override
            public final Object k(Object scope, Object completion) {
               return ((RefreshTokenBlock) (Object) c((kotlinx.coroutines.f0_2) scope, (uh.d_2) completion)).n(l_2.a);
            }

            @Override
            public final Object n(Object result) {
               ga.p.k(result);
               AuthorizationAuthenticator authenticator = AuthorizationAuthenticator.this;
               // Called every time here, while createToken calls it only when c() returns null.
               authenticator.tokenManager.timestampStore.b();
               AccessToken token = authenticator.tokenManager.createToken();
               a0_2 newRequest;
               if (token != null) {
                  String accessToken = token.token;
                  k_2.f(accessToken, "value");
                  // Stored under the same keys AuthorizationInterceptor reads, so later requests
                  // reuse this token until it nears expiry.
                  sl_2.l(sl_2.c(), "ACCESS_TOKEN", accessToken);
                  sl_2.j(token.expiresAt, sl_2.c(), "ACCESS_TOKEN_EXPIRED_AT");
                  a0_2 request = response.d;
                  new LinkedHashMap<>();
                  String method = request.c;
                  e0_2 body = request.e;
                  Map tags = request.f;
                  Map mutableTags;
                  // The request's tags are copied so the rebuilt request never shares a mutable
                  // map with the old one.
                  if (tags.isEmpty()) {
                     mutableTags = new LinkedHashMap<>();
                  } else {
                     mutableTags = u_2.q(tags);
                  }
                  t_2.a_2 headers = request.d.f();
                  // The old Authorization value is dropped before the new one is added, so the
                  // request carries a single bearer value.
                  headers.f("Authorization");
                  headers.a("Authorization", "Bearer ".concat(accessToken));
                  ri.u_2 url = request.b;
                  if (url == null) {
                     throw new IllegalStateException("url == null");
                  }
                  t_2 builtHeaders = headers.d();
                  byte[] emptyBytes = si.c_2.a;
                  Map immutableTags;
                  // Empty tags map to the shared q_2.c; otherwise an unmodifiable copy is taken.
                  if (mutableTags.isEmpty()) {
                     immutableTags = q_2.c;
                  } else {
                     immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(mutableTags));
                  }
                  newRequest = new a0_2(url, method, builtHeaders, body, immutableTags);
               } else {
                  // A null request is returned whenever createToken fails.
                  newRequest = null;
               }

               return newRequest;
            }
         }
         return (a0_2) kotlinx.coroutines.h_2.h(new RefreshTokenBlock(null));
      } catch (Throwable thrown) {
         // Checked throwables pass through unchanged instead of being wrapped.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast lets a checked throwable escape without a throws clause; the return
      // type only lets callers write "throw rethrow(...)".
      throw (T) thrown;
   }

   public AuthorizationAuthenticator(JwtTokenProvider tokenManager) {
      this.tokenManager = tokenManager;
   }
}
