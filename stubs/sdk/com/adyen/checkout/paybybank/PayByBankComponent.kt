// Stand-in for Adyen Checkout v5's PayByBankComponent (com.adyen.checkout.paybybank.PayByBankComponent; Adyen Checkout v5 is not served by any registry):
// the pay-by-bank payment component the checkout starts. There is no payment service here: a further step the payment asks for, or the
// redirect it would come back with, reports the refused payment to the callback. No payment is made.
package com.adyen.checkout.paybybank

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.components.core.internal.IntentHandlingComponent
import com.adyen.checkout.components.core.internal.PaymentRefusal

class PayByBankComponent private constructor(
    private val paymentMethod: PaymentMethod,
    private val callback: ComponentCallback<PayByBankComponentState>,
) : IntentHandlingComponent {

    @Suppress("UNUSED_PARAMETER")
    fun handleAction(action: Action, activity: Activity) = callback.onError(PaymentRefusal.error(paymentMethod.type))

    override fun handleIntent(intent: Intent) = callback.onError(PaymentRefusal.error(paymentMethod.type))

    class Provider {
        @Suppress("UNUSED_PARAMETER")
        fun get(
            activity: ComponentActivity,
            paymentMethod: PaymentMethod,
            configuration: PayByBankConfiguration,
            callback: ComponentCallback<PayByBankComponentState>,
            key: String? = null,
        ) = PayByBankComponent(paymentMethod, callback)
    }

    companion object {
        val PROVIDER = Provider()

    }
}
