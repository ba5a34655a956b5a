/*
 * Handles the enhance tab action. It starts a coroutine in the view model's scope that dismisses
 * the current home content, then asks the activity to open tool 2.
 */
package app.home.listeners;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class EnhanceTabAction extends Lambda<Unit> implements Function0<Unit> {

    public final HomeActivity activity;

    public EnhanceTabAction(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        HomeViewModel viewModel = this.activity.getViewModel();
        // launch returns at once with the default start mode, so the tool opens without waiting
        // for the dismissal to finish.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeViewModel.DismissContentJob(viewModel));
        this.activity.openToolWithPermission(2);
        return Unit.INSTANCE;
    }
}
