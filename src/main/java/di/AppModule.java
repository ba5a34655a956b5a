/*
 * Koin module body that registers the given Context as one singleton reachable under two types,
 * Context and Application, in the root scope. invoke builds a BeanDefinition whose factory is
 * ContextDefinition and registers it under Context's index key. It then appends Application to the
 * definition's secondary types and registers the same provider under Application's key, so both
 * lookups share one instance.
 */
package di;

import android.app.Application;
import android.content.Context;

import java.util.List;

import app.registry.FactoryRegistry;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;

import di.singleton.SingletonProvider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.qualifier.Qualifier;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import org.koin.core.registry.ScopeRegistry;

public final class AppModule extends Lambda implements Function1 {
    public final /* synthetic */ Context $context;

    public AppModule(Context context) {
        super(1);
        this.$context = context;
    }

    @Override
    public Object invoke(Object obj) {
        FactoryRegistry module = (FactoryRegistry) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ContextDefinition contextDefinition = new ContextDefinition(this.$context);
        Kind kind = Kind.Singleton;
        ScopeRegistry.Companion rootScope = ScopeRegistry.Companion;
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList = CollectionsKt.emptyList();
        KClass kotlinClass = Reflection.getOrCreateKotlinClass(Context.class);
        // The first argument is the scope qualifier, so the definition lives in the root scope
        // with no name qualifier.
        BeanDefinition creator = new BeanDefinition(qualifier, kotlinClass, null, contextDefinition, kind, emptyList);
        String indexKey = BeanDefinitionKt.indexKey(creator.getPrimaryType(), null, qualifier);
        SingletonProvider singleDefinition = new SingletonProvider(creator);
        module.register(indexKey, singleDefinition, false);

        if(module.debugMode) {
            module.keys.add(singleDefinition);
        }
        KClass kotlinClass2 = Reflection.getOrCreateKotlinClass(Application.class);
        // Adding Application means a lookup by Application returns the captured context, which
        // therefore has to be an Application instance for that cast to hold.
        singleDefinition.getBeanDefinition().setSecondaryTypes(CollectionsKt.plus(singleDefinition.getBeanDefinition().getSecondaryTypes(), kotlinClass2));
        BeanDefinition creator2 = singleDefinition.getBeanDefinition();
        module.register(BeanDefinitionKt.indexKey(kotlinClass2, creator2.getQualifier(), creator2.getScopeQualifier()), singleDefinition, true);
        return Unit.INSTANCE;
    }
}
