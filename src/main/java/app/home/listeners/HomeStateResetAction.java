/*
 * Callback that tells the view model the onboarding popup content has been dismissed, then asks it
 * to choose the next content to show.
 */
package app.home.listeners;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class HomeStateResetAction extends Lambda<Unit> implements Function0<Unit> {
    public final HomeActivity activity;

    public HomeStateResetAction(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // Dismissal comes first so that the next-content check already sees the popup as gone.
        this.activity.getViewModel().dismissContent(HomeViewModel.HomeState.OnboardPopup.INSTANCE);
        this.activity.getViewModel().checkAndShowNextContent();
        return Unit.INSTANCE;
    }
}
