package app.network.api

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.cart.measurement.RemoteLogger
import app.network.error.ApiErrorHandler
import com.melvotec.consumer.library.velvalor.dto.order.OrderIdDto
import gw.d_2
import java.io.IOException

class OrderIdRequest(
    private val call: d_2<OrderIdDto>,
    private val errorContext: RemoteLogger,
) {
    suspend fun fetch(): ApiResult<String> {
        return try {
            val response = call.execute()
            val code = response.a.code
            // A successful status with a null body is not treated as success; it is logged via
            // ApiErrorHandler, then rethrown so the generic branch logs and returns it too.
            if (response.a.isSuccessful) {
                val body = response.b
                if (body == null) {
                    val url = call.request().url
                    val error = IllegalStateException("$url : Unexpected null response body")
                    ApiErrorHandler.logUnexpectedNull(errorContext, url, error)
                    // Handled by the generic exception branch below
                    throw error
                }
                // Only body.id is kept; the rest of the body is dropped.
                ApiResult.Success(code, body.id)
            } else {
                ApiResult.Error(ErrorModel(code.toString(), response.c?.string()))
            }
        } catch (e: IOException) {
            lw.a_2.a.b("Url: %s", call.request().url.toString())
            IoErrorHandler.logError(lw.a_2.a, "%s", arrayOf<Any>(e), e)
        } catch (e: Exception) {
            // Also reached by the rethrown null-body error.
            val request = NetworkErrorLogger.logAndGetRequest(call, "request(...)", errorContext, e, "request(...)")
            lw.a_2.a.b("Url: %s", request.url.toString())
            ExceptionErrorHandler.logError(lw.a_2.a, "%s", arrayOf<Any>(e), e)
        }
    }
}
