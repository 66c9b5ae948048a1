// Stand-in for Adyen Checkout v5's DropInService (com.adyen.checkout.dropin.DropInService; Adyen Checkout v5 is not
// served by any registry): the service the drop-in binds to and hands the shopper's payment (onSubmit) and an
// action's details (onAdditionalDetails); the app's subclass calls its backend in its own coroutine scope and
// answers with sendResult. The bind intent carries the drop-in's additional data. No payment is made.
package com.adyen.checkout.dropin

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.PaymentComponentState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class DropInService : Service(), CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    private val results = MutableStateFlow<DropInServiceResult?>(null)

    /** The bundle given to DropInConfiguration.Builder.setAdditionalDataForDropInService. */
    protected var additionalData: Bundle? = null
        private set

    /** The last answer sent to the drop-in. */
    val result: StateFlow<DropInServiceResult?> get() = results

    open fun onSubmit(state: PaymentComponentState) = Unit

    open fun onAdditionalDetails(actionComponentData: ActionComponentData) = Unit

    protected fun sendResult(result: DropInServiceResult) {
        results.value = result
    }

    override fun onBind(intent: Intent): IBinder {
        additionalData = intent.getBundleExtra(ADDITIONAL_DATA)
        return Binder()
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    companion object {
        const val ADDITIONAL_DATA = "ADDITIONAL_DATA"
    }
}
