/*
 * Builds the wallet screen body inside a Box: a full-size column with a titled top bar, followed
 * by content chosen from the state. A success state shows the payment-method menu, wired to the
 * same onEvent. An error state shows an empty view that offers a retry. Every user action leaves
 * this code through onEvent as a WalletAction, so the caller owns all state changes.
 */
package app.wallet.inject

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.renderEmptyView as EmptyView
import app.ui2.HeaderModel
import app.compose.lambdas.Toolbar as TopBar
import com.melvotec.consumer.feature.wallet.WalletAction
import com.melvotec.consumer.feature.wallet.WalletMenu
import com.melvotec.consumer.feature.wallet.WalletState

@Composable
internal fun BoxScope.WalletLoadingBoxContent(
    onEvent: (WalletAction) -> Unit,
    state: WalletState
) {
    // systemBarsPadding keeps the whole column, top bar included, clear of the status and
    // navigation bars.
    Column(modifier = Modifier.systemBarsPadding().fillMaxSize()) {
        // The top bar's close sends BackAction.
        TopBar(
            stringResource(id = R.string.feature_wallet_title),
            { onEvent.invoke(WalletAction.BackAction) },
            Modifier
        )
        when (state) {
            is WalletState.SuccessState -> {
                WalletMenu(
                    state = state,
                    onEvent = onEvent
                )
            }
            is WalletState.ErrorState -> {
                // spacers on both sides keep the error view vertically centered
                Spacer(modifier = Modifier.weight(1f))
                // The connection error's header; its primary click sends LoadAction.
                EmptyView(
                    state = HeaderModel.HeaderFactory.createMinimal(),
                    modifier = Modifier.padding(16.dp),
                    onPrimaryClick = { onEvent.invoke(WalletAction.LoadAction) }
                )
                // weight comes from the Column's scope, and the two 1f weights split the leftover
                // height evenly.
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}
