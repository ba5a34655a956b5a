package ixvelio.app.remove.screen.setting;

import androidx.lifecycle.ViewModelStoreOwner;

import callbacks.Callback;

import functions.Lambda;
import functions.Reflection;

import qualifiers.Qualifier;

import app.setting.premium.BitmapRequestTask;

import app.viewmodel.ComponentViewModelKt;

public final class DependencyFactory extends Lambda implements Callback {
    public final ViewModelStoreOwner owner;

    /**
     * The argument 0 passed to super is the lambda's arity, matching the no-argument invoke below.
     */
    public DependencyFactory(ViewModelStoreOwner owner, Qualifier qualifier, Callback callback) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ComponentViewModelKt.viewModel(owner, null, Reflection.getOrCreateKotlinClass(BitmapRequestTask.class), null);
    }
}
