package ui.effects;

import lambdas.Lambda;

import functions.Function1;

import ads.LoadedAd;

import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;

import kotlincore.Unit;

/**
 * Ad callback; a null result is ignored, so onAdLoaded only ever gets a real ad.
 */
public final class EffectResultHandler extends Lambda implements Function1 {
    public final EffectSelectionActivity activity;

    public EffectResultHandler(EffectSelectionActivity effectSelectionActivity) {
        super(1);
        this.activity = effectSelectionActivity;
    }

    @Override
    public Object invoke(Object p0) {
        LoadedAd loadedAd = (LoadedAd) p0;
        if (loadedAd != null) {
            this.activity.onAdLoaded(loadedAd);
        }
        // Returns Unit whether or not an ad arrived.
        return Unit.a;
    }
}
