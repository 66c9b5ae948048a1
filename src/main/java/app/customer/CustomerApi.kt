/*
 * Retrofit declarations for the customer endpoints. Each method returns an unexecuted Call, and in
 * this code the callers run those calls through callApi. Four methods send a "locale" header:
 * getCustomer, getBadges, getRaf and sendOtp. updateCustomer, getVerificationStatus and
 * loginWithEmail send no header.
 */
package app.customer

import com.melvotec.consumer.library.customer.BadgesResponseDto
import com.melvotec.consumer.library.customer.CustomerProfileDto
import com.melvotec.consumer.library.customer.CustomerSendOtpRequestDto
import com.melvotec.consumer.library.customer.CustomerUpdateRequestDto
import com.melvotec.consumer.library.customer.LoginRequestDto
import com.melvotec.consumer.library.customer.LoginResponseDto
import com.melvotec.consumer.library.customer.RafResponseDto
import com.melvotec.consumer.library.customer.VerificationStatusDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

internal interface CustomerApi {
    @GET("customer-http/v1/me")
    fun getCustomer(
        @Header("locale") locale: String,
    ): Call<CustomerProfileDto>

    @GET("customer-http/v1/badges")
    fun getBadges(
        @Header("locale") locale: String,
    ): Call<BadgesResponseDto>

    @GET("customer-http/v1/me/raf")
    fun getRaf(
        @Header("locale") locale: String,
    ): Call<RafResponseDto>

    /**
     * The Unit body type means the response content is ignored, so sendOtp maps success to Unit.
     */
    @POST("customer-http/v1/send-otp")
    fun sendOtp(
        @Body request: CustomerSendOtpRequestDto,
        @Header("locale") locale: String,
    ): Call<Unit>

    /**
     * This is a PUT on the same path that getCustomer reads, and it returns the full profile, so
     * both updateName and updatePhone map its reply with mapToCustomer.
     */
    @PUT("customer-http/v1/me")
    fun updateCustomer(
        @Body request: CustomerUpdateRequestDto,
    ): Call<CustomerProfileDto>

    @GET("customer-http/v1/me/verification-status")
    fun getVerificationStatus(): Call<VerificationStatusDto>

    @POST("customer-http/v1/login/email")
    fun loginWithEmail(
        @Body request: LoginRequestDto,
    ): Call<LoginResponseDto>
}
