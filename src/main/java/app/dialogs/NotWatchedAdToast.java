package app.dialogs;

import fa.q0_2;

import fb.AnalyticsEvent;

import ixvelio.app.remove.R;

import app.remove.listener.ToastConfig;

/**
 * Warning toast for an ad that was not watched to the end; it leaves all counters unchanged.
 */
public final class NotWatchedAdToast extends gh.j_2 implements fh.a_2 {
    public final SnapActivity fragment;

    public NotWatchedAdToast(SnapActivity fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object a() {
        ToastConfig.Builder builder = new ToastConfig.Builder();
        // Type 2 together with the warning icon sets this toast apart from the type 4 success
        // toast.
        builder.setType(2);
        String string = fragment.getString(R.string.toast_not_watch_ads);
        q0_2.f(string, "getString(R.string.toast_not_watch_ads)");
        builder.message = string;
        builder.iconRes = R.drawable.ic_warning;
        builder.launchEvent = new AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH", null, 2);
        builder.autoDismissEvent = new AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS", null, 2);
        builder.tapCloseEvent = new AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE", null, 2);
        builder.build().show(fragment, null);
        return ug.m_2.a;
    }
}
