/*
 * Retrofit declaration of the product-detail GET request. The hub slug and locale travel as
 * request headers, while the SKU fills the URL path segment.
 */
package app.pdp

import com.melvotec.consumer.library.pdp.PdpResponseDto
import retrofit2.http.Header
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

internal interface PdpApi {
    @GET("consumer-backend/discovery/v2/pdp/{sku}")
    fun getPdp(
        @Header("hub-slug") hubSlug: String,
        @Header("locale") locale: String,
        @Path("sku") sku: String,
    ): Call<PdpResponseDto>
}
