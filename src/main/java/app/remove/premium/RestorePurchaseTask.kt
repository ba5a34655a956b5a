package app.remove.premium

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The restore click's coroutine body (launched in the view model's scope): restores purchases. */
class RestorePurchaseTask(
    private val viewModel: PremiumViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs in the scope that launched it; the scope itself is unused and restore does the work.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.restore()
}
