/*
 * Builds view models by matching the requested class against a fixed array of initializers and
 * calling the matching initializer's factory with the creation extras. Every initializer is
 * scanned, so later matches replace earlier ones. If no match produces a ViewModel, create throws
 * instead of returning null.
 */
package app.viewmodel3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
	public final ViewModelInitializer<?>[] initializers;

	public ViewModelFactory(ViewModelInitializer<?>... viewModelInitializerArr) {
		Intrinsics.checkNotNullParameter(viewModelInitializerArr, "initializers");
		this.initializers = viewModelInitializerArr;
	}

	@Override
	public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras creationExtras) {
		ViewModelInitializer<?>[] viewModelInitializerArr = this.initializers;
		ViewModel viewModel = null;
		// The last initializer registered for the class decides the result
		for (ViewModelInitializer<?> viewModelInitializer : viewModelInitializerArr) {
			if (Intrinsics.areEqual(viewModelInitializer.viewModelClass, modelClass)) {
				Object created = viewModelInitializer.factory.invoke(creationExtras);
				// A factory result that is not a ViewModel, including null, clears any earlier
				// match.
				if (created instanceof ViewModel) {
					viewModel = (ViewModel) created;
				} else {
					viewModel = null;
				}
			}
		}
		// Thrown both when no initializer matches and when the last match produced no ViewModel.
		if (viewModel == null) {
			throw new IllegalArgumentException(new StringBuilder("No initializer set for given class ")
					.append(modelClass.getName()).toString());
		}
		return (T) viewModel;
	}
}
