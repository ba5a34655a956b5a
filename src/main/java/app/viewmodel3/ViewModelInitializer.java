/*
 * Pairs a view-model class with a factory function that takes creation extras, and
 * ViewModelFactory matches on that class.
 */
package app.viewmodel3;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelInitializer<T extends ViewModel> {
	public final Class<T> viewModelClass;
	public final Function1<CreationExtras, T> factory;

	public ViewModelInitializer(Class<T> clazz, Function1<? super CreationExtras, ? extends T> factory) {
		Intrinsics.checkNotNullParameter(clazz, "clazz");
		this.viewModelClass = clazz;
		// The unchecked cast narrows the wildcard function type so the factory can be stored and
		// invoked directly.
		this.factory = (Function1<CreationExtras, T>) factory;
	}
}
