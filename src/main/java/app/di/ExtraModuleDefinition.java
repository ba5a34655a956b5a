/*
 * Registers the app's screen-level objects in a Koin module. For each target class it wraps a
 * creator lambda in a BeanDefinition and passes that to registerDefinition under an index key
 * derived from the class. All fourteen entries share the root scope qualifier, have no named
 * qualifier, use Kind.Factory and list no secondary types. So each request for one of these
 * classes runs its creator again, and the result is found only by that exact class. ExtraModules
 * hands this object to the module DSL to build extraModule.
 */
package app.di;

import app.dialogs.BaseViewModel;
import app.editor.handlers.EditPhotoViewModel;
import app.home.listeners.HomeViewModel;
import app.picker.ImagePickerViewModel;
import app.symevio.AnimeQualityPresenter;
import app.remove.dialog.BitmapRequestHandler;
import app.remove.dialog.SelectionViewModel;
import app.remove.premium.PremiumViewModel;
import app.restyle.RestyleViewModel;
import app.setting.premium.BitmapRequestTask;
import anime.result.AnimeResultViewModel;
import enhance.EnhanceImageViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import lorsaria.SplashScreenViewModel;
import ui.effects.EffectSelectionViewModel;
import kotlin.Unit;

public final class ExtraModuleDefinition extends Lambda implements Function1 {
    /**
     * Shared instance; the creator holds no fields, so one object can serve every module build.
     */
    public static final ExtraModuleDefinition INSTANCE = new ExtraModuleDefinition();

