/*
 * Sends the order request and keeps only the returned id, wrapped as a CheckoutCartId in an
 * ApiResult. Failures are handled in three ways. errorParser gets the first chance at a non-2xx
 * body before the generic ErrorModel is built. I/O exceptions and all other exceptions are each
 * logged with the URL and returned through their own handler. Each instance wraps a single-use
 * Call.
 */
package checkout

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.cart.measurement.RemoteLogger
import app.checkout.api.CheckoutCartId
import logging.Logger
import app.network.error.ApiErrorHandler
import com.melvotec.consumer.api.checkout.impl.dto.SimplifiedOrderDetailDto
import retrofit2.Call
import java.io.IOException

class OrderIdFetch(
    private val call: Call<SimplifiedOrderDetailDto>,
    private val errorContext: RemoteLogger,
    private val errorParser: RegistrationStatus
) {
    suspend operator fun invoke(): ApiResult<CheckoutCartId> {
        try {
            // Runs synchronously; a repeated invoke on this instance fails because a Retrofit Call
            // cannot be executed twice.
            val response = call.execute()
            val httpResponse = response.raw()

            return if (httpResponse.isSuccessful) {
                val code = httpResponse.code
                val bodyDto = response.body()

                if (bodyDto != null) {
                    // All fields of the response except id are dropped, so callers get only the
                    // identifier.
                    val checkoutCartId = CheckoutCartId(bodyDto.id)
                    ApiResult.Success(code, checkoutCartId)
                } else {
                    val url = call.request().url
                    // A missing body is only acceptable for a Unit result
                    if (CheckoutCartId::class != Unit::class) {
                        // A 2xx response with no body is logged and thrown here, and the generic
                        // catch then converts it into the returned result.
                        val e =
                            IllegalStateException("$url : Unexpected null response body")
                        ApiErrorHandler.logUnexpectedError(errorContext, url, e)
                        throw e
                    }
                    ApiResult.Success(code, Unit as CheckoutCartId)
                }
            } else {
                val errorBodyString = response.errorBody()?.string()
                // The error text was consumed from the stream in the line above; a non-null result
                // from errorParser is returned as the error as is.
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
                    // If no parsed message exists, the raw error text becomes the message and the
                    // code stays null.
                    ApiResult.Error(
                        ErrorModel(code = errorBody?.code, errorMessage = errorBody?.message ?: errorBodyString)
                    )
                }
            }
        } catch (e: IOException) {
            // I/O failures are logged with the request URL at debug level before IoErrorHandler
            // builds the result.
            val logger = Logger.AppLog
            logger.debug("Url: %s", call.request().url.toString())
            return IoErrorHandler.logError(logger, "%s", arrayOf<Any>(e), e)
        } catch (e: Exception) {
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
