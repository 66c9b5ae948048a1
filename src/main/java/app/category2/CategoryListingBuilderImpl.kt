/*
 * Refreshes product counts in a category listing. Each two-tile row gets copies of its product
 * tiles with a count fetched from the SyncSource by SKU. All other rows pass through unchanged.
 * Fetches run in order, one per tile, and the result is a copy of the view state with a new
 * ListingState built from the mapped items.
 */
package app.category2

import app.cart.SyncSource
import app.category.detail.CategoryDetailV2ViewState
import kotlinx.collections.immutable.toImmutableList
import app.layout.ListingState
import app.layout.TwoProductTiles

internal class CategoryListingBuilderImpl : CategoryListingBuilder {
  override suspend fun buildListing(categoryDetail: CategoryDetailV2ViewState, provider: SyncSource): CategoryDetailV2ViewState {
    val newItems = categoryDetail.listingState.items.map { item ->
      when (item) {
        is TwoProductTiles -> {
          val firstAsync = provider.fetchSize(item.firstProductTileState.sku)
          val first = item.firstProductTileState.copy(
            count = firstAsync.toLong()
          )
          // A row may hold only one product, so the second fetch is skipped and the slot stays
          // null.
          val second = if (item.secondProductTileState != null) {
            val secondAsync = provider.fetchSize(item.secondProductTileState.sku)
            item.secondProductTileState.copy(
              count = secondAsync.toLong()
            )
          } else {
            null
          }
          TwoProductTiles(
            firstProductTileState = first,
            secondProductTileState = second
          )
        }
        else -> item
      }
    }
    return categoryDetail.copy(
      listingState = ListingState(
        items = newItems.toImmutableList()
      )
    )
  }
}
