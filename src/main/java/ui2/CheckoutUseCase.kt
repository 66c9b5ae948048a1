/*
 * Reduces checkout screen events into a new ViewState, one event at a time. Load and error events
 * toggle loading and error flags. Loaded and cart-updated events pass category data through the
 * event's CartPlacementMapper to rebuild the listing. Scroll and tab events update only the tab
 * position, which scroll derives by counting Header items in the listing.
 */
package ui2

import app.layout.Header
import app.ui2.CategoryTabRowItem
import kotlinx.collections.immutable.toImmutableList
import ui2.ErrorType.GENERIC
import ui2.ErrorType.NETWORK

object CheckoutUseCase {

  /**
   * Every branch returns either a copy of oldState or a fresh ViewState(); the when is exhaustive
   * over the handled events.
   */
  suspend fun reduce(oldState: ViewState, event: ProductDetailCheckout): ViewState {
    return when (event) {
      is InitialCategoryLoad -> oldState.copy(
        isLoading = true,
        isLargeProductTilesOn = event.isLargeProductTilesOn,
      )

      is EmptyCategoryLoaded -> ViewState()
      is ConnectionError -> oldState.copy(isLoading = false, error = NETWORK)
      is GenericError -> oldState.copy(isLoading = false, error = GENERIC)
      is CategoryDetailsLoaded -> {
        // Sub-categories come from the event itself here, whereas CartUpdated takes them from
        // categoryDetails.
        val listingState = event.mapCategoryDetailsToListingState.assemble(
          parentCategory = event.categoryDetails.parentCategory,
          subCategories = event.subCategories,
          categoryProducts = event.categoryDetails.categoryProducts,
          sectionIndexes = event.categoryDetails.sectionIndexes,
          isFromSearch = event.isFromSearch,
          isFromDeepLinkBanner = event.isFromDeepLinkBanner,
        )
        // Tabs are built in the same order as subCategories, so a tab position equals the count of
        // headers scrolled past.
        val categoryTitles = event.subCategories
            .map { subCategory ->
              CategoryTabRowItem(
                id = subCategory.id,
                title = subCategory.title,
                null,
              )
            }
        oldState.copy(
          listingState = listingState,
          tabRowState = categoryTitles.toImmutableList(),
          isLoading = false,
          isLargeProductTilesOn = event.isLargeProductTilesOn,
        )
      }

      is CartUpdated -> {
        // Skips the rebuild while the listing is still empty, so a cart change arriving before the
        // first load does not produce a listing early.
        val shouldUpdateListingState =
          oldState.listingState.items.isNotEmpty() && event.categoryDetails != null
        if (shouldUpdateListingState) {
          val listingState = event.mapCategoryDetailsToListingState.assemble(
            parentCategory = event.categoryDetails.parentCategory,
            subCategories = event.categoryDetails.subCategories,
            categoryProducts = event.categoryDetails.categoryProducts,
            sectionIndexes = event.categoryDetails.sectionIndexes,
            isFromSearch = event.isFromSearch,
            isFromDeepLinkBanner = event.isFromDeepLinkBanner,
          )
          oldState.copy(listingState = listingState)
        } else {
          oldState
        }
      }

      is VisibleItemIndexesChanged -> {
        // Only tabPosition changes; the listing itself is untouched by scrolling.
        val tabIndex =
          getTabIndexFromRecyclerViewIndex(
            oldState.listingState.items,
            event.firstVisibleIndex,
            event.lastVisibleIndex,
          )
        oldState.copy(
          tabPosition = tabIndex,
        )
      }

      is SubCategoryTabSelected -> {
        oldState.copy(tabPosition = event.position)
      }
    }
  }

  /**
   * Counts Header items strictly before endIndex; for example [Header, p, Header, p] with endIndex
   * 3 gives 2.
   */
  private fun List<Any>.headerCountBefore(endIndex: Int): Int {
    return take(endIndex)
        .count { it is Header }
  }

  private fun getTabIndexFromRecyclerViewIndex(
    items: List<Any>,
    firstVisibleIndex: Int,
    lastVisibleIndex: Int,
  ): Int {
    return when (firstVisibleIndex) {
      // means we reached always the first tab (very first category)
      0 -> {
        0
      }

      else -> {
        // When the list's last item is visible, the result is the number of headers before that
        // last item.
        val lastVisibleItem = items.lastIndex
        if (lastVisibleIndex == lastVisibleItem) {
          items.headerCountBefore(
            endIndex = lastVisibleIndex,
          )
        } else {
          // Otherwise the result is the number of headers before the first visible item, plus one
          // if that item is itself a Header. For example, [Header, p, p, Header, p] with
          // firstVisibleIndex 3 gives 1 + 1 = 2.
          var n = items.headerCountBefore(
            endIndex = firstVisibleIndex,
          )
          // getOrNull keeps an index beyond the list from throwing.
          if (items.getOrNull(firstVisibleIndex) is Header) {
            n++
          }
          n
        }
      }
    }
  }
}
