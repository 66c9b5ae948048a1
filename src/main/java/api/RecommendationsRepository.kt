/*
 * Contract for fetching home content and product or cart recommendations for a hub and delivery
 * method; the recommendation results come wrapped in ApiResult with a nullable body.
 */
package api

import recommendations.ProductRecommendationsResponse

interface RecommendationsRepository {
    suspend fun getHome(hubId: String, deliveryMethodName: String): Any
    suspend fun getProductRecommendations(hubId: String, deliveryMethodName: String): ApiResult<ProductRecommendationsResponse?>
    suspend fun getCartRecommendations(
        hubId: String,
        deliveryMethodName: String,
        product: List<String>
    ): ApiResult<ProductRecommendationsResponse?>
}
