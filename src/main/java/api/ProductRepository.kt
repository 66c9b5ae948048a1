package api

import app.cart.model.Product
import app.cart.model2.AvailableQuantities

/**
 * Hub and locale are passed on every call rather than held by the repository, so one instance can
 * serve any hub.
 */
public interface ProductRepository {
    /**
     * Gets available quantities for a list of products in a given hub and locale
     *
     * @param hub hub slug to query quantities from
     * @param locale locale to query quantities from
     * @param productSkus products to query quantities for
     * @return an [ApiResult] holding the available quantities for each product
     */
    public suspend fun getAvailableQuantities(
        hub: String,
        locale: String,
        productSkus: ArrayList<String>,
    ): ApiResult<List<AvailableQuantities>>

    /**
     * Fetches products by their SKUs.
     *
     * @param hubSlug The slug of the hub.
     * @param locale The locale for the request.
     * @param skus The list of product SKUs to fetch.
     * @return A [ApiResult] wrapper, a list of products are returned
     */
    public suspend fun getProductsBySku(
        hubSlug: String,
        locale: String,
        skus: List<String>,
    ): ApiResult<List<Product>>
}
