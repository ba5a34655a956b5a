/*
 * Single-argument callback that hands a loaded native ad to the activity's onAdLoaded.
 */
package ui.effects;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.ads.nativead.NativeAd;

import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;

import kotlin.Unit;

public final class EffectResultHandler extends Lambda implements Function1 {
    public final EffectSelectionActivity activity;

    public EffectResultHandler(EffectSelectionActivity effectSelectionActivity) {
        super(1);
        this.activity = effectSelectionActivity;
    }

    @Override
    public Object invoke(Object p0) {
        NativeAd loadedAd = (NativeAd) p0;
        // A null argument is ignored and onAdLoaded is not called; Unit is returned either way.
        if (loadedAd != null) {
            this.activity.onAdLoaded(loadedAd);
        }
        return Unit.INSTANCE;
    }
}
