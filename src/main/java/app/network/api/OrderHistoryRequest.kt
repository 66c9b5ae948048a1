/*
 * Fetches the order history and maps the DTO to a list of OrderDetail values through
 * toOrderDetails. The steps match the single-order request: execute the call once and treat 200 to
 * 299 as success. A null body is turned into a logged IllegalStateException, and every thrown
 * failure goes to a logging branch whose handler result becomes the return value.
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
import app.order.OrderDetail
import com.melvotec.consumer.library.velvalor.dto.order.OrderHistoryDto
import retrofit2.Call
import java.io.IOException
import order.mapping.toOrderDetails

internal class OrderHistoryRequest(
    private val call: Call<OrderHistoryDto>,
    private val errorContext: RemoteLogger,
) {
    suspend fun fetch(): ApiResult<List<OrderDetail>> {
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
                ApiResult.Success(code, body.toOrderDetails())
            } else {
                // Non-successful statuses never reach toOrderDetails; only the status code as text
                // and the text of response.errorBody(), if present, are kept.
                ApiResult.Error(ErrorModel(code.toString(), response.errorBody()?.string()))
            }
        } catch (e: IOException) {
            // The URL is read again from call.request(), which still returns the original request
            // after execute, and is logged before the IO handler builds the result.
            Logger.log("Url: %s", call.request().url.toString())
            IoErrorHandler.logError(Logger, "%s", arrayOf<Any>(e), e)
        } catch (e: Exception) {
            // IOException is caught first, so only other failures reach here: the null-body
            // IllegalStateException, a repeated execute, or an error thrown while mapping.
            val request = NetworkErrorLogger.logRequestFailure(call, "request(...)", errorContext, e, "request(...)")
            Logger.log("Url: %s", request.url.toString())
            ExceptionErrorHandler.logError(Logger, "%s", arrayOf<Any>(e), e)
        }
    }
}
