package app.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Adds one lazy item per listing entry, in listing order; types without a branch below go to
 * unknownItem.
 */
class ListContentBuilder(
    val items: ListingState,
    val sectionPadding: PaddingValues,
    val headerPadding: PaddingValues,
    val descriptionPadding: PaddingValues,
    val rowPadding: PaddingValues,
    val onClick: Function1<Any, Any>,
    val tilePadding: PaddingValues,
    val unknownItem: Function3<LazyListScope, ButtonStyleHost, Int, Unit>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope): Unit {
        // idx counts every entry, so tile keys stay unique even when sku and origin repeat, which
        // Compose requires; e.g. a tile at index 5 gets "<sku>:<origin>:5".
        this.items.items.forEachIndexed { idx, item ->
            when (item) {
                is Title -> {
                    // Entries other than product tiles get no key, so Compose tracks them by
                    // position.
                    lazyColumn.item {
                        TitleItemRenderer(
                            item,
                            sectionPadding,
                            Modifier
                        )(this)
                    }
                }
                is Header -> {
                    lazyColumn.item {
                        HeaderItem(
                            header = item,
                            contentPadding = headerPadding,
                            modifier = Modifier
                        )(this)
                    }
                }
                is Description -> {
                    lazyColumn.item {
                        DescriptionItem(
                            description = item,
                            contentPadding = descriptionPadding,
                            modifier = Modifier
                        )(this)
                    }
                }
                is ThreeProductTiles -> {
                    lazyColumn.item {
                        // onClick::invoke adapts the Any-returning handler to the row's Unit
                        // callback; the handler's result is discarded.
                        with(ThreeProductTilesLayout) {
                            ThreeProductTiles(
                                item,
                                rowPadding,
                                Modifier,
                                onClick::invoke
                            )
                        }
                    }
                }
                is TwoProductTiles -> {
                    lazyColumn.item {
                        TwoProductTilesItemRenderer(
                            item,
                            rowPadding,
                            Modifier,
                            onClick::invoke
                        )(this)
                    }
                }
                is ListProductTileItem -> {
                    // The position is part of the key so repeated products stay distinct
                    lazyColumn.item(key = "${item.productTileState.sku}:${item.productTileState.trackingOrigin}:${idx}") {
                        ListProductTileItemContent(
                            modifier = Modifier,
                            item = item,
                            contentPadding = tilePadding,
                            callback = onClick::invoke
                        )(this)
                    }
                }
                is SpacerItem -> {
                    lazyColumn.item {
                        Spacer(Modifier.size(item.width.dp, item.height.dp))
                    }
                }
                else -> this.unknownItem.invoke(lazyColumn, item, idx)
            }
        }
    }
}
