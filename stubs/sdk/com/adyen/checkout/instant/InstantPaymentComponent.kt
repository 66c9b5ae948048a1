// Stand-in for Adyen Checkout v5's InstantPaymentComponent (com.adyen.checkout.instant.InstantPaymentComponent; Adyen Checkout v5
// is not served by any registry): the payment-method types the component takes (methods paid by a redirect, with no form),
// and the component its PROVIDER makes for one such method. With no details to enter, the component's state holds just the
// method's type and is submitted to the callback at once, as the real component does; the app then sends the payment. There
// is no payment service here, so the further step the payment answers with (a redirect) and the intent a redirect comes
// back with report the payment refused to the callback (PaymentRefusal). No payment is made.
package com.adyen.checkout.instant

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.components.core.internal.IntentHandlingComponent
import com.adyen.checkout.components.core.internal.PaymentRefusal
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails

class InstantPaymentComponent private constructor(
    private val paymentMethod: PaymentMethod,
    private val callback: ComponentCallback<InstantComponentState>,
) : IntentHandlingComponent {

    @Suppress("UNUSED_PARAMETER")
    fun handleAction(action: Action, activity: Activity) = callback.onError(PaymentRefusal.error(paymentMethod.type))

    override fun handleIntent(intent: Intent) = callback.onError(PaymentRefusal.error(paymentMethod.type))

    class Provider internal constructor() {
        @Suppress("UNUSED_PARAMETER")
        fun get(
            activity: ComponentActivity,
            paymentMethod: PaymentMethod,
            configuration: InstantPaymentConfiguration,
            callback: ComponentCallback<InstantComponentState>,
            key: String,
        ): InstantPaymentComponent {
            val state = InstantComponentState(PaymentComponentData(PaymentMethodDetails(paymentMethod.type, null)))
            callback.onStateChanged(state)
            callback.handleState(state)
            return InstantPaymentComponent(paymentMethod, callback)
        }
    }

    companion object {
        val PAYMENT_METHOD_TYPES = listOf("paypal", "klarna", "klarna_paynow", "klarna_account", "twint", "mobilepay")

        val PROVIDER = Provider()
    }
}
