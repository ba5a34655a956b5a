package app.viewmodel3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q0_2;

import intrinsics.Intrinsics;

import strings.ClassNames;

/**
 * Builds view models from a fixed list of initializers matched by exact class.
 */
public final class ViewModelFactory implements q0_2.b_2 {
	public final ViewModelInitializer<?>[] initializers;

	public ViewModelFactory(ViewModelInitializer<?>... viewModelInitializerArr) {
		Intrinsics.checkNotNullParameter(viewModelInitializerArr, "initializers");
		this.initializers = viewModelInitializerArr;
	}

	@Override
	public <T extends ViewModel> T b(Class<T> modelClass, Extras creationExtras) {
		ViewModelInitializer<?>[] viewModelInitializerArr = this.initializers;
		ViewModel viewModel = null;
		// The last initializer registered for the class decides the result
		for (ViewModelInitializer<?> viewModelInitializer : viewModelInitializerArr) {
			if (Intrinsics.areEqual(viewModelInitializer.viewModelClass, modelClass)) {
				Object created = viewModelInitializer.factory.invoke(creationExtras);
				if (created instanceof ViewModel) {
					viewModel = (ViewModel) created;
				} else {
					viewModel = null;
				}
			}
		}
		// With no match, or a last match that produced no ViewModel, an IllegalArgumentException
		// names the class.
		if (viewModel == null) {
			throw new IllegalArgumentException(ClassNames.appendName(modelClass,
					android.support.v4.media.d_2.a("No initializer set for given class ")));
		}
		return (T) viewModel;
	}
}
