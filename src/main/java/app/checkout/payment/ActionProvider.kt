/*
 * Adds to the Adyen action callback a shared flow of action state.
 */
package app.checkout.payment

import com.adyen.checkout.components.core.ActionComponentCallback as ActionCallback
import kotlinx.coroutines.flow.MutableSharedFlow

interface ActionProvider : ActionCallback {
    val actionState: MutableSharedFlow<*>
}
