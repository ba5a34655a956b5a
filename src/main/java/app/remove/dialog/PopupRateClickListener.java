package app.remove.dialog;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import runtime.Intrinsics;

import analytics.AnalyticsHolder;
import firebase.FirebaseApp;

import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

/**
 * Shared click listener; kind chooses the branch and target must be the type that branch casts to.
 */
public final class PopupRateClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PopupRateClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RateAppDialogFragment dialog = (RateAppDialogFragment) this.target;
                RateAppDialogFragment.Companion companion = RateAppDialogFragment.companion;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Bundle bundle = new Bundle();

                // create the shared analytics instance on first use
                FirebaseAnalytics instance = AnalyticsHolder.instance;
                // Lazily creates the single shared analytics instance; the second null check under
                // the lock keeps concurrent first clicks from creating two.
                if (instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.checkNotDeleted();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(firebaseApp.applicationContext);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.instance;
                Intrinsics.checkNotNull(firebaseAnalytics);
                // The close event is logged before the dialog is dismissed so it is not lost.
                firebaseAnalytics.client.logEventInternal(null, "POPUP_RATE_APP_CLICK_CLOSE", bundle, false, true, null);
                // The three false flags are passed as is to dismissInternal.
                dialog.dismissInternal(false, false, false);
                return;
            case 1:
                EffectSelectionActivity effectActivity = (EffectSelectionActivity) this.target;
                EffectSelectionActivity.Companion companion2 = EffectSelectionActivity.companion;
                Intrinsics.checkNotNullParameter(effectActivity, "this$0");
                effectActivity.onBackPressed();
                return;
            // Every kind other than 0 and 1 lands here and needs an EnhanceImageActivity target.
            default:
                EnhanceImageActivity enhanceActivity = (EnhanceImageActivity) this.target;
                int classInit = EnhanceImageActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(enhanceActivity, "this$0");
                Bundle bundle2 = new Bundle();

                // create the shared analytics instance on first use
                FirebaseAnalytics instance2 = AnalyticsHolder.instance;
                if (instance2 == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            FirebaseApp firebaseApp2 = FirebaseApp.getInstance();
                            firebaseApp2.checkNotDeleted();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(firebaseApp2.applicationContext);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.instance;
                Intrinsics.checkNotNull(firebaseAnalytics2);
                // Same tutorial as the spotlight tap in PopupButtonClickListener, but logged as a
                // dismiss so the two exits can be told apart.
                firebaseAnalytics2.client.logEventInternal(null, "TUTORIAL_VIEW_SELECT_MODEL_CLICK_DISMISS", bundle2, false, true, null);
                enhanceActivity.hideTutorial();
                return;
        }
    }
}
