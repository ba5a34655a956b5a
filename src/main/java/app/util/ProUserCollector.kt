package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The block of isProUser as an object (app.faces.FaceBridgeKt): reads the stored premium flag. */
class ProUserCollector(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Boolean {
    /**
     * Suspends until the data store's first read; false when the flag was never stored.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean = isProFlow.first()

    companion object {
        /** runBlocking for Java callers passing the default mask (bit 1: no context given). */
        @JvmStatic
        fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T, flags: Int, marker: Any?): T =
            kotlinx.coroutines.runBlocking(if (flags and 1 != 0) EmptyCoroutineContext else context, block)
    }
}
