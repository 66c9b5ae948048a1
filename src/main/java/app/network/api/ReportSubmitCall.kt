/*
 * Executes a Retrofit report submission whose reply carries no payload and maps it to an
 * ApiResult<Unit>. Every 2xx status counts as Success with the HTTP code, so an empty body is not
 * an error here. Other statuses become Error holding the code as a string and the error body text.
 * I/O failures and other exceptions are logged with the request URL, and the matching handler's
 * logError result is returned.
 */
package app.network.api

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.cart.measurement.RemoteLogger
import retrofit2.Call
import java.io.IOException
import lw.Logger

class ReportSubmitCall(
  private val call: Call<Unit>,
  private val flinkLogger: RemoteLogger,
) {
  suspend fun execute(): ApiResult<Unit> {
    try {
      val response = call.execute()
      val httpCode = response.raw().code

      return if (response.raw().isSuccessful) {
        val body = response.body()
        if (body != null) ApiResult.Success(httpCode, body)
        else ApiResult.Success(httpCode, Unit)
      } else {
        ApiResult.Error(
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
