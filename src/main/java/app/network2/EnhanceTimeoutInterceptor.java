/*
 * Lengthens network timeouts for image enhance calls. Requests whose encoded path contains
 * api/v1/enhance or api/v1/pro/enhance proceed on a chain whose connect, read and write timeouts
 * are all derived from the connect timeout. Every other request proceeds unchanged on the original
 * chain.
 */
package app.network2;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import timber.log.Timber;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class EnhanceTimeoutInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Response response;
        // Case-sensitive substring test on the encoded path only, so query parameters play no
        // part.
        if (StringsKt.contains(request.url().encodedPath(), "api/v1/enhance", false) ||
                StringsKt.contains(request.url().encodedPath(), "api/v1/pro/enhance", false)) {

            Timber.Forest logWriter = Timber.Forest;
            logWriter.tag("LogService");
            logWriter.d("Update timeout for enhance image");
            // Doubles the chain's timeouts for enhance requests
            Interceptor.Chain newChain = chain.withConnectTimeout(chain.connectTimeoutMillis() * 2, TimeUnit.MILLISECONDS)
                    .withReadTimeout(chain.connectTimeoutMillis() * 2, TimeUnit.MILLISECONDS)
                    .withWriteTimeout(chain.connectTimeoutMillis() * 2, TimeUnit.MILLISECONDS);
            // newChain carries timeouts of twice the connect timeout in milliseconds, e.g. 30000 becomes
            // 60000. They apply to this request only.
            response = newChain.proceed(chain.request());
        } else {
            response = chain.proceed(chain.request());
        }

        return response;
    }
}
