/*
 * Fetches tracking data for one order and maps it with toTracking, passing the trackingCode given
 * at construction. The flow is one synchronous execute, with a 2xx response and a body returned as
 * Success. A null body is thrown after logging, other statuses become Error, and exceptions are
 * logged by their handler, whose value is returned.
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
import app.order.OrderTracking
import com.melvotec.consumer.library.velvalor.dto.order.OrderTrackingDto
import retrofit2.Call
import java.io.IOException
import order.mapping.toTracking

class OrderTrackingRequest(
    private val call: Call<OrderTrackingDto>,
    private val errorContext: RemoteLogger,
    private val trackingCode: String,
) {
    suspend fun fetch(): ApiResult<OrderTracking> {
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
                ApiResult.Success(code, body.toTracking(trackingCode))
            } else {
                // A 404, for example, yields ErrorModel("404", body text or null).
                ApiResult.Error(ErrorModel(code.toString(), response.errorBody()?.string()))
            }
        } catch (e: IOException) {
            Logger.log("Url: %s", call.request().url.toString())
            IoErrorHandler.logError(Logger, "%s", arrayOf<Any>(e), e)
        } catch (e: Exception) {
            val request = NetworkErrorLogger.logRequestFailure(call, "request(...)", errorContext, e, "request(...)")
            Logger.log("Url: %s", request.url.toString())
            ExceptionErrorHandler.logError(Logger, "%s", arrayOf<Any>(e), e)
        }
    }
}
