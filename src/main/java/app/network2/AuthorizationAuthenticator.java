/*
 * Handles OkHttp authentication challenges by obtaining a new access token and returning a retry
 * of the failed request that carries it. authenticate runs a coroutine block under runBlocking,
 * which blocks the calling OkHttp thread until the block finishes. The block resets tokenStore's
 * session and calls fetchToken, then writes the token and its expiry to the "snap_edit"
 * preferences under ACCESS_TOKEN and ACCESS_TOKEN_EXPIRED_AT. It then rebuilds the request taken
 * from the failed response. A null token makes authenticate return null, which tells OkHttp not to
 * retry and to hand the failed response to the caller.
 */
package app.network2;

import android.content.Context;

import app.model.AuthenticationToken;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Authenticator;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.internal.Util;

import ixvelio.app.remove.IxveLioApplication;

import kotlin.collections.MapsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class AuthorizationAuthenticator implements Authenticator {
    /**
     * Its session is reset on every challenge, before a token is fetched.
     */
    public final TokenRepository tokenStore;

    public AuthorizationAuthenticator(TokenRepository userTokenRepository) {
        this.tokenStore = userTokenRepository;
    }

    @Override
    public Request authenticate(Route route, Response response) throws java.io.IOException {
        // Fetches a new token, stores it and rebuilds the failed request with the new bearer token
        @DebugMetadata(c = "ixvelio.app.remove.network.AuthorizationAuthenticator$authenticate$1", f = "AuthorizationAuthenticator.kt", l = {}, m = "invokeSuspend")
        final class RefreshTokenBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            // Arity 2 matches the scope and continuation arguments that invoke passes on.
            public RefreshTokenBlock(Continuation<? super RefreshTokenBlock> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                // Each invocation builds a fresh block and runs it straight to completion with
                // Unit as input; the block has no suspension points.
                return ((RefreshTokenBlock) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                // The scope argument is unused; only the continuation is carried into the new
                // instance.
                return (Continuation<Unit>) (Continuation) new RefreshTokenBlock((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                // Rethrows if the coroutine was resumed with a failure rather than a value.
                ResultKt.throwOnFailure(obj);
                tokenStore.session.reset();
                AuthenticationToken authenticationToken = tokenStore.fetchToken();
                if (authenticationToken == null) {
                    return null;
                }
                String token = authenticationToken.token;
                Context context = IxveLioApplication.instance;
                // Two separate apply calls; each commits asynchronously but updates the in-memory
                // preferences at once.
                context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("ACCESS_TOKEN", token).apply();
                long expiredAt = authenticationToken.expiredAt;
                Context context1 = IxveLioApplication.instance;
                context1.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putLong("ACCESS_TOKEN_EXPIRED_AT", expiredAt).apply();
                // The request that received the challenge is the template for the retry.
                Request authenticatedRequest = response.request();
                Objects.requireNonNull(authenticatedRequest);
                new LinkedHashMap<>();
                HttpUrl requestURLBuilder = authenticatedRequest.url();
                String requestMethodType = authenticatedRequest.method();
                RequestBody requestBody = authenticatedRequest.body();
                Map requestMapTags;
                if (authenticatedRequest.getTags$okhttp().isEmpty()) {
                    requestMapTags = new LinkedHashMap();
                } else {
                    requestMapTags = MapsKt.toMutableMap(authenticatedRequest.getTags$okhttp());
                }

                Headers.Builder authenticatedRequestBuilder = authenticatedRequest.headers().newBuilder();
                // Removing first leaves exactly one Authorization header, the new bearer token,
                // whether or not the failed request had one.
                authenticatedRequestBuilder.removeAll("Authorization");
                String str = "Bearer " + authenticationToken.token;
                Intrinsics.checkNotNullParameter(str, "value");
                authenticatedRequestBuilder.add("Authorization", str);

                if (requestURLBuilder != null) {
                    RequestBody requestBodyToUse = requestBody;
                    Headers headersToUse = authenticatedRequestBuilder.build();
                    byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
                    Map requestMapToUse;
                    if (requestMapTags.isEmpty()) {
                        requestMapToUse = MapsKt.emptyMap();
                    } else {
                        // The retry keeps the original's tags in an unmodifiable copy.
                        requestMapToUse = Collections.unmodifiableMap(new LinkedHashMap(requestMapTags));
                        Intrinsics.checkNotNullExpressionValue(requestMapToUse, "Collections.unmodifiableMap(LinkedHashMap(this))");
                    }
                    return new Request(
                            requestURLBuilder,
                            requestMethodType,
                            headersToUse,
                            requestBodyToUse,
                            requestMapToUse);
                }
                throw new IllegalStateException("url == null".toString());
            }
        }
        try {
            // The block's return value, a rebuilt Request or null, is what OkHttp receives from
            // authenticate.
            return (Request) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new RefreshTokenBlock(null));
        } catch (InterruptedException e) {
            throw new java.io.InterruptedIOException("interrupted while refreshing the token");
        }
    }
}
