/*
 * Declares a payment component that also acts as the checkout library's component and action
 * callbacks, publishing follow-up actions and results as flows; permission requests are declined
 * by default.
 */
package actioncomponent

import com.adyen.checkout.components.core.ActionComponentCallback
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentComponentState
import com.adyen.checkout.components.core.PermissionHandlerCallback
import com.adyen.checkout.components.core.action.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

interface ActionComponent<T : PaymentComponentState> : ComponentCallback<T>, ActionComponentCallback {
    val actions: Flow<Action>
    val errors: MutableSharedFlow<PaymentResult>

    /**
     * Reports every requested permission as not handled, so implementers must override this to
     * grant any permission.
     */
    override fun requestPermission(requiredPermission: String, permissionCallback: PermissionHandlerCallback) {
        permissionCallback.onPermissionRequestNotHandled(requiredPermission)
    }

}
