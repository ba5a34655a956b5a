package app.network2;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import oh.l_2;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class EnhanceTimeoutInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Response response;
        // Only requests matching the plain or pro enhance paths get longer timeouts; all others
        // proceed untouched.
        if (l_2.w(request.url.b(), "api/v1/enhance", false, 2) ||
                l_2.w(request.url.b(), "api/v1/pro/enhance", false, 2)) {

            el.a_2.b_2 logWriter = el.a_2.a;
            logWriter.l("LogService");
            logWriter.a("Update timeout for enhance image");
            // Doubles the chain's timeouts for enhance requests
            Interceptor.Chain newChain = chain.b(chain.e() * 2, TimeUnit.MILLISECONDS)
                    .d(chain.e() * 2, TimeUnit.MILLISECONDS)
                    .a(chain.e() * 2, TimeUnit.MILLISECONDS);
            // newChain carries timeouts of twice chain.e() in milliseconds, e.g. 30000 becomes
            // 60000. They apply to this request only.
            response = newChain.proceed(chain.request());
        } else {
            response = chain.proceed(chain.request());
        }

        return response;
    }
}
