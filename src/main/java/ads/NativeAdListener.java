package ads;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import kotlin.Pair;

/**
 * Reports a native ad that failed to load, with where it was to be shown.
 */
public final class NativeAdListener extends AdListener {
    public final String where;

    public NativeAdListener(String where) {
        this.where = where;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Bundle bundle = BundleKt.bundleOf(
                new Pair<>("ads_type", "NATIVE_ADS"),
                new Pair<>("ads_location", where),
                new Pair<>("fail_reason", loadAdError.getMessage())
        );
        // Logged once per failed load, tagged with the slot from where and the SDK's message, so
        // failures can be grouped by ad location.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ADS_LOAD_FAILED", bundle);
    }
}
