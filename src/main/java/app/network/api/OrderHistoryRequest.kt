package app.network.api

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.cart.measurement.RemoteLogger
import app.network.error.ApiErrorHandler
import app.order.OrderDetail
import com.melvotec.consumer.library.velvalor.dto.order.OrderHistoryDto
import gw.d_2
import java.io.IOException
import order.mapping.toOrderDetails

internal class OrderHistoryRequest(
    private val call: d_2<OrderHistoryDto>,
    private val errorContext: RemoteLogger,
) {
    /**
     * As a try expression, fetch returns whichever branch finishes last: the mapped history, an
     * Error, or the value the matching logError call returns.
     */
    suspend fun fetch(): ApiResult<List<OrderDetail>> {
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
                ApiResult.Success(code, body.toOrderDetails())
            } else {
                // Non-successful statuses never reach toOrderDetails; only the status code as text
                // and the text of response.c, if present, are kept.
                ApiResult.Error(ErrorModel(code.toString(), response.c?.string()))
            }
        } catch (e: IOException) {
            lw.a_2.a.b("Url: %s", call.request().url.toString())
            IoErrorHandler.logError(lw.a_2.a, "%s", arrayOf<Any>(e), e)
        } catch (e: Exception) {
            val request = NetworkErrorLogger.logAndGetRequest(call, "request(...)", errorContext, e, "request(...)")
            lw.a_2.a.b("Url: %s", request.url.toString())
            ExceptionErrorHandler.logError(lw.a_2.a, "%s", arrayOf<Any>(e), e)
        }
    }
}
