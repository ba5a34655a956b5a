package app.home.listeners;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Queues each non-null ad result in the view model's ad queue.
 */
public final class HomeViewModelObserver extends Lambda implements Function1 {
    public final HomeViewModel viewModel;

    public HomeViewModelObserver(HomeViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object result) {
        ka.b_2 ad = (ka.b_2) result;
        // Null results are dropped, so the queue never holds null.
        if (ad != null) {
            this.viewModel.adQueue.d(ad);
        }

        return Unit.INSTANCE;
    }
}
