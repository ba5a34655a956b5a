package app.di;

import config.ConfigBuilder;
import data.TokenCache;
import data.TokenDataSource;
import data.TokenRepository;
import data.TokenStore;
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
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import preferences.PreferenceStore;

/**
 * Module body that registers every factory definition of this module.
 */
public final class AppModuleDefinition extends Lambda implements Function1 {
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    public AppModuleDefinition() {
        super(1);
    }

    // Registers every factory of this module under the root scope.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object moduleObject) {
        Module module = (Module) moduleObject;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Eleven definitions are registered below, all with the same root qualifier, Factory kind
        // and no secondary types, so each is resolvable only by its exact primary class.
        BillingClientProvider definition = BillingClientProvider.INSTANCE;
        nj.b_2 qualifier = oj.a_2.f;
        Kind kind = Kind.Factory;
        EmptyList secondaryTypes = EmptyList.INSTANCE;
        // This definition is bound to File, so it is injected wherever an unqualified File is
        // requested.
        BeanDefinition<?> beanDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(File.class), null, definition, kind, secondaryTypes);
        // The mapping key is built from the primary type, no name, and the qualifier; the false
        // flag is passed on every call, so no registration here is made with it set.
        ModuleUtilsKt.registerDefinition(beanDefinition, module, qh.e0_2.k(beanDefinition.getPrimaryType(), null, qualifier), false);
        HttpCacheFactory definition2 = HttpCacheFactory.INSTANCE;
        BeanDefinition<?> beanDefinition2 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(Cache.class), null, definition2, kind, secondaryTypes);
        ModuleUtilsKt.registerDefinition(beanDefinition2, module, qh.e0_2.k(beanDefinition2.getPrimaryType(), null, qualifier), false);
        LoggingInterceptorFactory definition3 = LoggingInterceptorFactory.INSTANCE;
        // This definition is bound to mi.b_2, so consumers must ask for that exact class, not a
        // supertype.
        BeanDefinition<?> beanDefinition3 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(mi.b_2.class), null, definition3, kind, secondaryTypes);
        ModuleUtilsKt.registerDefinition(beanDefinition3, module, qh.e0_2.k(beanDefinition3.getPrimaryType(), null, qualifier), false);
        ClockServiceFactory definition4 = ClockServiceFactory.INSTANCE;
        // ClockServiceFactory is the provider of TokenDataSource, and TokenCacheDef and
        // TokenRepositoryDef both resolve it.
        BeanDefinition<?> beanDefinition4 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(TokenDataSource.class), null, definition4, kind, secondaryTypes);
        ModuleUtilsKt.registerDefinition(beanDefinition4, module, qh.e0_2.k(beanDefinition4.getPrimaryType(), null, qualifier), false);
        TokenCacheDef definition5 = TokenCacheDef.INSTANCE;
        BeanDefinition<?> beanDefinition5 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(TokenCache.class), null, definition5, kind, secondaryTypes);
        ModuleUtilsKt.registerDefinition(beanDefinition5, module, qh.e0_2.k(beanDefinition5.getPrimaryType(), null, qualifier), false);
        TokenRepositoryDef definition6 = TokenRepositoryDef.INSTANCE;
        BeanDefinition<?> beanDefinition6 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(TokenRepository.class), null, definition6, kind, secondaryTypes);
        ModuleUtilsKt.registerDefinition(beanDefinition6, module, qh.e0_2.k(beanDefinition6.getPrimaryType(), null, qualifier), false);
        TokenStoreDef definition7 = TokenStoreDef.INSTANCE;
        BeanDefinition<?> beanDefinition7 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(TokenStore.class), null, definition7, kind, secondaryTypes);
        ModuleUtilsKt.registerDefinition(beanDefinition7, module, qh.e0_2.k(beanDefinition7.getPrimaryType(), null, qualifier), false);
        ContextBundleDef definition8 = ContextBundleDef.INSTANCE;
        BeanDefinition<?> beanDefinition8 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, definition8, kind, secondaryTypes);
        ModuleUtilsKt.registerDefinition(beanDefinition8, module, qh.e0_2.k(beanDefinition8.getPrimaryType(), null, qualifier), false);
        ApplicationDef definition9 = ApplicationDef.INSTANCE;
        // Interceptor is bound here with no qualifier, so a second unqualified Interceptor
        // definition with the same key would clash.
        BeanDefinition<?> beanDefinition9 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(Interceptor.class), null, definition9, kind, secondaryTypes);
        ModuleUtilsKt.registerDefinition(beanDefinition9, module, qh.e0_2.k(beanDefinition9.getPrimaryType(), null, qualifier), false);
        HttpClientFactory definition10 = HttpClientFactory.INSTANCE;
        // The OkHttpClient definition is registered after its Cache and Interceptor providers, but
        // Koin resolves lazily, so this order is not required for resolution.
        BeanDefinition<?> beanDefinition10 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, definition10, kind, secondaryTypes);
        ModuleUtilsKt.registerDefinition(beanDefinition10, module, qh.e0_2.k(beanDefinition10.getPrimaryType(), null, qualifier), false);
        ConfigBuilderFactory definition11 = ConfigBuilderFactory.INSTANCE;
        BeanDefinition<?> beanDefinition11 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ConfigBuilder.class), null, definition11, kind, secondaryTypes);
        ModuleUtilsKt.registerDefinition(beanDefinition11, module, qh.e0_2.k(beanDefinition11.getPrimaryType(), null, qualifier), false);
        // A Kotlin Function1 must return a value, so this returns Unit.
        return Unit.INSTANCE;
    }
}
