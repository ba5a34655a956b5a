/*
 * Supplies a no-argument function that resolves the BitmapRequestTask view model through
 * ComponentViewModelKt.viewModel, scoped to the stored ViewModelStoreOwner with the stored
 * qualifier and parameter callback. SettingActivity wraps it in a synchronized lazy, so resolution
 * happens on first access.
 */
package ixvelio.app.remove.screen.setting;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import app.setting.premium.BitmapRequestTask;

import app.viewmodel.ComponentViewModelKt;

public final class DependencyFactory extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;
    public final Qualifier qualifier;
    public final Function0 callback;

    public DependencyFactory(ViewModelStoreOwner owner, Qualifier qualifier, Function0 callback) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        return ComponentViewModelKt.viewModel(owner, qualifier, Reflection.getOrCreateKotlinClass(BitmapRequestTask.class), callback);
    }
}
