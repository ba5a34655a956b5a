package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import ag.KronosClock;
import fa.Intrinsics;
import fh.Function2;
import gh.Lambda;
import app.registry.Module;
import app.injection.ParametersHolder;
import pj.Scope;

import java.util.List;

/**
 * Singleton definition for the KronosClock, wiring an NTP service to a local clock and a
 * SharedPreferences-backed response cache.
 */
public final class KronosClockDefinition extends Lambda implements Function2 {
    public static final KronosClockDefinition INSTANCE = new KronosClockDefinition();

    public KronosClockDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Scope scope = (Scope) o;
        ParametersHolder parameterValues = (ParametersHolder) o2;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameterValues, "it");
        Context context = f1.a_2.b(scope);
        Module appModule = AppModules2.appModule;
        Intrinsics.checkNotNullParameter(context, "context");
        // Default host list, timeouts, sync interval and cache expiry come from static defaults,
        // not from configuration.
        ag.b_2 defaultParams = ag.b_2.f;
        List<String> ntpHosts = ag.b_2.a;
        long requestTimeoutMs = ag.b_2.d;
        long minWaitTimeBetweenSyncMs = ag.b_2.c;
        long cacheExpirationMs = ag.b_2.b;
        long maxResponseTimeMs = ag.b_2.e;
        Intrinsics.checkNotNullParameter(ntpHosts, "ntpHosts");
        bg.a_2 localClock = new bg.a_2();
        // Mode 0 is MODE_PRIVATE; the preference file name is fixed, so cached sync results
        // persist across launches.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.lyft.kronos.shared_preferences", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        bg.c_2 syncResponseCache = new bg.c_2(sharedPreferences);
        // The local clock must not itself be a KronosClock, or the NTP clock would read time from
        // itself.
        if ((Object) localClock instanceof KronosClock) {
            throw new IllegalArgumentException("Local clock should implement Clock instead of KronosClock");
        }
        androidx.emoji2.text.l_2 resolver = new androidx.emoji2.text.l_2();
        cg.b_2 datagramFactory = new cg.b_2();
        cg.e_2 ntpClient = new cg.e_2(localClock, resolver, datagramFactory);
        cg.g_2 responseCache = new cg.g_2(syncResponseCache, localClock);
        cg.i_2 ntpService = new cg.i_2(ntpClient, localClock, responseCache, null, ntpHosts, requestTimeoutMs, minWaitTimeBetweenSyncMs, cacheExpirationMs, maxResponseTimeMs);
        // The returned clock combines the NTP service with the local clock it falls back on.
        return new bg.b_2(ntpService, localClock);
    }
}
