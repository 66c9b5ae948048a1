/*
 * Builds the order-details screen as a modal bottom sheet layout whose sheet and main body share
 * one sheet state and one coroutine scope, so either side can show or hide the same sheet.
 * ViewModelHost collects the view model's UI state and passes it, with an EventForwarder that
 * routes events back to the view model, to OrderDetailsEventHandler inside MaterialTheme.
 */
package app.fee

import app.cart.databinding.FragmentOrderDetailsBinding
import app.hilt.orderdetails.OrderDetailViewModel

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp

/**
 * Order details screen laid out inside a modal bottom sheet layout.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Screen(
    title: String,
    state: OrderDetailState,
    onEvent: (OrderDetailEvent) -> Unit,
    onBindingAvailable: (FragmentOrderDetailsBinding) -> Unit,
) {
    // Starts hidden, and because the half-expanded stop is skipped, the sheet moves only between
    // hidden and fully expanded.
    val sheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val scope = rememberCoroutineScope()

    // Dragging the sheet is disabled, so closing goes through the shared sheet state, as the fee
    // section's call-to-action does.
    ModalBottomSheetLayout(
        sheetContent = {
            OrderDetailsSheet(
                state = state,
                coroutineScope = scope,
                sheetState = sheetState,
            )
        },
        content =
            {
                OrderDetailsBody(
                    sheetScope = scope,
                    sheetState = sheetState,
                    title = title,
                    onEvent = onEvent,
                    onBindingAvailable = onBindingAvailable,
                    orderDetailState = state,
                )
            },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        sheetGesturesEnabled = false,
    )
}

@Composable
fun ViewModelHost(
    id: String,
    viewModel: OrderDetailViewModel,
    onBindingAvailable: (FragmentOrderDetailsBinding) -> Unit,
) {
    // The flow returned by Yt.h_2.b is collected without an initial value, which requires a
    // StateFlow; each new value recomposes this host.
    val state by Yt.h_2.b(viewModel.uiState).collectAsState()
    MaterialTheme {
        OrderDetailsEventHandler(
            title = id,
            state = state,
            onEvent = EventForwarder(viewModel),
            onBindingAvailable = onBindingAvailable,
        )
    }
}
