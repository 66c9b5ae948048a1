// Stand-in for Adyen Checkout v5's DropIn (com.adyen.checkout.dropin.DropIn; Adyen Checkout v5 is not served by any
// registry): starts the drop-in's payment sheet. There is no payment sheet here: startPayment opens nothing and
// the result launcher gets no answer, so no payment is ever made (the shopper stays unpaid).
package com.adyen.checkout.dropin

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.adyen.checkout.components.core.PaymentMethodsApiResponse

object DropIn {
    /** The result extra of a finished drop-in and the reason extra of a failed one. */
    const val RESULT_KEY = "payment_result"
    const val ERROR_REASON_KEY = "error_reason"

    @Suppress("UNUSED_PARAMETER")
    fun startPayment(
        context: Context,
        resultLauncher: ActivityResultLauncher<Intent>,
        paymentMethodsApiResponse: PaymentMethodsApiResponse,
        dropInConfiguration: DropInConfiguration,
        serviceClass: Class<out DropInService>,
    ) = Unit
}
