/*
 * Lays out the wallet sheet as one scrolling column: a header row, one SelectableItem per payment
 * method, then the add-a-card button. It holds no state of its own. The caller owns the scroll
 * state, and the three callbacks decide what closing, selecting and adding a card do.
 */
package app.card.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.agecheck.AppColors.primaryText
import app.agecheck.TextStyles.sectionTitle

/**
 * The wallet sheet's body: its title and close, the stored methods, then the other methods, each a
 * SelectableItem whose tap reports the item's id, and the add-a-card action.
 */
@Composable
internal fun WalletBottomSheetContent(
    scrollState: ScrollState,
    state: WalletBottomSheetState,
    onClose: () -> Unit,
    onSelectPaymentItem: (Int) -> Unit,
    onAddNewCard: () -> Unit,
) {
    // verticalScroll comes before padding, so the padding sits inside the scrolled content and
    // scrolls with it; the caller's ScrollState keeps the position across recompositions.
    Column(Modifier.fillMaxWidth().verticalScroll(scrollState).padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title all the width the close button leaves, which pushes the
            // button to the row's end.
            Text(stringResource(R.string.feature_wallet_title), Modifier.weight(1f), style = sectionTitle.copy(color = primaryText))
            IconButton(onClick = onClose) {
                // The close icon's content description is the label that accessibility services
                // read out.
                Icon(painterResource(R.drawable.ic_close), contentDescription = stringResource(R.string.missing_address_close))
            }
        }
        (state.storedPaymentMethods + state.otherPaymentMethods).forEach { item ->
            SelectableItem(item, onSelectPaymentItem, Modifier.fillMaxWidth())
        }
        // Drawn unconditionally, so even when both method lists are empty the sheet still offers
        // adding a card.
        TextButton(onClick = onAddNewCard, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.wallet_add_new_card))
        }
    }
}
