/*
 * Declares the Retrofit calls for orders. They cover history, detail, tracking and its updates,
 * and lookup of an id from an order number. They also cover tracking banners, delivery estimates
 * and self-cancellation. Endpoints sit under different API versions, from v1 to v4. All except
 * getOrderIdByNumber send a locale header.
 */
package app.velvalor.api

import com.melvotec.consumer.library.velvalor.dto.DeliveryEstimateDto
import com.melvotec.consumer.library.velvalor.dto.OrderTrackingBannerDto
import com.melvotec.consumer.library.velvalor.dto.SelfCancellationDto
import com.melvotec.consumer.library.velvalor.dto.SelfCancellationResponseDto
import com.melvotec.consumer.library.velvalor.dto.order.OrderDetailDto
import com.melvotec.consumer.library.velvalor.dto.order.OrderHistoryDto
import com.melvotec.consumer.library.velvalor.dto.order.OrderIdDto
import com.melvotec.consumer.library.velvalor.dto.order.OrderTrackingDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.OrderTrackingUpdateDto

interface OrderApi {
    /**
     * limit is always sent. refundable is left out of the query when it is null.
     */
    @GET("order-experience-bff/v1/orders/user/orders")
    fun getOrderHistory(
        @Header("locale") locale: String,
        @Query("limit") limit: Int,
        @Query("refundable") refundable: Boolean?
    ): Call<OrderHistoryDto>

    @GET("order-experience-bff/v2/orders/{order_id}")
    fun getOrderDetail(
        @Header("locale") locale: String,
        @Path("order_id") orderId: String
    ): Call<OrderDetailDto>

    /**
     * Tracking and its updates share the v3 order path. The updates call only adds the trailing
     * updates segment.
     */
    @GET("order-experience-bff/v3/orders/{order_id}/tracking")
    fun getOrderTracking(
        @Header("locale") locale: String,
        @Path("order_id") orderId: String
    ): Call<OrderTrackingDto>

    @GET("order-experience-bff/v3/orders/{order_id}/tracking/updates")
    fun getOrderTrackingUpdates(
        @Header("locale") locale: String,
        @Path("order_id") orderId: String
    ): Call<OrderTrackingUpdateDto>

    /**
     * This is the only call here without a locale header.
     */
    @GET("order-experience-bff/v1/orders/id_by_number/{order_number}")
    fun getOrderIdByNumber(
        @Path("order_number") orderNumber: String,
    ): Call<OrderIdDto>

    /**
     * include_delivered=true is fixed in the URL, and the response is read as a bare JSON array of
     * banners.
     */
    @GET("order-experience-bff/v4/orders/tracking/entry-point?include_delivered=true")
    fun getOrderTrackingBanners(
        @Header("locale") locale: String,
    ): Call<List<OrderTrackingBannerDto>>

    /**
     * deliveryCoords is sent as a single query string. cartId is left out when it is null.
     */
    @GET("order-experience-bff/v1/orders/delivery-estimate")
    fun getDeliveryEstimate(
        @Header("locale") locale: String,
        @Query("hub_slug") hubSlug: String,
        @Query("delivery_coords") deliveryCoords: String,
        @Query("cart_id") cartId: String?
    ): Call<DeliveryEstimateDto>

    /**
     * The order to cancel travels inside the request body, not in the path.
     */
    @POST("order-experience-bff/v1/orders/cancel")
    fun cancelOrder(
        @Header("locale") locale: String,
        @Body
        selfCancellationDto: SelfCancellationDto
    ): Call<SelfCancellationResponseDto>
}
