// Stand-in for Adyen Checkout v5's Adyen3DS2Component (com.adyen.checkout.adyen3ds2.Adyen3DS2Component; Adyen Checkout v5 is not
// served by any registry): the component that runs a payment's 3D Secure 2 step. There is no payment service to authenticate
// with: the step reports the refused payment to the callback. No payment is made.
package com.adyen.checkout.adyen3ds2

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import com.adyen.checkout.components.core.ActionComponentCallback
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.components.core.internal.IntentHandlingComponent
import com.adyen.checkout.components.core.internal.PaymentRefusal

class Adyen3DS2Component private constructor(private val callback: ActionComponentCallback) : IntentHandlingComponent {

    @Suppress("UNUSED_PARAMETER")
    fun handleAction(action: Action, activity: Activity) = callback.onError(PaymentRefusal.error(action.type))

    override fun handleIntent(intent: Intent) = callback.onError(PaymentRefusal.error("threeDS2"))

    class Provider {
        @Suppress("UNUSED_PARAMETER")
        fun get(activity: ComponentActivity, configuration: Adyen3DS2Configuration, callback: ActionComponentCallback) =
            Adyen3DS2Component(callback)
    }

    companion object {
        val PROVIDER = Provider()
    }
}
