package ixvelio.app.remove.repository;

import android.os.Bundle;

import android.support.v4.media.b_2;

import f0.e_2;

import fb.g51;

import ug.h_2;
import ug.m_2;

import w9.a_2;

public final class AppOpenShowCallback extends b_2 {
    public final fh.a_2<m_2> callback;
    public final g51 onShown;

    public AppOpenShowCallback(fh.a_2<m_2> callback, g51 onShown) {
        this.callback = callback;
        this.onShown = onShown;
    }

    @Override
    public void h0() {
        AdsService.appOpenAdShowing = false;
        if (callback != null) callback.a();
    }

    @Override
    public void j0(a_2 adError) {
        AdsService.appOpenAd = null;
        Bundle bundle = cg.b_2.g(
                new h_2<>("ads_type", "APP_OPEN_ADS"),
                new h_2<>("fail_reason", adError.b),
                new h_2<>("ads_location", null)
        );
        md.a_2.a(e_2.G).a.c(null, "ADS_SHOW_FAILED", bundle, false, true, null);
        // The callback runs on show failure as well as on dismissal, so callers always continue.
        if (callback != null) callback.a();
    }

    /**
     * Clears the slot and starts the next load as soon as the ad appears, so a new one is ready
     * for the next resume.
     */
    @Override
    public void l0() {
        AdsService.appOpenAd = null;
        AdsService.appOpenAdShowing = true;
        AdsService.instance.loadAppOpenAd(null);
        Bundle bundle = cg.b_2.g(
                new h_2<>("ads_type", "APP_OPEN_ADS"),
                new h_2<>("ads_location", null)
        );
        md.a_2.a(e_2.G).a.c(null, "ADS_OPEN", bundle, false, true, null);
        if (onShown != null) onShown.b();
    }
}
