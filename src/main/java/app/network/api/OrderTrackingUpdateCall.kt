/*
 * Sends an order-tracking update request and turns the reply into ApiResult<OrderDetails>. invoke
 * executes the Retrofit call synchronously and reads its status. A 2xx reply with a body is
 * converted by OrderTrackingUpdateMapper. A non-2xx reply is returned as an ErrorModel with its
 * code and error text. A null body on success is logged and thrown, and the general catch returns
 * the ExceptionErrorHandler result for it. I/O exceptions are routed to IoErrorHandler.
 */
package app.network.api

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.cart.measurement.RemoteLogger
import app.network.error.ApiErrorHandler
import app.order.OrderDetails
import retrofit2.Call
import java.io.IOException
import lw.Logger

internal class OrderTrackingUpdateCall(
    private val call: Call<OrderTrackingUpdateDto>,
    private val context: RemoteLogger
) {
    suspend operator fun invoke(): ApiResult<OrderDetails> {
        try {
            val response = call.execute()
            val code = response.code()
            return if (response.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    val url = call.request().url
                    // If expecting Unit, return success
                    if (OrderDetails::class == Unit::class) {
                        @Suppress("UNCHECKED_CAST")
                        return ApiResult.Success(code, Unit as OrderDetails)
                    }
                    val ex = IllegalStateException("$url : Unexpected null response body")
                    ApiErrorHandler.logUnexpectedError(context, url, ex)
                    throw ex
                } else {
                    // If the mapper throws, the general catch handles that exception as a request
                    // failure.
                    val orderDetails = OrderTrackingUpdateMapper.map(body)
                    ApiResult.Success(code, orderDetails)
                }
            } else {
                // Reads the error body as a string; when it is absent, ErrorModel receives null
                // alongside the code, for example "403".
                val errorBody = response.errorBody()?.string()
                ApiResult.Error(ErrorModel(code.toString(), errorBody))
            }
        } catch (e: IOException) {
            Logger.AppLog.e("Url: %s", call.request().url.toString())
            return IoErrorHandler.logError(Logger.AppLog, "%s", arrayOf<Any>(e), e)
        } catch (e: Exception) {
            // Everything except I/O failures ends here, including the null-body exception thrown
            // above; the request returned by the logger supplies the URL for the log line.
            val request = NetworkErrorLogger.logRequestFailure(
                call = call,
                context = context,
                throwable = e,
                breadCrumb = "request(...)",
                tag = "request(...)"
            )
            Logger.AppLog.e("Url: %s", request.url.toString())
            return ExceptionErrorHandler.logError(Logger.AppLog, "%s", arrayOf<Any>(e), e)
        }
    }
}
