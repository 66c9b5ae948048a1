@file:OptIn(ExperimentalMaterial3Api::class)

package app.voucher.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

// Function to retry the voucher effect by hiding the SheetState.
// Parameters:
// - state: SheetState - The state of the bottom sheet to be hidden.
// Returns: Suspend function that hides the sheet.
fun VoucherRetryEffect(state: SheetState): suspend CoroutineScope.() -> Unit = { state.hide() }
