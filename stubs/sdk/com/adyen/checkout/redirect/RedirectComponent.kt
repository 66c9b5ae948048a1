// Stand-in for Adyen Checkout v5's RedirectComponent (com.adyen.checkout.redirect.RedirectComponent; Adyen Checkout v5 is not served by any
// registry): the return URL a redirect payment comes back to, built from the app's package name, and the component its PROVIDER makes
// to run a redirect action. There is no payment service here to redirect to, so the redirect action it is handed and the intent a
// redirect comes back with report the payment refused to the callback (PaymentRefusal). No payment is made.
package com.adyen.checkout.redirect

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import com.adyen.checkout.components.core.ActionComponentCallback
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.components.core.internal.IntentHandlingComponent
import com.adyen.checkout.components.core.internal.PaymentRefusal

class RedirectComponent private constructor(
    private val callback: ActionComponentCallback,
) : IntentHandlingComponent {

    @Suppress("UNUSED_PARAMETER")
    fun handleAction(action: Action, activity: Activity) = callback.onError(PaymentRefusal.error(action.type))

    override fun handleIntent(intent: Intent) = callback.onError(PaymentRefusal.error(null))

    class Provider internal constructor() {
        @Suppress("UNUSED_PARAMETER")
        fun get(
            activity: ComponentActivity,
            configuration: RedirectConfiguration,
            callback: ActionComponentCallback,
        ) = RedirectComponent(callback)
    }

    companion object {
        val PROVIDER = Provider()

        fun getReturnUrl(context: Context): String = "adyencheckout://" + context.packageName
    }
}
