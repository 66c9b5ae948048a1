package app.feed.ui

import app.layout.ListingState
import app.pdp.PdpConfig
import app.product.imageslider.ProductImageSliderState

/**
 * The changes the product detail view model reduces into its screen state.
 */
sealed interface ProductListingState

/**
 * A loaded product: its title, image slider and listing, and the page's config (background).
 */
data class SuccessState(
    val title: String,
    val imageSliderState: ProductImageSliderState?,
    val listingState: ListingState,
    val config: PdpConfig?,
) : ProductListingState
