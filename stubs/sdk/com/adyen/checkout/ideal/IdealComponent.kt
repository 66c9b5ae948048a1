// Stand-in for Adyen Checkout v5's IdealComponent (com.adyen.checkout.ideal.IdealComponent; Adyen Checkout v5 is not served by
// any registry): the payment-method types the component takes, and the component its PROVIDER makes for one such method. iDEAL
// asks for no details here (the bank is picked on iDEAL's own page), so the component's state holds just the method's type and
// is submitted to the callback at once; the app then sends the payment. There is no payment service here, so the further step
// the payment answers with (the redirect to the bank) and the intent a redirect comes back with report the payment refused to
// the callback (PaymentRefusal). No payment is made.
package com.adyen.checkout.ideal

import androidx.activity.ComponentActivity
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.internal.NoDetailsComponent

class IdealComponent private constructor(
    paymentMethod: PaymentMethod,
    callback: ComponentCallback<IdealComponentState>,
) : NoDetailsComponent<IdealComponentState>(paymentMethod, callback, ::IdealComponentState) {

    class Provider internal constructor() {
        @Suppress("UNUSED_PARAMETER")
        fun get(
            activity: ComponentActivity,
            paymentMethod: PaymentMethod,
            configuration: IdealConfiguration,
            callback: ComponentCallback<IdealComponentState>,
            key: String,
        ) = IdealComponent(paymentMethod, callback)
    }

    companion object {
        val PAYMENT_METHOD_TYPES = listOf("ideal")

        val PROVIDER = Provider()
    }
}
