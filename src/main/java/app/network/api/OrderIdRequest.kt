/*
 * Fetches an order identifier and returns the id field of the response as a String in ApiResult. A
 * 2xx response with a body gives Success with the HTTP code, while a 2xx response without a body
 * is logged and thrown. A non-2xx status gives Error, and IOExceptions and other exceptions are
 * each logged by their own branch, which supplies the result.
 */
package app.network.api

import logging.Logger
import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.cart.measurement.RemoteLogger
import app.network.error.ApiErrorHandler
import com.melvotec.consumer.library.velvalor.dto.order.OrderIdDto
import retrofit2.Call
import java.io.IOException

class OrderIdRequest(
    private val call: Call<OrderIdDto>,
    private val errorContext: RemoteLogger,
) {
    suspend fun fetch(): ApiResult<String> {
        return try {
            val response = call.execute()
            val code = response.raw().code
            if (response.raw().isSuccessful) {
                val body = response.body()
                if (body == null) {
                    val url = call.request().url
                    val error = IllegalStateException("$url : Unexpected null response body")
                    ApiErrorHandler.logUnexpectedError(errorContext, url, error)
                    // Handled by the generic exception branch below
                    throw error
                }
                // The id is passed through without any check on its content.
                ApiResult.Success(code, body.id)
            } else {
                ApiResult.Error(ErrorModel(code.toString(), response.errorBody()?.string()))
            }
        } catch (e: IOException) {
            Logger.log("Url: %s", call.request().url.toString())
            IoErrorHandler.logError(Logger, "%s", arrayOf<Any>(e), e)
        } catch (e: Exception) {
            // The value returned by logRequestFailure supplies the URL for the next log line.
            val request = NetworkErrorLogger.logRequestFailure(call, "request(...)", errorContext, e, "request(...)")
            Logger.log("Url: %s", request.url.toString())
            ExceptionErrorHandler.logError(Logger, "%s", arrayOf<Any>(e), e)
        }
    }
}
