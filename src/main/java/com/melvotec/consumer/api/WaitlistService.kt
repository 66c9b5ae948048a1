package com.melvotec.consumer.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Unlike the other services here, no locale header is sent.
 */
interface WaitlistService {
    /**
     * All five body fields are non-null strings. The response body is ignored.
     */
    @POST("users/v1/waitlist/ooda/sign-up")
    fun signUpToWaitlist(
        @Body waitlistSignUpRequest: WaitlistSignUpRequest
    ): Call<Unit>

    /**
     * Represents the request body for the waitlist sign-up endpoint.
     *
     * @property email The email address of the user.
     * @property postCode The post code of the user's address.
     * @property countryCode The country code of the user's address.
     * @property city The city of the user's address.
     * @property address The user's address.
     */
    @JsonClass(generateAdapter = true)
    class WaitlistSignUpRequest(
        @Json(name = "email") val email: String,
        @Json(name = "post_code") val postCode: String,
        @Json(name = "country_code") val countryCode: String,
        @Json(name = "city") val city: String,
        @Json(name = "address") val address: String
    )
}
