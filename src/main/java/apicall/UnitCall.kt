/*
 * Runs a Retrofit call whose result type is Unit synchronously and turns the outcome into an
 * ApiResult. A 2xx response becomes Success with the HTTP code. A non-2xx response becomes Error,
 * built from the parsed error body. A thrown exception goes to IoErrorHandler or
 * ExceptionErrorHandler, whose result is returned. The RemoteLogger is passed to ApiErrorHandler
 * and NetworkErrorLogger on the failure paths.
 */
package apicall

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.cart.measurement.RemoteLogger
import app.network.error.ApiErrorHandler
import lw.a_2
import retrofit2.Call
import java.io.IOException

internal class UnitCall(
    private val call: Call<Unit>,
    private val logger: RemoteLogger,
) {
    suspend operator fun invoke(): ApiResult<Unit> {
        try {
            // A Retrofit Call can be executed only once, so each instance supports a single
            // invoke; a second run would throw and be handled by the generic catch.
            val response = call.execute()
            val rawResponse = response.raw()
            return if (rawResponse.isSuccessful) {
                val code = rawResponse.code
                val body = response.body()
                if (body == null) {
                    val url = call.request().url
                    // A missing body is only acceptable when the expected result type is Unit
                    val isUnit = Unit::class == Unit::class
                    if (isUnit) {
                        ApiResult.Success(code, Unit)
                    } else {
                        val e = IllegalStateException("$url : Unexpected null response body")
                        ApiErrorHandler.logUnexpectedError(logger, url, e)
                        throw e
                    }
                } else {
                    ApiResult.Success(code, body)
                }
            } else {
                // The error body is read as a string once. If parseErrorBody yields null, or a DTO
                // without a message, the message falls back to the raw text: a 500 with body
                // "oops" and no parsed DTO becomes ErrorModel(null, "oops").
                val errorBody = response.errorBody()?.string()
                val errorDto =
                    ApiErrorHandler.parseErrorBody(call.request().url, errorBody, logger)
                ApiResult.Error(
                    ErrorModel(
                        code = errorDto?.code,
                        message = errorDto?.message ?: errorBody,
                    ),
                )
            }
        } catch (ex: IOException) {
            // IOException is a subclass of Exception, so its catch must come first or it would
            // fall into the generic handler.
            val request = call.request()
            a_2.a.b("Url: %s", request.url.toString())
            return IoErrorHandler.logError(a_2.a, "%s", arrayOf<Any?>(ex), ex)
        } catch (ex: Exception) {
            // The url of the value returned by logRequestFailure is logged before
            // ExceptionErrorHandler builds the returned result.
            val errorUrl = NetworkErrorLogger.logRequestFailure(
                call,
                "request(...)",
                logger,
                ex,
                "request(...)",
            ).url.toString()
            a_2.a.b("Url: %s", errorUrl)
            return ExceptionErrorHandler.logError(
                a_2.a,
                "%s",
                arrayOf<Any?>(ex),
                ex,
            )
        }
    }
}
