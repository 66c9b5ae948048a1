/*
 * Finds cart items whose stock in the selected hub falls short. fetchQuantitiesForHub resolves the
 * hub and a language path from its country code, then requests quantities for every cached cart
 * SKU. On success it hands them to fetchQuantities, which compares them with the cart cache.
 * Failures are returned as Result.failure rather than thrown.
 */
package checkout2

import api.ApiResult
import api.ProductRepository
import app.cart.SyncSource
import app.cart.model.HubDetail
import app.cart4.PageSource
import app.cart.model2.AvailableQuantities
import app.hub.repository.HubClient
import app.locale.LanguageResolver
import com.melvotec.consumer.feature.base.checkout.GetQuantitiesFailedException
import com.melvotec.consumer.feature.base.checkout.NoHubSelectedException

class QuantitiesFetcher(
    private val apiClient: ProductRepository,
    private val cartRepository: SyncSource,
    private val productRepository: PageSource,
    private val hubRepository: HubClient,
    private val languageResolver: LanguageResolver
) {

    // Returns the cart items that are unavailable or available in a smaller quantity than in the cart.
    suspend fun fetchQuantities(actual: List<AvailableQuantities>): List<AvailableQuantities> {
        // Pages are fetched for the returned quantities before the cart cache is compared.
        productRepository.fetchPages(actual)

        return cartRepository.readCache().mapNotNull { product ->
            val actualCount = actual.firstOrNull { it.productSKU == product.sku }
            when {
                // A cart SKU missing from the response counts as unavailable; for example, a cart
                // with 3 of an absent SKU yields quantity 0.
                actualCount == null -> AvailableQuantities(
                    productSKU = product.sku,
                    quantity = 0
                )

                // A cart count of 5 against 2 available yields (sku, 2); an equal or larger stock
                // gives null and is dropped.
                actualCount.quantity < product.count -> AvailableQuantities(product.sku, actualCount.quantity)
                else -> null
            }
        }
    }

    suspend fun fetchQuantitiesForHub(): Result<List<AvailableQuantities>> {
        val hub: HubDetail = hubRepository.setEnabled(false).getOrNull()
            ?: return Result.failure(NoHubSelectedException)

        val language = languageResolver.withLanguagePath(hub.countryCode)
        val skus = cartRepository.readCache().map { it.sku }

        // An error response becomes GetQuantitiesFailedException carrying its message, or an empty
        // string when there is none.
        return when (val result = apiClient.getAvailableQuantities(hub.slug, language, ArrayList(skus))) {
            is ApiResult.Error -> Result.failure(GetQuantitiesFailedException(result.error.message.orEmpty()))
            is ApiResult.Exception -> Result.failure(result.exception)
            is ApiResult.Success -> Result.success(fetchQuantities(result.value))
        }
    }

}
