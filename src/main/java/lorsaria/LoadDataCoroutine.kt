package lorsaria

import android.app.Activity
import android.os.RemoteException
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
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
        withTimeoutOrNull(timeout) { RemoteConfigRepository.fetch() }

        // Initialize the mobile ads SDK and wait until it reports completion.
        suspendCancellableCoroutine<Unit> { continuation ->
            val context = viewModel.context
            val callback = InitCallback(continuation)
            if (context == null) {
                throw IllegalArgumentException("Context cannot be null.")
            }
            // A second call while setup runs, or after it finished, reports completion to the
            // callback too.
            MobileAds.initialize(context, callback)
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
