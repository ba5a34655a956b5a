/*
 * Creates view models without saved state, resolving the class named in the Koin parameter object
 * from a scope with its qualifier and parameter supplier.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import org.koin.androidx.viewmodel.ViewModelParameter;
import org.koin.core.scope.Scope;

public final class ScopedViewModelFactory<T extends ViewModel> implements ViewModelProvider.Factory {
    public final Scope scope;
    public final ViewModelParameter<T> config;

    public ScopedViewModelFactory(Scope scope, ViewModelParameter<T> config) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.scope = scope;
        this.config = config;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The class from config decides which definition the scope returns, and the result is cast
        // to the requested type unchecked.
        return (T) scope.get(config.getClazz(), config.getQualifier(), config.getParameters());
    }
}
