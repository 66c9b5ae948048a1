/*
 * Maps the substitutes response DTO to the app model. Each entry's original product and its
 * substitutes go through toProduct, and entry order is kept.
 */
package substitutes

import app.substitutes.FetchSubstitutesResult
import app.substitutes.Substitute
import com.melvotec.consumer.repository.cartOOS.network.FetchSubstitutesResultDto
import product.mapping.toProduct

internal fun FetchSubstitutesResultDto.toSubstitutes(): FetchSubstitutesResult {
    val substitutes = data.map { data ->
        val originalProduct = data.originalProduct.toProduct()
        val substitutes = data.substitutes.map { it.toProduct() }

        Substitute(originalProduct, ArrayList(substitutes))
    }

    return FetchSubstitutesResult(ArrayList(substitutes))
}
