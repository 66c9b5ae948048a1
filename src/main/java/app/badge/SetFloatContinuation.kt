package app.badge

import app.delivery.DeliveryInfoState
import kotlinx.coroutines.CoroutineScope

/**
 * A suspending block that sets a value on a [DeliveryInfoState].
 */
class SetFloatContinuation(
    private val value: Float,
    private val target: DeliveryInfoState
) : suspend (CoroutineScope) -> Unit {
    /**
     * Sets the stored [value] on the [target].
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused; each invocation writes the same stored value again.
        target.setValue(value)
    }
}
