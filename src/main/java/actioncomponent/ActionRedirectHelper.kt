package actioncomponent

import Ha.u_2
import N7.l_2
import com.adyen.checkout.components.core.ActionComponentData
import app.di.AddressFormConfig
import event.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ActionRedirectHelper(
    config: AddressFormConfig,
) : ActionRedirectSource {

    val errorState = MutableStateFlow<Event<PaymentResult>?>(null)

    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * No replay or buffer: emit suspends until active collectors receive it, and drops the value
     * when none is collecting.
     */
    override val actionFlow = MutableSharedFlow<ActionComponentData>()

    override fun a(
        requiredPermission: String,
        permissionCallback: u_2,
    ) {
        // Hands the requested permission straight back to the callback.
        permissionCallback.a(requiredPermission)
    }

    override fun c(actionComponentData: ActionComponentData) {
        scope.launch {
            actionFlow.emit(actionComponentData)
        }
    }

    override fun e(componentError: l_2) {
        scope.launch {
            errorState.value = Event(PaymentResult.ComponentError(componentError))
        }
    }
}
