package app.di;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.StringQualifier;

import kotlin.collections.EmptyList;

import org.koin.core.definition.BeanDefinitionKt;

import kotlin.jvm.internal.Intrinsics;

import app.network.ApiService;

import kotlin.Unit;

public final class RestModuleDefinition extends Lambda implements Function1 {

    public static final RestModuleDefinition INSTANCE =  new RestModuleDefinition();


    public RestModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        org.koin.core.module.Module module = (org.koin.core.module.Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");

        {
            RestServerFactory firstService = RestServerFactory.INSTANCE;
            org.koin.core.definition.Kind singleton = org.koin.core.definition.Kind.Singleton;
            org.koin.core.registry.ScopeRegistry.Companion qualifierKind = org.koin.core.registry.ScopeRegistry.Companion;
            StringQualifier qualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
            EmptyList defaultParams = EmptyList.INSTANCE;
            org.koin.core.definition.BeanDefinition restCreator = new org.koin.core.definition.BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ApiService.class), null, firstService, singleton, defaultParams);
            String restKey = BeanDefinitionKt.indexKey(restCreator.getPrimaryType(), null, qualifier);
            org.koin.core.instance.SingleInstanceFactory restProvider = new org.koin.core.instance.SingleInstanceFactory<>(restCreator);
            // With override off, registering the same type and qualifier twice fails.
            module.saveMapping(restKey, restProvider, false);
            if (module.get_createdAtStart()) {
                module.getEagerInstances().add(restProvider);
            }
        }

        return Unit.INSTANCE;
    }
}
