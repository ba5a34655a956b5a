/*
 * Callback that passes the Idle state to the view model's dismissContent, then asks it to choose
 * the next content to show.
 */
package app.home.listeners;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class SetHomeStateAction extends Lambda<Unit> implements Function0<Unit> {

    public final HomeActivity activity;

    public SetHomeStateAction(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // Dismissal comes before the next-content check, the same order the onboarding-popup reset
        // uses with OnboardPopup.
        this.activity.getViewModel().dismissContent(HomeViewModel.HomeState.Idle.INSTANCE);
        this.activity.getViewModel().checkAndShowNextContent();
        return Unit.INSTANCE;
    }
}
