/*
 * Performs a help-center fetch through a Retrofit call and maps the response to
 * ApiResult<HelpCenterData>. The success path needs both a 2xx status and a non-null body, which
 * toHelpCenter then converts. Other statuses are wrapped in an ErrorModel without inspecting their
 * content. Any exception is caught and reported. I/O problems go to IoErrorHandler. Everything
 * else, including the null-body case, is logged through NetworkErrorLogger before
 * ExceptionErrorHandler builds the returned result.
 */
package app.network.api

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.cart.measurement.RemoteLogger
import app.helpcenter2.toHelpCenter
import app.network.error.ApiErrorHandler
import app.order.HelpCenterData
import com.melvotec.consumer.library.velvalor.dto.helpcenter.HelpCenterDataDto
import retrofit2.Call
import java.io.IOException
import lw.Logger

internal class HelpCenterDataFetchCall(
    private val call: Call<HelpCenterDataDto>,
    private val context: RemoteLogger
) {
    suspend operator fun invoke(): ApiResult<HelpCenterData> {
        try {
            val response = call.execute()
            val code = response.code()
            return if (response.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    val url = call.request().url
                    // If expecting Unit, return success
                    if (HelpCenterData::class == Unit::class) {
                        @Suppress("UNCHECKED_CAST")
                        return ApiResult.Success(code, Unit as HelpCenterData)
                    }
                    // The URL goes into the message so the log names the endpoint that returned
                    // the empty body.
                    val ex = IllegalStateException("$url : Unexpected null response body")
                    // The exception is logged here and then thrown; the general catch logs it a
                    // second time before returning.
                    ApiErrorHandler.logUnexpectedError(context, url, ex)
                    throw ex
                } else {
                    val helpCenterData = body.toHelpCenter()
                    ApiResult.Success(code, helpCenterData)
                }
            } else {
                // The error body is read once, as a string; a missing body leaves the message
                // null.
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
