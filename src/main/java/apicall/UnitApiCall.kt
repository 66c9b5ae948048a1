/*
 * Executes a Retrofit call whose success carries no payload and reports it as an ApiResult of
 * Unit. Every 2xx response yields Success with the status code. Other statuses become an Error
 * with a parsed or raw message. Exceptions are logged with the request URL.
 */
package apicall

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.cart.measurement.RemoteLogger
import logging.Logger
import app.network.error.ApiErrorHandler
import java.io.IOException
import retrofit2.Call

class UnitApiCall(
    private val call: Call<*>,
    private val logContext: RemoteLogger,
) {
    suspend operator fun invoke(): ApiResult<Unit> = try {
        val response = call.execute()
        val raw = response.raw()
        if (raw.isSuccessful) {
            val code = raw.code
            val body = response.body()
            // Unit::class always equals itself, so the guard below is skipped. A null body, as
            // with a 204, always gives Success(code, Unit).
            if (body == null) {
                val url = call.request().url
                // A missing body is only accepted when no value is expected
                if (Unit::class != Unit::class) {
                    val exception = IllegalStateException("$url : Unexpected null response body")
                    ApiErrorHandler.logUnexpectedError(logContext, url, exception)
                    throw exception
                }
                @Suppress("UNCHECKED_CAST")
                val unit = Unit as Unit
                ApiResult.Success(code, unit)
            } else {
                // A non-null body that is not Unit makes this cast throw ClassCastException. The
                // generic Exception branch then handles it.
                val unit = body as Unit
                ApiResult.Success(code, unit)
            }
        } else {
            // The raw error text stands in when parseErrorBody returns null, so a non-2xx response
            // always yields an Error rather than throwing.
            val errorBody = response.errorBody()?.string()
            val request = call.request()
            val parsedError = ApiErrorHandler.parseErrorBody(request.url, errorBody, logContext)
            val message = parsedError?.message ?: errorBody
            val error = ErrorModel(parsedError?.code, message)
            ApiResult.Error(error = error)
        }
    } catch (e: IOException) {
        val request = call.request()
        Logger.log("Url: %s", request.url.toString())
        IoErrorHandler.logError(Logger, "%s", arrayOf<Any>(e), e)
    } catch (e: Exception) {
        val requestUrl = NetworkErrorLogger.logRequestFailure(
            call,
            "request(...)",
            logContext,
            e,
            "request(...)",
        ).url.toString()

        Logger.log("Url: %s", requestUrl)
        ExceptionErrorHandler.logError(Logger, "%s", arrayOf<Any>(e), e)
    }
}
