package app.di;

import ag.KronosClock;
import fa.Intrinsics;
import fh.Function1;
import gh.Lambda;
import gh.Reflection;
import hj.BeanDefinition;
import hj.Kind;
import di.singleton.SingleInstanceFactory;
import app.registry.Module;
import qf.Gson;
import rj.Retrofit;
import app.json.GsonConverterFactory;
import ug.Unit;
import zf.CoroutineCallAdapterFactory;

/**
 * Registers JSON, Retrofit and clock beans. Gson, the converter factory and the call adapter are
 * factories; Retrofit and KronosClock are singletons.
 */
public final class AppModuleDefinition extends Lambda implements Function1 {
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    public AppModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Module module = (Module) o;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        GsonDef gsonDef = GsonDef.INSTANCE;
        nj.b_2 qualifier = oj.a_2.f;
        // Gson is a Factory bean, so each resolution creates a new instance.
        BeanDefinition creator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Gson.class), null, gsonDef, Kind.Factory, vg.o.D);
        ModuleUtilsKt.registerDefinition(creator, module, qh.e0_2.k(creator.primaryType, null, qualifier), false);
        JsonSerializerDef jsonSerializerDef = JsonSerializerDef.INSTANCE;
        BeanDefinition creator2 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, jsonSerializerDef, Kind.Factory, vg.o.D);
        ModuleUtilsKt.registerDefinition(creator2, module, qh.e0_2.k(creator2.primaryType, null, qualifier), false);
        CoroutineCallAdapterFactoryDef coroutineCallAdapterFactoryDef = CoroutineCallAdapterFactoryDef.INSTANCE;
        BeanDefinition creator3 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(CoroutineCallAdapterFactory.class), null, coroutineCallAdapterFactoryDef, Kind.Factory, vg.o.D);
        ModuleUtilsKt.registerDefinition(creator3, module, qh.e0_2.k(creator3.primaryType, null, qualifier), false);
        RetrofitDefinition retrofitDefinition = RetrofitDefinition.INSTANCE;
        // Retrofit is a Singleton so all API consumers share one instance and one OkHttpClient.
        BeanDefinition creator4 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Retrofit.class), null, retrofitDefinition, Kind.Singleton, vg.o.D);
        String beanName = qh.e0_2.k(creator4.primaryType, null, qualifier);
        // Singletons are wrapped in SingleInstanceFactory and saved directly, not through
        // registerDefinition.
        SingleInstanceFactory singletonProvider = new SingleInstanceFactory(creator4);
        module.saveMapping(beanName, singletonProvider, false);
        // When the module flag is set, the singleton is also queued in the module's list, which
        // determines whether it is created eagerly.
        if (module.a) {
            module.b.add(singletonProvider);
        }
        KronosClockDefinition kronosClockDefinition = KronosClockDefinition.INSTANCE;
        // Only one KronosClock exists, so the NTP cache and sync state are shared.
        BeanDefinition creator5 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(KronosClock.class), null, kronosClockDefinition, Kind.Singleton, vg.o.D);
        String beanName2 = qh.e0_2.k(creator5.primaryType, null, qualifier);
        SingleInstanceFactory singletonProvider2 = new SingleInstanceFactory(creator5);
        module.saveMapping(beanName2, singletonProvider2, false);
        if (module.a) {
            module.b.add(singletonProvider2);
        }
        return Unit.INSTANCE;
    }
}
