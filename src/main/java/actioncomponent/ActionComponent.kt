package actioncomponent

import Ha.u_2
import com.adyen.checkout.components.core.action.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import N7.a_2
import N7.k_2
import N7.n_2

interface ActionComponent<T : n_2<*>> : k_2<T>, a_2 {
    val actions: Flow<Action>
    val errors: MutableSharedFlow<PaymentResult>

    /**
     * By default the requested permission goes straight back to the callback, unchecked.
     */
    override fun a(requiredPermission: String, permissionCallback: u_2) {
        permissionCallback.a(requiredPermission)
    }

}
