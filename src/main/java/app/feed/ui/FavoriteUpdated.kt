/*
 * Product listing state that carries the listing state after a favorite is toggled.
 */
package app.feed.ui

import app.layout.ListingState

public data class FavoriteUpdated(
    public val listingState: ListingState,
) : ProductListingState
