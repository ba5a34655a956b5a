package app.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;

public final class FragmentViewModelKt {
    /**
     * Resolves a view model of the given class for a fragment; the store comes from the owner
     * returned by requireActivity(), and qualifier and parameters are passed on to the lookup here.
     */
    public static final <T extends ViewModel> T viewModel(Fragment fragment, Qualifier qualifier, KClass<T> clazz, Function0<? extends ParametersHolder> parameters) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // Supplies the view model store of the owner returned by requireActivity()
        final class OwnerProvider extends Lambda implements Function0 {
            public OwnerProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                ViewModelStore store = fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
                return new ViewModelOwner(fragment.requireActivity(), null);
            }
        }
        // Resolution goes through the fragment's own container scope, so the instance lives as
        // long as the store it is saved in.
        return (T) ScopeViewModels.getViewModel(AndroidKoinScopeExtKt.getKoinScope(fragment), qualifier, null, new OwnerProvider(), clazz, parameters);
    }
}
