/*
 * Event carrying optional category details; the reducer rebuilds the listing only when details
 * exist and items already show.
 */
package ui2

import app.category2.CartPlacementMapper
import app.category2.CategoryDetailsRepository.CategoryDetails

data class CartUpdated(
  val mapCategoryDetailsToListingState: CartPlacementMapper,
  val categoryDetails: CategoryDetails?,
  val isFromSearch: Boolean,
  val isFromDeepLinkBanner: Boolean,
) : ProductDetailCheckout
