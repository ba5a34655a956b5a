/*
 * Shows a success toast saying a free download was earned, then resets a saved image counter. The
 * message is filled with the maximum free download count from remote config. The toast gets a
 * check icon and three analytics events, for launch, auto dismiss and tap close. It is shown on
 * the held activity before the counter is written.
 */
package app.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;


import fb.AnalyticsEvent;

import app.media3.RemoteConfigRepository;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;

import app.epoxy.ModelUtils;

import app.remove.listener.ToastConfig;

public final class EarnedFreeDownloadToast extends Lambda<Unit> implements Function0<Unit> {
    public final BaseActivity fragment;

    public EarnedFreeDownloadToast(BaseActivity fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        ToastConfig.Builder builder = new ToastConfig.Builder();
        builder.setType(4);
        Activity activity = fragment;
        Object[] formatArgs = new Object[1];
        Integer maxFreeDownloadCount = RemoteConfigRepository.instance.getConfig().getMaxFreeDownloadCount();
        // A missing remote value becomes 0, so a config returning 3 formats the message with 3,
        // and a null one formats it with 0.
        formatArgs[0] = maxFreeDownloadCount != null ? maxFreeDownloadCount.intValue() : 0;
        String string = activity.getString(R.string.toast_earned_free_download, formatArgs);
        Intrinsics.checkNotNullExpressionValue(string, "getString(\n             \u2026                        )");
        builder.message = string;
        builder.iconRes = R.drawable.ic_check_green_circle;
        builder.launchEvent = new AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH", null);
        builder.autoDismissEvent = new AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS", null);
        builder.tapCloseEvent = new AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE", null);
        builder.build().show(fragment, null);
        IxveLioApplication application = IxveLioApplication.instance;
        // The application singleton must already be set; when it is null the method raises through
        // Intrinsics.throwUninitializedPropertyAccessException and never returns.
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        // Writes 0 under SAVED_IMAGE_COUNT in the snap_edit preferences with mode 0 (private). The
        // arguments follow the file, mode, key, value order of PreferenceWriter.saveBoolean.
        ModelUtils.putIntPreference(application, "snap_edit", 0, "SAVED_IMAGE_COUNT", 0);
        return Unit.INSTANCE;
    }
}
