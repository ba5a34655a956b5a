/*
 * Stand-in for ResponseInfo: names the adapter that served the ad, here the stand-in itself. Part
 * of the stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not
 * served by any registry here): ads load at once (callbacks on the main looper), a shown ad
 * reports shown, then its reward (rewarded ads), then dismissed. It draws and sends nothing.
 */
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String mediationAdapterClassName;

    public ResponseInfo(String mediationAdapterClassName) {
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }
}
