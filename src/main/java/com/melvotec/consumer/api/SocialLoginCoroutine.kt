/*
 * Completes a social sign-up by sending first name, last name and nonce, authorised by a bearer
 * token, and maps the outcome to an ApiResult<Unit> when invoked as a suspend function. The
 * repository's signUpService builds the call and the repository also supplies the logger for the
 * error helpers. The call runs synchronously. A 2xx response gives Success with its status code,
 * whether or not a body came back. A non-2xx response gives Error from the parsed body, and
 * exceptions go through the IO or generic error handler.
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

internal class SocialLoginCoroutine(
    private val service: SignUpRepositoryImpl,
    private val firstName: String,
    private val lastName: String,
    private val nonce: String,
    private val bearerToken: String,
    private val path: String,
) : suspend () -> ApiResult<Unit> {

    override suspend fun invoke(): ApiResult<Unit> {
        val socialLoginRequest = SignUpService.SocialLoginRequest(
            firstName = firstName,
            lastName = lastName,
            nonce = nonce,
        )
        // The token is passed with the "Bearer " prefix prepended; the Call is built before the
        // try so both catch blocks can log its URL.
        val socialLoginRequestServiceCall =
            service.signUpService.socialSignUp("Bearer $bearerToken", path, socialLoginRequest)
        val logger = service.flinkLogger

        return try {

            // execute() performs the request synchronously and throws IOException on network
            // failure.
            val response: Response<Unit> = socialLoginRequestServiceCall.execute()

            if (response.isSuccessful) {
                val code = response.code()
                val body = response.body()
                // A missing body is fine for a Unit result; the guard compares Unit with itself
                // and so never throws.
                if (body == null) {
                    val url = socialLoginRequestServiceCall.request().url
                    // A missing body is only accepted when the expected result is Unit
                    if (Unit::class != Unit::class) {
                        val e = IllegalStateException("$url : Unexpected null response body")
                        ApiErrorHandler.logUnexpectedError(logger, url, e)
                        throw e
                    }
                    ApiResult.Success(code, Unit)
                } else {
                    ApiResult.Success(code, Unit)
                }
            } else {
                // The raw error text is read once; it becomes the message when parsing yields null
                // or no message, e.g. a 500 with unparseable body "oops" becomes ErrorModel(null,
                // "oops").
                val errorBody = response.errorBody()?.string()
                val errorModelDto = ApiErrorHandler.parseErrorBody(
                    socialLoginRequestServiceCall.request().url,
                    errorBody,
                    logger,
                )
                ApiResult.Error(ErrorModel(errorModelDto?.code, errorModelDto?.message ?: errorBody))
            }
        } catch (e: IOException) {
            // Whatever IoErrorHandler.logError returns is the result for I/O failures; this catch
            // must precede the broader Exception catch.
            Logger.log("Url: %s", socialLoginRequestServiceCall.request().url.toString())
            IoErrorHandler.logError(Logger, "%s", arrayOf<Any?>(e), e)
        } catch (e: Exception) {
            // Any other exception ends here; the URL logged is read from the value that
            // logRequestFailure returns.
            Logger.log(
                "Url: %s",
                NetworkErrorLogger.logRequestFailure(
                    socialLoginRequestServiceCall,
                    "request(...)",
                    logger,
                    e,
                    "request(...)",
                ).url.toString(),
            )
            ExceptionErrorHandler.logError(Logger, "%s", arrayOf<Any?>(e), e)
        }
    }
}
