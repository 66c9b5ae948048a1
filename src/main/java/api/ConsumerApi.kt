/*
 * Retrofit endpoints that POST product SKUs to the consumer backend, one for available quantities
 * per SKU and one for product data. Each returns an unexecuted Call that the caller must execute
 * or enqueue.
 */
package api

import com.melvotec.consumer.api.internal.models.AvailableQuantitiesDto
import com.melvotec.consumer.api.internal.models.GetProductsBySkuBody
import com.melvotec.consumer.api.internal.models.GetProductsBySkuResponse
import com.melvotec.consumer.api.internal.models.GetQuantitiesRequestDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

public interface ConsumerApi {
    /**
     * The hub value goes out under two headers, hub and hub-slug, and ProductRepositoryImpl passes
     * the same string to both.
     */
    @POST("consumer-backend/discovery/v1/products/amounts-by-sku")
    public fun getAvailableQuantities(
        @Header("hub") hub: String,
        @Header("hub-slug") hubSlug: String,
        @Header("locale") locale: String,
        @Body productSkus: GetQuantitiesRequestDto,
    ): Call<List<AvailableQuantitiesDto>>

    @POST("consumer-backend/discovery/v3/products")
    public fun getProductsBySku(
        @Header("hub-slug") hubSlug: String,
        @Header("locale") locale: String,
        @Header("flink-product-images") flinkImages: String,
        @Body body: GetProductsBySkuBody,
    ): Call<GetProductsBySkuResponse>
}
