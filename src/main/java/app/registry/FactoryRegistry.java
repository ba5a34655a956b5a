/*
 * Keeps instance factories in a map keyed by a mapping string. register adds new ones and refuses
 * to replace an existing key unless overwrite is true.
 */
package app.registry;

import org.koin.core.instance.InstanceFactory;
import di.singleton.SingletonProvider;

import org.koin.core.module.ModuleKt;

import org.koin.core.qualifier.Qualifier;

import java.util.HashMap;
import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

public final class FactoryRegistry {
    public final boolean debugMode;

    public final HashMap<String, InstanceFactory<?>> factories;

    public final HashSet<Qualifier> interceptors;

    public HashSet<SingletonProvider<?>> keys;

    public FactoryRegistry() {
        this(false);
    }

    public FactoryRegistry(boolean debugMode) {
        this.debugMode = debugMode;
        this.keys = new HashSet<>();
        this.factories = new HashMap<>();
        this.interceptors = new HashSet<>();
    }

    public final void register(String mapping, InstanceFactory<?> factory, boolean overwrite) {
        Intrinsics.checkNotNullParameter(mapping, "mapping");
        Intrinsics.checkNotNullParameter(factory, "factory");
        // A duplicate key without overwrite goes to ModuleKt.overrideError and never reaches the
        // put. With overwrite, the earlier factory is replaced.
        if (!overwrite && this.factories.containsKey(mapping)) {
            ModuleKt.overrideError(factory, mapping);
            throw null;
        }
        this.factories.put(mapping, factory);
    }
}
