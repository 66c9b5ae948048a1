/*
 * Mutable holder of the chosen UPI mode, the selected app item and both typed addresses.
 */
package payment.upi

internal data class UPIInputData(
    var selectedMode: PaymentMode? = null,
    var selectedUPIIntentItem: UpiAppItem? = null,
    var vpaVirtualPaymentAddress: String = "",
    var intentVirtualPaymentAddress: String = "",
)
