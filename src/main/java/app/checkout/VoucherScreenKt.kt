package app.checkout

import E.Z1_2
import app.feature.referfriend.Destination
import app.feature.referfriend.ReferralViewModel
import app.layout2.LoadingDots
import app.layout2.LoadingIndicatorState
import app.ui2.BackToolbar
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
internal fun LoadingIndicator(modifier: Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        LoadingDots(
            state = LoadingIndicatorState(),
        )
    }
}

@Composable
internal fun VoucherContent(
    onBackButtonClick: () -> Unit,
    onTermsAndConditionsClick: (String) -> Unit,
    onInviteFriendsButtonClick: () -> Unit,
    onCopyVoucherCodeClick: () -> Unit,
    onContinueShoppingClick: () -> Unit,
    onTryAgainClick: () -> Unit,
    uiState: Destination,
    modifier: Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BackToolbar(
            title = stringResource(R.string.check_out),
            onBackClick = onBackButtonClick
        )
        // Shared 16dp horizontal inset for every state except Loading, which fills the available
        // space instead.
        val m  = Modifier.padding(horizontal = 16.dp)
        when (uiState) {
            Destination.Loading -> {
                LoadingIndicator(
                    modifier = Modifier.fillMaxSize()
                )
            }
            // Error shows only a button, and that button is wired to the retry callback.
            Destination.Error -> {
                InviteFriendsButtonRow(
                    onClick = onTryAgainClick,
                    modifier = m
                )
            }
            // Nothing is drawn below the toolbar in this state.
            Destination.Closed -> {
                // Do nothing
            }
            is Destination.EligibleUser -> {
                // The copied flag comes from uiState, so the copy confirmation appears only after
                // the view model updates it.
                EligibleUserContent(
                    onTermsAndConditionsClick = onTermsAndConditionsClick,
                    onInviteFriendsButtonClick = onInviteFriendsButtonClick,
                    onCopyVoucherCodeClick = onCopyVoucherCodeClick,
                    title = uiState.title,
                    subTitle = uiState.subTitle,
                    voucherCode = uiState.voucherCode,
                    termsAndConditions = uiState.termsAndConditions,
                    termsAndConditionsLink = uiState.termsAndConditionsLink,
                    isVoucherCopied = uiState.isShowVoucherCopied,
                    modifier = m
                )
            }
            Destination.NotEligible -> {
                ContinueShoppingButton(
                    onClick = onContinueShoppingClick,
                    modifier = m
                )
            }
        }
    }
}

@Composable
fun VoucherScreen(viewModel: ReferralViewModel) {
    // The flow starts as Closed, so only the toolbar shows until uiState emits its first value.
    val uiState by viewModel.uiState.collectAsState(initial = Destination.Closed)
    // Continue shopping reuses the back handler, and Try again reruns the eligibility check.
    VoucherContent(
        onBackButtonClick = viewModel::onBackButtonClick,
        onTermsAndConditionsClick = viewModel::onTermsAndConditionsClicked,
        onInviteFriendsButtonClick = viewModel::onInviteFriendsButtonClicked,
        onCopyVoucherCodeClick = viewModel::copyVoucherCode,
        onContinueShoppingClick = viewModel::onBackButtonClick,
        onTryAgainClick = viewModel::invokeVoucherEligibilityCheck,
        uiState = uiState,
        modifier = Z1_2.d(Modifier)
    )
}
