/*
 * Holds a Google Pay payment method, its configuration and component callback, like ShowGooglePay,
 * but with the action type RecoverGooglePayReturn.
 */
package app.checkout.delivery

import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.googlepay.GooglePayConfiguration
import com.adyen.checkout.googlepay.GooglePayComponentState
import com.adyen.checkout.components.core.PaymentMethod

internal data class GooglePayReturn(
    val paymentMethod: PaymentMethod,
    val configuration: GooglePayConfiguration,
    val callback: ComponentCallback<GooglePayComponentState>
): PaymentAction("RecoverGooglePayReturn")
