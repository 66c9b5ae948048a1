/*
 * Declares Retrofit endpoints for delivery options, delivery-option validation and rider tips.
 * Each method only builds a Call, and nothing is sent until a caller executes it, as the Fetch
 * classes do with call.execute(). Every request carries the locale header, and the delivery-option
 * lookups share the lat, long and optional cart and selected-option query parameters.
 */
package checkout

import com.melvotec.consumer.api.checkout.impl.dto.RiderTipsResponseDto
import com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule.CheckoutDeliveryOptionsV2Dto
import com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule.HomeDeliveryOptionsV2Dto
import com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule.ScheduleDeliveryOptionsV2Dto
import com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule.ValidationDeliveryOptionsResultDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface CheckoutApi {
    @GET("checkout-bff/v1/delivery-options/home")
    fun getHomeDeliveryOptions(
        @Header("locale") language: String,
        @Query("lat") selectedLatitude: String,
        @Query("long") selectedLongitude: String,
        @Query("selected_delivery_option_key") selectedDeliveryOptionKey: String?,
        @Query("cart_id") cartId: String?,
    ): Call<HomeDeliveryOptionsV2Dto>

    @GET("checkout-bff/v1/delivery-options/scheduling")
    fun getScheduleDeliveryOptions(
        @Header("locale") language: String,
        @Query("lat") selectedLatitude: String,
        @Query("long") selectedLongitude: String,
        @Query("origin") origin: String,
        @Query("selected_delivery_option_key") selectedDeliveryOptionKey: String?,
        @Query("cart_id") cartId: String?,
    ): Call<ScheduleDeliveryOptionsV2Dto>

    /**
     * This is the only lookup that takes selected_delivery_option_id, and here it is a nullable
     * query value rather than a path segment.
     */
    @GET("checkout-bff/v1/delivery-options/checkout")
    fun getCheckoutDeliveryOptions(
        @Header("locale") language: String,
        @Query("lat") selectedLatitude: String,
        @Query("long") selectedLongitude: String,
        @Query("selected_delivery_option_key") selectedDeliveryOptionKey: String?,
        @Query("cart_id") cartId: String?,
        @Query("selected_delivery_option_id") selectedDeliveryOptionId: String?,
    ): Call<CheckoutDeliveryOptionsV2Dto>

    /**
     * The option id fills the URL path, so it must be non-null and Retrofit URL-encodes it. The
     * coordinates are Doubles, written with toString, unlike the String lat/long of the GET
     * lookups, and cart_id is required.
     */
    @POST("checkout-bff/v1/delivery-options/{selected_delivery_option_id}/validation")
    fun validateDeliveryOption(
        @Header("locale") language: String,
        @Path("selected_delivery_option_id") selectedDeliveryOptionId: String,
        @Query("lat") latitude: Double,
        @Query("long") longitude: Double,
        @Query("cart_id") cartId: String,
    ): Call<ValidationDeliveryOptionsResultDto>

    @GET("checkout-bff/v1/rider-tips")
    fun getRiderTips(
        @Header("locale") language: String,
    ): Call<RiderTipsResponseDto>
}
