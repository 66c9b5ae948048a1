/*
 * Turns the entries of a ListingState into lazy-column items, picking a renderer by entry type and
 * giving each renderer its own padding. Invoking the builder on a LazyListScope walks the entries
 * in order and adds one item for each recognised entry. Titles, headers and descriptions each have
 * their own padding, both multi-tile rows share rowPadding, and single tiles use tilePadding.
 * Entries of any other type are handed to unknownItem with their index, and it decides what, if
 * anything, to add. Only single product tiles get explicit keys; every other item is keyed by its
 * position.
 */
package app.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * onClick is shared by every product tile renderer, and each renderer receives a reference to its
 * invoke as its click callback.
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
    /**
     * keyCounts is created fresh on each call, so tile keys are unique only within a single build
     * of the list.
     */
    override fun invoke(lazyColumn: LazyListScope): Unit {
        // keyCounts counts earlier tiles with the same sku and origin, so tile keys stay unique even
        // when sku and origin repeat, which Compose requires; e.g. the second such tile gets
        // "<sku>:<origin>:1".
        val keyCounts = HashMap<String, Int>()
        // idx is the entry's position in items and is used only in the fallback call to
        // unknownItem for unrecognised types.
        this.items.items.forEachIndexed { idx, item ->
            when (item) {
                is Title -> {
                    // With no key given, Compose identifies this item by its position, so
                    // inserting entries earlier in the list shifts its identity.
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
                        // The with block makes ThreeProductTilesLayout the receiver, so the
                        // four-argument call below resolves to its composable and not to the
                        // ThreeProductTiles data class.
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
                    // The occurrence count is part of the key so repeated products stay distinct
                    val baseKey = "${item.productTileState.sku}:${item.productTileState.trackingOrigin}"
                    // A key depends on how many duplicates come before the tile. For example, if
                    // tiles A:X:0 and A:X:1 exist and the first is removed, the remaining tile
                    // becomes A:X:0 on the next build.
                    val occurrence = keyCounts[baseKey] ?: 0
                    keyCounts[baseKey] = occurrence + 1
                    lazyColumn.item(key = "$baseKey:$occurrence") {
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
                        // The SpacerItem width and height are read as dp values.
                        Spacer(Modifier.size(item.width.dp, item.height.dp))
                    }
                }
                else -> this.unknownItem.invoke(lazyColumn, item, idx)
            }
        }
    }
}
