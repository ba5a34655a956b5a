/*
 * Leaves the home screen in three steps: it starts the exit activity, tells the view model the app
 * is exiting, and finishes this activity, all in that order.
 */
package app.home.listeners;

import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.home.ExitAppActivity;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class ExitAppAction extends Lambda implements Function0 {

    public final HomeActivity activity;

    public ExitAppAction(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.activity.startActivity(new Intent(this.activity, ExitAppActivity.class));
        this.activity.getViewModel().onExitApp();
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
