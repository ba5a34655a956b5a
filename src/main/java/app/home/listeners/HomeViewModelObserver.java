/*
 * Receives a native ad and pushes it onto the view model's ad queue, where subscribers of that
 * queue pick it up.
 */
package app.home.listeners;

import kotlin.Unit;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class HomeViewModelObserver extends Lambda<Unit> implements Function1<NativeAd, Unit> {
    public final HomeViewModel viewModel;

    public HomeViewModelObserver(HomeViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(NativeAd ad) {
        // A null ad is dropped instead of being pushed, so the queue only ever receives real ads.
        if (ad != null) {
            this.viewModel.adQueue.onNext(ad);
        }

        return Unit.INSTANCE;
    }
}
