/*
 * Wraps a callback as a function object that passes each AddressIntent on unchanged.
 */
package app.address7

import app.address6.AddressIntent

class EventForwarder(
    val onEvent: (AddressIntent) -> Unit
) : Function1<AddressIntent, Unit> {
    override fun invoke(intent: AddressIntent) {
        onEvent(intent)
    }

}
