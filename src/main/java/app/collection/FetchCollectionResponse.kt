package app.collection

import app.cart.model.Collection2

/**
 * emptyState is null when the response carries no empty state.
 */
data class FetchCollectionResponse(
    val collection: Collection2,
    val emptyState: EmptyCollectionState?
)
