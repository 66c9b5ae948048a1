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
import app.ui2.ButtonClickEvent
import app.ui2.renderEmptyView as EmptyView
import app.ui2.HeaderModel
import app.compose.lambdas.Toolbar as TopBar
import com.melvotec.consumer.feature.wallet.WalletComposables
import com.melvotec.consumer.feature.wallet.WalletState

/**
 * Screen body: a top bar, then either the payment menu or an error view.
 */
@Composable
private fun BoxScope.WalletLoadingBoxContent(
    onRetry: OnApiErrorRetry,
    state: WalletState
) {
    // systemBarsPadding keeps the content clear of the status and navigation bars.
    Column(modifier = Modifier.systemBarsPadding().fillMaxSize()) {
        // The top bar action sends a new ButtonClickEvent through onRetry.
        TopBar(
            stringResource(id = 2131952032),
            { onRetry.invoke(ButtonClickEvent()) },
            Modifier
        )
        // Only success and error are drawn. Any other state shows just the top bar.
        when (state) {
            is WalletState.SuccessState -> {
                WalletComposables.WalletMenu(
                    state = state,
                    onItemClick = onRetry
                )
            }
            is WalletState.ErrorState -> {
                // spacers on both sides keep the error view vertically centered
                Spacer(modifier = Modifier.weight(1f))
                // No button model is passed. Retry still goes through buttonEvent, which calls
                // onRetry with a fresh click event.
                EmptyView(
                    model = HeaderModel.HeaderFactory.createErrorLoadingProfile(),
                    modifier = Modifier.padding(16.dp),
                    isLoading = false,
                    buttonModel = null,
                    buttonEvent = { onRetry.invoke(ButtonClickEvent()) }
                )
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}