    public ExtraModuleDefinition() {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument, the Module
        // being filled.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Module module = (Module) o;
        // The module DSL passes the module as the receiver; a null receiver fails here before
        // anything is registered.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        BaseViewModelDef baseViewModelDef = BaseViewModelDef.INSTANCE;
        // Every definition below reuses this one root scope qualifier, both inside its
        // BeanDefinition and in its index key, so all of them belong to the root scope.
        org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
        // Kind.Factory makes Koin call the creator on each lookup instead of caching one instance,
        // and the empty list binds no extra types.
        BeanDefinition baseViewModelCreator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(BaseViewModel.class), null, baseViewModelDef, Kind.Factory, kotlin.collections.EmptyList.INSTANCE);
        // The key combines the primary class, a null qualifier and the root scope qualifier, so
        // entries differ only by class; a second definition for the same class would yield the
        // same key.
        ModuleUtilsKt.registerDefinition(baseViewModelCreator, module, org.koin.core.definition.BeanDefinitionKt.indexKey(baseViewModelCreator.getPrimaryType(), null, qualifier), false);
        BeanDefinition homeViewModelCreator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, HomeViewModelDef.INSTANCE, Kind.Factory, kotlin.collections.EmptyList.INSTANCE);
        ModuleUtilsKt.registerDefinition(homeViewModelCreator, module, org.koin.core.definition.BeanDefinitionKt.indexKey(homeViewModelCreator.getPrimaryType(), null, qualifier), false);
        BeanDefinition editPhotoCreator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(EditPhotoViewModel.class), null, EditPhotoViewModelDef.INSTANCE, Kind.Factory, kotlin.collections.EmptyList.INSTANCE);
        ModuleUtilsKt.registerDefinition(editPhotoCreator, module, org.koin.core.definition.BeanDefinitionKt.indexKey(editPhotoCreator.getPrimaryType(), null, qualifier), false);
        BeanDefinition premiumViewModelCreator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(PremiumViewModel.class), null, PremiumViewModelDef.INSTANCE, Kind.Factory, kotlin.collections.EmptyList.INSTANCE);
        ModuleUtilsKt.registerDefinition(premiumViewModelCreator, module, org.koin.core.definition.BeanDefinitionKt.indexKey(premiumViewModelCreator.getPrimaryType(), null, qualifier), false);
        BeanDefinition imagePickerViewModelCreator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ImagePickerViewModel.class), null, ImagePickerViewModelDef.INSTANCE, Kind.Factory, kotlin.collections.EmptyList.INSTANCE);
        ModuleUtilsKt.registerDefinition(imagePickerViewModelCreator, module, org.koin.core.definition.BeanDefinitionKt.indexKey(imagePickerViewModelCreator.getPrimaryType(), null, qualifier), false);
        BeanDefinition enhanceImageViewModelCreator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(EnhanceImageViewModel.class), null, EnhanceImageViewModelDef.INSTANCE, Kind.Factory, kotlin.collections.EmptyList.INSTANCE);
        ModuleUtilsKt.registerDefinition(enhanceImageViewModelCreator, module, org.koin.core.definition.BeanDefinitionKt.indexKey(enhanceImageViewModelCreator.getPrimaryType(), null, qualifier), false);
        BeanDefinition restyleViewModelCreator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RestyleViewModel.class), null, RestyleViewModelDef.INSTANCE, Kind.Factory, kotlin.collections.EmptyList.INSTANCE);
        ModuleUtilsKt.registerDefinition(restyleViewModelCreator, module, org.koin.core.definition.BeanDefinitionKt.indexKey(restyleViewModelCreator.getPrimaryType(), null, qualifier), false);
        // BitmapRequestTask is built by MainViewModelDefinition, which resolves ImageUtils,
        // SubscriptionRepository and ApiService and adds the Android context.
        BeanDefinition bitmapRequestTaskCreator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(BitmapRequestTask.class), null, MainViewModelDefinition.INSTANCE, Kind.Factory, kotlin.collections.EmptyList.INSTANCE);
        ModuleUtilsKt.registerDefinition(bitmapRequestTaskCreator, module, org.koin.core.definition.BeanDefinitionKt.indexKey(bitmapRequestTaskCreator.getPrimaryType(), null, qualifier), false);
        // BitmapRequestHandler uses ExtraViewModelDefinition, which gathers the same four
        // dependencies in the same order.
        BeanDefinition bitmapRequestHandlerCreator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(BitmapRequestHandler.class), null, ExtraViewModelDefinition.INSTANCE, Kind.Factory, kotlin.collections.EmptyList.INSTANCE);
        ModuleUtilsKt.registerDefinition(bitmapRequestHandlerCreator, module, org.koin.core.definition.BeanDefinitionKt.indexKey(bitmapRequestHandlerCreator.getPrimaryType(), null, qualifier), false);
        // Creator and target are paired only by these arguments; callers must ask for the class
        // given to getOrCreateKotlinClass, whatever the creator is called.
        BeanDefinition animeResultViewModelCreator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AnimeResultViewModel.class), null, MainViewModelFactory.INSTANCE, Kind.Factory, kotlin.collections.EmptyList.INSTANCE);
        ModuleUtilsKt.registerDefinition(animeResultViewModelCreator, module, org.koin.core.definition.BeanDefinitionKt.indexKey(animeResultViewModelCreator.getPrimaryType(), null, qualifier), false);
        BeanDefinition effectSelectionViewModelCreator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(EffectSelectionViewModel.class), null, ReviewViewModelDef.INSTANCE, Kind.Factory, kotlin.collections.EmptyList.INSTANCE);
        ModuleUtilsKt.registerDefinition(effectSelectionViewModelCreator, module, org.koin.core.definition.BeanDefinitionKt.indexKey(effectSelectionViewModelCreator.getPrimaryType(), null, qualifier), false);
        // AnimeQualityPresenter is registered the same way as the view models: a factory keyed by
        // its own class.
        BeanDefinition animeQualityViewModelCreator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AnimeQualityPresenter.class), null, ListViewModelDef.INSTANCE, Kind.Factory, kotlin.collections.EmptyList.INSTANCE);
        ModuleUtilsKt.registerDefinition(animeQualityViewModelCreator, module, org.koin.core.definition.BeanDefinitionKt.indexKey(animeQualityViewModelCreator.getPrimaryType(), null, qualifier), false);
        BeanDefinition splashScreenViewModelCreator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SplashScreenViewModel.class), null, SplashScreenViewModelDef.INSTANCE, Kind.Factory, kotlin.collections.EmptyList.INSTANCE);
        ModuleUtilsKt.registerDefinition(splashScreenViewModelCreator, module, org.koin.core.definition.BeanDefinitionKt.indexKey(splashScreenViewModelCreator.getPrimaryType(), null, qualifier), false);
        // The quality dialogs ask for their view model by type too.
        BeanDefinition selectionViewModelCreator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SelectionViewModel.class), null, SelectionViewModelDef.INSTANCE, Kind.Factory, kotlin.collections.EmptyList.INSTANCE);
        ModuleUtilsKt.registerDefinition(selectionViewModelCreator, module, org.koin.core.definition.BeanDefinitionKt.indexKey(selectionViewModelCreator.getPrimaryType(), null, qualifier), false);
        // Function1 must return a value, and Unit signals that the work is the registration done
        // on the module.
        return Unit.INSTANCE;
    }
}
