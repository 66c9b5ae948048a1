/*
 * Runs one prepared Retrofit call for a conversation DTO and turns the outcome into an ApiResult.
 * invoke executes the call synchronously and checks the status first. A 2xx response with a body
 * becomes Success, and a non-2xx response becomes Error. A 2xx response with no body is logged and
 * thrown, so the general catch turns it into the ExceptionErrorHandler result. I/O failures take
 * their own catch and go through IoErrorHandler.
 */
package app.network.api

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.cart.measurement.RemoteLogger
import app.network.error.ApiErrorHandler
import app.order.ConversationResponse
import com.melvotec.consumer.library.velvalor.dto.ConversationDto
import retrofit2.Call
import java.io.IOException
import lw.Logger

internal class ConversationCall(private val call: Call<ConversationDto>, private val context: RemoteLogger) {
    suspend operator fun invoke(): ApiResult<ConversationResponse> {
        try {
            val response = call.execute()
            val code = response.code()
            return if (response.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    val url = call.request().url
                    // If expecting Unit, return success
                    if (ConversationResponse::class == Unit::class) {
                        @Suppress("UNCHECKED_CAST")
                        return ApiResult.Success(code, Unit as ConversationResponse)
                    }
                    val ex = IllegalStateException("$url : Unexpected null response body")
                    ApiErrorHandler.logUnexpectedError(context, url, ex)
                    throw ex
                } else {
                    // Only conversationId and hash from the DTO go into the result.
                    val result = ConversationResponse(body.conversationId, body.hash)
                    ApiResult.Success(code, result)
                }
            } else {
                // If there is no error body, the message is null; the status travels as text, so
                // 404 becomes "404".
                val errorBody = response.errorBody()?.string()
                ApiResult.Error(ErrorModel(code.toString(), errorBody))
            }
        } catch (e: IOException) {
            Logger.AppLog.e("Url: %s", call.request().url.toString())
            return IoErrorHandler.logError(Logger.AppLog, "%s", arrayOf<Any>(e), e)
        } catch (e: Exception) {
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
