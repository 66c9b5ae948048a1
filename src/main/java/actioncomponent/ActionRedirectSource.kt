/*
 * A component callback contract that also exposes a flow on which the action details it receives
 * are published.
 */
package actioncomponent

import com.adyen.checkout.components.core.ActionComponentCallback
import com.adyen.checkout.components.core.ActionComponentData
import kotlinx.coroutines.flow.MutableSharedFlow

interface ActionRedirectSource : ActionComponentCallback {

    val actionFlow: MutableSharedFlow<ActionComponentData>
}
