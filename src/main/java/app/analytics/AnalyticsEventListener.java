/*
 * Forwards analytics events whose name is in the receiver's allowedEvents set to the receiver's
 * logger, as a bundle holding the event name under the key events.
 */
package app.analytics;

import android.os.Bundle;

import connector.MessageListener;

import java.util.Set;

import measurement.EventNameMapper;

import sdk.AnalyticsSdk;

public final class AnalyticsEventListener implements AnalyticsSdk.OnEventListener {
    public final AnalyticsReceiver receiver;

    public AnalyticsEventListener(AnalyticsReceiver analyticsReceiver) {
        this.receiver = analyticsReceiver;
    }

    @Override // sdk.AnalyticsSdk.OnEventListener
    public final void onEvent(String source, String eventName, Bundle params, long timestamp) {
        AnalyticsReceiver analyticsReceiver = this.receiver;
        // Events outside the set are dropped silently. Only the name is forwarded, not the source,
        // parameters or timestamp.
        if (analyticsReceiver.allowedEvents.contains(eventName)) {
            Bundle eventBundle = new Bundle();
            Set names = EventNames.ALL;
            // A name the mapper knows is replaced. A null mapping keeps the original, so unmapped
            // names pass through unchanged.
            String mappedName = EventNameMapper.map(eventName);
            if (mappedName != null) {
                eventName = mappedName;
            }
            eventBundle.putString("events", eventName);
            ((MessageListener) analyticsReceiver.logger).onMessage(2, eventBundle);
        }
    }
}
