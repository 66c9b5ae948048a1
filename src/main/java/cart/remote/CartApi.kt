/*
 * Declares the Retrofit endpoints of the cart service under cart/v3/cart: creating a cart, reading
 * and updating it, setting its delivery information and rider tip, and preparing it for ordering.
 * Each method returns an unexecuted Call, so the caller decides when and on which thread it runs
 * and how the response is mapped. Most endpoints identify the hub and locale through headers,
 * while the rider-tip endpoint sends only the path and body.
 */
package cart.remote

import com.melvotec.consumer.api.cart.impl.dto.CartDto
import com.melvotec.consumer.api.cart.impl.dto.CreateCartRequestDto
import com.melvotec.consumer.api.cart.impl.dto.PrepareCartRequestDto
import com.melvotec.consumer.api.cart.impl.dto.PrepareCartResponseDto
import com.melvotec.consumer.api.cart.impl.dto.SimplifiedCartDto
import com.melvotec.consumer.api.cart.impl.dto.UpdateCartRequestDto
import com.melvotec.consumer.api.cart.impl.dto.UpdateDeliveryInfoRequestDto
import com.melvotec.consumer.api.cart.impl.dto.UpdateRiderTipRequestDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface CartApi {

  /**
   * Only this endpoint carries the capability header, and it answers with the simplified cart
   * rather than the full CartDto.
   */
  @POST("cart/v3/cart")
  fun createCart(
    @Header("hub") hub: String,
    @Header("hub-slug") hubSlug: String,
    @Header("locale") locale: String,
    @Header("flink-capability") flinkCapability: String,
    @Body request: CreateCartRequestDto,
  ): Call<SimplifiedCartDto>

  @GET("cart/v3/cart/{cartId}")
  fun getCart(
    @Header("hub") hub: String,
    @Header("hub-slug") hubSlug: String,
    @Header("locale") locale: String,
    @Path("cartId") cartId: String,
  ): Call<CartDto>

  @PUT("cart/v3/cart/{cartId}")
  fun updateCart(
    @Header("hub") hub: String,
    @Header("hub-slug") hubSlug: String,
    @Header("locale") locale: String,
    @Header("source") source: String,
    @Path("cartId") cartId: String,
    @Body body: UpdateCartRequestDto,
  ): Call<CartDto>

  /**
   * The result type is Unit, so a successful answer carries no cart.
   */
  @PUT("cart/v3/cart/{cartId}/delivery-information")
  fun updateDeliveryInfo(
    @Header("hub") hub: String,
    @Header("hub-slug") hubSlug: String,
    @Header("locale") locale: String,
    @Path("cartId") cartId: String,
    @Body body: UpdateDeliveryInfoRequestDto,
  ): Call<Unit>

  @PUT("cart/v3/cart/{cartId}/rider-tip")
  fun updateRiderTip(
    @Path("cartId") cartId: String,
    @Body body: UpdateRiderTipRequestDto
  ): Call<CartDto>

  /**
   * The retry header is an Int, sent as its decimal text.
   */
  @PUT("cart/v3/cart/{cartId}/prepare-cart")
  fun prepareCart(
    @Header("hub") hub: String,
    @Header("hub-slug") hubSlug: String,
    @Header("locale") locale: String,
    @Header("retry") retryCount: Int,
    @Path("cartId") cartId: String,
    @Body body: PrepareCartRequestDto
  ): Call<PrepareCartResponseDto>
}
