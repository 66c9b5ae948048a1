package app.checkout.payment

import com.adyen.checkout.components.core.ActionComponentCallback as ActionCallback
import com.adyen.checkout.components.core.ComponentCallback as Callback2
import com.adyen.checkout.components.core.PaymentComponentState as CallbackResult
import com.adyen.checkout.components.core.PermissionHandlerCallback as AddressViewModel
import app.compose.content.ConsumableEvent
import kotlinx.coroutines.flow.Flow
import com.adyen.checkout.components.core.action.Action

interface PermissionRequester<T : CallbackResult> : Callback2<T>, ActionCallback {
    val actions: Flow<ConsumableEvent<Action>>
    /**
     * By default the permission is never requested; the callback is told it was not handled.
     */
    override fun requestPermission(requiredPermission: String, permissionCallback: AddressViewModel) {
        permissionCallback.onPermissionRequestNotHandled(requiredPermission)
    }
}
