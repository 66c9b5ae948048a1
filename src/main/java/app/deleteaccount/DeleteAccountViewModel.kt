/*
 * Drives the account-deletion screen by turning each UI event into tracking followed by an atomic
 * update of one state flow that the screen observes. Within onEvent, only CancelEvent calls
 * confirmDeletion, which runs the delete request and, on success, logs out before flagging the
 * success page.
 */
package app.deleteaccount

import accountdeletion.DeleteRequest
import accountdeletion.DeleteRequestException
import app.compose.content.ConsumableEvent
import auth.LogoutUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DeleteAccountViewModel(
    val confirmDeletionUseCase: LogoutUseCase,
    val deleteRequest: DeleteRequest,
    val analytics: AccountDeletionTracker,
) : ViewModel() {

    /**
     * Starts at EMPTY; update applies each copy atomically, so changes made by concurrent event
     * coroutines are not lost.
     */
    val state = MutableStateFlow(DeleteAccountViewState.EMPTY)

    fun onEvent(event: DeleteAccountEvent) {
        // Each event gets its own coroutine in viewModelScope, so a pending deletion is cancelled
        // when the view model is cleared.
        viewModelScope.launch {
            // Tracking runs before the state change, and DismissEvent and RetryEvent are not
            // tracked.
            when (event) {
                DeleteAccountEvent.ConfirmEvent -> analytics.trackDeletion("request")
                DeleteAccountEvent.CancelEvent -> analytics.trackDeletion("confirm")
                DeleteAccountEvent.BackEvent -> analytics.trackDeletion("cancel")
                else -> {}
            }
            when (event) {
                DeleteAccountEvent.ConfirmEvent -> {
                    state.update {
                        it.copy(showConfirmation = true)
                    }
                }

                // CancelEvent starts the deletion, while ConfirmEvent only shows the confirmation.
                DeleteAccountEvent.CancelEvent -> {
                    confirmDeletion()
                }

                DeleteAccountEvent.BackEvent -> {
                    state.update {
                        it.copy(showConfirmation = false)
                    }
                }

                DeleteAccountEvent.DismissEvent -> {
                    navigate(Route.Dismiss)
                }

                DeleteAccountEvent.RetryEvent -> {
                    navigate(Route.Retry(null))
                }
            }
        }
    }

    /**
     * Routes are stored in state as a new ConsumableEvent, leaving the screen to carry out the
     * navigation.
     */
    private fun navigate(route: Route) {
        state.update {
            it.copy(route = ConsumableEvent(route))

        }
    }

    /**
     * Whatever the outcome, showConfirmation ends up false, so the confirmation closes after
     * success or failure.
     */
    suspend fun confirmDeletion() {
        deleteRequest.execute()
            .onSuccess {
                confirmDeletionUseCase.logout()
                state.update { currentState ->
                    currentState.copy(showSuccessPage = true, showConfirmation = false)
                }
            }
            .onFailure { throwable ->
                if (throwable is DeleteRequestException) {
                    // A DeleteRequestException is shown as the already-requested message, and any
                    // other failure gets the general error.
                    state.update { currentState ->
                        currentState.copy(
                            showConfirmation = false,
                            showAlreadyRequested = ConsumableEvent(Unit)
                        )
                    }
                } else {
                    state.update { currentState ->
                        currentState.copy(
                            showConfirmation = false,
                            showGeneralError = ConsumableEvent(Unit)
                        )
                    }
                }
            }
    }
}
