package fb;

import android.os.Bundle;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

/**
 * An analytics event a toast logs when it is shown, dismissed or closed: its name and its
 * parameters (none when null).
 */
public final class AnalyticsEvent {
    public final String name;
    public final Bundle params;

    public AnalyticsEvent(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }

    public void log() {
        // An empty bundle stands in for null parameters, so logEvent always receives a bundle.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent(name, params != null ? params : new Bundle());
    }

    public AnalyticsEvent(String name) {
        this(name, null);
    }
}
