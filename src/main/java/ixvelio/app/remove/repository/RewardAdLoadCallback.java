package ixvelio.app.remove.repository;

import fh.l_2;

import na.b_2;
import na.c_2;

import ug.m_2;

import w9.j_2;

public final class RewardAdLoadCallback extends c_2 {
    public final AdsService.AdsPosition position;
    public final l_2<? super b_2, m_2> onLoaded;

    public RewardAdLoadCallback(AdsService.AdsPosition position, l_2<? super b_2, m_2> onLoaded) {
        this.position = position;
        this.onLoaded = onLoaded;
    }

    @Override
    public void k0(Object object) {
        b_2 ad = (b_2) object;
        String message = String.format("Rewarded ads loaded with adapter %s", ad.a().a());
        el.a_2.b_2 logger = el.a_2.a;
        logger.l("LogService");
        logger.a(message);
        // The slot mapping matches the one in showRewardAd, so a loaded ad is found by the same
        // position.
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
        if (onLoaded != null) onLoaded.c(ad);
    }

    /**
     * Only logs, so the loaded callback never runs on failure.
     */
    @Override
    public void i0(j_2 adError) {
        String message = "unable to load reward ads " + adError.b;
        el.a_2.b_2 logger = el.a_2.a;
        logger.l("LogService");
        logger.e(null, message);
    }
}
