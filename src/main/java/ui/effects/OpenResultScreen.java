package ui.effects;

import android.content.Context;
import android.content.Intent;

import jvminternal.Intrinsics;

import lambdas.Lambda;

import functions.Function0;

import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;

import kotlincore.Unit;

/**
 * Opens the anime result screen from the effect selection activity.
 */
public final class OpenResultScreen extends Lambda implements Function0 {
    public final EffectSelectionActivity activity;

    public OpenResultScreen(EffectSelectionActivity effectSelectionActivity) {
        super(0);
        this.activity = effectSelectionActivity;
    }

    @Override
    public Object invoke() {
        Intrinsics.g(this.activity, "context");
        // Starts the result screen with a bare Intent and no extras; it must read its input from
        // somewhere other than the intent.
        this.activity.startActivity(new Intent((Context) this.activity, AnimeResultActivity.class));
        return Unit.a;
    }
}
