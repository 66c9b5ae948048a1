/*
 * Declares a Retrofit GET call that fetches the server-driven order details for one order id,
 * sending the locale as a request header.
 */
package app.order.cards

import com.melvotec.consumer.library.sdui.SDUIResponseDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface OrderDetailsApi {
    @GET("/consumer-backend/order-experience-bff/v1/sdui/order-details/{orderId}")
    fun fetchOrderDetails(@Path("orderId") orderId: String, @Header("locale") locale: String): Call<SDUIResponseDto>
}
