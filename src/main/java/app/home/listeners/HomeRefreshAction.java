/*
 * Zero-argument callback that passes its home activity to the static HomeActivity.exitApp and
 * returns Unit. It keeps no state beyond that activity reference.
 */
package app.home.listeners;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class HomeRefreshAction extends Lambda implements Function0 {

    public final HomeActivity activity;

    public HomeRefreshAction(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        HomeActivity.exitApp(this.activity);
        return Unit.INSTANCE;
    }
}
