/*
 * Shows a warning toast on the held activity with the not-watched-ads message and a warning icon.
 * Launch, auto dismiss and tap close analytics events are attached before the toast is built.
 */
package app.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import fb.AnalyticsEvent;

import ixvelio.app.remove.R;

import app.remove.listener.ToastConfig;

public final class NotWatchedAdToast extends Lambda<Unit> implements Function0<Unit> {
    public final BaseActivity fragment;

    public NotWatchedAdToast(BaseActivity fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        ToastConfig.Builder builder = new ToastConfig.Builder();
        // This toast uses type 2, where the earned toast uses 4. The message takes no format
        // arguments, and nothing is saved afterwards.
        builder.setType(2);
        String string = fragment.getString(R.string.toast_not_watch_ads);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.toast_not_watch_ads)");
        builder.message = string;
        builder.iconRes = R.drawable.ic_warning;
        builder.launchEvent = new AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH", null);
        builder.autoDismissEvent = new AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS", null);
        builder.tapCloseEvent = new AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE", null);
        builder.build().show(fragment, null);
        return Unit.INSTANCE;
    }
}
