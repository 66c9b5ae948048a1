/*
 * Product listing state that carries a new product detail view state after the cart changes.
 */
package app.feed.ui

import app.deleteaccount.state.PdpViewState

internal data class CartUpdated(
    public val newState: PdpViewState,
) : ProductListingState
