/*
 * Handles one rewarded load started by AdsService.loadRewardAd. A loaded ad is logged with its
 * mediation adapter class name, stored in the slot its position maps to, and then handed to
 * onLoaded. A failure is only logged as an error.
 */
package ixvelio.app.remove.repository;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.Unit;
import timber.log.Timber;
import kotlin.jvm.functions.Function0;

import com.google.android.gms.ads.LoadAdError;

public final class RewardAdLoadCallback extends RewardedAdLoadCallback {
    public final AdsService.AdsPosition position;
    /**
     * May be null. It runs only on success, so its caller hears nothing of a failed load.
     */
    public final Function1<? super RewardedAd, Unit> onLoaded;

    public RewardAdLoadCallback(AdsService.AdsPosition position, Function1<? super RewardedAd, Unit> onLoaded) {
        this.position = position;
        this.onLoaded = onLoaded;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        String message = String.format("Rewarded ads loaded with adapter %s", ad.getResponseInfo().getMediationAdapterClassName());
        Timber.Forest logger = Timber.Forest;
        logger.tag("LogService");
        logger.d(message);
        // Matches the slots showRewardAd reads: ON_SAVE_RESTYLE, HOME and any other position
        // without a branch fill defaultRewardAd.
        if (position == AdsService.AdsPosition.ON_SAVE)
            AdsService.onSaveRewardAd = ad;
        else if (position == AdsService.AdsPosition.MAX_FREE_REWARD_ADS)
            AdsService.maxFreeRewardAd = ad;
        else if (position == AdsService.AdsPosition.ON_SAVE_ENHANCE)
            AdsService.onSaveEnhanceRewardAd = ad;
        else if (position == AdsService.AdsPosition.ANIME)
            AdsService.animeRewardAd = ad;
        else if (position == AdsService.AdsPosition.ENHANCING)
            AdsService.enhancingRewardAd = ad;
        else
            AdsService.defaultRewardAd = ad;
        if (onLoaded != null) onLoaded.invoke(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        String message = "unable to load reward ads " + adError.getMessage();
        Timber.Forest logger = Timber.Forest;
        logger.tag("LogService");
        logger.e((Throwable) null, message);
    }
}
