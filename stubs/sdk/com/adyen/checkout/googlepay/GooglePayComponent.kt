// Stand-in for Adyen Checkout v5's GooglePayComponent (com.adyen.checkout.googlepay.GooglePayComponent; Adyen Checkout v5 is not
// served by any registry): the payment-method types the component takes, and the component the checkout starts for Google
// Pay. Google Pay can't be had here: its screen reports the refused payment to the callback. No payment is made.
package com.adyen.checkout.googlepay

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.internal.PaymentRefusal

class GooglePayComponent private constructor(
    private val paymentMethod: PaymentMethod,
    private val callback: ComponentCallback<GooglePayComponentState>,
) {

    @Suppress("UNUSED_PARAMETER")
    fun startGooglePayScreen(activity: Activity, requestCode: Int) = callback.onError(PaymentRefusal.error(paymentMethod.type))

    @Suppress("UNUSED_PARAMETER")
    fun handleActivityResult(resultCode: Int, data: Intent?) = callback.onError(PaymentRefusal.error(paymentMethod.type))

    class Provider {
        @Suppress("UNUSED_PARAMETER")
        fun get(
            activity: ComponentActivity,
            paymentMethod: PaymentMethod,
            configuration: GooglePayConfiguration,
            callback: ComponentCallback<GooglePayComponentState>,
        ) = GooglePayComponent(paymentMethod, callback)
    }

    companion object {
        val PAYMENT_METHOD_TYPES = listOf("googlepay", "paywithgoogle")
        val PROVIDER = Provider()
    }
}
