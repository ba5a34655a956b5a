package app.di;

import android.content.Context;

import anime.result.AnimeResultViewModel;

import app.media3.ImageUtils;

import app.media3.SubscriptionRepository;

import app.media3.AnimeRepository;

import app.network.RestServerInterface;

import fa.q0_2;

import fh.p_2;

import gh.j_2;

import gh.w_2;

public final class MainViewModelFactory extends j_2 implements p_2 {
    public static final MainViewModelFactory INSTANCE = new MainViewModelFactory();

    public MainViewModelFactory() {
        super(2);
    }

    @Override
    public Object q(Object o, Object o1) {
        pj.a_2 viewModel = (pj.a_2) o;
        mj.a_2 it = (mj.a_2) o1;
        q0_2.g(viewModel, "$this$viewModel");
        q0_2.g(it, "it");
        Object a = viewModel.a(w_2.a(ImageUtils.class), null, null);
        Object a2 = viewModel.a(w_2.a(SubscriptionRepository.class), null, null);
        // The plain Context comes from c, while the other factories use b to get the Application.
        Context context = f1.a_2.c(viewModel);
        Object a3 = viewModel.a(w_2.a(RestServerInterface.class), null, null);
        Object a4 = viewModel.a(w_2.a(AnimeRepository.class), null, null);
        return new AnimeResultViewModel(
                (ImageUtils) a,
                (SubscriptionRepository) a2,
                context,
                (RestServerInterface) a3,
                (AnimeRepository) a4);

    }
}
