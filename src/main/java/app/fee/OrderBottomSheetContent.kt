/*
 * Picks what the order-detail bottom sheet shows from the view state's bottomSheetState: either
 * nothing, or a fee breakdown built from feeInfoList whose close action hides the sheet.
 */
package app.fee

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.summary.CartSummaryMode
import app.fees.showFeeBreakdown
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ColumnScope.OrderDetailBottomSheetContent(
    state: ViewState,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    when (state.bottomSheetState) {
        // No sheet content to show
        LoadState.NONE -> Spacer(Modifier.height(1.dp))
        // The dismiss lambda launches hide() in coroutineScope because hide is a suspend call on
        // ModalBottomSheetState and cannot run directly from the click callback.
        LoadState.FEE_INFO -> showFeeBreakdown(
            CartSummaryMode.ORDER_DETAIL,
            state.feeInfoList,
            CartSummaryMode.ORDER_DETAIL,
            false,
            { coroutineScope.launch { sheetState.hide() } },
            null
        )
    }
}
