package com.melvotec.consumer.feature.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
import app.card.ui.SelectableItem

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
        // Saved cards are listed first and other payment methods after them, in one scrolling
        // list.
        items(state.cards) { item ->
            SelectableItem(
                item = item,
                onClick = {
                    onEvent(WalletAction.PaymentItemClickAction(it))
                },
                modifier = Modifier.defaultMinSize(minHeight = 72.dp),
            )
            // A divider follows every row, including the last row of each group, so the two groups
            // are separated by a divider too.
            Divider(color = AppColors.divider, thickness = 0.5.dp)
        }
        items(state.otherPaymentMethods) { item ->
            SelectableItem(
                item = item,
                onClick = {
                    onEvent(WalletAction.PaymentItemClickAction(it))
                },
                modifier = Modifier.defaultMinSize(minHeight = 72.dp),
            )
            Divider(color = AppColors.divider, thickness = 0.5.dp)
        }
    }
}

// ------------------ WALLET CONTENT -------------------
@Composable
fun WalletBottomSheet(
    visible: Boolean,
    state: WalletState,
    onEvent: (WalletAction) -> Unit,
    modifier: Modifier?,
) {
    LoadingOverlay(
        isLoading = visible,
        modifier = modifier,
    ) {
        // Only SuccessState carries cards and other payment methods, so every other state renders
        // no menu inside the overlay.
        if (state is WalletState.SuccessState) {
            WalletMenu(state, onEvent)
        }
    }
}

// ------------------ MAIN WALLET SCREEN -------------------
@Composable
fun WalletScreen(viewModel: WalletViewModel) {
    MaterialTheme {
        // Collecting the state here recomposes this screen on each new WalletState emitted by the
        // view model.
        val state by viewModel.state.collectAsState()
        // The isLoading flag passed on as visible is true for every state except SuccessState, so
        // a failure state also counts as loading here.
        WalletBottomSheet(
            visible = state !is WalletState.SuccessState,
            state = state,
            onEvent = viewModel::onEvent,
            modifier = Modifier,
        )
    }
}
