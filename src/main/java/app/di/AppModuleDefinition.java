/*
 * Fills a Koin module with the app's networking, JSON, image-loading and clock bindings when the
 * module DSL runs it. Each entry pairs a definition lambda from this package with the type it
 * provides, keyed by that type, no qualifier and the root scope. Factory entries run their lambda
 * on every lookup. The Retrofit, KronosClock and CoreService entries each sit behind one
 * SingleInstanceFactory, so a single object is cached per Koin instance. Definitions run only when
 * something resolves them, so the registration order here does not have to follow the dependencies
 * between them.
 */
package app.di;

import app.json.JsonConverterFactory;
import coil.ImageLoader;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import com.lyft.kronos.KronosClock;
import app.network2.AuthInterceptor;
import app.network2.AuthorizationAuthenticator;
import app.network2.EnhanceTimeoutInterceptor;
import app.network2.TokenRepository;
import java.io.File;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Module body that registers every definition of this module: the HTTP stack, Gson, Retrofit and
 * the clock (Gson, the converter factory and the call adapter are factories; Retrofit and
 * KronosClock are singletons).
 */
public final class AppModuleDefinition extends Lambda implements Function1 {
    /**
     * Shared stateless instance; AppModules hands it to the module DSL, which calls invoke on the
     * Module it has just created.
     */
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    public AppModuleDefinition() {
        super(1);
    }

