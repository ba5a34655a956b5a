/*
 * Follows one rewarded ad showing started by AdsService.showRewardAd. While the ad is up, it sets
 * rewardAdShowing, empties the slot the ad came from and may load a replacement. On dismissal it
 * calls onRewardAdViewed when rewardEarned is set, and onRewardAdCanceled otherwise. A failure to
 * show changes nothing and calls neither callback.
 */
package ixvelio.app.remove.repository;

import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.google.android.gms.ads.AdError;

public final class RewardAdShowCallback extends FullScreenContentCallback {
    public final AdsService.AdsPosition position;
    public final boolean reloadOnClose;
    public final Function0<Unit> onRewardAdViewed;
    public final Function0<Unit> onRewardAdCanceled;

    public RewardAdShowCallback(AdsService.AdsPosition position, boolean reloadOnClose,
                                Function0<Unit> onRewardAdViewed, Function0<Unit> onRewardAdCanceled) {
        this.position = position;
        this.reloadOnClose = reloadOnClose;
        this.onRewardAdViewed = onRewardAdViewed;
        this.onRewardAdCanceled = onRewardAdCanceled;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdsService.rewardAdShowing = true;

        // An arrow switch matches by value, so the default written among the cases still applies
        // only when no case matches.
        switch (position) {
            case MAX_FREE_REWARD_ADS -> AdsService.maxFreeRewardAd = null;
            // Positions without a case, including HOME and IMAGE_PICKER, clear
            // defaultRewardAd, the slot showRewardAd read them from.
            default -> AdsService.defaultRewardAd = null;
            case ON_SAVE_ENHANCE -> AdsService.onSaveEnhanceRewardAd = null;
            case ON_SAVE -> AdsService.onSaveRewardAd = null;
            case ENHANCING -> AdsService.enhancingRewardAd = null;
            case ON_SAVE_RESTYLE -> AdsService.defaultRewardAd = null;
            case ANIME -> AdsService.animeRewardAd = null;
        }

        // With reloadOnClose, the slot starts refilling as soon as the ad shows, not when it
        // closes.
        if (reloadOnClose) AdsService.instance.loadRewardAd(position, null);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdsService.rewardAdShowing = false;
        if (AdsService.rewardEarned) onRewardAdViewed.invoke();
        else onRewardAdCanceled.invoke();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
