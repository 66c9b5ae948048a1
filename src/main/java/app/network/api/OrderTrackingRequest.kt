package app.network.api

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.cart.measurement.RemoteLogger
import app.network.error.ApiErrorHandler
import app.order.OrderTracking
import com.melvotec.consumer.library.velvalor.dto.order.OrderTrackingDto
import gw.d_2
import java.io.IOException
import order.mapping.toTracking

/**
 * trackingCode is fixed per instance and passed to toTracking with every body this request maps.
 */
class OrderTrackingRequest(
    private val call: d_2<OrderTrackingDto>,
    private val errorContext: RemoteLogger,
    private val trackingCode: String,
) {
    suspend fun fetch(): ApiResult<OrderTracking> {
        return try {
            val response = call.execute()
            val code = response.a.code
            if (response.a.isSuccessful) {
                val body = response.b
                if (body == null) {
                    val url = call.request().url
                    val error = IllegalStateException("$url : Unexpected null response body")
                    ApiErrorHandler.logUnexpectedNull(errorContext, url, error)
                    // Handled by the generic exception branch below
                    throw error
                }
                // The result combines the body with trackingCode; any non-I/O exception from
                // toTracking is caught by the generic branch.
                ApiResult.Success(code, body.toTracking(trackingCode))
            } else {
                ApiResult.Error(ErrorModel(code.toString(), response.c?.string()))
            }
        } catch (e: IOException) {
            // Logs the URL first, then hands the exception to IoErrorHandler, whose return value
            // becomes the result of fetch.
            lw.a_2.a.b("Url: %s", call.request().url.toString())
            IoErrorHandler.logError(lw.a_2.a, "%s", arrayOf<Any>(e), e)
        } catch (e: Exception) {
            val request = NetworkErrorLogger.logAndGetRequest(call, "request(...)", errorContext, e, "request(...)")
            lw.a_2.a.b("Url: %s", request.url.toString())
            ExceptionErrorHandler.logError(lw.a_2.a, "%s", arrayOf<Any>(e), e)
        }
    }
}
