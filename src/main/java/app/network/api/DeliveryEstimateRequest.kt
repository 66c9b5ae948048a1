/*
 * Fetches a delivery estimate and returns only its pdtMinutes value as an Int inside ApiResult.
 * The steps are: execute, check the 2xx range, then reject a null body by logging and throwing, or
 * else wrap the code and value in Success. Non-2xx statuses become Error, and thrown failures go
 * to the two catch branches.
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
import com.melvotec.consumer.library.velvalor.dto.DeliveryEstimateDto
import retrofit2.Call
import java.io.IOException

class DeliveryEstimateRequest(
    private val call: Call<DeliveryEstimateDto>,
    private val errorContext: RemoteLogger,
) {
    suspend fun fetch(): ApiResult<Int> {
        return try {
            val response = call.execute()
            val code = response.raw().code
            if (response.raw().isSuccessful) {
                val body = response.body()
                if (body == null) {
                    val url = call.request().url
                    val error = IllegalStateException("$url : Unexpected null response body")
                    // The null-body error is logged here and logged again in the generic branch
                    // after the throw, so it is reported twice.
                    ApiErrorHandler.logUnexpectedError(errorContext, url, error)
                    // Handled by the generic exception branch below
                    throw error
                }
                ApiResult.Success(code, body.pdtMinutes)
            } else {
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
