@file:OptIn(ExperimentalMaterial3Api::class)

package app.voucher.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

// Function to start the voucher effect by showing the SheetState.
// Parameters:
// - state: SheetState - The state of the bottom sheet to be shown.
// Returns: Suspend function that shows the sheet.
fun VoucherStartEffect(state: SheetState): suspend CoroutineScope.() -> Unit = { state.show() }
