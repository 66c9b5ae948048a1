/*
 * Registers a user with email, password and name and, when invoked as a suspend function, returns
 * the access token from the response as an ApiResult<String>. The repository supplies the
 * signUpService that builds the call and the logger passed to the error helpers. The call is
 * executed synchronously, and the response or failure is mapped to Success, Error or the error
 * handlers' result. A 2xx response needs a body, because the token is read from it.
 */
package com.melvotec.consumer.api

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import api.SignUpRepositoryImpl
import java.io.IOException
import app.network.error.ApiErrorHandler
import retrofit2.Response
import logging.Logger

internal class SignUpCoroutine(
    private val service: SignUpRepositoryImpl,
    private val email: String,
    private val password: String,
    private val firstName: String,
    private val lastName: String,
    private val path: String,
) : suspend () -> ApiResult<String> {

    override suspend fun invoke(): ApiResult<String> {
        val signUpRequest = SignUpService.SignUpRequest(
            email = email,
            password = password,
            firstName = firstName,
            lastName = lastName,
        )
        // The Call exists before the try so the catch blocks can log its URL.
        val signUpServiceRequest = service.signUpService.signUp(path, signUpRequest)
        val logger = service.flinkLogger

        return try {
            // execute() blocks the current thread until a response arrives or an IOException is
            // thrown.
            val response: Response<SignUpService.AccessTokenDto> = signUpServiceRequest.execute()

            if (response.isSuccessful) {
                val code = response.code()
                val body = response.body()
                if (body == null) {
                    val url = signUpServiceRequest.request().url
                    // A missing body is only accepted when the expected result is Unit
                    if (String::class != Unit::class) {
                        val e = IllegalStateException("$url : Unexpected null response body")
                        ApiErrorHandler.logUnexpectedError(logger, url, e)
                        throw e
                    }
                    // Only reached if the guard above lets a null body through, which it does not
                    // for a String result.
                    ApiResult.Success(code, Unit as String)
                } else {
                    // The status code is kept and the DTO is reduced to its accessToken string.
                    ApiResult.Success(code, body.accessToken)
                }
            } else {
                // The error text is read once and parsed; if parsing gives null or no message, the
                // raw text is used, with a null code in the null case.
                val errorBody = response.errorBody()?.string()
                val errorModelDto = ApiErrorHandler.parseErrorBody(
                    signUpServiceRequest.request().url,
                    errorBody,
                    logger,
                )
                ApiResult.Error(ErrorModel(errorModelDto?.code, errorModelDto?.message ?: errorBody))
            }
        } catch (e: IOException) {
            Logger.log("Url: %s", signUpServiceRequest.request().url.toString())
            // As the try is an expression, this handler's return value is the result for I/O
            // failures; this catch must stay before the Exception catch to be reached.
            IoErrorHandler.logError(Logger, "%s", arrayOf<Any?>(e), e)
        } catch (e: Exception) {
            Logger.log(
                "Url: %s",
                NetworkErrorLogger.logRequestFailure(
                    signUpServiceRequest,
                    "request(...)",
                    logger,
                    e,
                    "request(...)",
                ).url.toString(),
            )
            // This handler's return value is the result for every non-I/O exception, including the
            // missing-body error.
            ExceptionErrorHandler.logError(Logger, "%s", arrayOf<Any?>(e), e)
        }
    }
}
