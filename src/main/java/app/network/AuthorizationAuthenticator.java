package app.network;

import kotlin.jvm.functions.Function2;

import com.google.android.gms.internal.ads.sl_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import ri.a0_2;
import ri.e0_2;
import ri.f0_2;
import ri.i0_2;
import ri.t_2;

import vk.AccessToken;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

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
         final class RefreshTokenBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            RefreshTokenBlock(Continuation<? super RefreshTokenBlock> completion) {
               super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
               return (Continuation<Unit>) (Continuation) new RefreshTokenBlock((Continuation) completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
               return ((RefreshTokenBlock) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
               ResultKt.throwOnFailure(result);
               AuthorizationAuthenticator authenticator = AuthorizationAuthenticator.this;
               // Called every time here, while createToken calls it only when c() returns null.
               authenticator.tokenManager.timestampStore.b();
               AccessToken token = authenticator.tokenManager.createToken();
               a0_2 newRequest;
               if (token != null) {
                  String accessToken = token.token;
                  Intrinsics.checkNotNullParameter(accessToken, "value");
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
                     mutableTags = MapsKt.toMutableMap(tags);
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
                  // Empty tags map to the shared MapsKt.emptyMap(); otherwise an unmodifiable copy is taken.
                  if (mutableTags.isEmpty()) {
                     immutableTags = MapsKt.emptyMap();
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