    // Registers every factory of this module under the root scope.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object moduleObject) {
        // The module arrives untyped through Function1; the check stops a null receiver before
        // anything is registered.
        Module module = (Module) moduleObject;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        HttpCacheDirFactory definition = HttpCacheDirFactory.INSTANCE;
        // Every entry below uses this root scope qualifier, so all of them resolve from the global
        // scope rather than from an activity or fragment scope.
        org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
        // Reused for all the factory entries up to the call adapter; the three singletons further
        // down name Kind.Singleton directly.
        Kind kind = Kind.Factory;
        // The same empty list is reused for every entry, so no definition is also indexed under an
        // interface or superclass of its primary type.
        EmptyList secondaryTypes = EmptyList.INSTANCE;
        // File with a null type qualifier; any other unqualified File definition in the root scope
        // would compute the same index key as this one.
        BeanDefinition<?> beanDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(File.class), null, definition, kind, secondaryTypes);
        // The key is built from the same primary type, null qualifier and scope that the
        // definition carries, which is what a plain get of File looks up.
        ModuleUtilsKt.registerDefinition(beanDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier), false);
        // The HTTP Cache entry; as a factory its lambda runs again on every lookup of Cache.
        HttpCacheFactory definition2 = HttpCacheFactory.INSTANCE;
        BeanDefinition<?> beanDefinition2 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(Cache.class), null, definition2, kind, secondaryTypes);
        ModuleUtilsKt.registerDefinition(beanDefinition2, module, org.koin.core.definition.BeanDefinitionKt.indexKey(beanDefinition2.getPrimaryType(), null, qualifier), false);
        LoggingInterceptorFactory definition3 = LoggingInterceptorFactory.INSTANCE;
        // This definition is bound to HttpLoggingInterceptor, so consumers must ask for that exact class, not a
        // supertype.
        BeanDefinition<?> beanDefinition3 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, definition3, kind, secondaryTypes);
        ModuleUtilsKt.registerDefinition(beanDefinition3, module, org.koin.core.definition.BeanDefinitionKt.indexKey(beanDefinition3.getPrimaryType(), null, qualifier), false);
        // TokenRepository is a factory, so each definition that resolves it runs
        // ClockServiceFactory again.
        ClockServiceFactory definition4 = ClockServiceFactory.INSTANCE;
        // ClockServiceFactory is the provider of TokenRepository, and TokenCacheDef and
        // TokenRepositoryDef both resolve it.
        BeanDefinition<?> beanDefinition4 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(TokenRepository.class), null, definition4, kind, secondaryTypes);
        ModuleUtilsKt.registerDefinition(beanDefinition4, module, org.koin.core.definition.BeanDefinitionKt.indexKey(beanDefinition4.getPrimaryType(), null, qualifier), false);
        // AuthInterceptor comes from TokenCacheDef, which resolves TokenRepository and the
        // Application before building it.
        TokenCacheDef definition5 = TokenCacheDef.INSTANCE;
        BeanDefinition<?> beanDefinition5 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(AuthInterceptor.class), null, definition5, kind, secondaryTypes);
        ModuleUtilsKt.registerDefinition(beanDefinition5, module, org.koin.core.definition.BeanDefinitionKt.indexKey(beanDefinition5.getPrimaryType(), null, qualifier), false);
        // AuthorizationAuthenticator comes from TokenRepositoryDef; because TokenRepository is a
        // factory entry, it and AuthInterceptor share a repository only if ClockServiceFactory
        // itself hands back a shared object.
        TokenRepositoryDef definition6 = TokenRepositoryDef.INSTANCE;
        BeanDefinition<?> beanDefinition6 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(AuthorizationAuthenticator.class), null, definition6, kind, secondaryTypes);
        ModuleUtilsKt.registerDefinition(beanDefinition6, module, org.koin.core.definition.BeanDefinitionKt.indexKey(beanDefinition6.getPrimaryType(), null, qualifier), false);
        // EnhanceTimeoutInterceptor comes from TokenStoreDef, which takes nothing from the scope.
        TokenStoreDef definition7 = TokenStoreDef.INSTANCE;
        BeanDefinition<?> beanDefinition7 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(EnhanceTimeoutInterceptor.class), null, definition7, kind, secondaryTypes);
        ModuleUtilsKt.registerDefinition(beanDefinition7, module, org.koin.core.definition.BeanDefinitionKt.indexKey(beanDefinition7.getPrimaryType(), null, qualifier), false);
        // ChuckerInterceptor is built by ContextBundleDef from the Android Application, so Koin
        // must have been given an Android context before this entry resolves.
        ContextBundleDef definition8 = ContextBundleDef.INSTANCE;
        BeanDefinition<?> beanDefinition8 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ChuckerInterceptor.class), null, definition8, kind, secondaryTypes);
        ModuleUtilsKt.registerDefinition(beanDefinition8, module, org.koin.core.definition.BeanDefinitionKt.indexKey(beanDefinition8.getPrimaryType(), null, qualifier), false);
        // Plain Interceptor is bound to ApplicationDef, which returns a UserAgentInterceptor; a
        // get of Interceptor yields that one only, because the logging, auth, timeout and Chucker
        // interceptors are keyed by their own classes.
        ApplicationDef definition9 = ApplicationDef.INSTANCE;
        BeanDefinition<?> beanDefinition9 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(Interceptor.class), null, definition9, kind, secondaryTypes);
        ModuleUtilsKt.registerDefinition(beanDefinition9, module, org.koin.core.definition.BeanDefinitionKt.indexKey(beanDefinition9.getPrimaryType(), null, qualifier), false);
        // OkHttpClient is a factory entry, so every lookup runs HttpClientFactory and can yield a
        // separate client.
        HttpClientFactory definition10 = HttpClientFactory.INSTANCE;
        BeanDefinition<?> beanDefinition10 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, definition10, kind, secondaryTypes);
        ModuleUtilsKt.registerDefinition(beanDefinition10, module, org.koin.core.definition.BeanDefinitionKt.indexKey(beanDefinition10.getPrimaryType(), null, qualifier), false);
        // Coil's ImageLoader is a factory entry too; EnhanceImageViewModelDef resolves it each
        // time it builds its view model.
        ConfigBuilderFactory definition11 = ConfigBuilderFactory.INSTANCE;
        BeanDefinition<?> beanDefinition11 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ImageLoader.class), null, definition11, kind, secondaryTypes);
        ModuleUtilsKt.registerDefinition(beanDefinition11, module, org.koin.core.definition.BeanDefinitionKt.indexKey(beanDefinition11.getPrimaryType(), null, qualifier), false);
        // Gson, built with GsonBuilder defaults by GsonDef; JsonSerializerDef resolves it for the
        // converter factory.
        GsonDef gsonDef = GsonDef.INSTANCE;
        BeanDefinition creator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Gson.class), null, gsonDef, Kind.Factory, kotlin.collections.EmptyList.INSTANCE);
        ModuleUtilsKt.registerDefinition(creator, module, org.koin.core.definition.BeanDefinitionKt.indexKey(creator.getPrimaryType(), null, qualifier), false);
        // JsonConverterFactory wraps the Gson resolved from the entry above, so each converter
        // gets its own Gson.
        JsonSerializerDef jsonSerializerDef = JsonSerializerDef.INSTANCE;
        BeanDefinition creator2 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(JsonConverterFactory.class), null, jsonSerializerDef, Kind.Factory, kotlin.collections.EmptyList.INSTANCE);
        ModuleUtilsKt.registerDefinition(creator2, module, org.koin.core.definition.BeanDefinitionKt.indexKey(creator2.getPrimaryType(), null, qualifier), false);
        // The coroutine call adapter factory, created by AppClientDef without reading the scope.
        AppClientDef coroutineCallAdapterFactoryDef = AppClientDef.INSTANCE;
        BeanDefinition creator3 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(CoroutineCallAdapterFactory.class), null, coroutineCallAdapterFactoryDef, Kind.Factory, kotlin.collections.EmptyList.INSTANCE);
        ModuleUtilsKt.registerDefinition(creator3, module, org.koin.core.definition.BeanDefinitionKt.indexKey(creator3.getPrimaryType(), null, qualifier), false);
        // Retrofit is registered as a singleton: it is saved straight into the module as a
        // SingleInstanceFactory, so the first lookup builds it and later lookups return the cached
        // object.
        RetrofitDefinition retrofitDefinition = RetrofitDefinition.INSTANCE;
        BeanDefinition creator4 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Retrofit.class), null, retrofitDefinition, Kind.Singleton, kotlin.collections.EmptyList.INSTANCE);
        // The same type, qualifier and scope key scheme as the factory entries, so lookups find
        // Retrofit the same way.
        String beanName = org.koin.core.definition.BeanDefinitionKt.indexKey(creator4.getPrimaryType(), null, qualifier);
        SingleInstanceFactory singletonProvider = new SingleInstanceFactory(creator4);
        // The false is saveMapping's allow-override flag, so a second mapping under this key is
        // not allowed to silently replace this one.
        module.saveMapping(beanName, singletonProvider, false);
        // AppModules builds this module with createdAtStart false, so with that module nothing is
        // added here and Retrofit is built on its first get; a module created with true would have
        // it built when Koin starts.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(singletonProvider);
        }
        // KronosClock follows the same singleton pattern and the same eager or lazy rule as
        // Retrofit.
        KronosClockDefinition kronosClockDefinition = KronosClockDefinition.INSTANCE;
        BeanDefinition creator5 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(KronosClock.class), null, kronosClockDefinition, Kind.Singleton, kotlin.collections.EmptyList.INSTANCE);
        String beanName2 = org.koin.core.definition.BeanDefinitionKt.indexKey(creator5.getPrimaryType(), null, qualifier);
        SingleInstanceFactory singletonProvider2 = new SingleInstanceFactory(creator5);
        module.saveMapping(beanName2, singletonProvider2, false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(singletonProvider2);
        }
        // The CoreService the Application starts after Koin, one for the app.
        BeanDefinition creator6 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(core.CoreService.class), null, CoreServiceDefinition.INSTANCE, Kind.Singleton, kotlin.collections.EmptyList.INSTANCE);
        // Unlike the two singletons above, this mapping is never added to the eager list, whatever
        // createdAtStart says, so CoreService is built on its first lookup.
        module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(creator6.getPrimaryType(), null, qualifier), new SingleInstanceFactory(creator6), false);
        // The DSL expects Unit; all the work was done as registrations on the module.
        return Unit.INSTANCE;
    }
}
