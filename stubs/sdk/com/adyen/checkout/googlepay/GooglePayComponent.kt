// Stand-in for Adyen Checkout v5's GooglePayComponent (com.adyen.checkout.googlepay.GooglePayComponent; Adyen Checkout v5 is not
// served by any registry): the payment-method types the component takes, and the Google Pay screen's result it is handed
// back (CheckoutActivity). Google Pay can't be had here: a result reports the refused payment to the callback. No payment is made.
package com.adyen.checkout.googlepay

import android.content.Intent
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.internal.PaymentRefusal

class GooglePayComponent private constructor(
    private val paymentMethod: PaymentMethod,
    private val callback: ComponentCallback<GooglePayComponentState>,
) {

    @Suppress("UNUSED_PARAMETER")
    fun handleActivityResult(resultCode: Int, data: Intent?) = callback.onError(PaymentRefusal.error(paymentMethod.type))

    companion object {
        val PAYMENT_METHOD_TYPES = listOf("googlepay", "paywithgoogle")
    }
}
