/*
 * Carries the 3DS2 configuration and action callback, with the action type RecoverThreeDS2Return.
 */
package app.checkout.delivery

import com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration
import com.adyen.checkout.components.core.ActionComponentCallback as ActionCallback

internal data class ThreeDS2Return(
    val adyen3ds2Configuration: Adyen3DS2Configuration,
    val callback: ActionCallback
): PaymentAction("RecoverThreeDS2Return")
