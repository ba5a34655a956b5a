package app.remove.dialog;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;



import databinding.EnhanceImageBinding;

import androidx.core.os.BundleKt;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.Pair;

import enhance.EnhanceImageViewModel;

import kotlin.jvm.functions.Function0;

import app.symevio.QualitySelectorSheet;
import symevio.RenderMode;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

/**
 * Shared click listener; kind picks the action and target type: 0 ExitAppDialog, 1
 * QualitySelectorSheet, 2 EnhanceImageActivity, otherwise SettingActivity.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OptionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ExitAppDialog dialog = (ExitAppDialog) this.target;
                int i = ExitAppDialog.INIT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The dialog is dismissed before onConfirm runs, so the callback sees it already
                // closing.
                dialog.dismiss();
                Function0<Unit> callback = dialog.onActionCallback;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }
            case 1: {
                int i = QualitySelectorSheet.DEFAULT_FLAGS;
                QualitySelectorSheet sheet = (QualitySelectorSheet) this.target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // The quality is applied and the callback told before the analytics event is
                // logged and the sheet dismissed.
                sheet.getPresenter().selectQuality(RenderMode.FAST_RENDER);
                Function0<Unit> callback = sheet.onQualitySelected;
                if (callback != null) {
                    callback.invoke();
                }
                Bundle qualityBundle = BundleKt.bundleOf(new Pair<>("quality", "simple"));
                FirebaseAnalytics firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(firebaseAnalytics);
                firebaseAnalytics.logEvent("ANIME_QUALITY_SELECTOR_SELECT_QUALITY", qualityBundle);
                sheet.dismiss();
                break;
            }
            case 2: {
                int i = EnhanceImageActivity.CLASS_INIT;
                EnhanceImageActivity activity = (EnhanceImageActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EnhanceImageBinding enhanceImageBinding = activity.binding;
                Intrinsics.checkNotNull(enhanceImageBinding);
                // Mode 4 when the action button is enabled, otherwise 2.
                int mode = enhanceImageBinding.btnZoom2x.isEnabled() ? 4 : 2;
                EnhanceImageViewModel.selectMode(activity.getViewModel(), mode, false, 2);
                break;
            }
            default: {
                int i = SettingActivity.$stable;
                SettingActivity activity = (SettingActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Bundle bundle = new Bundle();
                FirebaseAnalytics firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(firebaseAnalytics);
                firebaseAnalytics.logEvent("SETTING_CLICK_TOS", bundle);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.terms_of_service_url)));
                // A failure to open the terms link is swallowed so the click does nothing.
                try {
                    activity.startActivity(intent);
                    break;
                } catch (Exception unused) {
                    break;
                }
            }
        }
    }
}
