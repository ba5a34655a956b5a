package ixvelio.app.remove.repository;

import android.os.Bundle;

import cg.b_2;

import f0.e_2;

import java.util.Date;

import ug.h_2;
import ug.m_2;

import w9.j_2;

import y9.a_2;

public final class AppOpenLoadCallback extends a_2.a_3 {
    public final fh.a_2<m_2> callback;

    public AppOpenLoadCallback(fh.a_2<m_2> callback) {
        this.callback = callback;
    }

    /**
     * Clears the slot so showAppOpenAd sees no ad and starts a new load next time.
     */
    @Override
    public void i0(j_2 loadAdError) {
        Bundle bundle = b_2.g(
                new h_2<>("ads_type", "APP_OPEN_ADS"),
                new h_2<>("ads_location", null),
                new h_2<>("fail_reason", loadAdError.b)
        );
        md.a_2.a(e_2.G).a.c(null, "ADS_LOAD_FAILED", bundle, false, true, null);
        // Handle the error.
        AdsService.appOpenAd = null;
        if (callback != null) callback.a();

        el.a_2.b_2 logger = el.a_2.a;
        logger.l("LogService");
        logger.a("AppOpenAd failed to load");
    }

    @Override
    public void k0(Object object) {
        a_2 ad = (a_2) object;
        AdsService.appOpenAd = ad;
        // This load time is what showAppOpenAd compares against its 4-hour limit.
        AdsService.appOpenAdLoadTime = (new Date()).getTime();
        if (callback != null) callback.a();

        el.a_2.b_2 logger = el.a_2.a;
        logger.l("LogService");
        logger.a("AppOpenAd loaded");
    }
}
