// Stand-in for Adyen Checkout v5's GooglePayComponent (com.adyen.checkout.googlepay.GooglePayComponent; Adyen Checkout v5 is not
// served by any registry): the payment-method types the component takes, the component its PROVIDER makes for one such method,
// the Google Pay screen it starts and that screen's result it is handed back. No Google Pay app stands behind it here: the
// screen gives back no payment data, so starting it, as any result handed back, reports the payment refused to the callback
// (PaymentRefusal). No payment is made.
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

    /** Starts the Google Pay screen; with no Google Pay app its result carries no payment data. */
    @Suppress("UNUSED_PARAMETER")
    fun startGooglePayScreen(activity: Activity, requestCode: Int) = handleActivityResult(Activity.RESULT_CANCELED, null)

    @Suppress("UNUSED_PARAMETER")
    fun handleActivityResult(resultCode: Int, data: Intent?) = callback.onError(PaymentRefusal.error(paymentMethod.type))

    class Provider internal constructor() {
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
