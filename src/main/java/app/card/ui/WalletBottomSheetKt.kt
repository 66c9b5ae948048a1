/*
 * Shows the wallet's payment methods in a bottom sheet with rounded top corners. It hides the
 * software keyboard when it opens and lets its scrolling take part in the host view's nested
 * scrolling. The state and all three callbacks pass straight to WalletBottomSheetContent.
 */
package app.card.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.material.Surface
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

@Composable
internal fun WalletBottomSheet(
    state: WalletBottomSheetState,
    onClose: () -> Unit,
    onSelectPaymentItem: (Int) -> Unit,
    onAddNewCard: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Created here and handed down, so the scroll position survives recomposition of the content.
    val scrollState = rememberScrollState()
    val view = LocalView.current
    val controller = LocalSoftwareKeyboardController.current
    // Runs once each time the host view or the controller changes, not on every recomposition.
    remember(view, controller) { controller?.hide() }
    // Ties Compose scrolling inside the sheet to the surrounding view system's nested scrolling,
    // so the host can react to it.
    val nestedScrollConnection = rememberNestedScrollInteropConnection(view)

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
