package app.badge

import kotlinx.coroutines.CoroutineScope

/**
 * A suspending block, run with a [CoroutineScope], that calls [block].
 *
 * @property block The function to execute when [invoke] is called.
 */
class SuspendInvoker(
    private val block: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * Executes the contained block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs block synchronously without suspending; the given scope is never used.
        block.invoke()
    }
}
