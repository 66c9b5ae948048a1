/*
 * Turns a ClosureDialogState into an MdqState dialog model and renders it with ObserveDialogState.
 * A primary button click or a dismissal calls onDismiss. A timeout passes the current state back
 * to onShow.
 */
package app.closure

import app.cart.model.CartData.ClosureCase
import app.ui2.ButtonClickEvent
import app.ui2.MdqState
import app.ui2.ObserveDialogState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ClosureDialogContent(
    state: ClosureDialogState,
    onShow: (ClosureDialogState) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {

    // Only TEMPORARY gets the unavailable icon, and every other closure case gets the forbidden
    // icon.
    val image =
        if (state.closureCase == ClosureCase.TEMPORARY) R.drawable.ic_unavailable
        else R.drawable.ic_forbidden

    val model = MdqState(
        isVisible = state.isVisible,
        title = state.title,
        message = state.message,
        iconRes = image,
        primaryButtonText = state.buttonText,
        style = MdqState.Style.Default
    )

    ObserveDialogState(
        dialogState = model,
        onAction = { action ->
            if (action is ButtonClickEvent.PrimaryButtonClick) onDismiss()
        },
        onDismiss = onDismiss,
        onTimeout = {
            onShow(state)
        },
        modifier = modifier
    )
}
