package com.melvotec.consumer.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * These are Retrofit declarations. No request is sent until the returned Call is executed or
 * enqueued.
 */
interface SignUpService {

    /**
     * The locale is sent as a "locale" header. The response body is parsed into AccessTokenDto.
     */
    @POST("users/v1/me/sign-up")
    fun signUp(
        @Header("locale") locale: String,
        @Body signUpRequest: SignUpRequest
    ): Call<AccessTokenDto>

    /**
     * The Authorization value is sent exactly as passed, so the caller must include any scheme
     * prefix. The Unit return means the response body is ignored.
     */
    @POST("users/v1/me/social-sign-up")
    fun socialSignUp(
        @Header("Authorization") authorization: String,
        @Header("locale") locale: String,
        @Body socialLoginRequest: SocialLoginRequest
    ): Call<Unit>

    /**
     * Represents the request body for the sign-up endpoint. Contains the necessary information
     * to create a new user account, such as the user's first name, last name, email, and password.
     *
     * @property firstName The first name of the user.
     * @property lastName The last name of the user.
     * @property email The email address of the user.
     * @property password The password of the user.
     */
    @JsonClass(generateAdapter = true)
    class SignUpRequest(
        @Json(name = "first_name") val firstName: String,
        @Json(name = "last_name") val lastName: String,
        @Json(name = "email") val email: String,
        @Json(name = "password") val password: String
    )

    /**
     * Represents the request body for the social sign-up endpoint. Contains the necessary information
     * to create a new user account, such as the user's first name, last name, and nonce.
     *
     * @property firstName The first name of the user.
     * @property lastName The last name of the user.
     * @property nonce The nonce of the social login.
     */
    @JsonClass(generateAdapter = true)
    class SocialLoginRequest(
        @Json(name = "first_name") val firstName: String,
        @Json(name = "last_name") val lastName: String,
        @Json(name = "nonce") val nonce: String
    )

    /**
     * On parsing, access_token must be present and non-null.
     */
    @JsonClass(generateAdapter = true)
    class AccessTokenDto(
        @Json(name = "access_token") val accessToken: String
    )
}
