/*
 * Assembles the app's Retrofit client from parts supplied by the container. It resolves the
 * OkHttpClient, the JSON converter factory and the coroutine call adapter factory, and reads the
 * base URL from a string resource. After checking that the URL ends with a slash, it registers one
 * adapter and one converter and builds the client.
 */
package app.di;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;
import app.json.JsonConverterFactory;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Singleton definition that assembles the Retrofit instance, using the injected
 * OkHttpClient, Gson converter and coroutine call adapter.
 */
public final class RetrofitDefinition extends Lambda implements Function2 {
    /**
     * Shared instance; the lambda keeps no state between calls.
     */
    public static final RetrofitDefinition INSTANCE = new RetrofitDefinition();

    public RetrofitDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Scope scope = (Scope) o;
        ParametersHolder parameterValues = (ParametersHolder) o2;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameterValues, "it");
        // Requires an Android context in the container; each scope.get below throws if its class
        // has no definition.
        Context context = org.koin.android.ext.koin.ModuleExtKt.androidApplication(scope);
        OkHttpClient okHttpClient = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        JsonConverterFactory gsonConverterFactory = (JsonConverterFactory) scope.get(Reflection.getOrCreateKotlinClass(JsonConverterFactory.class), null, null);
        CoroutineCallAdapterFactory coroutineCallAdapterFactory = (CoroutineCallAdapterFactory) scope.get(Reflection.getOrCreateKotlinClass(CoroutineCallAdapterFactory.class), null, null);
        Module appModule = AppModules2.appModule;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(gsonConverterFactory, "gSonConverterFactory");
        Intrinsics.checkNotNullParameter(coroutineCallAdapterFactory, "coroutineCallAdapterFactory");
        Retrofit.Builder builder = new Retrofit.Builder();
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        // The endpoint comes from the base_endpoint resource, so changing the server means
        // changing that resource rather than this code.
        String baseUrlString = context.getString(ixvelio.app.remove.R.string.base_endpoint);
        Objects.requireNonNull(baseUrlString, "baseUrl == null");
        // HttpUrl.get throws IllegalArgumentException for a string that is not a valid http or
        // https URL.
        HttpUrl baseUrl = HttpUrl.get(baseUrlString);
        List<String> pathSegments = baseUrl.pathSegments();
        // A trailing slash leaves an empty last segment. A path ending in v1/ gives the segments
        // v1 and an empty string and passes, while a path ending in v1 gives only v1 and throws,
        // because relative endpoint paths would drop that last segment.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        converterFactories.add(gsonConverterFactory);
        callAdapterFactories.add(coroutineCallAdapterFactory);
        // The coroutine adapter goes first so it is consulted before the platform defaults that
        // build() appends after it; build() also puts the built-in converters before Gson.
        for (Object factory : callAdapterFactories) {
            builder.addCallAdapterFactory((retrofit2.CallAdapter.Factory) factory);
        }
        for (Object factory : converterFactories) {
            builder.addConverterFactory((retrofit2.Converter.Factory) factory);
        }
        // The supplied OkHttpClient carries every call, so its configuration applies to all
        // requests made through this Retrofit.
        return builder.client(okHttpClient).baseUrl(baseUrl).build();
    }
}
