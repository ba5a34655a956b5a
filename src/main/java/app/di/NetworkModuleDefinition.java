package app.di;

import fh.l_2;

import gh.j_2;

import nj.b_2;

import vg.o;

import qh.e0_2;

import gh.w_2;

import app.media3.AppRepository;

import app.media3.ImageUtils;

import app.media2.CallbackAdapter;

import app.media2.FileCopier;

import app.media3.AnimeRepository;

import app.media3.ContextService;

import app.media3.SubscriptionRepository;

import app.scope.NetworkScope;

import fa.q0_2;

import ug.m_2;

public final class NetworkModuleDefinition extends j_2 implements l_2 {
    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    public NetworkModuleDefinition() {
        super(1);
    }

    /**
     * Registers each network-layer type as an unqualified singleton; each block repeats the same
     * steps for one type.
     */
    @Override
    public Object c(Object obj) {
        lj.a_2 module = (lj.a_2) obj;
        q0_2.g(module, "$this$module");

        {
            FirstServiceDefinition firstService = FirstServiceDefinition.INSTANCE;
            hj.c_2 singleton = hj.c_2.Singleton;
            oj.a_2 qualifierKind = oj.a_2.e;
            b_2 qualifier = oj.a_2.f;
            o defaultParams = o.D;
            hj.a_2 firstCreator = new hj.a_2<>(qualifier, w_2.a(ImageUtils.class), null, firstService, singleton, defaultParams);
            // The key comes from the type and the qualifier, so two definitions of the same type
            // would collide here.
            String firstKey = e0_2.k(firstCreator.b, null, qualifier);
            jj.c_2 firstProvider = new jj.c_2<>(firstCreator);
            // With override off, a second registration under this key fails instead of replacing
            // the first.
            module.a(firstKey, firstProvider, false);
            // When the module is eager, the provider is also added to the list that is created at
            // start.
            if (module.a) {
                module.b.add(firstProvider);
            }
        }
        {
            AliasDefinition aliasDef = AliasDefinition.INSTANCE;
            hj.c_2 singleton2 = hj.c_2.Singleton;
            oj.a_2 qualifierKind2 = oj.a_2.e;
            b_2 qualifier2 = oj.a_2.f;
            o defaultParams2 = o.D;
            hj.a_2 aliasCreator = new hj.a_2<>(qualifier2, w_2.a(u5.j_2.class), null, aliasDef, singleton2, defaultParams2);
            String aliasKey = e0_2.k(aliasCreator.b, null, qualifier2);
            jj.c_2 aliasProvider = new jj.c_2<>(aliasCreator);
            module.a(aliasKey, aliasProvider, false);
            if (module.a) {
                module.b.add(aliasProvider);
            }
        }
        {
            SharedModuleDefinition sharedModuleDefinition = SharedModuleDefinition.INSTANCE;
            hj.c_2 singleton3 = hj.c_2.Singleton;
            oj.a_2 qualifierKind3 = oj.a_2.e;
            b_2 qualifier3 = oj.a_2.f;
            o defaultParams3 = o.D;
            hj.a_2 contextCreator = new hj.a_2<>(qualifier3, w_2.a(NetworkScope.class), null, sharedModuleDefinition, singleton3, defaultParams3);
            String contextKey = e0_2.k(contextCreator.b, null, qualifier3);
            jj.c_2 contextProvider = new jj.c_2<>(contextCreator);
            module.a(contextKey, contextProvider, false);
            if (module.a) {
                module.b.add(contextProvider);
            }
        }
        {

            // ContextService is a singleton too, so all callers share a single instance for the
            // application's life.
            ContextServiceDefinition contextServiceDefinition = ContextServiceDefinition.INSTANCE;
            hj.c_2 singleton4 = hj.c_2.Singleton;
            oj.a_2 qualifierKind4 = oj.a_2.e;
            b_2 qualifier4 = oj.a_2.f;
            o defaultParams4 = o.D;
            hj.a_2 contextCreator2 = new hj.a_2<>(qualifier4, w_2.a(ContextService.class), null, contextServiceDefinition, singleton4, defaultParams4);
            String contextKey2 = e0_2.k(contextCreator2.b, null, qualifier4);
            jj.c_2 contextProvider2 = new jj.c_2<>(contextCreator2);
            module.a(contextKey2, contextProvider2, false);
            if (module.a) {
                module.b.add(contextProvider2);
            }

        }
        {
            StateServiceDefinition stateServiceDefinition = StateServiceDefinition.INSTANCE;
            hj.c_2 singleton5 = hj.c_2.Singleton;
            oj.a_2 qualifierKind5 = oj.a_2.e;
            b_2 qualifier5 = oj.a_2.f;
            o defaultParams5 = o.D;
            hj.a_2 stateCreator = new hj.a_2<>(qualifier5, w_2.a(SubscriptionRepository.class), null, stateServiceDefinition, singleton5, defaultParams5);
            String stateKey = e0_2.k(stateCreator.b, null, qualifier5);
            jj.c_2 stateProvider = new jj.c_2<>(stateCreator);
            module.a(stateKey, stateProvider, false);
            if (module.a) {
                module.b.add(stateProvider);
            }
        }
        {

            // The repositories have their own factories, and each one resolves its own
            // dependencies when first used.
            AppRepositoryFactory appRepositoryFactory = AppRepositoryFactory.INSTANCE;
            hj.c_2 singleton6 = hj.c_2.Singleton;
            oj.a_2 qualifierKind6 = oj.a_2.e;
            b_2 qualifier6 = oj.a_2.f;
            o defaultParams6 = o.D;
            hj.a_2 repositoryCreator = new hj.a_2<>(qualifier6, w_2.a(AppRepository.class), null, appRepositoryFactory, singleton6, defaultParams6);
            String repositoryKey = e0_2.k(repositoryCreator.b, null, qualifier6);
            jj.c_2 repositoryProvider = new jj.c_2<>(repositoryCreator);
            module.a(repositoryKey, repositoryProvider, false);
            if (module.a) {
                module.b.add(repositoryProvider);
            }
        }
        {
            AppDataSourceFactory appDataSourceFactory = AppDataSourceFactory.INSTANCE;
            hj.c_2 singleton7 = hj.c_2.Singleton;
            oj.a_2 qualifierKind7 = oj.a_2.e;
            b_2 qualifier7 = oj.a_2.f;
            o defaultParams7 = o.D;
            hj.a_2 callbackAdapterCreator = new hj.a_2<>(qualifier7, w_2.a(CallbackAdapter.class), null, appDataSourceFactory, singleton7, defaultParams7);
            String callbackAdapterKey = e0_2.k(callbackAdapterCreator.b, null, qualifier7);
            jj.c_2 callbackAdapterProvider = new jj.c_2<>(callbackAdapterCreator);
            module.a(callbackAdapterKey, callbackAdapterProvider, false);
            if (module.a) {
                module.b.add(callbackAdapterProvider);
            }

        }
        {
            AppDataSourceFactory2 appDataSourceFactory2 = AppDataSourceFactory2.INSTANCE;
            hj.c_2 singleton8 = hj.c_2.Singleton;
            oj.a_2 qualifierKind8 = oj.a_2.e;
            b_2 qualifier8 = oj.a_2.f;

            o defaultParams8 = o.D;
            hj.a_2 fileCopierCreator = new hj.a_2<>(qualifier8, w_2.a(FileCopier.class), null, appDataSourceFactory2, singleton8, defaultParams8);
            String fileCopierProviderKey = e0_2.k(fileCopierCreator.b, null, qualifier8);
            jj.c_2 fileCopierProvider = new jj.c_2<>(fileCopierCreator);
            module.a(fileCopierProviderKey, fileCopierProvider, false);
            if (module.a) {
                module.b.add(fileCopierProvider);
            }

        }

        {
            // AnimeRepository depends on RestServerInterface from the rest module, so both modules
            // must be loaded together.
            ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
            hj.c_2 singleton9 = hj.c_2.Singleton;
            oj.a_2 qualifierKind9 = oj.a_2.e;
            b_2 qualifier9 = oj.a_2.f;

            o defaultParams9 = o.D;
            hj.a_2 repositoryCreator2 = new hj.a_2<>(qualifier9, w_2.a(AnimeRepository.class), null, serviceFactory, singleton9, defaultParams9);
            String repositoryKey2 = e0_2.k(repositoryCreator2.b, null, qualifier9);
            jj.c_2 repositoryCreator2Provider = new jj.c_2<>(repositoryCreator2);
            module.a(repositoryKey2, repositoryCreator2Provider, false);
            if (module.a) {
                module.b.add(repositoryCreator2Provider);
            }

        }

        // Returns the Unit value, as the module lambda requires.
        return m_2.a;
    }
}
