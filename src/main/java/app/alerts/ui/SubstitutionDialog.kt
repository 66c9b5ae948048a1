/*
 * Shows a toggleable alert that lists products for substitution and lets the user replace or
 * remove them. SubstitutionDialog hands the state's visibility to VisibilityPanels.ToggleContent,
 * maps hiding to onDismiss, and passes the items and both callbacks to AlertContentBody.
 * ProductsContent lays out products as a horizontal row of fixed-width tiles, and ItemContent
 * renders each tile.
 */
package app.alerts.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.R
import app.agecheck.VisibilityPanels
import app.product2.ProductTileState
import app.product2.renderProductTile
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
internal fun ProductsContent(
    products: ImmutableList<ProductTileState>,
    modifier: Modifier = Modifier,
) {
    LazyRow(modifier = modifier) {
        // Each item gets an 8dp spacer before its tile, so even the first tile is inset, and there
        // is no trailing gap after the last one.
        items(products) { item ->
            Spacer(modifier = Modifier.width(8.dp))
            // The empty lambda means tile interactions have no effect in this row.
            ItemContent(item = item, handler = {})
        }
    }
}

@Composable
private fun ItemContent(
    item: ProductTileState,
    modifier: Modifier = Modifier,
    handler: ItemCallback,
) {
    // The resource width is chained after the caller's modifier, so every tile gets the same
    // width.
    item.renderProductTile(
        modifier =
            modifier
                .width(dimensionResource(R.dimen.product_tile_min_width)),
        itemCallback = handler,
    )
}

@Composable
public fun SubstitutionDialog(
    state: SubstitutionFlowDialogState,
    onDismiss: () -> Unit,
    onReplaceItems: (ImmutableList<ProductTileState>) -> Unit,
    onRemoveItems: (ImmutableList<ProductTileState>) -> Unit,
    modifier: Modifier = Modifier,
) {
    val items = state.items.toImmutableList()
    val isVisible = state.isVisible
    // Only isVisible decides whether the body is shown; onHide forwards the panel's hide event to
    // onDismiss.
    VisibilityPanels.ToggleContent(
        isVisible = isVisible,
        modifier =
            modifier.testTag(
                "oosAlertRoot",
            ),
        onHide = { onDismiss() },
    ) {
        // Replacing is wired as the primary action and removing as the secondary one; each
        // receives the full immutable item list.
        AlertContentBody(
            state =
                state,
            items = items,
            onPrimaryClick = onReplaceItems,
            onSecondaryClick = onRemoveItems,
        )
    }
}
