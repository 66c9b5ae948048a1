package app.purchase.ui

import app.recommendations.OosRecommendations

/** The out-of-stock sheet's recommendations for a sold-out product (FetchOosRecommendations). */
interface FetchOosRecommendationsUseCase {
    suspend fun fetchRecommendations(productId: String): Result<OosRecommendations>
}
