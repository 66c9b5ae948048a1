/*
 * Contract for a suspendable check that yields a message box state or null.
 */
package app.delivery2

import app.subscription.ui.MessageBoxState

interface DeliveryAddressValidator {
    suspend fun validate(): MessageBoxState?
}
