package app.card.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import O0.nestedScroll
import W0.H0_2
import W0.NestedScrollInteropConnection
import androidx.compose.material.Surface
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

/**
 * Sheet surface with only the top corners rounded; nested scroll events from the content are
 * passed to the hosting view through an interop connection.
 */
@Composable
internal fun WalletBottomSheet(
    state: WalletBottomSheetState,
    onClose: () -> Unit,
    onSelectPaymentItem: (PaymentItemState) -> Unit,
    onAddNewCard: () -> Unit,
    modifier: Modifier = Modifier
) {
    val scrollState = rememberScrollState()
    val view = LocalView.current
    val controller = H0_2.s_3.current
    // Rebuilt whenever the host view or the controller changes
    val nestedScrollConnection = remember(view, controller) {
        // Runs once each time the connection is rebuilt, before it is created, not on every
        // recomposition.
        controller.c()
        NestedScrollInteropConnection(view)
    }

    Surface(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .nestedScroll(nestedScrollConnection)
    ) {
        WalletBottomSheetContent(
            scrollState = scrollState,
            state = state,
            onClose = onClose,
            onSelectPaymentItem = onSelectPaymentItem,
            onAddNewCard = onAddNewCard
        )
    }
}
