/*
 * The UPI result for the PaymentOutput contract: the offered modes, the chosen mode and app item,
 * an enabled flag, and both addresses wrapped in HashableValue.
 */
package payment.upi

import output.HashableValue
import output.PaymentOutput

class UpiPaymentOutput(
    val availableModes: List<UpiMode>,
    val selectedMode: PaymentMode,
    val selectedUpiIntentItem: UpiAppItem?,
    val isEnabled: Boolean,
    val vpaAddressFlow: HashableValue<String>,
    val intentAddressFlow: HashableValue<String>,
) : PaymentOutput
