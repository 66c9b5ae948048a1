package app.cart.view

interface CollectionFetcher {
    /**
     * The collection with its empty state, or the failure that kept it from coming.
     */
    suspend fun fetchCollection(collectionId: String): Result<app.collection.FetchCollectionResponse>
}
