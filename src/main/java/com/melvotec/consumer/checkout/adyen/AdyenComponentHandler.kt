/*
 * Bridges Adyen component callbacks into the checkout flow: actions given to handleAction are
 * re-emitted on a shared flow exposed as actionState, and component errors are wrapped as
 * CheckoutResult.AdyenComponentError and passed to the injected result handler. Both hand-offs run
 * in coroutines launched on an IO-dispatcher scope owned by each instance, so the callbacks return
 * at once. Permission requests go straight back to the supplied callback.
 */
package com.melvotec.consumer.checkout.adyen

import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.PermissionHandlerCallback
import app.di.AddressFormConfig
import com.adyen.checkout.components.core.ComponentError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.checkout.payment.ActionProvider
import checkout.flow.AdyenResultHandler

/*
 *
 * This class is responsible for handling the Adyen Components actions and errors.
 *
 */
internal class AdyenComponentHandler(
    private val handleAdyenCheckoutResult: AdyenResultHandler,
    addressFormConfig: AddressFormConfig
) : ActionProvider {
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Created with no replay or buffer, so an action emitted while nothing collects actionState is
     * dropped, not kept.
     */
    private val actionFlow =
        MutableSharedFlow<ActionComponentData>()

    override fun requestPermission(
        requiredPermission: String,
        permissionCallback: PermissionHandlerCallback
    ) {
        permissionCallback.onPermissionRequest(requiredPermission)
    }

    override val actionState: MutableSharedFlow<ActionComponentData> get() = actionFlow
    override fun handleAction(actionComponentData: ActionComponentData) {
        scope.launch {
            actionFlow.emit(actionComponentData)
        }
    }

    override fun onError(componentError: ComponentError) {
        scope.launch {
            handleAdyenCheckoutResult.handleResult(CheckoutResult.AdyenComponentError(componentError))
        }
    }
}
