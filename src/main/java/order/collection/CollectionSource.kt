package order.collection

import app.collection.FetchCollectionResponse

public interface CollectionSource {
    /**
     * Fetches one collection by id, suspending until the Result is available.
     */
    public suspend fun fetchCollection(collectionId: String): Result<FetchCollectionResponse>
}
