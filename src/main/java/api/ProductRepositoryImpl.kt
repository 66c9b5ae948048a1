/*
 * Implements ProductRepository over ConsumerApi. Each method wraps its inputs in a request body
 * and builds the Call, then runs callApi with the logger on the IO dispatcher, mapping response
 * DTOs to app models.
 */
package api

import com.melvotec.consumer.api.internal.models.GetProductsBySkuBody
import com.melvotec.consumer.api.internal.models.GetQuantitiesRequestDto
import app.di.AddressFormConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import product.mapping.toProduct
import app.cart.measurement.RemoteLogger
import app.cart.model.Product
import app.cart.model2.AvailableQuantities

public class ProductRepositoryImpl(
    private val consumerService: ConsumerApi,
    addressFormConfig: AddressFormConfig,
    private val flinkLogger: RemoteLogger,
) : ProductRepository {
    override suspend fun getAvailableQuantities(
        hub: String,
        locale: String,
        productSkus: ArrayList<String>,
    ): ApiResult<List<AvailableQuantities>> {
        // The single hub argument fills both the hub and hub-slug headers, and the SKU list is
        // wrapped in GetQuantitiesRequestDto.
        val apiCall = consumerService.getAvailableQuantities(
            hub = hub,
            hubSlug = hub,
            locale = locale,
            productSkus = GetQuantitiesRequestDto(productSkus),
        )
        return withContext(Dispatchers.IO) {
            // Only productSKU and quantity are copied from each DTO into AvailableQuantities, and
            // the list order is kept.
            callApi(apiCall, flinkLogger) { dto ->
                dto.map { AvailableQuantities(productSKU = it.productSKU, quantity = it.quantity) }
            }
        }
    }

    override suspend fun getProductsBySku(
        hubSlug: String,
        locale: String,
        skus: List<String>,
    ): ApiResult<List<Product>> {
        // The image header is fixed to square-thumbnails, so callers cannot ask for another image
        // variant.
        val apiCall = consumerService.getProductsBySku(
            hubSlug = hubSlug,
            locale = locale,
            flinkImages = "square-thumbnails",
            body = GetProductsBySkuBody(skus = skus),
        )
        return withContext(Dispatchers.IO) {
            // Only the response's products field is mapped, and each element becomes one Product.
            callApi(apiCall, flinkLogger) { response ->
                response.products.map { it.toProduct() }
            }
        }
    }
}
