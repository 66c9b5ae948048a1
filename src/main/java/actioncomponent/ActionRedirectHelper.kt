/*
 * Turns the payment action component's callbacks into coroutine state: action details go out on
 * actionFlow, and component errors are kept in errorState as one-shot events.
 */
package actioncomponent

import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.PermissionHandlerCallback
import com.adyen.checkout.components.core.ActionComponentData
import app.di.AddressFormConfig
import app.compose.content.ConsumableEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ActionRedirectHelper(
    config: AddressFormConfig,
) : ActionRedirectSource {

    /**
     * Starts as null, and each component error replaces the value with a fresh event that can be
     * consumed once.
     */
    val errorState = MutableStateFlow<ConsumableEvent<PaymentResult>?>(null)

    private val scope = CoroutineScope(Dispatchers.IO)
    override val actionFlow = MutableSharedFlow<ActionComponentData>()

    override fun requestPermission(
        requiredPermission: String,
        permissionCallback: PermissionHandlerCallback,
    ) {
        // No permission is ever requested; every request is reported back as not handled.
        permissionCallback.onPermissionRequestNotHandled(requiredPermission)
    }

    override fun handleAction(actionComponentData: ActionComponentData) {
        // Emitting inside a launched IO coroutine means the callback itself never suspends.
        scope.launch {
            actionFlow.emit(actionComponentData)
        }
    }

    override fun onError(componentError: ComponentError) {
        scope.launch {
            errorState.value = ConsumableEvent(PaymentResult.AdyenError(componentError))
        }
    }
}
