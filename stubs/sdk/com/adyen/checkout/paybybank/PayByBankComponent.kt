// Stand-in for Adyen Checkout v5's PayByBankComponent (com.adyen.checkout.paybybank.PayByBankComponent; Adyen Checkout v5 is not
// served by any registry): the component its PROVIDER makes for a Pay-by-Bank method. The method offers no banks to pick from
// here, so the component's state holds just the method's type and is submitted to the callback at once, as the real component
// does with no bank list; the app then sends the payment. There is no payment service here, so the further step the payment
// answers with (the redirect to the bank) and the intent a redirect comes back with report the payment refused to the callback
// (PaymentRefusal). No payment is made.
package com.adyen.checkout.paybybank

import androidx.activity.ComponentActivity
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.internal.NoDetailsComponent

class PayByBankComponent private constructor(
    paymentMethod: PaymentMethod,
    callback: ComponentCallback<PayByBankComponentState>,
) : NoDetailsComponent<PayByBankComponentState>(paymentMethod, callback, ::PayByBankComponentState) {

    class Provider internal constructor() {
        @Suppress("UNUSED_PARAMETER")
        fun get(
            activity: ComponentActivity,
            paymentMethod: PaymentMethod,
            configuration: PayByBankConfiguration,
            callback: ComponentCallback<PayByBankComponentState>,
            key: String,
        ) = PayByBankComponent(paymentMethod, callback)
    }

    companion object {
        val PROVIDER = Provider()
    }
}
