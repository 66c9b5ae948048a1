package app.checkout.payment

import app.callbacks.ActionCallback
import app.flow2.MutableSharedFlow

/**
 * An action callback that also exposes a mutable shared flow of action state.
 */
interface ActionProvider : ActionCallback {
    val actionState: MutableSharedFlow<*>
}
