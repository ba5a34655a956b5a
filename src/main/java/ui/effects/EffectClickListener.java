package ui.effects;

import android.os.Bundle;
import android.view.View;

import fa.Intrinsics;

import md.AnalyticsHolder;

import f0.AnalyticsTags;

import cg.BundleUtils;

import ug.Pair;

import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;

/**
 * Selecting an effect confirms it right away, then logs the choice.
 */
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
        Intrinsics.g(activity, "this$0");
        // Select comes before confirm so the confirmation applies to this effect.
        activity.getViewModel().selectEffect(effect);
        activity.getViewModel().confirmSelection();
        String styleId = effect.getStyleId();
        // A missing style id is logged as an empty string so the bundle value is never null.
        String styleValue = styleId == null ? "" : styleId;
        Bundle bundle = BundleUtils.bundleOf(new Pair<>("style_id", styleValue));
        AnalyticsHolder.getAnalytics(AnalyticsTags.DEFAULT).client.logEvent(null,
                "TUTORIAL_VIEW_ANIME_STYLE_PICKER_CLICK_SPOTLIGHT", bundle, false, true, null);
    }
}
