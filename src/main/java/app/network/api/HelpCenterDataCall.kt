/*
 * Executes a help-center Retrofit call synchronously and converts the outcome into
 * ApiResult<HelpCenterData>. A 2xx response with a body is passed through toHelpCenter. A non-2xx
 * response yields ApiResult.Error with the status code as a string and the raw error body.
 * Exceptions raised inside the try, including the thrown null-body exception and any failure in
 * toHelpCenter, are handled by one of the two catch blocks, and each block returns a result.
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

internal class HelpCenterDataCall(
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
                    val ex = IllegalStateException("$url : Unexpected null response body")
                    ApiErrorHandler.logUnexpectedError(context, url, ex)
                    throw ex
                } else {
                    // If this conversion throws, the general catch below handles it like any other
                    // failure.
                    val helpCenterData = body.toHelpCenter()
                    ApiResult.Success(code, helpCenterData)
                }
            } else {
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
