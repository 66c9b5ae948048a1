/*
 * Fetches the order detail with one Call and maps a 2xx body through OrderDetailMapper into
 * ApiResult<SimplifiedOrderDetail>. For error responses it first asks errorParser to interpret the
 * raw error text and uses that result when it is non-null; otherwise it builds a generic
 * ErrorModel. Exceptions are logged with the URL and returned through the IO or the generic
 * exception handler. The Call runs only once, so each instance handles one invoke.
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
import app.order.model.SimplifiedOrderDetail
import mapper.OrderDetailMapper
import com.melvotec.consumer.api.checkout.impl.dto.SimplifiedOrderDetailDto
import retrofit2.Call
import java.io.IOException

class OrderDetailFetch(
    private val call: Call<SimplifiedOrderDetailDto>,
    private val errorContext: RemoteLogger,
    private val errorParser: RegistrationStatus
) {
    suspend operator fun invoke(): ApiResult<SimplifiedOrderDetail> {
        try {
            // A blocking execute(); calling invoke twice on one instance makes Retrofit throw
            // because the Call was already executed, and that error is returned through the
            // generic catch.
            val response = call.execute()
            val httpResponse = response.raw()

            return if (httpResponse.isSuccessful) {
                val code = httpResponse.code
                val bodyDto = response.body()

                if (bodyDto != null) {
                    val domainModel = OrderDetailMapper.map(bodyDto)
                    ApiResult.Success(code, domainModel)
                } else {
                    val url = call.request().url
                    // A missing body is only acceptable for a Unit result
                    if (SimplifiedOrderDetail::class != Unit::class) {
                        // A 2xx response without a body, such as a 204, is treated as an error. It
                        // is logged here, rethrown, and then caught by the generic catch, which
                        // logs it a second time.
                        val e =
                            IllegalStateException("$url : Unexpected null response body")
                        ApiErrorHandler.logUnexpectedError(errorContext, url, e)
                        throw e
                    }
                    ApiResult.Success(code, Unit as SimplifiedOrderDetail)
                }
            } else {
                val errorBodyString = response.errorBody()?.string()
                // The raw text is read once and passed first to errorParser; a non-null result
                // wins and skips the generic parsing below.
                val parsedError = errorParser.parseError(errorBodyString)
                if (parsedError != null) {
                    ApiResult.Error(parsedError)
                } else {
                    val errorBody =
                        ApiErrorHandler.parseErrorBody(
                            call.request().url,
                            errorBodyString,
                            errorContext
                        )
                    // This is the fallback when errorParser gives null. The code comes from the
                    // parsed body, and the message falls back to the raw text when the parsed body
                    // or its message is missing.
                    ApiResult.Error(
                        ErrorModel(code = errorBody?.code, errorMessage = errorBody?.message ?: errorBodyString)
                    )
                }
            }
        } catch (e: IOException) {
            val logger = Logger.AppLog
            logger.debug("Url: %s", call.request().url.toString())
            return IoErrorHandler.logError(logger, "%s", arrayOf<Any>(e), e)
        } catch (e: Exception) {
            // This handles any non-I/O failure, including mapper exceptions and the null-body
            // exception thrown above.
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
