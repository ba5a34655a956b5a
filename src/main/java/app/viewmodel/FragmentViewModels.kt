package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/** The view model of [clazz] that the fragment shares with its activity (FragmentViewModelKt), resolved on first use. */
fun <T : ViewModel> Fragment.viewModel(clazz: KClass<T>): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { FragmentViewModelKt.viewModel(this, null, clazz, null) }
