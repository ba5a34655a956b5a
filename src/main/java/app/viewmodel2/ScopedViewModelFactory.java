package app.viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import fa.q0_2;

public final class ScopedViewModelFactory<T extends ViewModel> implements ViewModelProvider.Factory {
    public final pj.a_2 scope;
    public final bj.b_2<T> config;

    public ScopedViewModelFactory(pj.a_2 scope, bj.b_2<T> config) {
        q0_2.g(scope, "scope");
        this.scope = scope;
        this.config = config;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Ignores modelClass: the scope resolves the instance from the configured values, so the
        // caller's class must match them.
        return (T) scope.a(config.a, config.b, config.c);
    }
}
