/*
 * Sends either a trimmed PhoneNumberChanged for kind 0 or AddressIntent.ButtonClicked for any
 * other kind through one untyped handler.
 */
package app.callbacks

import app.address6.AddressIntent
import app.ui2.ButtonClickEvent

class InputAdapter(private val handler: (Any?) -> Unit, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                handler(PhoneNumberChanged(phoneNumber = (input as String).trim()))
                Unit
            }
            else -> {
                // Input of another type throws ClassCastException.
                input as ButtonClickEvent
                handler(AddressIntent.ButtonClicked)
                Unit
            }
        }
    }
}
