package app.network.api

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.cart.measurement.RemoteLogger
import app.network.error.ApiErrorHandler
import app.order.OrderDetail
import com.melvotec.consumer.library.velvalor.dto.order.OrderDetailDto
import gw.d_2
import java.io.IOException
import order.mapping.toOrderDetail

internal class OrderDetailRequest(
    private val call: d_2<OrderDetailDto>,
    private val errorContext: RemoteLogger,
) {
    /**
     * Returns Success with the mapped OrderDetail; any exception from toOrderDetail other than an
     * IOException ends in the generic branch.
     */
    suspend fun fetch(): ApiResult<OrderDetail> {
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
                ApiResult.Success(code, body.toOrderDetail())
            } else {
                ApiResult.Error(ErrorModel(code.toString(), response.c?.string()))
            }
        } catch (e: IOException) {
            // The URL comes from call.request() here, while the generic branch takes it from the
            // request NetworkErrorLogger returns.
            lw.a_2.a.b("Url: %s", call.request().url.toString())
            IoErrorHandler.logError(lw.a_2.a, "%s", arrayOf<Any>(e), e)
        } catch (e: Exception) {
            val request = NetworkErrorLogger.logAndGetRequest(call, "request(...)", errorContext, e, "request(...)")
            lw.a_2.a.b("Url: %s", request.url.toString())
            ExceptionErrorHandler.logError(lw.a_2.a, "%s", arrayOf<Any>(e), e)
        }
    }
}
