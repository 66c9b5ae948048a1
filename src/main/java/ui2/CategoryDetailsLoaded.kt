/*
 * Event for fully loaded category data; the reducer builds the listing and tab row from it and
 * clears loading.
 */
package ui2

import app.category2.CartPlacementMapper
import app.category2.CategoryDetailsRepository.CategoryDetails
import app.category2.DetailsSubCategory

data class CategoryDetailsLoaded(
  val mapCategoryDetailsToListingState: CartPlacementMapper,
  val categoryDetails: CategoryDetails,
  val subCategories: List<DetailsSubCategory>,
  val isLargeProductTilesOn: Boolean,
  val isFromSearch: Boolean,
  val isFromDeepLinkBanner: Boolean,
) : ProductDetailCheckout
