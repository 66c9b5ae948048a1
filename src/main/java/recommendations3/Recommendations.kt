/*
 * Holds one recommendation result: an optional title and its product list.
 */
package recommendations3

import recommendations.RecommendationProduct

data class Recommendations(
    val title: String?,
    val products: List<RecommendationProduct>
)
