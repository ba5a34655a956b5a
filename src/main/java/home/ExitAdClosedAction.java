package home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ixvelio.app.remove.screen.home.HomeActivity;

/**
 * Runs once the exit interstitial is closed: Home tells its view model the app is being left and
 * finishes.
 */
public final class ExitAdClosedAction implements Function0<Unit> {
    public final HomeActivity activity;

    public ExitAdClosedAction(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // The view model hears of the exit before finish(), while the activity is still alive.
        activity.getViewModel().onExitApp();
        activity.finish();
        return Unit.INSTANCE;
    }
}
