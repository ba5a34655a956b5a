package flows

import kotlinx.coroutines.flow.Flow

/** Runs [action] on each value of the flow, in order (Flow.collect). */
suspend fun <T> Flow<T>.runObservable(action: suspend (T) -> Unit) = collect { action(it) }
