package di.singleton;

import fa.Intrinsics;

import hj.Creator;

import i5.ProvisionContext;

public final class SingletonProvider<T> extends BaseProvider<T> {
    public T instance;

    public SingletonProvider(Creator<T> creator) {
        super(creator);
    }

    @Override
    public T getCached(ProvisionContext provisionContext) {
        Intrinsics.g(provisionContext, "context");
        T t = this.instance;
        return t == null ? super.getCached(provisionContext) : t;
    }

    @Override
    public T provide(ProvisionContext provisionContext) {
        // The lock makes the first creation happen once; later calls read the stored instance
        // without locking.
        synchronized (this) {
            if (this.instance == null) {
                this.instance = getCached(provisionContext);
            }
        }
        T t = this.instance;
        if (t != null) {
            return t;
        }
        // Reached when creation returned null, so the singleton never holds a null value.
        throw new IllegalStateException("Single instance created couldn't return value".toString());
    }
}
