package com.melvotec.consumer.feature.cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.agecheck.TextStyles
import app.cart.summary.CartSummary
import app.product2.HorizontalProductTile
import app.product2.TrackingEvent

/**
 * The cart tab: the cart's products, each with its stepper, then the remote cart's summary
 * (subtotal, delivery fee, total; its help text opens the fee sheet) and the checkout button; an empty cart shows its empty state.
 */
@Composable
fun CartContent(
    viewModel: CartViewModel,
    onProductEvent: (TrackingEvent) -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    when (val products = state.products) {
        CartState.Init -> Unit
        CartState.Empty -> Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.cart_empty_title), style = TextStyles.title)
            Text(stringResource(R.string.cart_empty_message), style = TextStyles.body)
            Button(onClick = { viewModel.onEvent(CartEvent.EmptyCtaClick) }) {
                Text(stringResource(R.string.cart_empty_cta))
            }
        }
        is CartState.HasItems -> LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(products.allProducts, key = { it.sku }) { product ->
                HorizontalProductTile(product, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), onProductEvent)
            }
            item {
                // The summary's help text ("About the fees") opens the fee sheet.
                if (state.summary.totalPrice.isNotEmpty()) {
                    CartSummary(state.summary, { viewModel.onEvent(CartEvent.DeliveryFeeInfoClicked) }, Modifier.padding(16.dp))
                }
            }
            item {
                // The basket store's button state: below the hub's minimum order the checkout is
                // blocked, and its text says the minimum.
                val basket by viewModel.basketButtonStateProvider.state.collectAsStateWithLifecycle()
                if (!basket.enabled) Text(basket.infoText, Modifier.padding(horizontal = 16.dp), style = TextStyles.body)
                Button(
                    onClick = { viewModel.onEvent(CartEvent.CheckoutButtonClicked) },
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    enabled = basket.enabled,
                ) {
                    Text(stringResource(R.string.cart_checkout_cta))
                }
            }
        }
    }
    // The checkout's stock check found sold-out lines: replace them, or remove them and go on.
    val soldOut = state.substitutionFlowDialogState
    if (soldOut.isVisible) {
        AlertDialog(
            onDismissRequest = { viewModel.onEvent(CartEvent.DismissOOSFlowDialog) },
            title = { Text(stringResource(R.string.cart_oos_title)) },
            text = { Text(stringResource(R.string.cart_oos_message, soldOut.items.joinToString { it.title })) },
            confirmButton = {
                TextButton(onClick = { viewModel.onEvent(CartEvent.ReplaceOOSItems(soldOut.items)) }) {
                    Text(stringResource(R.string.cart_oos_replace))
                }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.onEvent(CartEvent.RemoveOOSItems(soldOut.items.map { it.sku })) }) {
                    Text(stringResource(R.string.cart_oos_remove))
                }
            },
        )
    }
}
