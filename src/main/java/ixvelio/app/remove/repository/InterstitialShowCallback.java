package ixvelio.app.remove.repository;

import android.os.Bundle;

import android.support.v4.media.b_2;

import f0.e_2;

import ug.h_2;
import ug.m_2;

import w9.a_2;

public final class InterstitialShowCallback extends b_2 {
    public final fh.a_2<m_2> callback;
    public final String adsLocation;
    public final AdsService.AdsPosition position;

    public InterstitialShowCallback(fh.a_2<m_2> callback, String adsLocation, AdsService.AdsPosition position) {
        this.callback = callback;
        this.adsLocation = adsLocation;
        this.position = position;
    }

    /**
     * The callback runs before interstitialShowing is cleared.
     */
    @Override
    public void h0() {
        callback.a();
        AdsService.interstitialShowing = false;
    }

    @Override
    public void j0(a_2 adError) {
        // A failed show starts a reload so the slot can be refilled.
        AdsService.instance.loadInterstitialAd(position, null);
        Bundle bundle = cg.b_2.g(
                new h_2<>("ads_type", "INTERSTITIAL_ADS"),
                new h_2<>("fail_reason", adError.b),
                new h_2<>("ads_location", adsLocation)
        );
        md.a_2.a(e_2.G).a.c(null, "ADS_SHOW_FAILED", bundle, false, true, null);
        callback.a();
    }

    @Override
    public void l0() {
        Bundle bundle = cg.b_2.g(
                new h_2<>("ads_type", "INTERSTITIAL_ADS"),
                new h_2<>("ads_location", adsLocation)
        );
        md.a_2.a(e_2.G).a.c(null, "ADS_OPEN", bundle, false, true, null);
        // Loading begins while this ad is on screen, so the next one can be ready by the time it
        // closes.
        AdsService.instance.loadInterstitialAd(position, null);
        AdsService.interstitialShowing = true;
    }
}
