/*
 * Declares the Retrofit endpoints for the voucher wallet and for applying or removing a voucher.
 * Every one sends the locale and hub slug as headers and returns an unexecuted Call.
 */
package app.vouchers

import com.melvotec.consumer.library.api.vouchers.VoucherApplyRequestDto
import com.melvotec.consumer.library.api.vouchers.VoucherApplyResponseDto
import com.melvotec.consumer.library.api.vouchers.VoucherRemoveRequestDto
import com.melvotec.consumer.library.api.vouchers.VouchersDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

internal interface VouchersService {
    /**
     * The cart id query is nullable, and Retrofit leaves out a null query parameter, so the
     * request then carries no cart_id.
     */
    @GET("voucher/v1/voucher/wallet")
    fun fetchWallet(
        @Header("locale") locale: String,
        @Header("hub-slug") hubSlug: String,
        @Query("cart_id") cartId: String?
    ): Call<VouchersDto>

    @POST("voucher/v1/voucher/apply")
    fun applyVoucher(@Header("locale") locale: String, @Header("hub-slug") hubSlug: String, @Body voucherRequestDto: VoucherApplyRequestDto): Call<VoucherApplyResponseDto>

    @POST("voucher/v1/voucher/remove")
    fun removeVoucher(@Header("locale") locale: String, @Header("hub-slug") hubSlug: String, @Body voucherRequestDto: VoucherRemoveRequestDto): Call<Unit>
}
