/*
 * Keeps a single instance per Koin bean definition. get builds it under the object's lock on first
 * use and returns the held value afterwards. create returns the held value if there is one and
 * otherwise defers to the base factory. Once drop clears the field, the next get builds a fresh
 * instance.
 */
package di.singleton;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.definition.BeanDefinition;

import org.koin.core.instance.InstanceContext;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.scope.Scope;

public final class SingletonProvider<T> extends InstanceFactory<T> {
    public T instance;

    public SingletonProvider(BeanDefinition<T> creator) {
        super(creator);
    }

    @Override
    public T create(InstanceContext provisionContext) {
        Intrinsics.checkNotNullParameter(provisionContext, "context");
        T t = this.instance;
        return t == null ? super.create(provisionContext) : t;
    }

    @Override
    public T get(InstanceContext provisionContext) {
        // The lock makes the null check and the creation one step, so concurrent first callers
        // create only one instance.
        synchronized (this) {
            if (this.instance == null) {
                this.instance = create(provisionContext);
            }
        }
        T t = this.instance;
        if (t != null) {
            return t;
        }
        // Reached only when create produced null.
        throw new IllegalStateException("Single instance created couldn't return value".toString());
    }

    // The members below complete Koin's InstanceFactory contract, as Koin's own single factory
    // does: created once a value is held; drop hands the value to the definition's onClose and
    // forgets it.
    @Override
    public boolean isCreated(InstanceContext provisionContext) {
        return this.instance != null;
    }

    @Override
    public void drop(Scope scope) {
        Function1<T, ?> onClose = getBeanDefinition().getCallbacks().getOnClose();
        if (onClose != null) {
            onClose.invoke(this.instance);
        }
        this.instance = null;
    }

    @Override
    public void dropAll() {
        drop(null);
    }
}
