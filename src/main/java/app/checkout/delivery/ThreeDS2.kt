package app.checkout.delivery

import app.checkout.adyen.Adyen3DS2Configuration
import app.checkout.callback.ActionCallback

/**
 * The 3DS2 half of PaymentActionRequired, with no confirmationData.
 */
data class ThreeDS2(
    val adyen3ds2Configuration: Adyen3DS2Configuration,
    val callback: ActionCallback
): PaymentAction("RecoverThreeDS2Return")
