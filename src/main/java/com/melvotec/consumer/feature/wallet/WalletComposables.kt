package com.melvotec.consumer.feature.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.layout2.LoadingOverlay
import app.feedback.snackbar.SnackbarHost
import app.ui2.ObserveDialogState
import app.wallet.inject.WalletLazyListContent
import app.wallet.inject.WalletLoadingBoxContent

@Composable
fun InfoCard(modifier: Modifier) {
    Row(
        modifier =
            modifier
                .clip(RoundedCornerShape(8.dp))
                .background(AppColors.infoBackground)
                .padding(8.dp),
    ) {
        // The icon is centred vertically against the two lines of text beside it.
        Icon(
            painter = painterResource(R.drawable.ic_info_cii),
            contentDescription = "Info",
            tint = AppColors.infoIcon,
            modifier =
                Modifier
                    .size(24.dp)
                    .align(Alignment.CenterVertically),
        )

        // The start padding keeps the text 8dp clear of the icon.
        Column(
            modifier =
                Modifier
                    .padding(start = 8.dp),
        ) {
            Text(
                text = stringResource(R.string.wallet_info_title),
                style = TextStyles.tinyLabel,
            )

            Text(
                text = stringResource(R.string.wallet_info_description),
                style = TextStyles.caption,
                modifier = Modifier.padding(top = 4.dp),
            )
        }
    }
}

// ------------------ WALLET MENU -------------------
@Composable
fun WalletMenu(
    state: WalletState.SuccessState,
    onEvent: (WalletAction) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.padding(horizontal = 16.dp),
    ) {
        // Saved methods first, under their label, then the info card and the other payment
        // methods, in one scrolling list.
        WalletLazyListContent(state, onEvent)
    }
}

// ------------------ WALLET CONTENT -------------------
@Composable
fun WalletBottomSheet(
    visible: Boolean,
    state: WalletState,
    onEvent: (WalletAction) -> Unit,
    modifier: Modifier,
) {
    LoadingOverlay(
        isLoading = visible,
        modifier = modifier,
    ) {
        // The top bar over the menu (SuccessState) or the error view (ErrorState).
        WalletLoadingBoxContent(onEvent, state)
    }
}

// ------------------ MAIN WALLET SCREEN -------------------
@Composable
internal fun WalletScreen(viewModel: WalletViewModel) {
    MaterialTheme {
        // Reading the view model's Compose states here recomposes this screen on each change.
        val state by viewModel.uiState
        val loading by viewModel.loading
        WalletBottomSheet(
            visible = loading,
            state = state,
            onEvent = viewModel::onEvent,
            modifier = Modifier.fillMaxSize(),
        )
        // The delete confirmation and the error alert; either button's click goes back to the
        // view model.
        ObserveDialogState(viewModel.dialogState.value, { viewModel.onEvent(WalletAction.ConfirmationAction(it)) })
        // A pending message is consumed once and shown as a snackbar.
        val message = viewModel.messageState.value?.consume()
        if (message != null) {
            SnackbarHost(message, Modifier.fillMaxSize().padding(16.dp))
        }
    }
}
