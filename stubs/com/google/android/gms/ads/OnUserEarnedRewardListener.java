/*
 * Stand-in for OnUserEarnedRewardListener. Part of the stand-in for the Google Mobile Ads SDK
 * (com.google.android.gms:play-services-ads, not served by any registry here): ads load at once
 * (callbacks on the main looper), a shown ad reports shown, then its reward (rewarded ads), then
 * dismissed. It draws and sends nothing.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
