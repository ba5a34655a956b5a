package lorsaria

import android.app.Activity
import android.os.RemoteException
import androidx.lifecycle.viewModelScope
import da.l2_2
import da.m2_2
import da.o2_2
import da.p2_2
import fb.i80
import fb.jr
import fb.pz
import fb.z70
import fb.zp
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import qh.b2_2
import app.media3.RemoteConfigRepository

/**
 * Runs the startup sequence in order: remote config, ads SDK setup, splash ads, then the state
 * flags.
 */
internal class LoadDataCoroutine(
    private val viewModel: SplashScreenViewModel,
    private val activity: Activity
) {
    /**
     * Each state change loops on compareAndSet so the write lands even if another writer changes
     * the flow between read and set.
     */
    suspend fun load() {
        // Set isLoading to true at the beginning of the load
        do {
            val current = viewModel.isLoading.value
        } while (!viewModel.isLoading.compareAndSet(current, true))

        val timeout = 10L * 1000

        // Remote config is fetched before anything reads it; the 10000 ms limit keeps a slow fetch
        // from blocking startup.
        b2_2.b(timeout) { RemoteConfigRepository.fetch() }

        // Initialize the mobile ads SDK and wait until it reports completion.
        suspendCancellableCoroutine<Unit> { continuation ->
            val context = viewModel.context
            val callback = InitCallback(continuation)
            val initializer = p2_2.c()
            // The lock keeps two callers from both taking the first-time branch.
            synchronized(initializer.b) {
                // While setup is already running the callback is queued and resumed when setup
                // finishes.
                if (initializer.d) {
                    p2_2.c().a.add(callback)
                } else if (initializer.e) {
                    // If setup already finished, the callback completes right away with the stored
                    // status.
                    callback.onInitializationComplete(initializer.b())
                } else {
                    // The flag is set before the setup work so later callers queue instead of
                    // starting again.
                    initializer.d = true
                    p2_2.c().a.add(callback)

                    if (context == null) {
                        throw IllegalArgumentException("Context cannot be null.")
                    }
                    try {
                        initializer.e(context)
                        initializer.c.s2(o2_2(initializer))
                        initializer.c.d2(pz())
                    } catch (e: RemoteException) {
                        i80.a
                    }
                    zp.c(context)
                    val e = (jr.a.e() as Boolean &&
                            da.p_2.d.c.a(zp.F7) as Boolean)
                    // Both flags must hold for setup to run off the calling thread.
                    if (e) {
                        i80.b("Initializing on bg thread")
                        z70.a.execute(
                            l2_2(
                                initializer,
                                context,
                                callback,
                                0
                            )
                        )
                    } else {
                        if (jr.b.e() as Boolean &&
                            da.p_2.d.c.a(zp.F7) as Boolean
                        ) {
                            z70.b.execute(
                                m2_2(
                                    initializer,
                                    context,
                                    callback
                                )
                            )
                        } else {
                            i80.b("Initializing on calling thread")
                            initializer.d(context, null, callback)
                        }
                    }
                }
            }
        }

        // Start background work when AdMob is enabled.
        if (RemoteConfigRepository.isAdmobEnabled()) viewModel.viewModelScope.launch(block = BackgroundTaskCoroutine())

        // Handle splash screen ads.
        viewModel.loadAndShowOpenAds(activity)

        // Set isLoading to false when load is complete
        do {
            // isLoading drops only after splash ads finish or are skipped.
            val current = viewModel.isLoading.value
        } while (!viewModel.isLoading.compareAndSet(current, false))

        // Set isReady to true when ready to start activity
        do {
            // isReady is set last, after loading ends.
            val current = viewModel.isReady.value
        } while (!viewModel.isReady.compareAndSet(current, true))
    }
}
