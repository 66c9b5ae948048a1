/*
 * Source of recommendations for a product, returned as an ApiResult of the mapped model.
 */
package app.recommendations

import api.ApiResult

interface OosRecommendationsRepository {
    suspend fun getRecommendations(
        productId: String,
        hubSlug: String,
        locale: String
    ): ApiResult<OosRecommendations>
}
