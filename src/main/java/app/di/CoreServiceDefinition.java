package app.di;

import com.lyft.kronos.KronosClock;

import core.CoreService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Single definition of the CoreService that the Application starts, over the shared clock.
 */
public final class CoreServiceDefinition extends Lambda implements Function2 {
    public static final CoreServiceDefinition INSTANCE = new CoreServiceDefinition();

    public CoreServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        org.koin.core.scope.Scope single = (org.koin.core.scope.Scope) o;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        // KronosClock must already be defined in the Koin graph. It is resolved with no qualifier
        // or parameters, and creation fails if it is absent.
        return new CoreService((KronosClock) single.get(Reflection.getOrCreateKotlinClass(KronosClock.class), null, null));
    }
}
