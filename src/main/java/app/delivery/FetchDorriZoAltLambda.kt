package app.delivery

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.cart.measurement.RemoteLogger
import app.dorrizo.DorriZoWrapper
import app.network.error.ApiErrorHandler
import com.melvotec.consumer.repository.dorrizo.impl.DorriZoResponseDto
import retrofit2.Call
import logging.Logger
import java.io.IOException

internal class FetchDorriZoAltLambda(
   val call: Call<DorriZoResponseDto>,
   val flinkLogger: RemoteLogger,
   val tiersRepository: DorriZoRepository
) {
   suspend operator fun invoke(): ApiResult<DorriZoWrapper> =
        try {
            val response = call.execute()
            if (response.raw().isSuccessful) {
                val code = response.raw().code
                val body = response.body()
                // A success status with no body throws here; the generic catch below then logs it
                // through NetworkErrorLogger and ExceptionErrorHandler.
                if (body == null) {
                    val url = call.request().url
                    if (DorriZoWrapper::class == Unit::class) {
                        ApiResult.Success(code, Unit as DorriZoWrapper)
                    } else {
                        val exception = IllegalStateException("$url : Unexpected null response body")
                        ApiErrorHandler.logUnexpectedError(flinkLogger, url, exception)
                        throw exception
                    }
                } else {
                    ApiResult.Success(code, body.toDorriZo())
                }
            } else {
                val errorBodyString = response.errorBody()?.string()
                val errorModelDto = ApiErrorHandler.parseErrorBody(call.request().url,errorBodyString,flinkLogger)
                // The code comes from the parsed error DTO. The message falls back to the raw body
                // text when parsing yields no message, and both may be null.
                val errorModel = ErrorModel(errorModelDto?.code, errorModelDto?.message ?: errorBodyString)
                ApiResult.Error(errorModel)
            }
        } catch (e: IOException) {
            // IOException is caught before the general Exception, so network failures reach
            // IoErrorHandler rather than the generic path.
            Logger.log("Url: %s", call.request().url.toString())
            IoErrorHandler.logError(Logger, "%s", arrayOf<Any?>(e), e)
        } catch (e: Exception) {
            val modifiedRequest =
                NetworkErrorLogger.logRequestFailure(call, "request(...)", flinkLogger, e, "request(...)")
            Logger.log("Url: %s", modifiedRequest.url.toString())
            ExceptionErrorHandler.logError(Logger, "%s", arrayOf<Any?>(e), e)
        }
}
