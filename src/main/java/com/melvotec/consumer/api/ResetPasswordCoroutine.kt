/*
 * Sends a password-reset request for one email address and turns the outcome into an
 * ApiResult<Unit> when the object is invoked as a suspend function. The repository supplies both
 * the service that builds the call and the logger handed to the error helpers. The call is
 * executed synchronously and the outcome takes one of three routes. A 2xx response becomes Success
 * with its status code, a non-2xx response becomes Error from the parsed error body, and a thrown
 * exception is logged and mapped by the IO or generic error handler.
 */
package com.melvotec.consumer.api

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import api.UserRepository
import java.io.IOException
import app.network.error.ApiErrorHandler
import retrofit2.Response
import logging.Logger

class ResetPasswordCoroutine(
    private val email: String,
    private val service: UserRepository,
    private val path: String,
) : suspend () -> ApiResult<Unit> {

    override suspend fun invoke(): ApiResult<Unit> {
        val resetPasswordRequest = UserService.ResetPasswordRequest(email = email)

        // The Call is created before the try because both catch blocks read its request URL for
        // logging.
        val resetPasswordServiceCall =
            service.userService.resetPassword(path, resetPasswordRequest)
        val logger = service.flinkLogger
        return try {
            // execute() runs the HTTP request synchronously on the current thread and throws
            // IOException on network failure.
            val response: Response<Unit> = resetPasswordServiceCall.execute()

            if (response.isSuccessful) {
                val code = response.code()
                val body = response.body()
                // With Unit as the result type, an empty 2xx body is still Success; the guard
                // below compares a class with itself, so it never throws here.
                if (body == null) {
                    val url = resetPasswordServiceCall.request().url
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
                // For an error that does not parse, or parses without a message, the raw error
                // text becomes the message; for example, a 400 with body "bad" becomes
                // ErrorModel(null, "bad").
                val errorBody = response.errorBody()?.string()
                val errorModelDto = ApiErrorHandler.parseErrorBody(
                    resetPasswordServiceCall.request().url,
                    errorBody,
                    logger,
                )
                ApiResult.Error(ErrorModel(errorModelDto?.code, errorModelDto?.message ?: errorBody))
            }
        } catch (e: IOException) {
            // The try is an expression, so whatever IoErrorHandler.logError returns becomes the
            // result for I/O failures; this catch must stay above the Exception one or it would
            // never run.
            Logger.log("Url: %s", resetPasswordServiceCall.request().url.toString())
            IoErrorHandler.logError(
                Logger,
                "%s",
                arrayOf<Any>(e),
                e,
            )
        } catch (e: Exception) {
            // Every other exception lands here; the URL logged comes from the value that
            // logRequestFailure returns.
            Logger.log(
                "Url: %s",
                NetworkErrorLogger.logRequestFailure(
                    resetPasswordServiceCall,
                    "request(...)",
                    logger,
                    e,
                    "request(...)",
                ).url.toString(),
            )
            ExceptionErrorHandler.logError(
                Logger,
                "%s",
                arrayOf<Any>(e),
                e,
            )
        }
    }
}
