/*
 * Retrofit declarations for the recommendation and home endpoints. Each one sends the hub as the
 * hub-slug header and the delivery method name as the locale header, and returns an unexecuted
 * Call that the repository later runs on the IO dispatcher.
 */
package api

import com.melvotec.consumer.api.internal.models.home.HomeDto
import com.melvotec.consumer.api.internal.models.recommendations.CartRecommendationsRequestDto
import com.melvotec.consumer.api.internal.models.recommendations.ProductRecommendationsResponseDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

internal interface RecommendationsService {

    @GET("consumer-backend/discovery/v1/search/recommendations")
    fun searchRecommendations(
        @Header("hub-slug") hubId: String,
        @Header("locale") deliveryMethodName: String,
        @Header("flink-product-images") productImage: String
    ): Call<ProductRecommendationsResponseDto>

    @GET("consumer-backend/homescreen/v2/home")
    fun getHome(
        @Header("hub-slug") hubId: String,
        @Header("locale") deliveryMethodName: String,
        @Header("Accept") accept: String,
    ): Call<HomeDto>

    /**
     * The product list travels in the request body, serialized by the configured converter, while
     * the image format and hub stay in headers.
     */
    @POST("consumer-backend/discovery/v1/cart/recommendations")
    fun postCartRecommendations(
        @Header("hub-slug") hubId: String,
        @Header("locale") deliveryMethodName: String,
        @Header("flink-product-images") productImage: String,
        @Body products: CartRecommendationsRequestDto
    ): Call<ProductRecommendationsResponseDto>
}
