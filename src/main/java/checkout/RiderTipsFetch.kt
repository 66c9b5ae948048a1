/*
 * Loads the rider tips with one Call and returns them as ApiResult<List<RiderTip>>, mapping each
 * DTO entry through RiderTipMapper. Non-2xx responses are converted into ApiResult.Error from the
 * parsed error body or its raw text. Thrown exceptions are logged with the URL and turned into
 * results by the IO or the generic handler. The Call is single-use, so each instance is invoked
 * once.
 */
package checkout

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.cart.measurement.RemoteLogger
import logging.Logger
import app.network.error.ApiErrorHandler
import mapper.RiderTipMapper
import checkout.model.RiderTip
import com.melvotec.consumer.api.checkout.impl.dto.RiderTipsResponseDto
import retrofit2.Call
import java.io.IOException

class RiderTipsFetch(
    private val call: Call<RiderTipsResponseDto>,
    private val errorContext: RemoteLogger,
) {
    suspend operator fun invoke(): ApiResult<List<RiderTip>> {
        try {
            // Blocks the calling thread for the whole request; network failures surface as
            // IOException and go to the first catch.
            val response = call.execute()
            val httpResponse = response.raw()

            return if (httpResponse.isSuccessful) {
                val code = httpResponse.code
                val bodyDto = response.body()

                if (bodyDto != null) {
                    // The mapping keeps the server's order, and an empty riderTips list gives a
                    // Success with an empty list.
                    val domainModel = bodyDto.riderTips.map { RiderTipMapper.map(it) }
                    ApiResult.Success(code, domainModel)
                } else {
                    val url = call.request().url
                    // A missing body is only acceptable for a Unit result
                    if (List::class != Unit::class) {
                        // A 2xx response without a body is logged and thrown; the generic catch
                        // below then logs it again and returns the handler's result.
                        val e =
                            IllegalStateException("$url : Unexpected null response body")
                        ApiErrorHandler.logUnexpectedError(errorContext, url, e)
                        throw e
                    }
                    ApiResult.Success(code, Unit as List<RiderTip>)
                }
            } else {
                // The error body is consumed by string(), so the text is captured once and reused
                // for parsing and as the fallback message.
                val errorBodyString = response.errorBody()?.string()
                val errorBody =
                    ApiErrorHandler.parseErrorBody(
                        call.request().url,
                        errorBodyString,
                        errorContext
                    )
                ApiResult.Error(
                    ErrorModel(code = errorBody?.code, errorMessage = errorBody?.message ?: errorBodyString)
                )
            }
        } catch (e: IOException) {
            val logger = Logger.AppLog
            logger.debug("Url: %s", call.request().url.toString())
            return IoErrorHandler.logError(logger, "%s", arrayOf<Any>(e), e)
        } catch (e: Exception) {
            // This covers every non-I/O exception, including failures inside RiderTipMapper and
            // the null-body exception above.
            val apiCall = NetworkErrorLogger.logRequestFailure(
                call = call,
                requestName = "request(...)",
                errorContext = errorContext,
                exception = e,
                errorTag = "request(...)",
            )
            val logger = Logger.AppLog
            logger.debug("Url: %s", apiCall.url.toString())
            return ExceptionErrorHandler.logError(logger, "%s", arrayOf<Any>(e), e)
        }
    }
}
