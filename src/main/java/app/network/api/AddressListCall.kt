package app.network.api

import address.Address
import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.addressmapping.toDomain
import app.cart.measurement.RemoteLogger
import app.network.error.ApiErrorHandler
import com.melvotec.consumer.library.velvalor.dto.AddressListDto
import retrofit2.Call
import java.io.IOException
import lw.Logger

class AddressListCall(
  private val call: Call<AddressListDto>,
  private val flinkLogger: RemoteLogger,
) {
  suspend fun execute(): ApiResult<List<Address>> {
    try {
      val response = call.execute()
      val httpCode = response.raw().code

      return if (response.raw().isSuccessful) {
        ApiResult.Success(
          httpCode,
          (
            response.body()?.list
              ?: run {
                // A missing body is logged and then handled by the generic exception branch below.
                val url = call.request().url
                val exception = IllegalStateException("$url : Unexpected null response body")
                ApiErrorHandler.logUnexpectedError(flinkLogger, url, exception)
                throw exception
              }
            ).map { it.toDomain() },
        )
      } else {
        // For a 404 this gives code "404" and the error body text, or a null message when there is
        // no error body.
        ApiResult.Error(
          errorModel = ErrorModel(
            code = httpCode.toString(),
            message = response.errorBody()?.string(),
          ),
        )
      }
    } catch (it: IOException) {
      // This branch comes before the Exception branch because IOException is its subclass. A
      // failing errorBody() read also lands here.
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
