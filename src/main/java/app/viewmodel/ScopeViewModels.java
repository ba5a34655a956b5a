package app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ViewModelParameter;
import org.koin.androidx.viewmodel.ViewModelResolverKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin 3.1's Scope.getViewModel(qualifier, state, owner, clazz, parameters), which the view model
 * lookups here were written against, on Koin 3.2's public resolver: the owner's store keeps the
 * view model, and the scope builds it.
 */
public final class ScopeViewModels {
    public static <T extends ViewModel> T getViewModel(Scope scope, Qualifier qualifier, Function0<Bundle> state,
            Function0<ViewModelOwner> owner, KClass<T> clazz, Function0<? extends ParametersHolder> parameters) {
        // The owner is resolved once per call, and both the store owner and state registry come
        // from it.
        ViewModelOwner ownerDef = owner.invoke();
        ViewModelParameter<T> parameter = new ViewModelParameter<>(clazz, qualifier, state, parameters,
                ownerDef.getStoreOwner(), ownerDef.getStateRegistry());
        // The provider builds a view model only when the owner's store has none for this class;
        // otherwise the stored one is returned.
        ViewModelProvider provider = new ViewModelProvider(ownerDef.getStoreOwner(), ViewModelResolverKt.pickFactory(scope, parameter));
        return ViewModelResolverKt.resolveInstance(provider, parameter);
    }
}
