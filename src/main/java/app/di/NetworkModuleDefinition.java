package app.di;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.koin.core.qualifier.StringQualifier;

import kotlin.collections.EmptyList;

import org.koin.core.definition.BeanDefinitionKt;

import kotlin.jvm.internal.Reflection;

import app.media3.AppRepository;

import app.media3.ImageUtils;

import app.media2.CallbackAdapter;

import app.media2.FileCopier;

import app.media3.AnimeRepository;

import app.media3.BillingClientProvider;


import app.media3.SubscriptionRepository;

import app.scope.NetworkScope;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class NetworkModuleDefinition extends Lambda implements Function1 {
    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    public NetworkModuleDefinition() {
        super(1);
    }

    /**
     * Registers each network-layer type as an unqualified singleton; each block repeats the same
     * steps for one type.
     */
    @Override
    public Object invoke(Object obj) {
        org.koin.core.module.Module module = (org.koin.core.module.Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");

        {
            FirstServiceDefinition firstService = FirstServiceDefinition.INSTANCE;
            org.koin.core.definition.Kind singleton = org.koin.core.definition.Kind.Singleton;
            org.koin.core.registry.ScopeRegistry.Companion qualifierKind = org.koin.core.registry.ScopeRegistry.Companion;
            StringQualifier qualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
            EmptyList defaultParams = EmptyList.INSTANCE;
            org.koin.core.definition.BeanDefinition firstCreator = new org.koin.core.definition.BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ImageUtils.class), null, firstService, singleton, defaultParams);
            // The key comes from the type and the qualifier, so two definitions of the same type
            // would collide here.
            String firstKey = BeanDefinitionKt.indexKey(firstCreator.getPrimaryType(), null, qualifier);
            org.koin.core.instance.SingleInstanceFactory firstProvider = new org.koin.core.instance.SingleInstanceFactory<>(firstCreator);
            // With override off, a second registration under this key fails instead of replacing
            // the first.
            module.saveMapping(firstKey, firstProvider, false);
            // When the module is eager, the provider is also added to the list that is created at
            // start.
            if (module.get_createdAtStart()) {
                module.getEagerInstances().add(firstProvider);
            }
        }
        {
            AliasDefinition aliasDef = AliasDefinition.INSTANCE;
            org.koin.core.definition.Kind singleton2 = org.koin.core.definition.Kind.Singleton;
            org.koin.core.registry.ScopeRegistry.Companion qualifierKind2 = org.koin.core.registry.ScopeRegistry.Companion;
            StringQualifier qualifier2 = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
            EmptyList defaultParams2 = EmptyList.INSTANCE;
            org.koin.core.definition.BeanDefinition aliasCreator = new org.koin.core.definition.BeanDefinition<>(qualifier2, Reflection.getOrCreateKotlinClass(com.android.billingclient.api.PurchasesUpdatedListener.class), null, aliasDef, singleton2, defaultParams2);
            String aliasKey = BeanDefinitionKt.indexKey(aliasCreator.getPrimaryType(), null, qualifier2);
            org.koin.core.instance.SingleInstanceFactory aliasProvider = new org.koin.core.instance.SingleInstanceFactory<>(aliasCreator);
            module.saveMapping(aliasKey, aliasProvider, false);
            if (module.get_createdAtStart()) {
                module.getEagerInstances().add(aliasProvider);
            }
        }
        {
            SharedModuleDefinition sharedModuleDefinition = SharedModuleDefinition.INSTANCE;
            org.koin.core.definition.Kind singleton3 = org.koin.core.definition.Kind.Singleton;
            org.koin.core.registry.ScopeRegistry.Companion qualifierKind3 = org.koin.core.registry.ScopeRegistry.Companion;
            StringQualifier qualifier3 = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
            EmptyList defaultParams3 = EmptyList.INSTANCE;
            org.koin.core.definition.BeanDefinition contextCreator = new org.koin.core.definition.BeanDefinition<>(qualifier3, Reflection.getOrCreateKotlinClass(NetworkScope.class), null, sharedModuleDefinition, singleton3, defaultParams3);
            String contextKey = BeanDefinitionKt.indexKey(contextCreator.getPrimaryType(), null, qualifier3);
            org.koin.core.instance.SingleInstanceFactory contextProvider = new org.koin.core.instance.SingleInstanceFactory<>(contextCreator);
            module.saveMapping(contextKey, contextProvider, false);
            if (module.get_createdAtStart()) {
                module.getEagerInstances().add(contextProvider);
            }
        }
        {

            // BillingClientProvider is a singleton too, so all callers share a single instance for the
            // application's life.
            ContextServiceDefinition contextServiceDefinition = ContextServiceDefinition.INSTANCE;
            org.koin.core.definition.Kind singleton4 = org.koin.core.definition.Kind.Singleton;
            org.koin.core.registry.ScopeRegistry.Companion qualifierKind4 = org.koin.core.registry.ScopeRegistry.Companion;
            StringQualifier qualifier4 = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
            EmptyList defaultParams4 = EmptyList.INSTANCE;
            org.koin.core.definition.BeanDefinition contextCreator2 = new org.koin.core.definition.BeanDefinition<>(qualifier4, Reflection.getOrCreateKotlinClass(BillingClientProvider.class), null, contextServiceDefinition, singleton4, defaultParams4);
            String contextKey2 = BeanDefinitionKt.indexKey(contextCreator2.getPrimaryType(), null, qualifier4);
            org.koin.core.instance.SingleInstanceFactory contextProvider2 = new org.koin.core.instance.SingleInstanceFactory<>(contextCreator2);
            module.saveMapping(contextKey2, contextProvider2, false);
            if (module.get_createdAtStart()) {
                module.getEagerInstances().add(contextProvider2);
            }

        }
        {
            StateServiceDefinition stateServiceDefinition = StateServiceDefinition.INSTANCE;
            org.koin.core.definition.Kind singleton5 = org.koin.core.definition.Kind.Singleton;
            org.koin.core.registry.ScopeRegistry.Companion qualifierKind5 = org.koin.core.registry.ScopeRegistry.Companion;
            StringQualifier qualifier5 = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
            EmptyList defaultParams5 = EmptyList.INSTANCE;
            org.koin.core.definition.BeanDefinition stateCreator = new org.koin.core.definition.BeanDefinition<>(qualifier5, Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, stateServiceDefinition, singleton5, defaultParams5);
            String stateKey = BeanDefinitionKt.indexKey(stateCreator.getPrimaryType(), null, qualifier5);
            org.koin.core.instance.SingleInstanceFactory stateProvider = new org.koin.core.instance.SingleInstanceFactory<>(stateCreator);
            module.saveMapping(stateKey, stateProvider, false);
            if (module.get_createdAtStart()) {
                module.getEagerInstances().add(stateProvider);
            }
        }
        {

            // The repositories have their own factories, and each one resolves its own
            // dependencies when first used.
            AppRepositoryFactory appRepositoryFactory = AppRepositoryFactory.INSTANCE;
            org.koin.core.definition.Kind singleton6 = org.koin.core.definition.Kind.Singleton;
            org.koin.core.registry.ScopeRegistry.Companion qualifierKind6 = org.koin.core.registry.ScopeRegistry.Companion;
            StringQualifier qualifier6 = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
            EmptyList defaultParams6 = EmptyList.INSTANCE;
            org.koin.core.definition.BeanDefinition repositoryCreator = new org.koin.core.definition.BeanDefinition<>(qualifier6, Reflection.getOrCreateKotlinClass(AppRepository.class), null, appRepositoryFactory, singleton6, defaultParams6);
            String repositoryKey = BeanDefinitionKt.indexKey(repositoryCreator.getPrimaryType(), null, qualifier6);
            org.koin.core.instance.SingleInstanceFactory repositoryProvider = new org.koin.core.instance.SingleInstanceFactory<>(repositoryCreator);
            module.saveMapping(repositoryKey, repositoryProvider, false);
            if (module.get_createdAtStart()) {
                module.getEagerInstances().add(repositoryProvider);
            }
        }
        {
            AppDataSourceFactory appDataSourceFactory = AppDataSourceFactory.INSTANCE;
            org.koin.core.definition.Kind singleton7 = org.koin.core.definition.Kind.Singleton;
            org.koin.core.registry.ScopeRegistry.Companion qualifierKind7 = org.koin.core.registry.ScopeRegistry.Companion;
            StringQualifier qualifier7 = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
            EmptyList defaultParams7 = EmptyList.INSTANCE;
            org.koin.core.definition.BeanDefinition callbackAdapterCreator = new org.koin.core.definition.BeanDefinition<>(qualifier7, Reflection.getOrCreateKotlinClass(CallbackAdapter.class), null, appDataSourceFactory, singleton7, defaultParams7);
            String callbackAdapterKey = BeanDefinitionKt.indexKey(callbackAdapterCreator.getPrimaryType(), null, qualifier7);
            org.koin.core.instance.SingleInstanceFactory callbackAdapterProvider = new org.koin.core.instance.SingleInstanceFactory<>(callbackAdapterCreator);
            module.saveMapping(callbackAdapterKey, callbackAdapterProvider, false);
            if (module.get_createdAtStart()) {
                module.getEagerInstances().add(callbackAdapterProvider);
            }

        }
        {
            AppDataSourceFactory2 appDataSourceFactory2 = AppDataSourceFactory2.INSTANCE;
            org.koin.core.definition.Kind singleton8 = org.koin.core.definition.Kind.Singleton;
            org.koin.core.registry.ScopeRegistry.Companion qualifierKind8 = org.koin.core.registry.ScopeRegistry.Companion;
            StringQualifier qualifier8 = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();

            EmptyList defaultParams8 = EmptyList.INSTANCE;
            org.koin.core.definition.BeanDefinition fileCopierCreator = new org.koin.core.definition.BeanDefinition<>(qualifier8, Reflection.getOrCreateKotlinClass(FileCopier.class), null, appDataSourceFactory2, singleton8, defaultParams8);
            String fileCopierProviderKey = BeanDefinitionKt.indexKey(fileCopierCreator.getPrimaryType(), null, qualifier8);
            org.koin.core.instance.SingleInstanceFactory fileCopierProvider = new org.koin.core.instance.SingleInstanceFactory<>(fileCopierCreator);
            module.saveMapping(fileCopierProviderKey, fileCopierProvider, false);
            if (module.get_createdAtStart()) {
                module.getEagerInstances().add(fileCopierProvider);
            }

        }

        {
            // AnimeRepository depends on ApiService from the rest module, so both modules
            // must be loaded together.
            ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
            org.koin.core.definition.Kind singleton9 = org.koin.core.definition.Kind.Singleton;
            org.koin.core.registry.ScopeRegistry.Companion qualifierKind9 = org.koin.core.registry.ScopeRegistry.Companion;
            StringQualifier qualifier9 = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();

            EmptyList defaultParams9 = EmptyList.INSTANCE;
            org.koin.core.definition.BeanDefinition repositoryCreator2 = new org.koin.core.definition.BeanDefinition<>(qualifier9, Reflection.getOrCreateKotlinClass(AnimeRepository.class), null, serviceFactory, singleton9, defaultParams9);
            String repositoryKey2 = BeanDefinitionKt.indexKey(repositoryCreator2.getPrimaryType(), null, qualifier9);
            org.koin.core.instance.SingleInstanceFactory repositoryCreator2Provider = new org.koin.core.instance.SingleInstanceFactory<>(repositoryCreator2);
            module.saveMapping(repositoryKey2, repositoryCreator2Provider, false);
            if (module.get_createdAtStart()) {
                module.getEagerInstances().add(repositoryCreator2Provider);
            }

        }

        {
            // The image picker's photo source, shared like the other repositories.
            org.koin.core.definition.BeanDefinition imageRepositoryCreator = new org.koin.core.definition.BeanDefinition<>(org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(repository.ImageRepository.class), null, ImageRepositoryFactory.INSTANCE, org.koin.core.definition.Kind.Singleton, EmptyList.INSTANCE);
            org.koin.core.instance.SingleInstanceFactory imageRepositoryProvider = new org.koin.core.instance.SingleInstanceFactory<>(imageRepositoryCreator);
            module.saveMapping(BeanDefinitionKt.indexKey(imageRepositoryCreator.getPrimaryType(), null, org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier()), imageRepositoryProvider, false);
        }

        // Returns the Unit value, as the module lambda requires.
        return Unit.INSTANCE;
    }
}
