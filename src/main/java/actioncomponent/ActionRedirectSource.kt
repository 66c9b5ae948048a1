package actioncomponent

import N7.a_2
import com.adyen.checkout.components.core.ActionComponentData
import kotlinx.coroutines.flow.MutableSharedFlow

interface ActionRedirectSource : a_2 {

    /**
     * Completed action details, collected by a handler that submits them to the backend.
     */
    val actionFlow: MutableSharedFlow<ActionComponentData>
}
