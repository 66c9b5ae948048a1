/*
 * Implements the fetcher contract by delegating each call unchanged to the injected collection
 * source.
 */
package app.cart.view

import order.collection.CollectionSource

class CollectionFetcherImpl(
    private val collectionRepository: CollectionSource
) : CollectionFetcher {
    override suspend fun fetchCollection(collectionId: String) =
        collectionRepository.fetchCollection(collectionId = collectionId)
}
