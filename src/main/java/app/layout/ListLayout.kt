package app.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.product2.ProductTileState
import app.product2.TrackingEvent
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The listing as a lazy column: the kit's entries through ListContentBuilder, every other entry
 * through renderer. Tile events go to onResultItemClick; the products of the entries on screen go
 * to onSuggestionItemClick each time the visible entries change.
 */
@Composable
fun ListContent(
    listingState: ListingState,
    headingModifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onResultItemClick: (TrackingEvent) -> Unit = {},
    onSuggestionItemClick: (List<ProductTileState>) -> Unit = {},
    renderer: (LazyListScope, ButtonStyleHost, Int) -> Unit = NoOpLazyItem(),
) {
    val listState = rememberLazyListState()
    OnVisibleProducts(listState, listingState) { visible ->
        onSuggestionItemClick(visible.visibleProducts.map { it.productTileState })
    }
    val noPadding = PaddingValues(0.dp)
    LazyColumn(modifier = headingModifier, state = listState, contentPadding = contentPadding) {
        ListContentBuilder(
            items = listingState,
            sectionPadding = noPadding,
            headerPadding = noPadding,
            descriptionPadding = noPadding,
            rowPadding = noPadding,
            onClick = { event -> onResultItemClick(event as TrackingEvent) },
            tilePadding = noPadding,
            unknownItem = renderer,
        )(this)
    }
}

/**
 * ListContent for screens that draw their own entries: every entry the kit has no branch for is
 * drawn by item; the visible products go to onEvent.
 */
@Composable
fun ListLayout(
    state: ListingState,
    contentPadding: PaddingValues,
    onProductTileAction: (TrackingEvent) -> Unit,
    onEvent: (VisibleProductsState) -> Unit,
    modifier: Modifier = Modifier,
    item: @Composable (ButtonStyleHost) -> Unit,
) {
    val listState = rememberLazyListState()
    OnVisibleProducts(listState, state, onEvent)
    LazyColumn(modifier = modifier, state = listState, contentPadding = contentPadding) {
        val noPadding = PaddingValues(0.dp)
        ListContentBuilder(
            state, noPadding, noPadding, noPadding, noPadding,
            { event -> onProductTileAction(event as TrackingEvent) },
            noPadding,
            { scope, entry, _ -> scope.item { item(entry) } },
        )(this)
    }
}

/**
 * Reports the product tiles of the entries on screen (one lazy item per entry), with the entry's
 * index, whenever the visible entries change and hold a product.
 */
@Composable
private fun OnVisibleProducts(
    listState: LazyListState,
    listingState: ListingState,
    onVisible: (VisibleProductsState) -> Unit,
) {
    val items by rememberUpdatedState(listingState.items)
    val report by rememberUpdatedState(onVisible)
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.index } }
            .distinctUntilChanged()
            .collect { indexes ->
                val products = indexes.flatMap { index ->
                    val tiles = when (val entry = items.getOrNull(index)) {
                        is ListProductTileItem -> listOf(entry.productTileState)
                        is TwoProductTiles -> listOf(entry).flattenPairs()
                        is ThreeProductTiles -> listOf(entry).flattenTriples()
                        else -> emptyList()
                    }
                    tiles.map { VisibleProduct(index, it) }
                }
                if (products.isNotEmpty()) report(VisibleProductsState(products))
            }
    }
}
