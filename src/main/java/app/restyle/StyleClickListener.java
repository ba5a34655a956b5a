/*
 * Handles taps on style cells. It finds the tapped effect by its position among the non-null
 * styles, logs an EDITOR_RESTYLE_CLICK_STYLE analytics event with that style id, and selects the
 * style in the view model.
 */
package app.restyle;

import android.os.Bundle;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import java.util.List;

import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.screen.restyle.RestyleActivity;

/**
 * Handles a tap on a style cell; position is the cell's index into styles.
 */
public final class StyleClickListener implements OnModelClickListener {
    public final List<Effect> styles;
    public final RestyleActivity activity;

    public StyleClickListener(List<Effect> list, RestyleActivity restyleActivity) {
        this.styles = list;
        this.activity = restyleActivity;
    }

    @Override
    public final void onClick(EpoxyModel model, Object parentView, View view, int position) {
        // The position counts only non-null entries, which matches the filtered list the models
        // are built from. A position past that count makes get throw.
        List<Effect> list = this.styles;
        RestyleActivity restyleActivity = this.activity;
        Intrinsics.checkNotNullParameter(list, "$styles");
        Intrinsics.checkNotNullParameter(restyleActivity, "this$0");
        // Assumes the list order matches the built models, so the position picks the tapped effect.
        String styleId = CollectionsKt.filterNotNull(list).get(position).getStyleId();
        // A null style id is logged and selected as the empty string, never as null.
        if (styleId == null) {
            styleId = "";
        }
        Bundle bundle = new Bundle();
        bundle.putAll(BundleKt.bundleOf(new Pair<>("style_id", styleId)));
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_RESTYLE_CLICK_STYLE", bundle);
        RestyleViewModel restyleViewModel = restyleActivity.getViewModel();
        // The list is filtered and indexed again instead of reusing styleId, which gives the same
        // id as long as the list is unchanged.
        String styleId2 = CollectionsKt.filterNotNull(list).get(position).getStyleId();
        restyleViewModel.selectStyle(styleId2 != null ? styleId2 : "");
    }
}
