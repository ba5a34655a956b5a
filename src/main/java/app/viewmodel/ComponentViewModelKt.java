package app.viewmodel;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.jvm.internal.Lambda;

import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.core.Koin;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;

public final class ComponentViewModelKt {

    /**
     * Picks the lookup scope by the owner's type; either way the view model is kept in the owner's
     * own view model store.
     */
    public static final <T extends ViewModel> T viewModel(ViewModelStoreOwner owner, Qualifier qualifier, KClass<T> clazz, Function0<? extends ParametersHolder> parameters) {
        Intrinsics.checkNotNullParameter(owner, "<this>");
        ViewModel viewModel;
        // Owners that are ComponentCallbacks get their scope from getKoinScope, the same path the
        // fragment variant takes.
        if (owner instanceof ComponentCallbacks) {
            final class ScopeOwnerProvider extends Lambda implements Function0 {
                public ScopeOwnerProvider() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    ViewModelStoreOwner storeOwner = owner;
                    Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
                    ViewModelStore store = storeOwner.getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
                    return new ViewModelOwner(storeOwner, null);
                }
            }
            // Unlike the fragment variant, qualifier and parameters are passed through to the
            // lookup.
            viewModel = ScopeViewModels.getViewModel(AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) owner), qualifier, null, new ScopeOwnerProvider(), clazz, parameters);
        } else {
            // Other owners fall back to the global application, which must already be started or
            // this throws.
            Koin koinApplication = GlobalContext.INSTANCE.getOrNull();
            if (koinApplication == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            final class GlobalOwnerProvider extends Lambda implements Function0 {
                public GlobalOwnerProvider() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    ViewModelStoreOwner storeOwner = owner;
                    Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
                    ViewModelStore store = storeOwner.getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
                    return new ViewModelOwner(storeOwner, null);
                }
            }
            GlobalOwnerProvider ownerProvider = new GlobalOwnerProvider();
            // Resolves from the root scope of the started application, so no per-component scope
            // is involved.
            viewModel = ScopeViewModels.getViewModel(koinApplication.getScopeRegistry().getRootScope(), qualifier, null, ownerProvider, clazz, parameters);
        }
        return (T) viewModel;
    }

}
