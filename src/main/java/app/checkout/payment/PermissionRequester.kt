/*
 * Joins Adyen's component and action callbacks with a flow of consumable action events. The
 * default requestPermission handles no permission itself: it reports each requested permission
 * back as not handled.
 */
package app.checkout.payment

import com.adyen.checkout.components.core.ActionComponentCallback as ActionCallback
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentComponentState
import com.adyen.checkout.components.core.PermissionHandlerCallback
import app.compose.content.ConsumableEvent
import kotlinx.coroutines.flow.Flow
import com.adyen.checkout.components.core.action.Action

interface PermissionRequester<T : PaymentComponentState> : ComponentCallback<T>, ActionCallback {
    val actions: Flow<ConsumableEvent<Action>>
    override fun requestPermission(requiredPermission: String, permissionCallback: PermissionHandlerCallback) {
        permissionCallback.onPermissionRequestNotHandled(requiredPermission)
    }
}
