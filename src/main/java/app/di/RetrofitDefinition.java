package app.di;

import android.content.Context;

import fa.Intrinsics;
import fh.Function2;
import gh.Lambda;
import gh.Reflection;
import app.registry.Module;
import app.injection.ParametersHolder;
import pj.Scope;
import rj.BuiltInConverters;
import rj.CallAdapter;
import rj.CompletableFutureCallAdapterFactory;
import rj.DefaultCallAdapterFactory;
import rj.OptionalConverterFactory;
import rj.Platform;
import rj.Retrofit;
import app.json.GsonConverterFactory;
import zf.CoroutineCallAdapterFactory;
import zh.HttpUrl;
import zh.OkHttpClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Singleton definition that assembles the Retrofit instance by hand, using the injected
 * OkHttpClient, Gson converter and coroutine call adapter.
 */
public final class RetrofitDefinition extends Lambda implements Function2 {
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
        // Context comes from the scope and must be available when this single is first created.
        Context context = f1.a_2.b(scope);
        OkHttpClient okHttpClient = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        GsonConverterFactory gsonConverterFactory = (GsonConverterFactory) scope.get(Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, null);
        CoroutineCallAdapterFactory coroutineCallAdapterFactory = (CoroutineCallAdapterFactory) scope.get(Reflection.getOrCreateKotlinClass(CoroutineCallAdapterFactory.class), null, null);
        Module appModule = AppModules2.appModule;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(gsonConverterFactory, "gSonConverterFactory");
        Intrinsics.checkNotNullParameter(coroutineCallAdapterFactory, "coroutineCallAdapterFactory");
        Platform platform = Platform.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        String baseUrlString = context.getString(ixvelio.app.remove.R.string.base_endpoint);
        Objects.requireNonNull(baseUrlString, "baseUrl == null");
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.d(null, baseUrlString);
        HttpUrl baseUrl = urlBuilder.a();
        List<String> pathSegments = baseUrl.g;
        // The last path segment of a base URL ending in "/" is empty, so this rejects a base URL
        // without a trailing slash before any factory is built.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        converterFactories.add(gsonConverterFactory);
        callAdapterFactories.add(coroutineCallAdapterFactory);
        // The callback executor is chosen by the platform and is shared between the default call
        // adapter and the Retrofit instance.
        Executor callbackExecutor = platform.a();
        // The coroutine adapter goes first so it is consulted before the platform defaults
        // appended after it.
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        DefaultCallAdapterFactory defaultCallAdapterFactory = new DefaultCallAdapterFactory(callbackExecutor);
        allCallAdapterFactories.addAll(platform.a ? Arrays.asList(new CallAdapter.Factory[]{CompletableFutureCallAdapterFactory.a, defaultCallAdapterFactory}) : Collections.singletonList(defaultCallAdapterFactory));
        // Capacity is the user converters plus BuiltInConverters plus one more when the platform
        // adds OptionalConverterFactory.
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        // BuiltInConverters must stay first so built-in types are handled before Gson sees them.
        allConverterFactories.add(new BuiltInConverters());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.a ? Collections.singletonList(OptionalConverterFactory.a) : Collections.emptyList());
        // The factory lists are wrapped unmodifiable so they cannot change after construction.
        return new Retrofit(okHttpClient, baseUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor,
                false);
    }
}
