package app.home.listeners;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.home.HomeActivity;

/**
 * Dismisses the current home content and opens the enhance tool.
 */
public final class EnhanceTabAction extends Lambda implements Function0 {

    public final HomeActivity activity;

    public EnhanceTabAction(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        HomeViewModel viewModel = this.activity.getViewModel();
        // Dismissal is launched asynchronously; opening the tool does not wait for it.
        ab.h_2.j(f1.a_2.o(viewModel), null, 0, new HomeViewModel.DismissContentJob(viewModel, null), 3, null);
        this.activity.openToolWithPermission(2);
        return Unit.INSTANCE;
    }
}
