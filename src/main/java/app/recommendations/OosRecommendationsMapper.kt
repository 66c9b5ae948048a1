/*
 * Maps the network DTO to OosRecommendations, converting each recommended item with toProduct.
 */
package app.recommendations

import com.melvotec.consumer.library.oosrecommendations.OosRecommendationsDto
import product.mapping.toProduct

fun OosRecommendationsDto.toRecommendations(): OosRecommendations {
    return OosRecommendations(
        title = title,
        description = description,
        oosProduct = OosProduct(oosProduct.title, oosProduct.thumbnail),
        recommendations = recommendations.items.mapTo(arrayListOf()) { it.toProduct() },
    )
}
