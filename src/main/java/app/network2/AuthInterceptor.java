/*
 * Adds authentication headers to outgoing OkHttp requests that have no non-empty Authorization
 * header and whose URL contains the base_endpoint string. For those requests, it first attaches an
 * X-Firebase-AppCheck header when remote config enables App Check. That token is reused from the
 * "snap_edit" preferences or fetched from Firebase and cached there. It then adds a bearer
 * Authorization header from the stored access token, or from tokenStore when the stored one is
 * within a minute of expiry. Every request, matched or not, is rebuilt from its URL, method, body,
 * tags and the edited header builder before it proceeds.
 */
package app.network2;

import android.content.Context;

import app.media3.RemoteConfigRepository;
import app.model.AuthenticationToken;

import app.util.MediaUtils;
import app.util.SharedPrefUtils;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.FirebaseAppCheck;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;

import kotlin.collections.MapsKt;
import timber.log.Timber;

public final class AuthInterceptor implements Interceptor {
    /**
     * Supplies a fresh access token when the stored one is near expiry; a null result sends the
     * request out unmodified.
     */
    public final TokenRepository tokenStore;
    /**
     * Used only to resolve the base_endpoint string that decides which requests get headers.
     */
    public final Context context;

    public AuthInterceptor(TokenRepository tokenRepository, Context context) {
        this.tokenStore = tokenRepository;
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        // Request customization: add request headers
        Request originalRequest = chain.request();
        new LinkedHashMap<>();
        HttpUrl requestURLBuilder = originalRequest.url();
        String requestMethodType = originalRequest.method();
        RequestBody requestBody = originalRequest.body();
        Map requestMapTags;
        // Tags are copied so that the rebuilt request keeps any tags attached to the original.
        if (originalRequest.getTags$okhttp().isEmpty()) {
            requestMapTags = new LinkedHashMap();
        } else {
            requestMapTags = MapsKt.toMutableMap(originalRequest.getTags$okhttp());
        }

        // Edits go into a copy of the original headers, and nothing reaches the network until the
        // request is rebuilt from this builder at the end.
        Headers.Builder originalRequestBuilder = originalRequest.headers().newBuilder();

        String authenticationHeaders = originalRequest.headers().get("Authorization");
        // A caller-supplied non-empty Authorization header skips both App Check and token
        // handling.
        if (authenticationHeaders == null || authenticationHeaders.length() == 0) {
            String orgUrl = originalRequest.url().url().toString();
            Intrinsics.checkNotNullExpressionValue(orgUrl, "request.url.toUrl().toString()");
            String baseUrl = context.getString(R.string.base_endpoint);
            Intrinsics.checkNotNullExpressionValue(baseUrl, "context.getString(R.string.base_endpoint)");

            // Case-sensitive substring match on the full URL, so any URL that merely contains the
            // endpoint string also matches.
            if (StringsKt.contains(orgUrl, baseUrl, false)) {
                if (MediaUtils.isTrue(RemoteConfigRepository.INSTANCE.getFetchConfig().getEnableAppCheck())) {
                    Context application = IxveLioApplication.instance;
                    String appCheckToken = application.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getString("APP_CHECK_TOKEN", null);
                    // A stored token is reused unless it expires within a minute
                    boolean needRefresh = true;
                    if (appCheckToken != null && appCheckToken.length() != 0) {
                        try {
                            // The expiry is read from the token itself; a token expiring 45000 ms
                            // from now gives 45000 < 60000 and is refreshed, while one 300000 ms
                            // away is reused.
                            Date expiredAt = JwtExpiry.expiresAt(appCheckToken);
                            needRefresh = expiredAt.getTime() - Calendar.getInstance().getTimeInMillis() < 60000L;
                        } catch (Exception e) {
                            Timber.Forest logWriter = Timber.Forest;
                            logWriter.tag("LogService");
                            logWriter.e(e, "Unable to parse token ");
                            // A stored token that cannot be parsed is treated as still valid and
                            // sent as is.
                            needRefresh = false;
                        }
                    }

                    if (!needRefresh) {
                        originalRequestBuilder.add("X-Firebase-AppCheck", appCheckToken);
                    } else {
                        String firebaseToken;
                        if (MediaUtils.isTrue(RemoteConfigRepository.INSTANCE.getFetchConfig().getEnableAppCheck())) {
                            AppCheckToken appCheckResult;
                            try {
                                // Tasks.await blocks this OkHttp thread until Firebase completes;
                                // passing false lets Firebase return its cached token.
                                appCheckResult = Tasks.await(FirebaseAppCheck.getInstance().getAppCheckToken(false));
                                // A first result whose expiry value is below 10000 triggers a
                                // second call with forceRefresh set to true.
                                if (appCheckResult.getExpireTimeMillis() < 10000L) {
                                    Timber.Forest.d("Token is gonna expired soon, refresh it now");
                                    appCheckResult = Tasks.await(FirebaseAppCheck.getInstance().getAppCheckToken(true));
                                } else {
                                    Timber.Forest.d("Token looks good");
                                }
                            } catch (Exception e) {
                                Timber.Forest logWriter = Timber.Forest;
                                logWriter.tag("LogService");
                                logWriter.e(e, "Unable to get firebase token");
                                appCheckResult = null;
                            }
                            // Failures and null results collapse to an empty string and then, just
                            // below, to null, so no header is added and nothing is cached.
                            firebaseToken = appCheckResult != null ? appCheckResult.getToken() : null;
                            if (firebaseToken == null) {
                                firebaseToken = "";
                            }
                        } else {
                            firebaseToken = null;
                        }
                        if (firebaseToken != null && firebaseToken.length() == 0) {
                            firebaseToken = null;
                        }

                        if (firebaseToken != null) {
                            originalRequestBuilder.add("X-Firebase-AppCheck", firebaseToken);
                            Context application1 = IxveLioApplication.instance;
                            // apply writes to disk asynchronously, but the in-memory value is
                            // visible to the next request at once.
                            application1.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("APP_CHECK_TOKEN", firebaseToken).apply();
                        }
                    }
                }

                SharedPrefUtils instance = SharedPrefUtils.instance;
                long accessTokenExpiredAt = instance.getLong2(instance.getApplication(), "ACCESS_TOKEN_EXPIRED_AT");

                // Uses the same one-minute margin as the App Check token: an expiry 30000 ms away
                // gives 30000 < 60000 and calls fetchToken.
                if (accessTokenExpiredAt - Calendar.getInstance().getTimeInMillis() < 60000L) {
                    AuthenticationToken authenticationToken = this.tokenStore.fetchToken();
                    if (authenticationToken == null) {
                        // The original request is sent as it was, so any App Check header added
                        // above is not sent either.
                        return chain.proceed(originalRequest);
                    }
                    StringBuilder sb = new StringBuilder("Bearer ");
                    String str = sb.append(authenticationToken.token).toString();
                    Intrinsics.checkNotNullParameter(str, "value");
                    originalRequestBuilder.add("Authorization", str);
                    // Storing the token and its expiry lets the following requests take the branch
                    // below until they near expiry again.
                    instance.putString2(instance.getApplication(), "ACCESS_TOKEN", authenticationToken.token);
                    instance.putLong2(instance.getApplication(), "ACCESS_TOKEN_EXPIRED_AT", authenticationToken.expiredAt);
                } else {
                    StringBuilder sb2 = new StringBuilder("Bearer ");
                    // A missing stored token still produces the header, with the value "Bearer "
                    // and nothing after it.
                    String token = instance.getString2(instance.getApplication(), "ACCESS_TOKEN");
                    sb2.append(token != null ? token : "");
                    String str = sb2.toString();
                    Intrinsics.checkNotNullParameter(str, "value");
                    originalRequestBuilder.add("Authorization", str);
                }
            }
        }

        if (requestURLBuilder != null) {
            Headers headers = originalRequestBuilder.build();
            byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
            // Tags go into an unmodifiable copy, or an empty map when there are none.
            Request requestToUse = new Request(requestURLBuilder, requestMethodType, headers, requestBody, !requestMapTags.isEmpty() ? Collections.unmodifiableMap(new LinkedHashMap(requestMapTags)) : MapsKt.emptyMap());
            return chain.proceed(requestToUse);
        }
        throw new IllegalStateException("url == null".toString());
    }
}
