// Stand-in for Adyen Checkout v5's Adyen3DS2Component (com.adyen.checkout.adyen3ds2.Adyen3DS2Component; Adyen Checkout v5 is not
// served by any registry): the component its PROVIDER makes to run a 3D Secure 2 action. There is no payment service or card
// issuer here to authenticate with, so the action it is handed and the intent a challenge comes back with report the payment
// refused to the callback (PaymentRefusal). No payment is made.
package com.adyen.checkout.adyen3ds2

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import com.adyen.checkout.components.core.ActionComponentCallback
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.components.core.internal.IntentHandlingComponent
import com.adyen.checkout.components.core.internal.PaymentRefusal

class Adyen3DS2Component private constructor(
    private val callback: ActionComponentCallback,
) : IntentHandlingComponent {

    @Suppress("UNUSED_PARAMETER")
    fun handleAction(action: Action, activity: Activity) = callback.onError(PaymentRefusal.error(action.type))

    override fun handleIntent(intent: Intent) = callback.onError(PaymentRefusal.error(null))

    class Provider internal constructor() {
        @Suppress("UNUSED_PARAMETER")
        fun get(
            activity: ComponentActivity,
            configuration: Adyen3DS2Configuration,
            callback: ActionComponentCallback,
        ) = Adyen3DS2Component(callback)
    }

    companion object {
        val PROVIDER = Provider()
    }
}
