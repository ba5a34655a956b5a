/*
 * Click handler for one effect in the selection screen. It makes that effect the selected style in
 * the activity's view model, hides the tutorial, and logs a Firebase Analytics event carrying the
 * effect's style id.
 */
package ui.effects;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.ktx.AnalyticsKt;

import com.google.firebase.ktx.Firebase;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;

public final class EffectClickListener implements View.OnClickListener {
    public final EffectSelectionActivity activity;
    public final Effect effect;

    public EffectClickListener(EffectSelectionActivity effectSelectionActivity, Effect effect) {
        this.activity = effectSelectionActivity;
        this.effect = effect;
    }

    @Override
    public final void onClick(View view) {
        EffectSelectionActivity activity = this.activity;
        Effect effect = this.effect;
        EffectSelectionActivity.Companion companion = EffectSelectionActivity.Companion;
        // Fails fast if the activity reference is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getViewModel().selectStyle(effect);
        activity.getViewModel().hideTutorial();
        String styleId = effect.getStyleId();
        // A missing style id is logged as an empty string, so the bundle always carries the
        // style_id key.
        String styleValue = styleId == null ? "" : styleId;
        Bundle bundle = BundleKt.bundleOf(new Pair<>("style_id", styleValue));
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent(
                "TUTORIAL_VIEW_ANIME_STYLE_PICKER_CLICK_SPOTLIGHT", bundle);
    }
}
