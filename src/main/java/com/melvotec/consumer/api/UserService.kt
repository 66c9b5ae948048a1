package com.melvotec.consumer.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST

interface UserService {

    /**
     * No body is sent; only the locale header goes with the request.
     */
    @POST("users/v1/me/verify-email")
    fun verifyEmail(
        @Header("locale") locale: String,
    ): Call<Unit>

    @POST("users/v1/me/reset-password")
    fun resetPassword(
        @Header("locale") locale: String,
        @Body resetPasswordRequest: ResetPasswordRequest
    ): Call<Unit>

    /**
     * This call has no parameters, so this interface adds neither a locale nor an Authorization
     * header.
     */
    @DELETE("users/v1/me")
    fun deleteAccount(): Call<Unit>

    /**
     * Represents the request body for the reset password endpoint. Contains the necessary information
     * to reset the password of a user account, such as the user's email address.
     *
     * @property email The email address of the user.
     */
    @JsonClass(generateAdapter = true)
    class ResetPasswordRequest(
        @Json(name = "email") val email: String
    )
}
