/*
 * Creates view models from a Koin scope while letting them receive a SavedStateHandle. The
 * constructor passes the parameter object's registry owner and optional default state to the
 * AndroidX saved-state factory, which calls create with a handle. create looks up the class from
 * config in the scope, using the configured qualifier and parameters with that handle placed
 * first.
 */
package app.viewmodel2;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function0;
import org.koin.androidx.viewmodel.ViewModelParameter;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SavedStateScopedViewModelFactory<T extends ViewModel> extends AbstractSavedStateViewModelFactory {
    public final Scope scope;
    public final ViewModelParameter<T> config;

    public SavedStateScopedViewModelFactory(Scope scope, ViewModelParameter<T> config) {
        // The state supplier, when present, is invoked once here to provide default arguments; a
        // null supplier means no defaults.
        super(stateRegistryOwnerOf(scope, config), config.getState() != null ? config.getState().invoke() : null);
        this.scope = scope;
        this.config = config;
    }

    // A saved-state factory cannot be built without a registry owner.
    private static SavedStateRegistryOwner stateRegistryOwnerOf(Scope scope, ViewModelParameter<?> config) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        SavedStateRegistryOwner owner = config.getRegistryOwner();
        // Without an owner, construction fails before any view model can be requested.
        if (owner == null) {
            throw new IllegalStateException("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner"
                    .toString());
        }
        return owner;
    }

    @Override
    public <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Supplies the configured parameters with the saved state handle placed first.
        final class ParametersWithHandle extends Lambda implements Function0 {
            ParametersWithHandle() {
                super(0);
            }

            @Override
            public Object invoke() {
                Function0<ParametersHolder> parameters = SavedStateScopedViewModelFactory.this.config.getParameters();
                ParametersHolder parameterValues;
                // A missing supplier and a null result both end up as an empty holder, so insert
                // always has a holder to work on.
                if (parameters == null) {
                    parameterValues = null;
                } else {
                    parameterValues = parameters.invoke();
                }
                if (parameterValues == null) {
                    parameterValues = new ParametersHolder();
                }
                SavedStateHandle value = handle;
                Intrinsics.checkNotNullParameter(value, "value");
                // Index 0 puts the handle ahead of any configured parameters, e.g. (a, b) becomes
                // (handle, a, b).
                parameterValues.insert(0, value);
                return parameterValues;
            }
        }
        // The lookup uses the class from config rather than modelClass, and the result is cast to
        // the requested type unchecked.
        return (T) scope.get(config.getClazz(), config.getQualifier(), new ParametersWithHandle());
    }
}
