/*
 * Routes clicks from several screens through one View.OnClickListener: the constructor stores a
 * target object and an action id, and onClick casts the target to the type that id expects and
 * runs that screen's handler. Ids 0 to 4 each pick a fixed target type, and every other id falls
 * to the restyle save path. The target passed in must therefore match the id, or the cast throws
 * ClassCastException. Several branches log a Firebase Analytics event, and the save branches can
 * go through AdsService first.
 */
package app.remove.listener;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;


import app.media3.RemoteConfigRepository;
import app.remove.dialog.EnhanceImageSelectionDialog;
import app.remove.dialog.ShareDialogFragment;
import app.util.PremiumStatus;

import anime.result.RefreshResultAction;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import ixvelio.app.remove.customview.EditToolsView;
import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.restyle.RestyleActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; it is fixed at construction, so one listener instance always
     * performs the same action.
     */
    public final int actionId;
    /**
     * Held as Object and cast per branch; a null target passes the cast but fails the null check
     * before any work is done.
     */
    public final Object target;

    public ActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                EditToolsView editTools = (EditToolsView) this.target;

                Intrinsics.checkNotNullParameter(editTools, "this$0");

                // INVISIBLE hides the slider but keeps its layout space, so the surrounding layout
                // does not move.
                editTools.getBinding().vSlider.setVisibility(View.INVISIBLE);
                editTools.getBinding().vDetectedObjects.setVisibility(View.VISIBLE);
                // The mode is written straight to the field and no onModeChanged callback fires,
                // unlike the brush toggle in ToolbarClickListener.
                editTools.mode = EditToolsView.Mode.AUTO_AI;
                editTools.selectAiMode();
                break;
            }
            case 1: {
                DialogFragment dialog = (ShareDialogFragment) this.target;

                Intrinsics.checkNotNullParameter(dialog, "this$0");

                Bundle params = new Bundle();
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(analytics);
                // Logs with an empty bundle, then dismisses; MultiActionClickListener case 2 logs
                // the same event name.
                analytics.logEvent("POPUP_SHARE_APP_CLICK_CLOSE", params);

                dialog.dismiss();
                break;
            }

            case 2: {
                AnimeResultActivity activity = (AnimeResultActivity) this.target;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                RemoteConfigRepository configRepo = RemoteConfigRepository.INSTANCE;
                // With AdMob off in remote config the save runs at once; otherwise an interstitial
                // is requested at ON_SAVE, with a RefreshResultAction for this activity passed
                // along.
                if (!configRepo.isAdmobEnabled()) {
                    activity.getViewModel().onSaveClicked();
                } else {
                    AdsService.instance.showInterstitialAd(activity,
                            AdsService.AdsPosition.ON_SAVE, new RefreshResultAction(activity));
                }

                break;
            }

            case 3: {
                EditPhotoActivity activity = (EditPhotoActivity) this.target;

                int value = EditPhotoActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                activity.dismissBrushTutorial();

                Bundle params = new Bundle();
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("TUTORIAL_VIEW_BRUSH_CLICK_DISMISS", params);

                break;
            }
            case 4: {
                HomeActivity activity = (HomeActivity) this.target;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                activity.openToolWithPermission(4);
                break;
            }
            default: {
                RestyleActivity activity = (RestyleActivity) this.target;

                int value = RestyleActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Three outcomes: an ad is required and ready, so it is shown and the branch
                // stops, skipping log and save; an ad is required but not ready, so
                // onRewardAdUnavailable runs and the save path continues; or no ad is required and
                // the save path runs directly.
                if (activity.isRewardAdRequired()) {
                    if (AdsService.instance.isMaxFreeRewardAdReady()) {
                        activity.showRewardAd();
                        break;
                    }
                    activity.onRewardAdUnavailable();
                }

                // The current selected style's id becomes the style_id parameter, e.g. a style
                // with id "s1" logs EDITOR_RESTYLE_CLICK_SAVE with style_id=s1.
                String styleId = activity.getViewModel().selectedStyle.getValue().id;
                Intrinsics.checkNotNullParameter(styleId, "styleId");

                Bundle params = new Bundle();
                Pair<String, String> styleIdPair = new Pair<>("style_id", styleId);
                params.putAll(BundleKt.bundleOf(styleIdPair));

                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("EDITOR_RESTYLE_CLICK_SAVE", params);

                Boolean isPremium = PremiumStatus.isProUser();
                // Pro users save directly; others get the enhance-selection dialog, created with
                // "Enhance" and shown under the tag DownloadEnhanceImageFragment, in place of the
                // save.
                if (isPremium) {
                    activity.getViewModel().saveImage();
                } else {
                    EnhanceImageSelectionDialog.Companion factory = EnhanceImageSelectionDialog.Companion;
                    EnhanceImageSelectionDialog dialog = factory.newInstance("Enhance");
                    dialog.show(activity.getSupportFragmentManager(), "DownloadEnhanceImageFragment");
                }
                break;
            }
        }
    }
}
