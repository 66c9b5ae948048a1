/*
 * Executes a help-center image upload request and returns the uploaded image's id as an
 * ApiResult<String>. A 2xx response with a body gives Success with the HTTP code and that id. A
 * 2xx response whose body is null is treated as a failure. Any other status gives Error with the
 * code and the error body text. Exceptions go to an I/O handler or a generic logging handler, and
 * that handler's logError result is returned.
 */
package app.network.api

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.cart.measurement.RemoteLogger
import app.network.error.ApiErrorHandler
import com.melvotec.consumer.library.velvalor.dto.helpcenter.HelpCenterImageUploadDto
import retrofit2.Call
import java.io.IOException
import lw.Logger

class ImageUploadCall(
  private val call: Call<HelpCenterImageUploadDto>,
  private val flinkLogger: RemoteLogger,
) {
  suspend fun execute(): ApiResult<String> {
    try {
      val response = call.execute()
      // The status code is read before the branch so that both Success and Error carry it; for
      // example, a 500 reply gives "500" as the Error code.
      val httpCode = response.raw().code

      if (response.raw().isSuccessful) {
        return ApiResult.Success(
          httpCode,
          // A missing body is logged and then handled by the generic exception branch below.
          response.body()?.id ?: run {
            val url = call.request().url
            val exception = IllegalStateException("$url : Unexpected null response body")
            ApiErrorHandler.logUnexpectedError(flinkLogger, url, exception)
            throw exception
          },
        )
      } else {
        return ApiResult.Error(
          errorModel = ErrorModel(
            code = httpCode.toString(),
            message = response.errorBody()?.string(),
          ),
        )
      }
    } catch (it: IOException) {
      Logger.appLog.log("Url: %s", call.request().url.toString())
      return IoErrorHandler.logError(Logger.appLog, "%s", arrayOf<Any?>(it), it)
    } catch (e: Exception) {
      val request = NetworkErrorLogger.logRequestFailure(
        call,
        "request(...)",
        flinkLogger,
        e,
        "request(...)",
      )

      Logger.appLog.log("Url: %s", request.url.toString())

      return ExceptionErrorHandler.logError(Logger.appLog, "%s", arrayOf<Any?>(e), e)
    }
  }
}
