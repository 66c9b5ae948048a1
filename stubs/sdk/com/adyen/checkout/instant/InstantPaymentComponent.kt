// Stand-in for Adyen Checkout v5's InstantPaymentComponent (com.adyen.checkout.instant.InstantPaymentComponent; Adyen Checkout v5 is not served by any registry):
// the component of methods paid by a redirect with no form: the types it takes, and the component the checkout starts for it. There is no payment service here: a further step the payment asks for, or the
// redirect it would come back with, reports the refused payment to the callback. No payment is made.
package com.adyen.checkout.instant

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.components.core.internal.IntentHandlingComponent
import com.adyen.checkout.components.core.internal.PaymentRefusal

class InstantPaymentComponent private constructor(
    private val paymentMethod: PaymentMethod,
    private val callback: ComponentCallback<InstantComponentState>,
) : IntentHandlingComponent {

    @Suppress("UNUSED_PARAMETER")
    fun handleAction(action: Action, activity: Activity) = callback.onError(PaymentRefusal.error(paymentMethod.type))

    override fun handleIntent(intent: Intent) = callback.onError(PaymentRefusal.error(paymentMethod.type))

    class Provider {
        @Suppress("UNUSED_PARAMETER")
        fun get(
            activity: ComponentActivity,
            paymentMethod: PaymentMethod,
            configuration: InstantPaymentConfiguration,
            callback: ComponentCallback<InstantComponentState>,
            key: String? = null,
        ) = InstantPaymentComponent(paymentMethod, callback)
    }

    companion object {
        val PROVIDER = Provider()
        val PAYMENT_METHOD_TYPES = listOf("paypal", "klarna", "klarna_paynow", "klarna_account", "twint", "mobilepay")
    }
}
