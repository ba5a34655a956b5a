package app.di;

import app.dialogs.BaseViewModel;
import app.editor.handlers.EditPhotoViewModel;
import app.home.listeners.HomeViewModel;
import app.picker.ImagePickerViewModel;
import app.symevio.AnimeQualityPresenter;
import app.remove.dialog.BitmapRequestHandler;
import app.remove.premium.PremiumViewModel;
import app.restyle.RestyleViewModel;
import app.setting.premium.BitmapRequestTask;
import anime.result.AnimeResultViewModel;
import enhance.EnhanceImageViewModel;
import fa.Intrinsics;
import fh.Function1;
import gh.Lambda;
import gh.Reflection;
import hj.BeanDefinition;
import hj.Kind;
import app.registry.Module;
import lorsaria.SplashScreenViewModel;
import ui.effects.EffectSelectionViewModel;
import ug.Unit;

/**
 * Registers each view model type as a Factory bean under the same default qualifier.
 */
public final class ExtraModuleDefinition extends Lambda implements Function1 {
    public static final ExtraModuleDefinition INSTANCE = new ExtraModuleDefinition();

    public ExtraModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Module module = (Module) o;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        BaseViewModelDef baseViewModelDef = BaseViewModelDef.INSTANCE;
        // All definitions here share one qualifier, so each type may be registered only once; a
        // second registration with override false would clash on the same key.
        nj.b_2 qualifier = oj.a_2.f;
        BeanDefinition baseViewModelCreator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(BaseViewModel.class), null, baseViewModelDef, Kind.Factory, vg.o.D);
        // The key is built from the primary type and qualifier; override false means a duplicate
        // key is not allowed to replace an existing one.
        ModuleUtilsKt.registerDefinition(baseViewModelCreator, module, qh.e0_2.k(baseViewModelCreator.primaryType, null, qualifier), false);
        BeanDefinition homeViewModelCreator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, HomeViewModelDef.INSTANCE, Kind.Factory, vg.o.D);
        ModuleUtilsKt.registerDefinition(homeViewModelCreator, module, qh.e0_2.k(homeViewModelCreator.primaryType, null, qualifier), false);
        BeanDefinition editPhotoCreator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(EditPhotoViewModel.class), null, EditPhotoViewModelDef.INSTANCE, Kind.Factory, vg.o.D);
        ModuleUtilsKt.registerDefinition(editPhotoCreator, module, qh.e0_2.k(editPhotoCreator.primaryType, null, qualifier), false);
        BeanDefinition premiumViewModelCreator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(PremiumViewModel.class), null, PremiumViewModelDef.INSTANCE, Kind.Factory, vg.o.D);
        ModuleUtilsKt.registerDefinition(premiumViewModelCreator, module, qh.e0_2.k(premiumViewModelCreator.primaryType, null, qualifier), false);
        BeanDefinition imagePickerViewModelCreator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ImagePickerViewModel.class), null, ImagePickerViewModelDef.INSTANCE, Kind.Factory, vg.o.D);
        ModuleUtilsKt.registerDefinition(imagePickerViewModelCreator, module, qh.e0_2.k(imagePickerViewModelCreator.primaryType, null, qualifier), false);
        BeanDefinition enhanceImageViewModelCreator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(EnhanceImageViewModel.class), null, EnhanceImageViewModelDef.INSTANCE, Kind.Factory, vg.o.D);
        ModuleUtilsKt.registerDefinition(enhanceImageViewModelCreator, module, qh.e0_2.k(enhanceImageViewModelCreator.primaryType, null, qualifier), false);
        BeanDefinition restyleViewModelCreator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RestyleViewModel.class), null, RestyleViewModelDef.INSTANCE, Kind.Factory, vg.o.D);
        ModuleUtilsKt.registerDefinition(restyleViewModelCreator, module, qh.e0_2.k(restyleViewModelCreator.primaryType, null, qualifier), false);
        // BitmapRequestTask is built by MainViewModelDefinition despite the naming mismatch.
        BeanDefinition bitmapRequestTaskCreator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(BitmapRequestTask.class), null, MainViewModelDefinition.INSTANCE, Kind.Factory, vg.o.D);
        ModuleUtilsKt.registerDefinition(bitmapRequestTaskCreator, module, qh.e0_2.k(bitmapRequestTaskCreator.primaryType, null, qualifier), false);
        // BitmapRequestHandler uses ExtraViewModelDefinition; keep each type paired with the
        // factory that returns that type.
        BeanDefinition bitmapRequestHandlerCreator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(BitmapRequestHandler.class), null, ExtraViewModelDefinition.INSTANCE, Kind.Factory, vg.o.D);
        ModuleUtilsKt.registerDefinition(bitmapRequestHandlerCreator, module, qh.e0_2.k(bitmapRequestHandlerCreator.primaryType, null, qualifier), false);
        // AnimeResultViewModel is built by MainViewModelFactory, EffectSelectionViewModel by
        // ReviewViewModelDef and AnimeQualityPresenter by ListViewModelDef.
        BeanDefinition animeResultViewModelCreator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AnimeResultViewModel.class), null, MainViewModelFactory.INSTANCE, Kind.Factory, vg.o.D);
        ModuleUtilsKt.registerDefinition(animeResultViewModelCreator, module, qh.e0_2.k(animeResultViewModelCreator.primaryType, null, qualifier), false);
        BeanDefinition effectSelectionViewModelCreator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(EffectSelectionViewModel.class), null, ReviewViewModelDef.INSTANCE, Kind.Factory, vg.o.D);
        ModuleUtilsKt.registerDefinition(effectSelectionViewModelCreator, module, qh.e0_2.k(effectSelectionViewModelCreator.primaryType, null, qualifier), false);
        BeanDefinition animeQualityViewModelCreator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AnimeQualityPresenter.class), null, ListViewModelDef.INSTANCE, Kind.Factory, vg.o.D);
        ModuleUtilsKt.registerDefinition(animeQualityViewModelCreator, module, qh.e0_2.k(animeQualityViewModelCreator.primaryType, null, qualifier), false);
        BeanDefinition splashScreenViewModelCreator = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SplashScreenViewModel.class), null, SplashScreenViewModelDef.INSTANCE, Kind.Factory, vg.o.D);
        ModuleUtilsKt.registerDefinition(splashScreenViewModelCreator, module, qh.e0_2.k(splashScreenViewModelCreator.primaryType, null, qualifier), false);
        return Unit.INSTANCE;
    }
}
