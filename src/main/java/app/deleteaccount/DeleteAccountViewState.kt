/*
 * Holds everything the account-deletion screen renders, and the view model replaces it as a whole
 * through copy on each change.
 */
package app.deleteaccount

import app.compose.content.ConsumableEvent
import com.melvotec.consumer.commonsui.base.Route

data class DeleteAccountViewState(
    val showSuccessPage: Boolean = false,
    val showConfirmation: Boolean = false,
    val showAlreadyRequested: ConsumableEvent<Unit>? = null,
    val showGeneralError: ConsumableEvent<Unit>? = null,
    val route: ConsumableEvent<Route>? = null,
) {
    companion object {
        /**
         * Nothing is shown and no route is pending.
         */
        val EMPTY = DeleteAccountViewState()
    }
}
