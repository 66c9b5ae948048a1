// Stand-in for Adyen Checkout v5's InstantPaymentComponent (com.adyen.checkout.instant.InstantPaymentComponent; Adyen Checkout v5
// is not served by any registry): the payment-method types the component takes (methods paid by a redirect, with no form),
// and the component its PROVIDER makes for one such method. With no details to enter, the component's state holds just the
// method's type and is submitted to the callback at once, as the real component does; the app then sends the payment. There
// is no payment service here, so the further step the payment answers with (a redirect) and the intent a redirect comes
// back with report the payment refused to the callback (PaymentRefusal). No payment is made.
package com.adyen.checkout.instant

import androidx.activity.ComponentActivity
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.internal.NoDetailsComponent

class InstantPaymentComponent private constructor(
    paymentMethod: PaymentMethod,
    callback: ComponentCallback<InstantComponentState>,
) : NoDetailsComponent<InstantComponentState>(paymentMethod, callback, ::InstantComponentState) {

    class Provider internal constructor() {
        @Suppress("UNUSED_PARAMETER")
        fun get(
            activity: ComponentActivity,
            paymentMethod: PaymentMethod,
            configuration: InstantPaymentConfiguration,
            callback: ComponentCallback<InstantComponentState>,
            key: String,
        ) = InstantPaymentComponent(paymentMethod, callback)
    }

    companion object {
        val PAYMENT_METHOD_TYPES = listOf("paypal", "klarna", "klarna_paynow", "klarna_account", "twint", "mobilepay")

        val PROVIDER = Provider()
    }
}
