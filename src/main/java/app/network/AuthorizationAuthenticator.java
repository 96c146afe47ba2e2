/*
 * Responds to an OkHttp authentication challenge by issuing a new JWT through JwtTokenProvider and
 * retrying the failed request with it. The work runs in a suspend block that is passed to
 * kotlinx.coroutines.h_2.h, and its result is cast to the Request that authenticate returns. The
 * block first calls timestampStore.b(), then createToken. It stores the new token and expiry in
 * AppPreferences under the same keys that AuthorizationInterceptor reads, so later requests reuse
 * it. The block then copies the failed request with its Authorization header replaced. If no token
 * can be made, the block returns null, and OkHttp then gives up and hands back the failed
 * response.
 */
package app.network;

import kotlin.jvm.functions.Function2;

import util.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import okhttp3.Authenticator;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Route;

import vk.AccessToken;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AuthorizationAuthenticator implements Authenticator {
   public final JwtTokenProvider tokenManager;

   @Override
   public final Request authenticate(Route route, Response response) {
      try {
         // Issues a fresh token and builds the failed request again with it
         final class RefreshTokenBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            RefreshTokenBlock(Continuation<? super RefreshTokenBlock> completion) {
               super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
               // Each start builds a fresh block; the value argument is ignored because the block
               // takes no input.
               return (Continuation<Unit>) (Continuation) new RefreshTokenBlock((Continuation) completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
               return ((RefreshTokenBlock) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
               // Rethrows when the block is resumed with a failure rather than continuing with a
               // stale state.
               ResultKt.throwOnFailure(result);
               AuthorizationAuthenticator authenticator = AuthorizationAuthenticator.this;
               // Called unconditionally here, whereas createToken only calls b() when c() is null.
               authenticator.tokenManager.timestampStore.b();
               AccessToken token = authenticator.tokenManager.createToken();
               Request newRequest;
               if (token != null) {
                  String accessToken = token.token;
                  Intrinsics.checkNotNullParameter(accessToken, "value");
                  // Persisted before the retry is built so that AuthorizationInterceptor picks up
                  // this token for later calls instead of making another.
                  AppPreferences.putString(AppPreferences.appContext(), "ACCESS_TOKEN", accessToken);
                  AppPreferences.putLong(token.expiresAt, AppPreferences.appContext(), "ACCESS_TOKEN_EXPIRED_AT");
                  Request request = response.request();
                  String method = request.method();
                  RequestBody body = request.body();
                  Map tags = request.getTags$okhttp();
                  Map mutableTags;
                  if (tags.isEmpty()) {
                     mutableTags = new LinkedHashMap<>();
                  } else {
                     mutableTags = MapsKt.toMutableMap(tags);
                  }
                  // removeAll before add ensures the retry carries exactly one Authorization
                  // header, not the rejected one plus the new one.
                  Headers.Builder headers = request.headers().newBuilder();
                  headers.removeAll("Authorization");
                  headers.add("Authorization", "Bearer ".concat(accessToken));
                  HttpUrl url = request.url();
                  if (url == null) {
                     throw new IllegalStateException("url == null");
                  }
                  Headers builtHeaders = headers.build();
                  Map immutableTags;
                  // Empty tags map to the shared MapsKt.emptyMap(); otherwise an unmodifiable copy is taken.
                  if (mutableTags.isEmpty()) {
                     immutableTags = MapsKt.emptyMap();
                  } else {
                     immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(mutableTags));
                  }
                  // Keeps the original URL, method, body and tags; only the headers differ from
                  // the failed request.
                  newRequest = new Request(url, method, builtHeaders, body, immutableTags);
               } else {
                  newRequest = null;
               }

               return newRequest;
            }
         }
         // Started with a null completion; any exception thrown inside reaches the catch below.
         return (Request) kotlinx.coroutines.h_2.h(new RefreshTokenBlock(null));
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast lets any throwable, checked ones included, propagate unchanged; the
      // RuntimeException return type only lets callers write "throw rethrow(...)".
      throw (T) thrown;
   }

   public AuthorizationAuthenticator(JwtTokenProvider tokenManager) {
      this.tokenManager = tokenManager;
   }
}
