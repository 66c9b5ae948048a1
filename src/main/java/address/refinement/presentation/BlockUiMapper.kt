/*
 * Kind 0 returns the view state with isUiBlocked set to true. Any other kind casts its input to
 * TrackingEvent and returns Unit.
 */
package address.refinement.presentation

import app.product2.TrackingEvent

class BlockUiMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> (o as AddressRefinementViewState).copy(isUiBlocked = true)
        else -> {
            o as TrackingEvent
            Unit
        }
    }
}
