/*
 * Supplies HomeActivity's lazy view model: invoke asks ComponentViewModelKt.viewModel for
 * HomeViewModel, scoped to the stored owner.
 */
package ixvelio.app.remove.screen.home;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import app.home.listeners.HomeViewModel;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.viewmodel.ComponentViewModelKt;

// Lazily resolves the HomeViewModel for the given owner.
public final class ViewModelInitializer extends Lambda implements Function0 {

    public final ViewModelStoreOwner owner;

    public ViewModelInitializer(ViewModelStoreOwner owner, ParametersHolder parameters, Function0 factory) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Runs when HomeActivity's lazy delegate first needs its value. Later getViewModel calls
        // reuse that cached result.
        return ComponentViewModelKt.viewModel(owner, null, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null);
    }
}
