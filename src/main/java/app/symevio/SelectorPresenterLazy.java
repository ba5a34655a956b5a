/*
 * Resolves AnimeQualityPresenter when the lazy field first needs it, by handing the stored owner,
 * qualifier, callback and the presenter's Kotlin class to ComponentViewModelKt.viewModel and
 * returning its result.
 */
package app.symevio;

import androidx.lifecycle.ViewModelStoreOwner;

import app.viewmodel.ComponentViewModelKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

/**
 * Supplies the AnimeQualityPresenter for the lazy field; the qualifier and callback are passed on
 * to the lookup.
 */
public final class SelectorPresenterLazy
  extends Lambda
  implements Function0
{
  public final ViewModelStoreOwner owner;
  public final Qualifier qualifier;
  /**
   * Passed through unchanged; the sheet supplies null both for this and for the qualifier.
   */
  public final Function0 callback;
  
  public SelectorPresenterLazy(ViewModelStoreOwner storeOwner, Qualifier qualifier, Function0 callback)
  {
    super(0);
    this.owner = storeOwner;
    this.qualifier = qualifier;
    this.callback = callback;
  }
  
  @Override
  public Object invoke()
  {
    ViewModelStoreOwner storeOwner = this.owner;
    return ComponentViewModelKt.viewModel(storeOwner, qualifier, Reflection.getOrCreateKotlinClass(AnimeQualityPresenter.class), callback);
  }
}
