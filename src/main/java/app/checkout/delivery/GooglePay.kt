package app.checkout.delivery

import app.checkout.callback.Callback2
import app.checkout.googlepay.GooglePayConfiguration
import app.checkout.googlepay.GooglePayResult
import com.adyen.checkout.components.core.PaymentMethod

/**
 * Same fields as ShowGooglePay, but reported under a distinct actionType.
 */
data class GooglePay(
    val paymentMethod: PaymentMethod,
    val configuration: GooglePayConfiguration,
    val callback: Callback2<GooglePayResult>
): PaymentAction("RecoverGooglePayReturn")
