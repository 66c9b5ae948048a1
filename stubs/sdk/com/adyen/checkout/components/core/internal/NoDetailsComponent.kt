// Part of the Adyen Checkout v5 stand-ins (Adyen Checkout v5 is not served by any registry): what the components share
// whose payment method asks for no details here (iDEAL, Pay by Bank, the instant methods). Made by its PROVIDER, the
// component submits the method's state (made from its type) to the callback at once; the further step the payment
// answers with and the intent a redirect comes back with report the payment refused (PaymentRefusal). No payment is made.
package com.adyen.checkout.components.core.internal

import android.app.Activity
import android.content.Intent
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentComponentState
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails

abstract class NoDetailsComponent<T : PaymentComponentState>(
    private val paymentMethod: PaymentMethod,
    private val callback: ComponentCallback<T>,
    makeState: (PaymentComponentData) -> T,
) : IntentHandlingComponent {

    init {
        val state = makeState(PaymentComponentData(PaymentMethodDetails(paymentMethod.type, null)))
        callback.onStateChanged(state)
        callback.handleState(state)
    }

    @Suppress("UNUSED_PARAMETER")
    fun handleAction(action: Action, activity: Activity) = callback.onError(PaymentRefusal.error(paymentMethod.type))

    override fun handleIntent(intent: Intent) = callback.onError(PaymentRefusal.error(paymentMethod.type))
}
