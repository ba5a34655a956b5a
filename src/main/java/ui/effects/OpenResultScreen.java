/*
 * No-argument callback that starts the anime result screen, using the captured activity as the
 * intent's context.
 */
package ui.effects;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;

import kotlin.Unit;

public final class OpenResultScreen extends Lambda implements Function0 {
    public final EffectSelectionActivity activity;

    public OpenResultScreen(EffectSelectionActivity effectSelectionActivity) {
        super(0);
        this.activity = effectSelectionActivity;
    }

    @Override
    public Object invoke() {
        // Throws NullPointerException before the intent is built if no activity was captured.
        Intrinsics.checkNotNullParameter(this.activity, "context");
        // The intent carries no extras.
        this.activity.startActivity(new Intent((Context) this.activity, AnimeResultActivity.class));
        return Unit.INSTANCE;
    }
}
