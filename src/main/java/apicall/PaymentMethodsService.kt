/*
 * Declares Retrofit endpoints of a payment backend for prime, order and wallet payment methods,
 * plus deleting a wallet method and setting the default one. Every method sends locale and
 * hub-slug headers and returns an unexecuted Call. Callers such as UnitCall and
 * WalletPaymentMethodsCall execute that Call and map the response.
 */
package apicall

import com.melvotec.consumer.library.payments.model.PaymentMethodsResponseDto
import com.melvotec.consumer.library.payments.model.SetPaymentMethodAsRequestDto
import com.melvotec.consumer.library.payments.model.WalletPaymentMethodsResponseDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface PaymentMethodsService {
    @GET("payment-bff/v1/payment-methods/prime")
    fun getPrimePaymentMethods(
        @Header("locale") locale: String,
        @Header("hub-slug") hubSlug: String,
    ): Call<PaymentMethodsResponseDto>

    @GET("payment-bff/v1/payment-methods/orders")
    fun getOrderPaymentMethods(
        @Header("locale") locale: String,
        @Header("hub-slug") hubSlug: String,
    ): Call<PaymentMethodsResponseDto>

    @GET("payment-bff/v1/wallet/payment-methods")
    fun getWalletPaymentMethods(
        @Header("locale") locale: String,
        @Header("hub-slug") hubSlug: String,
    ): Call<WalletPaymentMethodsResponseDto>

    /**
     * Retrofit puts the id into the path segment and URL-encodes it. The Unit response type suits
     * UnitCall, which accepts an empty body.
     */
    @DELETE("payment-bff/v1/wallet/payment-methods/{id}")
    fun deleteWalletPaymentMethod(
        @Header("locale") locale: String,
        @Header("hub-slug") hubSlug: String,
        @Path("id") id: String,
    ): Call<Unit>

    @PUT("payment-bff/v1/wallet/payment-methods/set-default")
    fun setDefaultWalletPaymentMethod(
        @Header("locale") locale: String,
        @Header("hub-slug") hubSlug: String,
        @Body body: SetPaymentMethodAsRequestDto,
    ): Call<Unit>
}
