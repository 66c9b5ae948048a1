/*
 * Sends a self-cancellation request and converts the reply into an ApiResult of a nullable
 * SelfCancellationResponse. An empty 2xx body is accepted rather than treated as an error and is
 * returned as Success with null, so callers must handle a null value next to the HTTP code.
 * Non-2xx statuses become Error with the code as text and the error body string. Exceptions are
 * split into IOException and everything else, and each is logged with the request URL before its
 * handler builds the result.
 */
package app.network.api

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import com.melvotec.consumer.library.velvalor.dto.SelfCancellationResponseDto
import java.io.IOException
import logging.Logger
import app.cart.measurement.RemoteLogger
import app.order.SelfCancellationResponse
import retrofit2.Call

class SelfCancelOrderCall(
    private val call: Call<SelfCancellationResponseDto>,
    private val reporter: RemoteLogger,
) {
    suspend operator fun invoke(): ApiResult<SelfCancellationResponse?> {
        return try {
            val response = call.execute()
            val httpCode = response.code()
            if (response.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    // A 204 No Content reply, for instance, lands here as Success(204, null).
                    ApiResult.Success(httpCode, null)
                } else {
                    // Only code and message are copied from the DTO.
                    val mapped = SelfCancellationResponse(
                        code = body.code,
                        message = body.message,
                    )
                    ApiResult.Success(httpCode, mapped)
                }
            } else {
                val errorBody = response.errorBody()
                ApiResult.Error(
                    ErrorModel(
                        code = httpCode.toString(),
                        message = errorBody?.string(),
                    ),
                )
            }
        } catch (ioException: IOException) {
            val url = call.request().url.toString()
            val tree = Logger.LogTree
            tree.log("Url: %s", url)
            IoErrorHandler.logError(tree, "%s", arrayOf<Any>(ioException), ioException)
        } catch (exception: Exception) {
            val url = NetworkErrorLogger.logRequestFailure(call, "request(...)", reporter, exception, "request(...)").url.toString()
            val tree = Logger.LogTree
            tree.log("Url: %s", url)
            ExceptionErrorHandler.logError(tree, "%s", arrayOf<Any>(exception), exception)
        }
    }
}
