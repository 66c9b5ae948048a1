package api

interface RecommendationsRepository {
    /**
     * Results are typed Any, so callers must check the returned object themselves.
     */
    suspend fun getHome(hubId: String, deliveryMethodName: String): Any
    suspend fun getProductRecommendations(hubId: String, deliveryMethodName: String): Any
    suspend fun getCartRecommendations(
        hubId: String,
        deliveryMethodName: String,
        product: List<String>
    ): Any
}
