package app.network.api

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.cart.measurement.RemoteLogger
import app.network.error.ApiErrorHandler
import com.melvotec.consumer.library.velvalor.dto.DeliveryEstimateDto
import gw.d_2
import java.io.IOException

class DeliveryEstimateRequest(
    private val call: d_2<DeliveryEstimateDto>,
    private val errorContext: RemoteLogger,
) {
    suspend fun fetch(): ApiResult<Int> {
        return try {
            val response = call.execute()
            val code = response.a.code
            if (response.a.isSuccessful) {
                val body = response.b
                // A successful status with no body is still a failure: the IllegalStateException
                // skips the IOException branch and is logged again by the generic one.
                if (body == null) {
                    val url = call.request().url
                    val error = IllegalStateException("$url : Unexpected null response body")
                    ApiErrorHandler.logUnexpectedNull(errorContext, url, error)
                    // Handled by the generic exception branch below
                    throw error
                }
                ApiResult.Success(code, body.pdtMinutes)
            } else {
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
