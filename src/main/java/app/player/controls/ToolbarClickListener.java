package app.player.controls;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;



import app.symevio.QualityLevel;
import app.symevio.QualitySelectorSheet;
import app.remove.dialog.ExitAppDialog;

import databinding.EnhanceImageBinding;
import databinding.SettingBinding;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

/**
 * Same dispatch scheme as the other listeners: action fixes the expected target type. Values 1 to
 * 3 are listed, and anything else takes the SettingActivity branch.
 * Action 0 was a media3 player control's own click, merged in here; the media3 library
 * handles it itself.
 */
public final class ToolbarClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public ToolbarClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }


    @Override
    public final void onClick(View clickedView) {
        switch (action) {
            case 1:
                ExitAppDialog exitAppDialog = (ExitAppDialog) target;

                Intrinsics.checkNotNullParameter(exitAppDialog, "this$0");
                exitAppDialog.dismiss();

                break;
            case 2: {
                QualitySelectorSheet qualitySelectorSheet = (QualitySelectorSheet) target;

                Intrinsics.checkNotNullParameter(qualitySelectorSheet, "this$0");
                // The selection is stored before onResult runs, so the result handler reads
                // BEST_LOOK.
                qualitySelectorSheet.getPresenter().select(QualityLevel.BEST_LOOK);
                if (qualitySelectorSheet.onResult != null) {
                    qualitySelectorSheet.onResult.invoke();
                }

                // Logged as "super" while the level is BEST_LOOK; keep the two in step when either
                // one changes.
                Bundle bundle = BundleKt.bundleOf(new Pair<>("quality", "super"));
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("ANIME_QUALITY_SELECTOR_SELECT_QUALITY", bundle);

                qualitySelectorSheet.dismiss();
                break;
            }

            case 3:
                EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) target;

                Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
                EnhanceImageBinding binding = enhanceImageActivity.binding;
                // The binding must be set by now, and it is checked before the banner is touched.
                Intrinsics.checkNotNull(binding);
                View view = binding.vUnlockPro;
                Intrinsics.checkNotNullExpressionValue(view, "binding.vUnlockPro");
                // Hidden before the premium screen launches, so the unlock banner stays gone when
                // the user comes back.
                view.setVisibility(View.GONE);

                ActivityResultLauncher<Intent> premiumLauncher = enhanceImageActivity.premiumLauncher;
                Intent intent = new Intent(enhanceImageActivity, PremiumPlanActivity.class);
                intent.putExtra("source", "image_enhance_more_face_detected");
                premiumLauncher.launch(intent, null);

                break;
            default:
                SettingActivity settingActivity = (SettingActivity) target;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                SettingBinding settingBinding = settingActivity.binding;
                if (settingBinding == null) {
                    // An unset binding stops the click here, so the switch is never touched.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SwitchMaterial switchMaterial = settingBinding.switchWatermark;
                // setChecked notifies the switch's checked-change listener, so this click acts
                // like a tap on the switch itself.
                switchMaterial.setChecked(!switchMaterial.isChecked());
        }
    }
}
