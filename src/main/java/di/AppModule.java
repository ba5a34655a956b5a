package di;

import android.app.Application;
import android.content.Context;

import app.registry.FactoryRegistry;

import base.Unit;

import collections.EmptyList;
import collections.ListUtils;

import definition.Creator;
import definition.Kind;

import di.singleton.SingletonProvider;

import functions.Function1;

import intrinsics.Intrinsics;

import keys.Keys;

import qualifier.Qualifier;

import reflect.KClass;

import runtime.ClassRef;
import runtime.Lambda;

import scopes.Scopes;

public final class AppModule extends Lambda implements Function1 {
    public final /* synthetic */ Context $context;

    public AppModule(Context context) {
        super(1);
        this.$context = context;
    }

    /**
     * Builds the module. One singleton provider is registered twice, once for Context and once for
     * Application, so both types resolve to the same instance.
     */
    @Override
    public Object invoke(Object obj) {
        FactoryRegistry module = (FactoryRegistry) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ContextDefinition contextDefinition = new ContextDefinition(this.$context);
        Kind kind = Kind.Singleton;
        Scopes rootScope = Scopes.rootScope;
        Qualifier qualifier = Scopes.scopeQualifier;
        EmptyList emptyList = EmptyList.INSTANCE;
        KClass kotlinClass = ClassRef.kotlinClass(Context.class);
        // The empty list is the starting set of secondary types; Application is appended to it
        // further down.
        Creator creator = new Creator(qualifier, kotlinClass, null, contextDefinition, kind, emptyList);
        String indexKey = Keys.indexKey(creator.primaryType, null, qualifier);
        SingletonProvider singleDefinition = new SingletonProvider(creator);
        // The false flag is passed for the first registration under the Context key, while the
        // Application alias below passes true.
        module.register(indexKey, singleDefinition, false);

        // The provider is added to the module's keys list only in debug mode.
        if(module.debugMode) {
            module.keys.add(singleDefinition);
        }
        KClass kotlinClass2 = ClassRef.kotlinClass(Application.class);
        // The secondary type is recorded on the creator before the alias is registered, so the
        // provider's type list and the registry keys stay in step.
        singleDefinition.creator.secondaryTypes = ListUtils.plus(singleDefinition.creator.secondaryTypes, kotlinClass2);
        Creator creator2 = singleDefinition.creator;
        // The alias key reuses the creator's own qualifiers, so a lookup for Application with the
        // same qualifiers finds this provider.
        module.register(Keys.indexKey(kotlinClass2, creator2.qualifier, creator2.scopeQualifier), singleDefinition, true);
        return Unit.INSTANCE;
    }
}
