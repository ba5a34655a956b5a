package app.di;

import android.content.Context;

import anime.result.AnimeResultViewModel;

import app.media3.ImageUtils;

import app.media3.SubscriptionRepository;

import app.media3.AnimeRepository;

import app.network.ApiService;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

public final class MainViewModelFactory extends Lambda implements Function2 {
    public static final MainViewModelFactory INSTANCE = new MainViewModelFactory();

    public MainViewModelFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        org.koin.core.scope.Scope viewModel = (org.koin.core.scope.Scope) o;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        Object a = viewModel.get(Reflection.getOrCreateKotlinClass(ImageUtils.class), null, null);
        Object a2 = viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        // The plain Context comes from c, while the other factories use b to get the Application.
        Context context = org.koin.android.ext.koin.ModuleExtKt.androidContext(viewModel);
        Object a3 = viewModel.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
        Object a4 = viewModel.get(Reflection.getOrCreateKotlinClass(AnimeRepository.class), null, null);
        return new AnimeResultViewModel(
                (ImageUtils) a,
                (SubscriptionRepository) a2,
                context,
                (ApiService) a3,
                (AnimeRepository) a4);

    }
}
