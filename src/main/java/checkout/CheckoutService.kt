/*
 * Declares the two Retrofit POST calls for a cart's checkout, each taking hub, hub-slug and locale
 * headers, the cart id in the path, and a CheckoutCartRequestDto body. Both return an unexecuted
 * Call of SimplifiedOrderDetailDto that the caller must execute.
 */
package checkout

import com.melvotec.consumer.api.checkout.impl.dto.CheckoutCartRequestDto
import com.melvotec.consumer.api.checkout.impl.dto.SimplifiedOrderDetailDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit interface for the cart checkout endpoints
 */
internal interface CheckoutService {

  /**
   * Fetches the checkout details of a cart
   */
  @POST("cart/v1/cart/{cartId}/checkout/details")
  fun fetchCheckoutDetails(
    @Header("hub") hub: String,
    @Header("hub-slug") hubSlug: String,
    @Header("locale") locale: String,
    @Path("cartId")  cartId: String,
    @Body checkoutCartRequestDto: CheckoutCartRequestDto
  ): Call<SimplifiedOrderDetailDto>


  /**
   * Posts to the checkout path itself rather than the details path, with the same headers and body
   * as fetchCheckoutDetails.
   */
  @POST("cart/v1/cart/{cartId}/checkout")
  fun submitCheckout(
    @Header("hub") hub: String,
    @Header("hub-slug") hubSlug: String,
    @Header("locale") locale: String,
    @Path("cartId")  cartId: String,
    @Body checkoutCartRequestDto: CheckoutCartRequestDto
  ): Call<SimplifiedOrderDetailDto>
}
