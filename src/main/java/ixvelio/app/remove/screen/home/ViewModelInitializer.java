package ixvelio.app.remove.screen.home;

import androidx.lifecycle.ViewModelStoreOwner;

import functions.Callback;

import app.home.listeners.HomeViewModel;

import params.ParametersHolder;

import runtime.Lambda;
import runtime.Reflection;

import app.viewmodel.ComponentViewModelKt;

// Lazily resolves the HomeViewModel for the given owner.
public final class ViewModelInitializer extends Lambda implements Callback {

    public final ViewModelStoreOwner owner;

    /**
     * The parameters and factory arguments are accepted but not stored; only the owner is kept.
     */
    public ViewModelInitializer(ViewModelStoreOwner owner, ParametersHolder parameters, Callback factory) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Resolves HomeViewModel scoped to the owner's ViewModelStore, so it survives
        // configuration changes.
        return ComponentViewModelKt.viewModel(owner, null, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null);
    }
}
