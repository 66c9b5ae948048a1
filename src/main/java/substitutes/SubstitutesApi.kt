/*
 * Declares the Retrofit POST endpoint for product substitutes. It sends the request body with hub,
 * locale and image-format headers and returns an unexecuted Call for the substitutes response DTO.
 */
package substitutes

import com.melvotec.consumer.repository.cartOOS.network.FetchSubstitutesResultDto
import com.melvotec.consumer.repository.cartOOS.network.SubstitutesRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface SubstitutesApi {
    @POST("consumer-backend/discovery/v3/products/substitutes")
    fun fetchSubstitutes(
        @Header("hub-slug") hubSlug: String,
        @Header("locale") locale: String,
        @Header("flink-product-images") flinkProductImages: String,
        @Body body: SubstitutesRequestBody,
    ): Call<FetchSubstitutesResultDto>
}
