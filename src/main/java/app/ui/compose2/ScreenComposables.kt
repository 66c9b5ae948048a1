/*
 * Draws the product-review screen. StateContent lays out a back button, the product panel and a
 * send button, and it fires a load event when it enters composition. ViewModelContent collects the
 * view model's state and passes each value to StateContent. PanelContent turns the order into one
 * clickable row per product, with any chosen reason shown below the product's name. Every user
 * action leaves as a ProductReviewEvent through a single callback.
 */
package app.ui.compose2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.help.ui.BackButton
import app.help.ui.ErrorBanner
import app.helpcenter.state.HelpCenterProductsViewState
import app.util.collections.HelpCenterProductsViewModel
import app.support.events.ProductReviewEvent
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import ui.button.Button
import ui.button.ButtonState

@Composable
fun PanelContent(
    state: HelpCenterProductsViewState,
    modifier: Modifier,
    onAction: (ProductReviewEvent) -> Unit
) {
    val order = state.order
    Column(modifier = modifier) {
        // After a successful submit, a confirmation and a back button take the place of the error
        // banner. The banner shows only while no submit has succeeded and isError is set.
        if (state.wasSubmitSuccess) {
            Text(
                text = stringResource(R.string.help_center_report_sent),
                modifier = Modifier.padding(16.dp),
                style = TextStyles.heading
            )
            Button(
                state = ButtonState.secondary(stringResource(R.string.navigation_back)),
                modifier = Modifier.padding(horizontal = 16.dp),
                onClick = { onAction(ProductReviewEvent.CloseProduct) }
            )
        } else if (state.isError) {
            ErrorBanner(onClearError = { onAction(ProductReviewEvent.ClearError) })
        }
        // With no order, products and selection fall back to empty collections instead of null.
        val products = order?.productList?.values?.toImmutableList() ?: persistentListOf()
        // Rows look up selected[product], so a reason shows only when its key equals that product
        // under equals and hashCode.
        val selected = if (order != null) {
            order.toProductReasonMap().values.toImmutableMap()
        } else {
            persistentMapOf()
        }
        // One row per product; a reported product shows its reason under its name.
        LazyColumn(modifier = Modifier.padding(horizontal = 16.dp)) {
            // Clickable comes before padding, so the tap area covers the row's 12 dp vertical
            // padding as well as the text. A divider follows every row, including the last.
            items(products) { product ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onAction(ProductReviewEvent.SelectProduct(product)) }
                        .padding(vertical = 12.dp)
                ) {
                    Text(text = product.name, style = TextStyles.body, color = AppColors.textPrimary)
                    selected[product]?.let { reason ->
                        Text(text = reason.title, style = TextStyles.caption)
                    }
                }
                Divider(color = AppColors.divider)
            }
        }
    }
}

@Composable
fun ViewModelContent(
    viewModel: HelpCenterProductsViewModel,
    modifier: Modifier,
    onEvent: (ProductReviewEvent) -> Unit
) {
    // collectAsState without an initial value reads the flow's current value, which requires
    // uiState to be a StateFlow. Each new value recomposes this function.
    val state = viewModel.uiState.collectAsState().value
    StateContent(state = state, modifier = modifier, onEvent = onEvent)
}

@Composable
fun StateContent(
    state: HelpCenterProductsViewState,
    modifier: Modifier,
    onEvent: (ProductReviewEvent) -> Unit
) {
    // Keyed on Unit, the load event fires once on entering composition, and again only if the
    // content leaves and re-enters.
    LaunchedEffect(Unit) { onEvent(ProductReviewEvent.Load) }
    // While this is composed, system back is intercepted and sent as the same close event as the
    // on-screen back button.
    BackHandler { onEvent(ProductReviewEvent.CloseProduct) }

    // Back button on top, the products between, the send button at the bottom.
    Column(modifier = modifier) {
        BackButton(onBack = { onEvent(ProductReviewEvent.CloseProduct) })
        // weight(1f) gives the panel all the height left after the back button and the bottom box.
        PanelContent(state, Modifier.weight(1f), onEvent)
        Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // The send button shows once at least one product has a report and until it is sent.
            val order = state.order
            if (order != null && order.reports.items.isNotEmpty() && !state.wasSubmitSuccess) {
                // The click sends OnProductCta first and then SendForReview.
                Button(
                    state = ButtonState.primary(stringResource(R.string.help_center_send_report)),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        onEvent(ProductReviewEvent.OnProductCta)
                        onEvent(ProductReviewEvent.SendForReview)
                    }
                )
            }
        }
    }
}
