/*
 * Builds a network-synchronised clock by wiring the Kronos pieces by hand. The device clock, a
 * SharedPreferences-backed store of sync results, a DNS resolver and a datagram factory feed an
 * SNTP client. An SNTP service then combines that client with the cache, the default host list and
 * the default timing limits. Finally the service and the device clock are wrapped in a
 * KronosClockImpl. Nothing here starts a sync.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.lyft.kronos.DefaultParam;
import com.lyft.kronos.KronosClock;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import java.util.List;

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
        // androidApplication throws if the container was started without an Android context, so
        // this definition depends on that setup.
        Context context = org.koin.android.ext.koin.ModuleExtKt.androidApplication(scope);
        Module appModule = AppModules2.appModule;
        Intrinsics.checkNotNullParameter(context, "context");
        DefaultParam defaultParams = DefaultParam.INSTANCE;
        // All five settings come from DefaultParam, so changing hosts, timeouts or cache lifetime
        // means replacing these reads.
        List<String> ntpHosts = defaultParams.getNTP_HOSTS();
        long requestTimeoutMs = defaultParams.getTIMEOUT_MS();
        long minWaitTimeBetweenSyncMs = defaultParams.getMIN_WAIT_TIME_BETWEEN_SYNC_MS();
        long cacheExpirationMs = defaultParams.getCACHE_EXPIRATION_MS();
        long maxResponseTimeMs = defaultParams.getMAX_NTP_RESPONSE_TIME_MS();
        Intrinsics.checkNotNullParameter(ntpHosts, "ntpHosts");
        com.lyft.kronos.internal.AndroidSystemClock localClock = new com.lyft.kronos.internal.AndroidSystemClock();
        // The preference file name is fixed, so cached sync results persist across launches.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.lyft.kronos.shared_preferences", Context.MODE_PRIVATE);
        // Fails fast if the platform returned no preferences object.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        com.lyft.kronos.internal.SharedPreferenceSyncResponseCache syncResponseCache = new com.lyft.kronos.internal.SharedPreferenceSyncResponseCache(sharedPreferences);
        // Enforces that the local clock is a plain Clock rather than a KronosClock, throwing
        // IllegalArgumentException otherwise.
        if ((Object) localClock instanceof KronosClock) {
            throw new IllegalArgumentException("Local clock should implement Clock instead of KronosClock");
        }
        com.lyft.kronos.internal.ntp.DnsResolverImpl resolver = new com.lyft.kronos.internal.ntp.DnsResolverImpl();
        com.lyft.kronos.internal.ntp.DatagramFactoryImpl datagramFactory = new com.lyft.kronos.internal.ntp.DatagramFactoryImpl();
        com.lyft.kronos.internal.ntp.SntpClient ntpClient = new com.lyft.kronos.internal.ntp.SntpClient(localClock, resolver, datagramFactory);
        // Pairs the preference-backed store with the same local clock that the client and the
        // service use.
        com.lyft.kronos.internal.ntp.SntpResponseCacheImpl responseCache = new com.lyft.kronos.internal.ntp.SntpResponseCacheImpl(syncResponseCache, localClock);
        // The timing arguments follow the order they were read above: request timeout, minimum
        // wait between syncs, cache expiry and maximum response time.
        com.lyft.kronos.internal.ntp.SntpServiceImpl ntpService = new com.lyft.kronos.internal.ntp.SntpServiceImpl(ntpClient, localClock, responseCache, null, ntpHosts, requestTimeoutMs, minWaitTimeBetweenSyncMs, cacheExpirationMs, maxResponseTimeMs);
        return new com.lyft.kronos.internal.KronosClockImpl(ntpService, localClock);
    }
}
