// Stand-in for Adyen Checkout v5's RedirectComponent (com.adyen.checkout.redirect.RedirectComponent; Adyen Checkout v5 is not served by any
// registry): the return URL a redirect payment comes back to, built from the app's package name, and the component that runs
// a payment's redirect. There is no payment service to redirect to: the redirect reports the refused payment to the callback.
// No payment is made.
package com.adyen.checkout.redirect

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import com.adyen.checkout.components.core.ActionComponentCallback
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.components.core.internal.IntentHandlingComponent
import com.adyen.checkout.components.core.internal.PaymentRefusal

class RedirectComponent private constructor(private val callback: ActionComponentCallback) : IntentHandlingComponent {

    @Suppress("UNUSED_PARAMETER")
    fun handleAction(action: Action, activity: Activity) = callback.onError(PaymentRefusal.error(action.type))

    override fun handleIntent(intent: Intent) = callback.onError(PaymentRefusal.error("redirect"))

    class Provider {
        @Suppress("UNUSED_PARAMETER")
        fun get(activity: ComponentActivity, configuration: RedirectConfiguration, callback: ActionComponentCallback) =
            RedirectComponent(callback)
    }

    companion object {
        val PROVIDER = Provider()

        fun getReturnUrl(context: Context): String = "adyencheckout://" + context.packageName
    }
}
