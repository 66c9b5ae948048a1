/*
 * Recommendations payload, where the title and the product list may both be null.
 */
package recommendations

data class ProductRecommendationsResponse(
    val title: String?,
    val recommendationProducts: List<RecommendationProduct>?,
)
