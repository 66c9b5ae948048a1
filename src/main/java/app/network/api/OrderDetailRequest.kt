/*
 * Fetches one order's details and maps the DTO to an OrderDetail with toOrderDetail. Success
 * carries the raw HTTP code with the mapped value. A non-2xx status becomes an ErrorModel holding
 * that code as a string and the error body text. Every thrown exception is logged before a
 * handler's result is returned.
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
import com.melvotec.consumer.library.velvalor.dto.order.OrderDetailDto
import retrofit2.Call
import java.io.IOException
import order.mapping.toOrderDetail

internal class OrderDetailRequest(
    private val call: Call<OrderDetailDto>,
    private val errorContext: RemoteLogger,
) {
    suspend fun fetch(): ApiResult<OrderDetail> {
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
                // A RuntimeException thrown during mapping is caught by the generic Exception
                // branch rather than escaping fetch.
                ApiResult.Success(code, body.toOrderDetail())
            } else {
                // Reading errorBody as a string consumes it. An IOException raised while reading
                // it is caught by the IOException branch below.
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
