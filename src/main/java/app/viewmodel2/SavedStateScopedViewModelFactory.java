package app.viewmodel2;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import fa.q0_2;

import gh.j_2;

import p3.d_2;

public final class SavedStateScopedViewModelFactory<T extends ViewModel> extends AbstractSavedStateViewModelFactory {
    public final pj.a_2 scope;
    public final bj.b_2<T> config;

    public SavedStateScopedViewModelFactory(pj.a_2 scope, bj.b_2<T> config) {
        // The registry owner is checked before super runs, since the superclass needs it at
        // construction.
        super(stateRegistryOwnerOf(scope, config), config.d);
        this.scope = scope;
        this.config = config;
    }

    // A saved-state factory cannot be built without a registry owner.
    private static d_2 stateRegistryOwnerOf(pj.a_2 scope, bj.b_2<?> config) {
        q0_2.g(scope, "scope");
        d_2 owner = config.f;
        if (owner == null) {
            // Fails fast when no registry owner is configured, since saved state cannot be
            // restored without one.
            throw new IllegalStateException("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner"
                    .toString());
        }
        return owner;
    }

    @Override
    public <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        // Unlike the plain factory, this one hands the saved state handle to the scope with the
        // parameters.
        q0_2.g(modelClass, "modelClass");
        // Supplies the configured parameters with the saved state handle placed first.
        final class ParametersWithHandle extends j_2 implements fh.a_2 {
            ParametersWithHandle() {
                super(0);
            }

            @Override
            public Object a() {
                fh.a_2<mj.a_2> parameters = SavedStateScopedViewModelFactory.this.config.c;
                mj.a_2 parameterValues;
                if (parameters == null) {
                    parameterValues = null;
                } else {
                    parameterValues = parameters.a();
                }
                // With no parameters, or a null result, an empty parameter holder is made so the
                // handle can still be passed.
                if (parameterValues == null) {
                    parameterValues = new mj.a_2(null, 1);
                }
                SavedStateHandle value = handle;
                q0_2.g(value, "value");
                // Index 0 puts the handle first, ahead of any configured parameters, so consumers
                // that take it first find it there.
                parameterValues.a.add(0, value);
                return parameterValues;
            }
        }
        return (T) scope.a(config.a, config.b, new ParametersWithHandle());
    }
}
