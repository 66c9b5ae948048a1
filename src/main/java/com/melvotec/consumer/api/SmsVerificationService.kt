/*
 * Declares a Retrofit POST that sends a country code and mobile number as a JSON body, with a
 * locale header, to request a one-time code. It also declares the request bodies that the adapters
 * below read and write.
 */
package com.melvotec.consumer.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SmsVerificationService {
  @POST("users/v1/verify/send-otp")
  fun sendOtp(
    @Header("locale") locale: String,
    @Body request: SmsRequest
  ): Call<Unit>

  @JsonClass(generateAdapter = true)
  class SmsRequest(
    @Json(name = "country_code") val countryCode: String,
    @Json(name = "mobile_number") val mobileNumber: String
  )

  @JsonClass(generateAdapter = true)
  class VerifyCodeRequest(
    @Json(name = "country_code") val countryCode: String,
    @Json(name = "mobile_number") val mobileNumber: String,
    val code: String
  )
}
