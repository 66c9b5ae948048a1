/*
 * Adds an email and an address (post code, country code, city, street address) to a waitlist and
 * maps the outcome to an ApiResult<Unit> when invoked as a suspend function. The repository
 * provides the waitlistService that builds the call and the logger used by the error helpers.
 * Unlike the other request objects here, no path is passed; the service method takes only the
 * request body. The call runs synchronously. A 2xx response gives Success with its code, a non-2xx
 * response gives Error from the parsed body, and exceptions are mapped by the IO or generic
 * handler.
 */
package com.melvotec.consumer.api

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import api.WaitlistRepository
import java.io.IOException
import app.network.error.ApiErrorHandler
import retrofit2.Response
import logging.Logger

class WaitlistSignUpCoroutine(
    private val email: String,
    private val postCode: String,
    private val countryCode: String,
    private val city: String,
    private val address: String,
    private val service: WaitlistRepository,
) : suspend () -> ApiResult<Unit> {

    override suspend fun invoke(): ApiResult<Unit> {
        val waitlistSignUpRequest = WaitlistService.WaitlistSignUpRequest(
            email = email,
            postCode = postCode,
            countryCode = countryCode,
            city = city,
            address = address,
        )

        // The Call is created outside the try because both catch blocks use its request URL.
        val waitlistSignUpServiceCall =
            service.waitlistService.signUpToWaitlist(waitlistSignUpRequest)
        val logger = service.flinkLogger
        return try {
            // execute() blocks the current thread until the response arrives or an IOException is
            // thrown.
            val response: Response<Unit> = waitlistSignUpServiceCall.execute()

            if (response.isSuccessful) {
                val code = response.code()
                val body = response.body()
                // An empty 2xx body still gives Success for a Unit result; the guard below
                // compares Unit with itself and never throws.
                if (body == null) {
                    val url = waitlistSignUpServiceCall.request().url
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
                // When parsing the error text gives null or no message, the raw text is kept as
                // the message, e.g. a 409 with unparseable body "dup" gives ErrorModel(null,
                // "dup").
                val errorBody = response.errorBody()?.string()
                val errorModelDto = ApiErrorHandler.parseErrorBody(
                    waitlistSignUpServiceCall.request().url,
                    errorBody,
                    logger,
                )
                ApiResult.Error(ErrorModel(errorModelDto?.code, errorModelDto?.message ?: errorBody))
            }
        } catch (e: IOException) {
            // The try is an expression, so IoErrorHandler.logError's return value is the result
            // for I/O failures; keeping this catch first lets it run.
            Logger.log("Url: %s", waitlistSignUpServiceCall.request().url.toString())
            IoErrorHandler.logError(Logger, "%s", arrayOf<Any?>(e), e)
        } catch (e: Exception) {
            Logger.log(
                "Url: %s",
                NetworkErrorLogger.logRequestFailure(
                    waitlistSignUpServiceCall,
                    "request(...)",
                    logger,
                    e,
                    "request(...)",
                ).url.toString(),
            )
            // This handler's return value is the result for any exception other than IOException.
            ExceptionErrorHandler.logError(Logger, "%s", arrayOf<Any?>(e), e)
        }
    }
}
