/*
 * Pairs a fetched collection with its optional empty-state texts.
 */
package app.collection

import app.cart.model.Collection

data class FetchCollectionResponse(
    val collection: Collection,
    val emptyState: EmptyCollectionState?
)
