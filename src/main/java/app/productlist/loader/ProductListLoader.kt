package app.productlist.loader

import Pt.b_2
import Pt.e
import app.cart.SyncSource
import com.melvotec.consumer.feature.productlist.CreateCartForItemsBlock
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
    suspend fun loadState(): CreateCartForItemsBlock {
        // When the store returns null, the state is Error with no title, tabRows or listingItems
        // set.
        val productListData = productListDataStore.get() ?: return CreateCartForItemsBlock(
            seeAllSource = CreateCartForItemsBlock.SeeAllSource.Error,
        )

        return CreateCartForItemsBlock(
            seeAllSource = CreateCartForItemsBlock.SeeAllSource.Ready,
            title = productListData.title,
            tabRows = productListData.tabRows.e(),
            listingItems = loadTiles(productListData),
        )
    }

    /**
     * Rebuilds listingItems in the same order, replacing each product tile's max with
     * cartRepository.fetchSize for its sku; other item types pass through unchanged. Fetches run
     * one after another, one per present tile, e.g. a ThreeProductTiles with productTile3 null
     * makes two calls.
     */
    suspend fun loadTiles(productListData: ProductListData): b_2<ButtonStyleHost> {
        val listingItems = productListData.listingItems
        return buildList {
            listingItems.forEach {
                // productTile2 and productTile3 are optional; a null tile stays null and triggers
                // no fetch.
                when (it) {
                    is TwoProductTiles -> add(
                        it.copy(
                            firstProductTileState = it.firstProductTileState.copy(
                                max = cartRepository.fetchSize(it.firstProductTileState.sku),
                            ),
                            productTile2 = it.productTile2?.let { productTile2 ->
                                productTile2.copy(max = cartRepository.fetchSize(productTile2.sku))
                            },
                        ),
                    )
                    is ThreeProductTiles -> add(
                        it.copy(
                            firstProductTileState = it.firstProductTileState.copy(
                                max = cartRepository.fetchSize(it.firstProductTileState.sku),
                            ),
                            productTile2 = it.productTile2?.let { productTile2 ->
                                productTile2.copy(max = cartRepository.fetchSize(productTile2.sku))
                            },
                            productTile3 = it.productTile3?.let { productTile3 ->
                                productTile3.copy(max = cartRepository.fetchSize(productTile3.sku))
                            },
                        ),
                    )
                    is ListProductTileItem -> addListProductTileCartQuantity(it)

                    else -> add(it)
                }
            }
        }.e()
    }

    /**
     * Declared on the builder's MutableList so it can add to the list inside buildList.
     */
    private suspend fun MutableList<ButtonStyleHost>.addListProductTileCartQuantity(
        listProductTileItem: ListProductTileItem,
    ) {
        val productTileState = listProductTileItem.productTileState

        add(
            listProductTileItem.copy(
                productTileState = productTileState.copy(
                    max = cartRepository.fetchSize(productTileState.sku),
                ),
            ),
        )
    }
}
