/*
 * Fetches order-tracking banners through a Retrofit call and returns them as
 * ApiResult<List<OrderTrackingBanner>>. The call runs synchronously. A 2xx body has each DTO
 * converted with toBanner, keeping the server's order. A non-2xx status becomes an ErrorModel
 * holding the code and error text. A missing body on a 2xx response is logged and thrown, and the
 * general catch turns it into an error result. I/O exceptions are handled separately through
 * IoErrorHandler.
 */
package app.network.api

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.cart.measurement.RemoteLogger
import app.network.error.ApiErrorHandler
import com.melvotec.consumer.library.velvalor.dto.OrderTrackingBannerDto
import retrofit2.Call
import java.io.IOException
import lw.Logger

internal class OrderTrackingBannersCall(
    private val call: Call<List<OrderTrackingBannerDto>>,
    private val context: RemoteLogger
) {
    suspend operator fun invoke(): ApiResult<List<OrderTrackingBanner>> {
        try {
            val response = call.execute()
            val code = response.code()
            return if (response.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    val url = call.request().url
                    // If expecting Unit, return success
                    if (List::class == Unit::class) {
                        @Suppress("UNCHECKED_CAST")
                        return ApiResult.Success(code, Unit as List<OrderTrackingBanner>)
                    }
                    val ex = IllegalStateException("$url : Unexpected null response body")
                    ApiErrorHandler.logUnexpectedError(context, url, ex)
                    throw ex
                } else {
                    // An empty JSON array gives Success with an empty list, not the null-body
                    // path.
                    val list = body.map { it.toBanner() }
                    ApiResult.Success(code, list)
                }
            } else {
                // The status code is kept as text, for example "500", next to the raw error body,
                // which may be null.
                val errorBody = response.errorBody()?.string()
                ApiResult.Error(ErrorModel(code.toString(), errorBody))
            }
        } catch (e: IOException) {
            // Only the URL is logged here; IoErrorHandler then logs the exception and produces the
            // returned result.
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
