/*
 * Builds the product list screen state from stored listing data, replacing each product tile's
 * count with a cart size fetched for its sku. loadState reads the store once and returns an Error
 * state if nothing is stored; otherwise it returns a Ready state whose items come from loadTiles.
 * loadTiles walks the listing items and hands single-tile items to addListProductTileCartQuantity,
 * which appends to the same list under construction. All fetches are suspending calls made one at
 * a time.
 */
package app.productlist.loader

import app.cart.SyncSource
import com.melvotec.consumer.feature.productlist.ProductListState
import app.layout.ButtonStyleHost
import app.layout.ListProductTileItem
import app.layout.ThreeProductTiles
import app.layout.TwoProductTiles
import listing.ProductListData
import listing.ProductListStore

class ProductListLoader(
    val productListDataStore: ProductListStore,
    val cartRepository: SyncSource,
) {
    suspend fun loadState(): ProductListState {
        // When the store returns null, only the status is set and every other field keeps its
        // default, so the result carries no title, tabs or items.
        val productListData = productListDataStore.get() ?: return ProductListState(
            status = ProductListState.Status.Error,
        )

        // Ready is produced only after loadTiles has finished every fetch. An exception from
        // fetchSize propagates out of loadState instead of turning into an Error state.
        return ProductListState(
            status = ProductListState.Status.Ready,
            title = productListData.title,
            tabs = productListData.tabRows,
            items = loadTiles(productListData),
        )
    }

    /**
     * Rebuilds listingItems in the same order, replacing each product tile's count with
     * cartRepository.fetchSize for its sku; other item types pass through unchanged. Fetches run
     * one after another, one per present tile, e.g. a ThreeProductTiles with thirdProductTileState null
     * makes two calls.
     */
    suspend fun loadTiles(productListData: ProductListData): List<ButtonStyleHost> {
        val listingItems = productListData.listingItems
        // buildList supplies a MutableList receiver, which is what lets the private extension
        // below call add directly.
        return buildList {
            listingItems.forEach {
                // The second and third tiles are optional; a null tile stays null and triggers
                // no fetch.
                when (it) {
                    is TwoProductTiles -> add(
                        it.copy(
                            firstProductTileState = it.firstProductTileState.copy(
                                count = cartRepository.fetchSize(it.firstProductTileState.sku),
                            ),
                            secondProductTileState = it.secondProductTileState?.let { productTile2 ->
                                productTile2.copy(count = cartRepository.fetchSize(productTile2.sku))
                            },
                        ),
                    )
                    is ThreeProductTiles -> add(
                        it.copy(
                            firstProductTileState = it.firstProductTileState.copy(
                                count = cartRepository.fetchSize(it.firstProductTileState.sku),
                            ),
                            secondProductTileState = it.secondProductTileState?.let { productTile2 ->
                                productTile2.copy(count = cartRepository.fetchSize(productTile2.sku))
                            },
                            thirdProductTileState = it.thirdProductTileState?.let { productTile3 ->
                                productTile3.copy(count = cartRepository.fetchSize(productTile3.sku))
                            },
                        ),
                    )
                    is ListProductTileItem -> addListProductTileCartQuantity(it)

                    else -> add(it)
                }
            }
        }
    }

    /**
     * Declared as an extension on the list being built so it can run inside buildList. It appends
     * exactly one copy of the item, with its count taken from fetchSize.
     */
    private suspend fun MutableList<ButtonStyleHost>.addListProductTileCartQuantity(
        listProductTileItem: ListProductTileItem,
    ) {
        val productTileState = listProductTileItem.productTileState

        add(
            listProductTileItem.copy(
                productTileState = productTileState.copy(
                    count = cartRepository.fetchSize(productTileState.sku),
                ),
            ),
        )
    }
}
