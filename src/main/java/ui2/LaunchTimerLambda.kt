/*
 * Reports a maximum-count error by reading the count from the event, mapping it, and emitting the
 * error effect.
 */
package ui2

import androidx.lifecycle.viewModelScope
import app.product2.TileEvent
import kotlinx.coroutines.launch

class LaunchTimerLambda(
        private val owner: CategoryDetailsViewModel,
        private val event: TileEvent
)
{
    suspend operator fun invoke()
    {
        // The cast throws ClassCastException for any event that is not a CountEvent.
        val count = (event as TileEvent.CountEvent).count

        // The emit runs in a separate coroutine, so invoke returns without waiting for it.
        owner.viewModelScope.launch {
            owner.events.emit(CartEffect.MaxProductCountError(owner.productMapper.map(count)))
        }
    }
}
