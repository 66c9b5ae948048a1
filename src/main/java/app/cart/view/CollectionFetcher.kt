package app.cart.view

interface CollectionFetcher {
    /**
     * Returns an untyped Result; callers must check failure and cast the success value.
     */
    suspend fun fetchCollection(collectionId: String): Result<Any>
}
