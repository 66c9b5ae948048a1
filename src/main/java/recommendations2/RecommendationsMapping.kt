/*
 * Converts the recommendations API DTO into the domain response, passing the title on as the
 * serving id and mapping each item to a product with its context payload.
 */
package recommendations2

import app.cart.model.ProductContext
import com.melvotec.consumer.api.internal.models.recommendations.ProductRecommendationsResponseDto
import product.mapping.toProduct
import recommendations.ProductRecommendationsResponse
import recommendations.RecommendationProduct

internal fun ProductRecommendationsResponseDto.toRecommendations(): ProductRecommendationsResponse {
    val servingId = title
    // A null recommendations list yields no products.
    val products = recommendations?.map {
        RecommendationProduct(
            product = it.toProduct(),
            productContext = ProductContext(payload = it.productContext),
        )
    } ?: emptyList()
    return ProductRecommendationsResponse(servingId, products)
}
