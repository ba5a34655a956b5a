package ixvelio.app.remove.repository;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stores a loaded native ad in the slot of its position and hands it to the waiting callback, if
 * any.
 */
public final class NativeAdLoadedCallback implements NativeAd.OnNativeAdLoadedListener {
    public final AdsService.AdsPosition position;

    public NativeAdLoadedCallback(AdsService.AdsPosition position) {
        this.position = position;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Every position without its own slot shares the save slot, so a later load there replaces
        // the earlier ad.
        switch (position) {
            case HOME -> AdsService.homeNativeAd = nativeAd;
            case CONFIRM_EXIT -> AdsService.exitNativeAd = nativeAd;
            case ANIME_STYLE -> AdsService.animeStyleNativeAd = nativeAd;
            case IMAGE_PICKER -> AdsService.imagePickerNativeAd = nativeAd;
            default -> AdsService.saveNativeAd = nativeAd;
        }
        // The slot is filled first, so a callback that reads it sees this ad; with no callback
        // waiting, the ad just stays in its slot.
        if (AdsService.nativeAdCallback != null) AdsService.nativeAdCallback.invoke(nativeAd);
    }
}
