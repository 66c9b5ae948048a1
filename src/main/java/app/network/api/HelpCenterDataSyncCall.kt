/*
 * Executes a help-center sync request through a Retrofit call and reports the result as
 * ApiResult<HelpCenterData>. The response code is read before the success check so that the
 * Success and Error results both carry it. Bodies are converted with toHelpCenter. Failures never
 * leave the method as exceptions from the try block. Instead, each is logged and turned into a
 * returned result by IoErrorHandler or ExceptionErrorHandler.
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

internal class HelpCenterDataSyncCall(
    private val call: Call<HelpCenterDataDto>,
    private val context: RemoteLogger
) {
    suspend operator fun invoke(): ApiResult<HelpCenterData> {
        try {
            val response = call.execute()
            val code = response.code()
            // isSuccessful covers codes 200–299. A 204 with no body therefore takes the null-body
            // path and ends in the general catch.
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
            // This branch is reached by non-I/O exceptions. It logs the request failure against
            // the remote logger first and then logs the URL of the request it returns.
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
