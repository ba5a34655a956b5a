package ixvelio.app.remove.repository;

import android.support.v4.media.b_2;

import ug.m_2;

import w9.a_2;

public final class RewardAdShowCallback extends b_2 {
    public final AdsService.AdsPosition position;
    public final boolean reloadOnClose;
    public final fh.a_2<m_2> onRewardAdViewed;
    public final fh.a_2<m_2> onRewardAdCanceled;

    public RewardAdShowCallback(AdsService.AdsPosition position, boolean reloadOnClose,
                                fh.a_2<m_2> onRewardAdViewed, fh.a_2<m_2> onRewardAdCanceled) {
        this.position = position;
        this.reloadOnClose = reloadOnClose;
        this.onRewardAdViewed = onRewardAdViewed;
        this.onRewardAdCanceled = onRewardAdCanceled;
    }

    /**
     * Runs when the ad appears; the slot is cleared right away so the same ad is not shown twice.
     */
    @Override
    public void l0() {
        AdsService.rewardAdShowing = true;

        switch (position) {
            case MAX_FREE_REWARD_ADS -> AdsService.maxFreeRewardAd = null;
            // Positions without a case, including HOME and IMAGE_PICKER, clear
            // onSaveEnhanceRewardAd even though showRewardAd read them from defaultRewardAd.
            default -> AdsService.onSaveEnhanceRewardAd = null;
            case ON_SAVE -> AdsService.onSaveRewardAd = null;
            case ENHANCING -> AdsService.enhancingRewardAd = null;
            case ON_SAVE_RESTYLE -> AdsService.defaultRewardAd = null;
            case ANIME -> AdsService.animeRewardAd = null;
        }

        if (reloadOnClose) AdsService.instance.loadRewardAd(position, null);
    }

    /**
     * rewardEarned is set by the reward listener while the ad is open, and decides which callback
     * runs on close.
     */
    @Override
    public void h0() {
        AdsService.rewardAdShowing = false;
        if (AdsService.rewardEarned) onRewardAdViewed.a();
        else onRewardAdCanceled.a();
    }

    @Override
    public void j0(a_2 adError) {
    }
}
