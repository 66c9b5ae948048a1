/*
 * Declares two Retrofit GET endpoints that return delivery tier data for a country, selected by a
 * hub-slug header and the caller's latitude and longitude, with an optional delivery tier id
 * passed as a query parameter.
 */
package app.delivery

import com.melvotec.consumer.repository.dorrizo.impl.DorriZoResponseDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

internal interface DorriZoApi {

    @GET("checkout-bff/v1/delivery-tiers/{countryCode}")
    fun getDorriZoV2(
        @Header("hub-slug") hubSlug: String,
        @Path("countryCode") countryCode: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("delivery_tier_id") deliveryTierId: String?,
        @Query("cart_id") cartId: String?
    ): Call<DorriZoResponseDto>

    /**
     * Same request as the endpoint above, sent to a cart path and without a cart id parameter.
     */
    @GET("cart/v3/cart/delivery-tiers/{countryCode}")
    fun getCartDorriZo(
        @Header("hub-slug") hubSlug: String,
        @Path("countryCode") countryCode: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("delivery_tier_id") deliveryTierId: String?,
    ): Call<DorriZoResponseDto>
}
