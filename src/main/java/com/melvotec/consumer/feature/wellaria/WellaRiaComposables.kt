/*
 * Draws the voucher screen from a view state. WellaRiaScreen collects the view model's uiState and
 * passes each value to WellaRiaContent, which stacks a back toolbar over one of three bodies:
 * loading dots, an empty-state header or the voucher card list. User actions flow back the other
 * way as WellaRiaViewEvent values handed to the view model's onEvent, so these composables keep no
 * state of their own.
 */
package com.melvotec.consumer.feature.wellaria

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.layout2.LoadingDots
import app.layout2.LoadingIndicatorState
import app.ui2.BackToolbar
import app.ui2.renderEmptyView as EmptyView
import app.ui2.HeaderModel
import app.ui.callbacks2.VoucherUiModel
import kotlinx.collections.immutable.ImmutableList
import wellaria.ui.VoucherListBuilder
import wellaria.ui.WellaRiaViewModel
import wellaria.ui.build
import wellaria.ui.WellaRiaViewState

@Composable
fun LoadingContent(
    modifier: Modifier = Modifier
) {
    // Fills whatever space it is offered and centres the dots in it.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        LoadingDots(state = LoadingIndicatorState())
    }
}

@Composable
internal fun VoucherCardList(
    vouchers: ImmutableList<VoucherUiModel>,
    modifier: Modifier = Modifier,
    onVoucherCardClick: (VoucherUiModel) -> Unit
) {
    // The header, then one card per voucher; a click reports that card's own voucher.
    LazyColumn(modifier = modifier) {
        // The builder adds its items to this LazyColumn's scope, and the click callback goes to it
        // unchanged.
        VoucherListBuilder(vouchers, onVoucherCardClick).build(this)
    }
}

@Composable
internal fun WellaRiaContent(
    state: WellaRiaViewState,
    modifier: Modifier = Modifier,
    onEvent: (event: WellaRiaViewEvent) -> Unit,
) {
    val vouchers = state.vouchers
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier.background(AppColors.background)) {
            BackToolbar(
                title = stringResource(R.string.voucher_credit_spending_power),
                onBackClick = { onEvent(WellaRiaViewEvent.OnBackClicked) }
            )
            // Loading takes priority: while isLoading is true, neither the empty view nor the
            // cards are shown, even if vouchers already holds items.
            if (state.isLoading) {
                LoadingContent()
            } else {
                // An empty list after loading shows the static empty-state header, padded 16dp at
                // the sides and 32dp top and bottom.
                if (vouchers.isEmpty()) {
                    EmptyView(
                        HeaderModel.Static(
                            headlineResId = R.string.voucher_credit_empty_title,
                            bodyResId = R.string.voucher_credit_empty_subtitle,
                            iconResId = R.drawable.ic_empty_scooter,
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 16.dp,
                                vertical = 32.dp
                            ),
                        false
                    )

                } else {
                    // Each card click is wrapped as OnVoucherCardSelected, carrying the clicked
                    // voucher, before it reaches the view model.
                    VoucherCardList(
                        vouchers = vouchers,
                        onVoucherCardClick = {
                            onEvent(WellaRiaViewEvent.OnVoucherCardSelected(it))
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun WellaRiaScreen(
    viewModel: WellaRiaViewModel,
    modifier: Modifier = Modifier,
) {
    // collectAsState recomposes WellaRiaContent each time uiState emits a new value, and onEvent
    // is bound to the view model's own method.
    val state by viewModel.uiState.collectAsState()
    WellaRiaContent(
        state = state,
        modifier = modifier,
        onEvent = viewModel::onEvent
    )
}
