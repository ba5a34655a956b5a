/*
 * Stand-in for RewardedAd: show() reports shown, then the reward, then dismissed. Part of the
 * stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served by
 * any registry here): ads load at once (callbacks on the main looper), a shown ad reports shown,
 * then its reward (rewarded ads), then dismissed. It draws and sends nothing.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.internal.MainThread;

public final class RewardedAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        Log.i("Ads", "rewarded ad loaded: " + adUnitId);
        MainThread.post(() -> loadCallback.onAdLoaded(new RewardedAd(adUnitId)));
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo(RewardedAd.class.getName());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Log.i("Ads", "rewarded ad shown: " + adUnitId);
        RewardItem reward = new RewardItem() {
        };
        MainThread.show(() -> fullScreenContentCallback, shown, () -> rewardListener.onUserEarnedReward(reward));
        shown = true;
    }
}
