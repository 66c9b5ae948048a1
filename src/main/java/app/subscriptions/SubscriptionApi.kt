/*
 * Declares the Retrofit endpoints of the subscriptions service, and every method sends the hub
 * slug and locale as request headers. Each method returns an unexecuted Call, so callers obtain it
 * through repository.service and decide when to execute it. Endpoints typed Call<Unit> expect no
 * meaningful response body, which is why AcceptRetentionOfferCall and
 * SubmitAuthenticationResultCall accept a 2xx reply without one. Paths are relative, so the base
 * URL of the Retrofit instance that creates this interface completes them.
 */
package app.subscriptions

import com.melvotec.consumer.library.subscriptions.CancelSubscriptionRequest
import com.melvotec.consumer.library.subscriptions.CancellationContentResponseDto
import com.melvotec.consumer.library.subscriptions.CancellationReasonsResponseDto
import com.melvotec.consumer.library.subscriptions.EligibilityStatusDto
import com.melvotec.consumer.library.subscriptions.PaymentDetailsRequest
import com.melvotec.consumer.library.subscriptions.RegistrationStatusResponseDto
import com.melvotec.consumer.library.subscriptions.RetentionOfferResponseDto
import com.melvotec.consumer.library.subscriptions.SubscribeRequest
import com.melvotec.consumer.library.subscriptions.SubscribeResponseDto
import com.melvotec.consumer.library.subscriptions.SubscriptionDetailsDto
import com.melvotec.consumer.library.subscriptions.SubscriptionDetailsExtendedDto
import com.melvotec.consumer.library.subscriptions.SubscriptionPlanDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

internal interface SubscriptionApi {

    /**
     * There are two GET reads of the subscription: this one returns the basic DTO, while
     * getSubscriptionDetailsExtended at /details returns the extended one.
     */
    @GET("subscriptions-service/v1/subscriptions")
    fun getSubscriptionDetails(
        @Header("hub-slug") hubSlug: String,
        @Header("locale") locale: String,
    ): Call<SubscriptionDetailsDto>

    @GET("subscriptions-service/v1/subscriptions/details")
    fun getSubscriptionDetailsExtended(
        @Header("hub-slug") hubSlug: String,
        @Header("locale") locale: String,
    ): Call<SubscriptionDetailsExtendedDto>

    @GET("subscriptions-service/v1/eligibility-status")
    fun getEligibilityStatus(
        @Header("hub-slug") hubSlug: String,
        @Header("locale") locale: String,
    ): Call<EligibilityStatusDto>

    /**
     * withDiscount becomes a query parameter, e.g. passing true adds ?withDiscount=true to the
     * URL.
     */
    @GET("subscriptions-service/v1/plans")
    fun getPlans(
        @Header("hub-slug") hubSlug: String,
        @Header("locale") locale: String,
        @Query("withDiscount") withDiscount: Boolean,
    ): Call<List<SubscriptionPlanDto>>

    @POST("subscriptions-service/v1/subscriptions")
    fun subscribe(
        @Header("hub-slug") hubSlug: String,
        @Header("locale") locale: String,
        @Body subscribeRequest: SubscribeRequest,
    ): Call<SubscribeResponseDto>

    @GET("subscriptions-service/v1/registrations/status")
    fun getRegistrationStatus(
        @Header("hub-slug") hubSlug: String,
        @Header("locale") locale: String,
    ): Call<RegistrationStatusResponseDto>

    /**
     * SubmitAuthenticationResultCall executes this with a PaymentDetailsRequest body, and the Unit
     * type means only the status matters.
     */
    @POST("subscriptions-service/v1/subscriptions/registrations/authentication-result")
    fun submitAuthenticationResult(
        @Header("hub-slug") hubSlug: String,
        @Header("locale") locale: String,
        @Body paymentDetailsRequest: PaymentDetailsRequest,
    ): Call<Unit>

    /**
     * Cancelling is a PATCH with a body to the same path that deleteSubscription hits with DELETE
     * and no body, and that subscribe hits with POST.
     */
    @PATCH("subscriptions-service/v1/subscriptions")
    fun cancelSubscription(
        @Header("hub-slug") hubSlug: String,
        @Header("locale") locale: String,
        @Body cancelSubscriptionRequest: CancelSubscriptionRequest,
    ): Call<Unit>

    @GET("subscriptions-service/v1/subscriptions/cancellation-reasons")
    fun getCancellationReasons(
        @Header("hub-slug") hubSlug: String,
        @Header("locale") locale: String,
    ): Call<CancellationReasonsResponseDto>

    @GET("subscriptions-service/v1/subscriptions/cancellation-content")
    fun getCancellationContent(
        @Header("hub-slug") hubSlug: String,
        @Header("locale") locale: String,
    ): Call<CancellationContentResponseDto>

    @GET("subscriptions-service/v1/subscriptions/retention-offer")
    fun getRetentionOffer(
        @Header("hub-slug") hubSlug: String,
        @Header("locale") locale: String,
    ): Call<RetentionOfferResponseDto>

    /**
     * This POST has no body, so the path alone sets the action; AcceptRetentionOfferCall executes
     * it.
     */
    @POST("subscriptions-service/v1/subscriptions/retention-offer/accept")
    fun acceptRetentionOffer(
        @Header("hub-slug") hubSlug: String,
        @Header("locale") locale: String,
    ): Call<Unit>

    @DELETE("subscriptions-service/v1/subscriptions")
    fun deleteSubscription(
        @Header("hub-slug") hubSlug: String,
        @Header("locale") locale: String,
    ): Call<Unit>
}
