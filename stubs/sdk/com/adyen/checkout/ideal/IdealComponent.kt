// Stand-in for Adyen Checkout v5's IdealComponent (com.adyen.checkout.ideal.IdealComponent; Adyen Checkout v5 is not served by any registry):
// the iDEAL payment component: the types it takes, and the component the checkout starts for it. There is no payment service here: a further step the payment asks for, or the
// redirect it would come back with, reports the refused payment to the callback. No payment is made.
package com.adyen.checkout.ideal

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.components.core.internal.IntentHandlingComponent
import com.adyen.checkout.components.core.internal.PaymentRefusal

class IdealComponent private constructor(
    private val paymentMethod: PaymentMethod,
    private val callback: ComponentCallback<IdealComponentState>,
) : IntentHandlingComponent {

    @Suppress("UNUSED_PARAMETER")
    fun handleAction(action: Action, activity: Activity) = callback.onError(PaymentRefusal.error(paymentMethod.type))

    override fun handleIntent(intent: Intent) = callback.onError(PaymentRefusal.error(paymentMethod.type))

    class Provider {
        @Suppress("UNUSED_PARAMETER")
        fun get(
            activity: ComponentActivity,
            paymentMethod: PaymentMethod,
            configuration: IdealConfiguration,
            callback: ComponentCallback<IdealComponentState>,
            key: String? = null,
        ) = IdealComponent(paymentMethod, callback)
    }

    companion object {
        val PROVIDER = Provider()
        val PAYMENT_METHOD_TYPES = listOf("ideal")
    }
}
