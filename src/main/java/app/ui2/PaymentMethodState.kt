/*
 * A payment method is either absent or ready with display fields.
 */
package app.ui2

sealed class PaymentMethodState {
    data object Empty : PaymentMethodState()

    data class Ready(
        val iconUrl: String,
        val title: String,
        val subtitle: String?,
    ) : PaymentMethodState()
}
