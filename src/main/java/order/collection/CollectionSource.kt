package order.collection

import app.product.api.Outcome

public interface CollectionSource {
    /**
     * Fetches one collection by id, suspending until the Outcome is available.
     */
    public suspend fun fetchCollection(id: String): Outcome<Collection, CollectionApiError, Any>
}
