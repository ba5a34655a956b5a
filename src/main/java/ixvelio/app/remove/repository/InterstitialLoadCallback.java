package ixvelio.app.remove.repository;

import android.os.Bundle;

import f0.e_2;

import ga.b_2;

import ug.h_2;
import ug.m_2;

import w9.j_2;

public final class InterstitialLoadCallback extends b_2 {
    public final fh.a_2<m_2> callback;
    public final AdsService.AdsPosition position;

    public InterstitialLoadCallback(fh.a_2<m_2> callback, AdsService.AdsPosition position) {
        this.callback = callback;
        this.position = position;
    }

    /**
     * Stores the loaded ad in the slot for its position, the same mapping that showInterstitialAd
     * reads.
     */
    @Override
    public void k0(Object object) {
        ga.a_2 interstitialAd = ((ga.a_2) object);
        switch (position) {
            case ON_REMOVE -> AdsService.onRemoveInterstitialAd = interstitialAd;
            case RESTYLING -> AdsService.restylingInterstitialAd = interstitialAd;
            case ENHANCING -> AdsService.enhancingInterstitialAd = interstitialAd;
            case ANIME -> AdsService.animeInterstitialAd = interstitialAd;
            case APP_OPEN -> AdsService.appOpenInterstitialAd = interstitialAd;
            default -> AdsService.interstitialAd = interstitialAd;
        }

        if (callback != null) callback.a();
    }

    @Override
    public void i0(j_2 adError) {
        // The callback runs even on failure, so callers never wait on a load that failed.
        if (callback != null) callback.a();
        String adsLocation = position.name();
        Bundle bundle = cg.b_2.g(
                new h_2<>("ads_type", "INTERSTITIAL_ADS"),
                new h_2<>("ads_location", adsLocation),
                new h_2<>("fail_reason", null)
        );
        md.a_2.a(e_2.G).a.c(null, "ADS_LOAD_FAILED", bundle, false, true, null);
    }
}
